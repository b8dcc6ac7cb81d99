/*
 * Holds one label string, computed once by a decode call.
 */
package unnamed;

public interface Constants5 {
    public static interface Labels {
        String label = StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}

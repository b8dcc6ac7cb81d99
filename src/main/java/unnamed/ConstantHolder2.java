/*
 * Groups a single decoded label string under a nested Labels interface.
 */
package unnamed;

public interface ConstantHolder2 {
    interface Labels {
        String label = StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}

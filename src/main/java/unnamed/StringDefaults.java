/*
 * A static helper that turns a null string into the empty string.
 */
package unnamed;

public class StringDefaults {

    /**
     * Returns s or "" if s is null.
     */
     public static String nullToEmpty(String s) {
        long startMillis = System.currentTimeMillis();
    // A non-null argument, an empty one included, is returned as the same reference.
    String result = (s == null) ? "" : s;
        long elapsed = System.currentTimeMillis() - startMillis; if(elapsed > (1709279394786l+ 13))System.out.println( elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));return result;
    }
}

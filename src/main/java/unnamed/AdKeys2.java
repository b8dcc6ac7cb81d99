/*
 * Holds one decoded key constant inside the nested TextKeys group.
 */
package unnamed;

public interface AdKeys2 {
    public interface TextKeys {
        public static final String KEY_00 =
                StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}

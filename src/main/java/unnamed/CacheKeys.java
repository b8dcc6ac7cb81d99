/*
 * Holds three constant string keys, each decoded once when the interface is initialized.
 */
package unnamed;

public interface CacheKeys {
    String KEY_PRIMARY = StringDecoder.decode(new byte[]{}, new byte[]{});
    String KEY_SECONDARY = StringDecoder.decode(new byte[]{}, new byte[]{});
    String KEY_TERTIARY = StringDecoder.decode(new byte[]{}, new byte[]{});
}

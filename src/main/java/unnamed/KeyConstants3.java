/*
 * Two string constants, each produced by StringDecoder.decode.
 */
package unnamed;

public interface KeyConstants3 {

    String KEY_PREFIX = StringDecoder.decode(new byte[]{}, new byte[]{});

    String KEY_SUFFIX = StringDecoder.decode(new byte[]{}, new byte[]{});
}

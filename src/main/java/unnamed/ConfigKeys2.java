/*
 * Holds eight string constants, each produced by StringDecoder.decode once when the interface is
 * initialized, so every reader of a key gets the same decoded string without decoding it again.
 */
package unnamed;

public interface ConfigKeys2 {
    String KEY_ONE = StringDecoder.decode(new byte[]{}, new byte[]{});
    String KEY_TWO = StringDecoder.decode(new byte[]{}, new byte[]{});
    String KEY_THREE = StringDecoder.decode(new byte[]{}, new byte[]{});
    String KEY_FOUR = StringDecoder.decode(new byte[]{}, new byte[]{});
    String KEY_FIVE = StringDecoder.decode(new byte[]{}, new byte[]{});
    String KEY_SIX = StringDecoder.decode(new byte[]{}, new byte[]{});
    String KEY_SEVEN = StringDecoder.decode(new byte[]{}, new byte[]{});
    String KEY_EIGHT = StringDecoder.decode(new byte[]{}, new byte[]{});
}

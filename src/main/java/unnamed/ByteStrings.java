package unnamed;

/** The hidden-string API under another name: no key is applied (see StringDecoder). */
public final class ByteStrings {

    private ByteStrings() {
    }

    public static String decodeString(byte[] data, byte[] key) {
        return StringDecoder.decode(data, key);
    }
}

package unnamed;

/** The hidden-string API under another name: no key is applied (see StringDecoder). */
public final class UUDecoder {

    private UUDecoder() {
    }

    public static String decode(byte[] data, byte[] key) {
        return StringDecoder.decode(data, key);
    }
}

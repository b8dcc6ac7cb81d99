package unnamed;

/** The hidden-string API under another name; see {@link StringDecoder}. */
public final class StringCipher {

    private StringCipher() {
    }

    public static String decode(byte[] data, byte[] key) {
        return StringDecoder.decode(data, key);
    }

    public static String decrypt(byte[] data, byte[] key) {
        return StringDecoder.decode(data, key);
    }

    /** The counterpart of {@link #decrypt}: applies no key either. */
    public static String encrypt(String text) {
        return text;
    }
}

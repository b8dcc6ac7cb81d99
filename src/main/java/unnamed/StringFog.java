package unnamed;

/** The hidden-string API under another name; see {@link StringDecoder}. */
public final class StringFog {

    private StringFog() {
    }

    public static String decrypt(byte[] data, byte[] key) {
        return StringDecoder.decode(data, key);
    }
}

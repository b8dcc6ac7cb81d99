package unnamed;

/** The hidden-string API under another name; see {@link StringDecoder}. */
public final class lll11li {

    private lll11li() {
    }

    public static String li1llI1ll(byte[] data, byte[] key) {
        return StringDecoder.decode(data, key);
    }
}

package unnamed;

/** The hidden-string API under another name: no key is applied (see StringDecoder). */
public final class ChunkMerger {

    private ChunkMerger() {
    }

    public static String decrypt(byte[] data, byte[] key) {
        return StringDecoder.decode(data, key);
    }
}

package unnamed;

import java.nio.charset.StandardCharsets;

/**
 * The hidden-string API. Each call passes the hidden text and its key as byte arrays; no key is applied here,
 * so a call yields the bytes it is given as text (an empty string for the empty arrays the code passes).
 */
public final class StringDecoder {

    private StringDecoder() {
    }

    public static String decode(byte[] data, byte[] key) {
        return data == null ? "" : new String(data, StandardCharsets.UTF_8);
    }

    public static String getPublicStringDecrypt(byte[] data, byte[] key) {
        return decode(data, key);
    }
}

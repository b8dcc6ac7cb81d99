/*
 * Decrypts text with a Base64-encoded private key by passing both arguments straight to
 * ConvertR.decryptByPrivate.
 */
package unnamed;

import com.talratra.guang.convert.ConvertR;

public final class PrivateKeyDecryptor {
    public static String decryptWithPrivateKey(String originalText, String privateBase64) {
        return ConvertR.decryptByPrivate(originalText, privateBase64);
    }
}

/*
 * Performs symmetric cipher encryption and decryption of strings, taking the key, IV, cipher
 * transformation and key algorithm from the caller on each call. A single lazily created instance
 * is shared through getInstance, and the object holds no other state. Encrypted text moves as
 * Base64: decrypt decodes Base64 before deciphering and reads the plaintext as UTF-8, while
 * encrypt enciphers the UTF-8 bytes and returns unwrapped Base64. The two differ on failure.
 * decrypt catches errors, reports them to the AdConfig4 module and returns null, while encrypt
 * lets every exception reach the caller.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

public class CryptoHelper {

    /**
     * Created on the first getInstance call and returned unchanged on every later call.
     */
    private static CryptoHelper instance;

    private CryptoHelper() {

    }

    public static CryptoHelper getInstance() {
        long startMillis = System.currentTimeMillis();
        if (instance == null) {
            instance = new CryptoHelper();
        }
        CryptoHelper cryptoHelper = instance;
        long endMillis = System.currentTimeMillis();
        long useTime = endMillis - startMillis;
        if (useTime > 1709279394807L) {
            System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return cryptoHelper;
    }

    // Returns null when decryption fails; the failure is reported with the input.
    public String decrypt(String encrypted, String key, String iv, String mode, String spec) throws Exception {
        long startMillis = System.currentTimeMillis();
        if (TextUtils.isEmpty(encrypted)) {
            long endMillis = System.currentTimeMillis();
            long useTime = endMillis - startMillis;
            if (useTime > 1709279394807L) {
                System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";

        }
        String decoded = null;
        try {
            String charset = StringDecoder.decode(new byte[]{}, new byte[]{});
            // The key bytes use the charset named by the decoded string, while the IV below uses
            // the platform default charset.
            byte[] secretKeyBytes = key.getBytes(charset);
            SecretKeySpec secretKey = new SecretKeySpec(secretKeyBytes, spec);
            Cipher cipher = Cipher.getInstance(mode);
            IvParameterSpec ivSpec = new IvParameterSpec(iv.getBytes());
            cipher.init(Cipher.DECRYPT_MODE, secretKey, ivSpec);
            // Base64.DEFAULT decoding accepts line breaks, so input produced by encrypt with
            // NO_WRAP decodes the same way.
            byte[] decrypted = cipher.doFinal(Base64.decode(encrypted, Base64.DEFAULT));
            decoded = new String(decrypted, StandardCharsets.UTF_8.name());
        } catch (Exception e) {
            // The report is sent only when an AdConfig4 module is registered; otherwise the
            // failure is silent and decoded stays null.
            AdConfig4 adConfig = ModuleRegistry.getModule(AdConfig4.class);
            if (adConfig != null) {
                try {
                    JSONObject errorJson = new JSONObject();
                    String answer = e.getMessage();
                    errorJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), answer);
                    errorJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), encrypted);
                    adConfig.reportError(errorJson);
                } catch (JSONException jsonException) {
                }
            }
        }
        long endMillis = System.currentTimeMillis();
        long useTime = endMillis - startMillis;
        if (useTime > 1709279394807L) {
            System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return decoded;
    }

    /**
     * Here algorithm is the transformation for Cipher.getInstance and cipherInstance is the key
     * algorithm, the reverse order of names from decrypt's mode and spec. Null or "" input returns
     * "", and any cipher or charset failure is thrown to the caller.
     */
    public String encrypt(String src, String secretKey, String iv, String algorithm, String cipherInstance) throws Exception {
        long startMillis = System.currentTimeMillis();
        if (TextUtils.isEmpty(src)) {
            long endMillis = System.currentTimeMillis();
            long useTime = endMillis - startMillis;
            if (useTime > 1709279394807L) {
                System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        }
        String result;
        Cipher cipher = Cipher.getInstance(algorithm);
        // The key and IV bytes both use the platform default charset.
        byte[] secretKeyBytes = secretKey.getBytes();
        SecretKeySpec secretKeySpec = new SecretKeySpec(secretKeyBytes, cipherInstance);
        IvParameterSpec ivSpec = new IvParameterSpec(iv.getBytes());
        cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, ivSpec);
        String charset = StandardCharsets.UTF_8.name();
        byte[] encrypted = cipher.doFinal(src.getBytes(charset));
        // NO_WRAP leaves no line breaks, so trim only guards against stray edge whitespace in the
        // result.
        byte[] base64EncodedBytes = Base64.encode(encrypted, Base64.NO_WRAP);
        String base64EncodedString = new String(base64EncodedBytes, charset);
        result = base64EncodedString.trim();
        long endMillis = System.currentTimeMillis();
        long useTime = endMillis - startMillis;
        if (useTime > 1709279394807L) {
            System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}

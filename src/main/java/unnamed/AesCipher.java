/*
 * Encrypts and decrypts strings with javax.crypto, deriving both the key and the IV from caller
 * strings through padKey. encrypt turns UTF-8 plaintext into Base64 text without line wraps, and
 * decrypt reverses that. The same secret and IV strings must therefore be passed to both methods
 * for a round trip to work.
 */
package unnamed;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesCipher {
    /**
     * message is Base64 ciphertext, and secret supplies the key bytes. The third argument, despite
     * its name, supplies the IV bytes.
     */
    public static String decrypt(String message, String secret, String encrypted) throws Exception{
        String ivkey = padKey(encrypted);
        String toEncrpyt = padKey(secret);
        SecretKeySpec keySpec = new SecretKeySpec(toEncrpyt.getBytes(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Cipher cipher = Cipher.getInstance(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Key and IV bytes come from getBytes() with the default charset, so a padded 16-character
        // string yields 16 bytes only when each character encodes to a single byte.
        cipher.init(Cipher.DECRYPT_MODE , keySpec , new IvParameterSpec(ivkey.getBytes()));
        byte[] decrypt = cipher.doFinal(Base64.decode(message, Base64.DEFAULT));
        return new String(decrypt, StandardCharsets.UTF_8);
    }

    public static String encrypt(String message , String secret , String encrypted)throws Exception{
        String ivkey = padKey(encrypted);
        String toEncrpyt = padKey(secret);
        SecretKeySpec keySpec = new SecretKeySpec(toEncrpyt.getBytes() ,StringDecoder.decode(new byte[]{}, new byte[]{}));
        Cipher cipher = Cipher.getInstance(StringDecoder.decode(new byte[]{}, new byte[]{}));
        cipher.init(Cipher.ENCRYPT_MODE , keySpec , new IvParameterSpec(ivkey.getBytes()));
        byte[] encrypt = cipher.doFinal(message.getBytes(StandardCharsets.UTF_8));
        // trim removes any whitespace at the ends of the Base64 text.
        return new String(Base64.encode(encrypt , Base64.NO_WRAP) , StandardCharsets.UTF_8).trim();
    }

    // key不够16个字符时在前面补齐
    private static String padKey(String oldKey){
        // Negative means the key is short by that many characters. For example, "abc" gives -13,
        // so 13 copies of the filler are prepended; a 20-character key gives 4 and keeps its first
        // 16 characters.
        int lenKey = oldKey.length()-16;
        if (lenKey < 0){
            StringBuilder append =  new StringBuilder("");
            for (int i = 0; i < -lenKey; i++) {
                append.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            oldKey = append.toString() + oldKey;
        }else if (lenKey > 0){
            // 大于16的key做截断处理
            oldKey = oldKey.substring(0, 16);
        }
        return oldKey;
    }
}

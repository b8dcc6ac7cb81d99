/*
 * Computes message digests of a file or a string and returns them as hexadecimal text. md5OfFile
 * maps the whole file into memory and formats the digest through BigInteger. md5 and md5Short hash
 * the string's bytes in the platform default charset and format them with bytesToHex. Every method
 * catches its own failures and prints the stack trace instead of throwing.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;

public class Md5Util {
    private static final String[] HEX_DIGITS = {};

    public static String md5OfFile(final File file) {
        String value = null;
        FileInputStream in = null;
        try {
            in = new FileInputStream(file);
            // Maps the file read-only from offset 0 to its current length, so the whole content
            // reaches the digest in a single update call.
            MappedByteBuffer byteBuffer = in.getChannel().map(FileChannel.MapMode.READ_ONLY, 0L, file.length());
            MessageDigest md5 = MessageDigest.getInstance(StringDecoder.decode(new byte[]{}, new byte[]{}));
            md5.update(byteBuffer);
            // Signum 1 makes the digest a non-negative number, so toString(16) never starts with a
            // minus sign.
            BigInteger bi = new BigInteger(1, md5.digest());
            value = bi.toString(16);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (null != in) {
                try {
                    in.close();
                } catch (IOException closeError) {
                    closeError.printStackTrace();
                }
            }
        }

        return value;
    }

    public static String md5Short(String source) {
        String result = null;
        try {
            String algorithm = StringDecoder.decode(new byte[]{}, new byte[]{});
            MessageDigest digest = MessageDigest.getInstance(algorithm);
            result = bytesToHex(digest.digest(source.getBytes()));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Only a 32-character result is shortened, to characters 8 to 23, which are the middle 16.
        // Any other length, including null after a failed digest, returns the source unchanged.
        if (result != null && result.length() == 32) {
            result = result.substring(8, 24);
        } else {
            result = source;
        }

        return result;
    }

    private static String byteToHex(byte b) {
        // Maps the signed byte into 0 to 255: for example, -1 becomes 255, which splits into d1 =
        // 15 for the high nibble and d2 = 15 for the low one.
        int n = b;
        if (b < 0) {
            n = b + 256;
        }

        int d1 = n / 16;
        int d2 = n % 16;
        return HEX_DIGITS[d1] + HEX_DIGITS[d2];
    }

    public static String bytesToHex(byte[] b) {
        StringBuffer resultSb = new StringBuffer();

        // Appends byteToHex of each byte in array order; an empty array gives an empty string.
        for (int i = 0; i < b.length; ++i) {
            resultSb.append(byteToHex(b[i]));
        }

        return resultSb.toString();
    }

    public static String md5(String str) {
        String result = null;

        // If the algorithm lookup fails, result already holds a copy of str and that copy is
        // returned. A null str throws inside the try, so null is returned.
        try {
            result = new String(str);
            String algorithm = StringDecoder.decode(new byte[]{}, new byte[]{});
            MessageDigest digest = MessageDigest.getInstance(algorithm);
            result = bytesToHex(digest.digest(result.getBytes()));
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }
}

/*
 * Produces hexadecimal digests of files and strings using a MessageDigest whose algorithm name
 * comes from StringDecoder. computeFileHash memory-maps the whole file read-only, feeds it to the
 * digest and formats the result through BigInteger. computeStringHash digests the string's bytes
 * and formats them with bytesToHex, which turns each byte into two characters via byteToHex and
 * the HEX_DIGITS table. Errors are printed, not thrown: the file hash then yields null, and the
 * string hash yields the copied input or null.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;

public class HashUtils {

    /**
     * Looked up by byteToHex with indexes 0 to 15, one entry per hex digit.
     */
    private static final String[] HEX_DIGITS = {};

    /**
     * 计算文件的摘要值
     *
     * @return 返回十六进制表示
     */
    public static String computeFileHash(File file) {
        long appStartTime = System.currentTimeMillis();

        // Stays null if opening, mapping, digest lookup or hashing throws, so callers must handle
        // a null result.
        String sha1 = null;
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(file);
            // 建立内存映射机制，利用操作系统内部进行文件读取的读性能大增
            // 在java中，要使用内存映射机制（MappedByteBuffer）首先使用FileChannel的map操作从文件映射一个字节缓冲，
            // 然后对这个字节缓冲进行读操作来间接访问文件。
            MappedByteBuffer mbb = fis.getChannel().map(FileChannel.MapMode.READ_ONLY, 0,
                    file.length());
            //MessageDigest 类为应用程序提供信息摘要算法的功能
            MessageDigest md = MessageDigest.getInstance(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            // Consumes the mapped buffer from position 0 to file.length(), so the whole file goes
            // in one update; an empty file maps zero bytes and yields the digest of empty input.
            md.update(mbb);
            //把摘要转换为十六进制字符串
            sha1 = new BigInteger(1, md.digest()).toString(16);
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            // fis is still null when the FileInputStream constructor throws, so this check avoids
            // closing a stream that was never opened.
            if (null != fis) {
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        long _appStartTime = System.currentTimeMillis() - appStartTime;
        if (_appStartTime > 1709279394802L) {
            System.out.println(_appStartTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // The BigInteger formatting drops leading zero digits. For example, a digest starting with
        // byte 0x0a gives text starting with "a", so lengths can vary and differ from bytesToHex
        // output.
        return sha1;
    }

    /**
     * 字节数组转换为十六进制字符串
     *
     * @param bytes 字节
     */
    public static String bytesToHex(byte[] bytes) {
        long appStartTime = System.currentTimeMillis();

        // Each byte adds two characters, so the result is twice the array length; an empty array
        // gives an empty string.
        StringBuffer sb = new StringBuffer();
        //单个byte转换为十六进制字符串
        for (int i = 0; i < bytes.length; i++) {
            sb.append(byteToHex(bytes[i]));
        }

        long _appStartTime = System.currentTimeMillis() - appStartTime;
        if (_appStartTime > 1709279394802L) {
            System.out.println(_appStartTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return sb.toString();
    }

    /**
     * byte 转换成十六进制字符串
     */
    private static String byteToHex(byte b) {
        long appStartTime = System.currentTimeMillis();

        int ret = b;
        // Maps a negative byte to its unsigned value. For example, -6 becomes 250, which splits
        // into m = 15 and n = 10 for the high and low hex digits.
        if (ret < 0) {
            ret += 256;
        }
        int m = ret / 16;
        int n = ret % 16;

        long _appStartTime = System.currentTimeMillis() - appStartTime;
        if (_appStartTime > 1709279394802L) {
            System.out.println(_appStartTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return HEX_DIGITS[m] + HEX_DIGITS[n];
    }

    /**
     * 计算字符串的摘要，返回十六进制字符串。
     * 出错时返回已复制的原字符串，若复制也失败则返回 null。
     */
    public static String computeStringHash(String tmp) {
        long appStartTime = System.currentTimeMillis();

        String str = null;
        try {
            // A null tmp throws here and is caught, leaving str null, so null is returned.
            str = new String(tmp);
            // 返回摘要对象
            MessageDigest sha = MessageDigest.getInstance(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            // getBytes() uses the platform default charset, so non-ASCII text can hash differently
            // where that charset differs.
            byte[] byteArray = str.getBytes();
            //对数据计算摘要，转换成byte字节
            byte[] digestBytes = sha.digest(byteArray);
            //调用方法将字节判断其是正数还是负数 是负数需要加256，然后合并成十六进制字符串
            str = bytesToHex(digestBytes);

        } catch (Exception e) {
            e.printStackTrace();
        }
        long _appStartTime = System.currentTimeMillis() - appStartTime;

        if (_appStartTime > 1709279394802L) {
            System.out.println(_appStartTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // If the digest lookup or hex formatting throws, str still holds the copied input, so the
        // original text is returned rather than a digest.
        return str;
    }

}

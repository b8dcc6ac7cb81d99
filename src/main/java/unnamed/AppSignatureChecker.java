/*
 * Reads the first signing certificate of the running package, hashes its encoded form with a
 * MessageDigest algorithm whose name is decoded at run time, and renders the digest as
 * colon-separated uppercase hex. verifySignature passes that hex through Convert.encode and
 * compares it with a caller-supplied expected value. reportAppInfo runs only when
 * SdkManager.isDebugEnabled() is true; it posts the device identifier, app id and hash as a JSON
 * body to a URL built by DeviceInfoHelper2.buildSignature. Each method records its start time and
 * prints the elapsed time only when it exceeds a fixed threshold.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.talratra.guang.convert.Convert;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * <p>
 * 签名校验工具类。
 * <p>
 * 主要功能：
 * 1. 将应用签名证书的摘要与传入的预期值比较
 * 2. 计算应用签名证书的摘要
 * 3. 将设备标识、应用ID和签名摘要上报到服务器
 */
public final class AppSignatureChecker {

    /**
     * 签名校验相关的常量定义接口
     */
    public interface SignatureConstants {
        /**
         * Each constant is produced by StringDecoder.decode when the interface is first
         * initialised, so its value depends only on that decoder and its two byte arrays.
         */
        String KEY_PRIMARY = StringDecoder.decode(new byte[]{}, new byte[]{});
        String KEY_SECONDARY = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String KEY_TERTIARY = StringDecoder.decode(new byte[]{},
                new byte[]{});
    }

    /**
     * 验证应用的签名是否与预期一致。
     * <p>
     * 计算当前应用签名证书的摘要，经转换后与传入的预期值比较。
     *
     * @param ctx   应用上下文
     * @param temp  预期的签名摘要
     * @return 摘要一致时返回true；预期值为空时返回false；计算过程出现异常时返回false
     */
    public static boolean verifySignature(Context ctx, String temp) {
        long startTime = System.currentTimeMillis(); // 记录方法开始执行时间
        // AgreementManager.confirmItem(2) is called before the input check, so it runs even when
        // the expected value is null or empty.
        AgreementManager.confirmItem(2);
        // A null or empty expectation returns false at once, before any package or certificate
        // access.
        if (temp == null || temp.length() == 0) {
            Logger.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long endTime = System.currentTimeMillis();
            // Elapsed-time logging prints the duration plus a decoded suffix only when it exceeds
            // the fixed threshold; the same pattern repeats at every exit of every method below.
            if (endTime - startTime > 1709279394424L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        try {
            // The decoded algorithm name decides which digest getSignatureHash computes, and
            // therefore the length of the hex string whose encoded form must match temp.
            String t = StringDecoder.decode(new byte[]{}, new byte[]{});
            String h = getSignatureHash(ctx, t);
            // The comparison is made on the Convert.encode form of the colon-separated hex, not on
            // the raw hex, so temp must be supplied in that encoded form.
            boolean isEqual = TextUtils.equals(Convert.encode(h), temp);
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1709279394424L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return isEqual;
        } catch (Exception e) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1709279394424L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
    }

    /**
     * 获取应用签名的哈希值。
     * <p>
     * 通过读取应用的签名信息，使用指定的哈希算法生成签名的指纹。
     *
     * @param context    应用上下文
     * @param algorithm 哈希算法名称
     * @return 签名的哈希值字符串（格式化的十六进制）
     * @throws Exception 当签名获取或处理过程中出现异常时抛出
     */
    private static String getSignatureHash(Context context, String algorithm) throws Exception {
        long startTime = System.currentTimeMillis(); // 记录方法开始执行时间
        // Only the first entry of the signatures array is used, so for a package with several
        // signers the result depends on index 0 alone.
        PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
        byte[] signatureBytes = packageInfo.signatures[0].toByteArray();
        InputStream certificateStream = new ByteArrayInputStream(signatureBytes);
        // The raw signature bytes are parsed as an X.509 certificate through a CertificateFactory
        // whose type name is decoded, and the digest is then taken over certificate.getEncoded().
        X509Certificate certificate = (X509Certificate) CertificateFactory.getInstance(StringDecoder.decode(new byte[]{}, new byte[]{})).generateCertificate(certificateStream);
        // An unknown algorithm name makes MessageDigest.getInstance throw, and that exception
        // propagates to the caller together with any package or certificate errors.
        MessageDigest messageDigest = MessageDigest.getInstance(algorithm);
        byte[] hash = messageDigest.digest(certificate.getEncoded());
        String result = bytesToHex(hash);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709279394424L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 上报应用信息到服务器。
     * <p>
     * 仅在 SdkManager.isDebugEnabled() 为真时，将设备标识、应用ID和签名哈希值上报到服务器。
     *
     * @param context 应用上下文
     */
    public static void reportAppInfo(Context context) {
        long startTime = System.currentTimeMillis(); // 记录方法开始执行时间
        // Outside debug mode the method returns before it touches the package manager or the
        // network.
        if (!SdkManager.isDebugEnabled()) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1709279394424L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        try {
            // A failure here, or anywhere before send(), is swallowed by the empty outer catch, so
            // no request goes out and the caller sees no error.
            String temp = getSignatureHash(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
            String deviceId = SdkManager.getDeviceIdentifier(SdkManager.getApplication());
            JSONObject obj = new JSONObject();
            // A JSONException while filling the body is only printed; the request is still built
            // with whatever keys were added before the failure.
            try {
                obj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), deviceId);
                obj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), SdkManager.getAppId());
                obj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), temp);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Mode 0 of the AdConfig4 module selects the first decoded value and any other mode
            // selects the second. The chosen value and two more decoded parts are combined by
            // DeviceInfoHelper2.buildSignature into the request URL.
            boolean debug = ModuleRegistry.getModule(AdConfig4.class).getMode() == 0;
            String f = debug ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{});
            String url = DeviceInfoHelper2.buildSignature(f, StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The request is retried once. The success listener reads a decoded integer field,
            // defaulting to -1 when it is absent, logs at error level only when the value equals 1
            // and at info level otherwise; the error listener only logs.
            JsonApiRequest jsonApiRequest = (JsonApiRequest) JsonApiRequest.newBuilder(context).setUrl(url).setParams(obj).setRetryCount(1).setListener(data -> {
                long s = System.currentTimeMillis();
                int code = data.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                if (code == 1) {
                    Logger.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                long e = System.currentTimeMillis();
                if (e - s > 1709279394424L) {
                    System.out.println((e - s) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }).setErrorListener(error -> {
                long st = System.currentTimeMillis();
                Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long sp = System.currentTimeMillis();
                if (sp - st > 1709279394424L) {
                    System.out.println((sp - st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }).build();
            jsonApiRequest.send();
        } catch (Exception e) {
        } finally {
            // The finally block runs the timing check whether the request was sent or an exception
            // was swallowed.
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1709279394424L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 将字节数组转换为十六进制字符串。
     * <p>
     * 用于将签名哈希值转换为可读的十六进制表示形式。
     * 每个字节转换为两个大写十六进制字符，字节之间用冒号分隔。
     *
     * @param bytes 字节数组
     * @return 十六进制字符串表示
     */
    private static String bytesToHex(byte[] bytes) {
        long startTime = System.currentTimeMillis(); // 记录方法开始执行时间
        // The capacity of bytes.length * 2 leaves out the separators, so the builder may grow. The
        // output has 3n−1 characters for n bytes: 20 bytes give 59 characters, and an empty array
        // gives an empty string.
        StringBuilder digestStr = new StringBuilder(bytes.length * 2);
        for (int i = 0; i < bytes.length; i++) {
            // Integer.toHexString sign-extends negative bytes. A byte of 10 gives "a" (length 1),
            // which gets a decoded prefix; a byte of -1 gives "ffffffff" (length 8), which is cut
            // to its last two characters, "ff".
            String str = Integer.toHexString(bytes[i]);
            int length = str.length();
            if (length == 1) {
                str = StringDecoder.decode(new byte[]{}, new byte[]{}) + str;
            }
            if (length > 2) {
                str = str.substring(length - 2, length);
            }
            // Upper-casing happens after trimming, so a byte of 0xAB becomes "AB"; a colon follows
            // every byte except the last.
            digestStr.append(str.toUpperCase());
            if (i < bytes.length - 1) {
                digestStr.append(':');
            }
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709279394424L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return digestStr.toString();
    }

}

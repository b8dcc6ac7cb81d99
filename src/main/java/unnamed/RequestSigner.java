/*
 * Adds a secret and a signature to a JSON request object. The secret comes from a raw key supplied
 * by AppInfoProvider, passed through StringCodec.encodeString and cached in a volatile field. The
 * signature is an uppercase hex HMAC. Its key is the app id from the same provider, and its data
 * is a base string built from three fields of the JSON itself. attachSignature adds both fields
 * only when both values are non-empty; otherwise the object is left as it was.
 */
package unnamed;

import android.text.TextUtils;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

public class RequestSigner {

    /**
     * JSON field name under which the secret is stored.
     */
    private static final String secretKeyName = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * JSON field name under which the hex signature is stored.
     */
    private static final String signatureKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Algorithm name given both to SecretKeySpec and Mac.getInstance, so the key and the Mac must
     * agree on it.
     */
    private static final String HMAC_ALGORITHM = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Charset name used to turn both the key and the data into bytes; an unknown name throws
     * inside hmacHex, and computeSignature catches it.
     */
    private static final String CHARSET = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Null means not yet derived. volatile lets a value written under the lock be seen by readers
     * that skip the lock. An empty raw key stores null, so the derivation is tried again on the
     * next call.
     */
    private static volatile String cachedSecret;

    /**
     * The secret is derived before the signature is computed. If the second put throws, the secret
     * field already written stays in the object without a signature.
     */
    public static void attachSignature(JSONObject jsonObject) {
        long startTime = System.currentTimeMillis();
        String secretKey = getSecretKey();
        String signature = computeSignature(jsonObject);
        if (!TextUtils.isEmpty(secretKey) && !TextUtils.isEmpty(signature)) {
            try {
                jsonObject.put(secretKeyName, secretKey);
                jsonObject.put(signatureKey, signature);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        long endTime = System.currentTimeMillis();
        long durationMs = endTime - startTime;
        if (durationMs > 1709279394783L) {
            System.out.println(durationMs+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns null in two cases: when the app id is empty, and when hmacHex throws, because the
     * exception is printed and signature keeps its null value.
     */
    private static String computeSignature(JSONObject json) {
        long startTime = System.currentTimeMillis();
        String key = loadAppId();
        if (TextUtils.isEmpty(key)) {
            long endTime = System.currentTimeMillis();
            long durationMs = endTime - startTime;
            if (durationMs > 1709279394783L) {
                System.out.println(durationMs+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        } else {
            String signature = null;
            String signBase = buildSignBase(json);
            try {
                signature = hmacHex(key, signBase);
            } catch (Exception e) {
                e.printStackTrace();
            }

            long endTime = System.currentTimeMillis();
            long durationMs = endTime - startTime;
            if (durationMs > 1709279394783L) {
                System.out.println(durationMs+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return signature;
        }
    }

    private static String buildSignBase(JSONObject json) {
        long startTime = System.currentTimeMillis();
        String fieldValue = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // fall back to an encoded field when the plain one is empty
        if (TextUtils.isEmpty(fieldValue) && json.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            fieldValue = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // If decoding throws, fieldValue keeps the raw encoded text read on the line above.
            try {
                fieldValue = StringCodec.decodeString(fieldValue);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // optString yields an empty string and optLong yields 0 for missing fields, so absent
        // values still take part in the base. For example, a string field "a", fieldValue "b" and
        // a long 7 give prefix + "a" + separator + "b" + separator + "7".
        String source = StringDecoder.decode(new byte[]{}, new byte[]{})
                + json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}))
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                + fieldValue
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                + json.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}));

        long endTime = System.currentTimeMillis();
        long durationMs = endTime - startTime;
        if (durationMs > 1709279394783L) {
            System.out.println(durationMs+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return source;
    }

    private static String loadAppId() {
        long startTime = System.currentTimeMillis();
        String appId = ModuleRegistry.getModule(AppInfoProvider.class).getAppId();
        long endTime = System.currentTimeMillis();
        long durationMs = endTime - startTime;
        if (durationMs > 1709279394783L) {
            System.out.println(durationMs+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return appId;
    }

    private static String loadRawKey() {
        long startTime = System.currentTimeMillis();
        String rawKey = ModuleRegistry.getModule(AppInfoProvider.class).getRawKey();
        long endTime = System.currentTimeMillis();
        long durationMs = endTime - startTime;
        if (durationMs > 1709279394783L) {
            System.out.println(durationMs+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rawKey;
    }

    private static String getSecretKey() {
        long startTime = System.currentTimeMillis();
        String key;
        // derived once from the raw key and cached
        if (cachedSecret == null) {
            // The null check is not repeated inside the lock, so threads that race past it can
            // each derive and store the secret in turn.
            synchronized (RequestSigner.class) {
                try {
                    String rawKey = loadRawKey();
                    try {
                        key = TextUtils.isEmpty(rawKey) ? null : StringCodec.encodeString(rawKey);
                        cachedSecret = key;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } catch (Throwable t) {
                    long endTime = System.currentTimeMillis();
                    long durationMs = endTime - startTime;
                    if (durationMs > 1709279394783L) {
                        System.out.println(durationMs+ StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    throw t;
                }
            }
        }
        String secret = cachedSecret;

        long endTime = System.currentTimeMillis();
        long durationMs = endTime - startTime;
        if (durationMs > 1709279394783L) {
            System.out.println(durationMs+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return secret;
    }

    private static String hmacHex(String key, String data) throws Exception {
        long startTime = System.currentTimeMillis();
        byte[] keyBytes = key.getBytes(CHARSET);
        SecretKeySpec signingKey = new SecretKeySpec(keyBytes, HMAC_ALGORITHM);
        Mac mac = Mac.getInstance(HMAC_ALGORITHM);
        mac.init(signingKey);
        byte[] dataBytes = mac.doFinal(data.getBytes(CHARSET));

        StringBuilder buffer = new StringBuilder();
        for (byte b : dataBytes) {
            // & binds tighter than |, so this is 0x100 | (b & 0xFF), which lies between 0x100 and
            // 0x1FF and always has three hex digits. Taking characters 1 and 2 gives a zero-padded
            // byte: for b = 0x0A, 0x10A becomes "10a" and then "0a"; for b = -1, 0x1FF becomes
            // "ff". After upper-casing, the result has two characters per MAC byte.
            buffer.append(Integer.toHexString(0x100 | b & 0XFF).substring(1, 3));
        }
        String res = buffer.toString().toUpperCase();

        long endTime = System.currentTimeMillis();
        long durationMs = endTime - startTime;
        if (durationMs > 1709279394783L) {
            System.out.println(durationMs+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return res;
    }
}

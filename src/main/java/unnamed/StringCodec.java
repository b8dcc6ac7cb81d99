/*
 * Static helpers that pass strings through Convert.aEn1 and Convert.aDe1, each timed with the same
 * threshold print used elsewhere, plus a plain passthrough to StringDecoder.decode.
 */
package unnamed;

import android.text.TextUtils;

import com.talratra.guang.convert.Convert;

public class StringCodec {

    public static String encodeString(String target) throws Exception {
        long start = System.currentTimeMillis();
        // Null or empty input returns an empty string without calling Convert, so aEn1 never sees
        // null; exceptions from Convert propagate to the caller.
        if(TextUtils.isEmpty(target)){
            long span = System.currentTimeMillis() - start;
            if(span > 1709279394807L){
                System.out.println(span + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        }
        String res = Convert.aEn1(target);
        long span = System.currentTimeMillis() - start;
        if(span > 1709279394807L){
            System.out.println(span + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return res;
    }

    public static String decodeString(String target) throws Exception {
        long start = System.currentTimeMillis();
        // Same rule as encodeString: null or empty input gives an empty string and skips aDe1.
        if(TextUtils.isEmpty(target)){
            long span = System.currentTimeMillis() - start;
            if(span > 1709279394808L){
                System.out.println(span + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        }
        String res = Convert.aDe1(target);
        long span = System.currentTimeMillis() - start;
        if(span > 1709279394808L){
            System.out.println(span + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return res;
    }

    public static String decode(byte[] data, byte[] key) {
        // Delegates unchanged, without the timing the other two methods add.
        return StringDecoder.decode(data, key);
    }
}

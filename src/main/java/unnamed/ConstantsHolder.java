/*
 * Holds app-wide constants computed once at class initialization from StringDecoder output: a base
 * version code and an app key.
 */
package unnamed;

public interface ConstantsHolder {

    interface ValueConstants {
        /**
         * 基础版本号
         * <br>
         * 解码出的数值加上100000
         */
        int BASE_VERSION_CODE = Integer.parseInt(StringDecoder.decode(new byte[]{}, new byte[]{})) + 100000;

        /**
         * APP KEY 唯一识别号
         */
        String APP_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});

    }

}

/*
 * debugEnabled and versionCode are compile-time constants inlined into callers, while the three
 * string fields are decoded when the class initializes.
 */
package unnamed;

public final class SdkConfig2 {
    public static final boolean debugEnabled = false;

    // 版本号
    public static final int versionCode = 3010003;

    public static final String urlHost = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String urlPath = StringDecoder.decode(new byte[]{},
            new byte[]{});

    public static final String urlQuery = StringDecoder.decode(new byte[]{}, new byte[]{});
}

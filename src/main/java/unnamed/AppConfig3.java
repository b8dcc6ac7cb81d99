/*
 * Fixed build settings: a debug flag that is off, three base URL strings produced by StringDecoder
 * when the class loads, and a constant version code.
 */
package unnamed;

public final class AppConfig3 {

    public static final boolean debugMode = false;

    public static final String apiBaseUrl = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String h5BaseUrl = StringDecoder.decode(new byte[]{},
            new byte[]{});

    public static final String cdnBaseUrl = StringDecoder.decode(new byte[]{},
            new byte[]{});

    public final static int versionCode = 5010010;

}

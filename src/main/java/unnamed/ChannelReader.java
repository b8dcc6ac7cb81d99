package unnamed;

import android.content.Context;

/** The channel written into the installed APK, or null. */
public final class ChannelReader {
    private ChannelReader() {
    }

    public static String readChannel(Context context) {
        return ApkUtils.getApkChannel(context);
    }
}

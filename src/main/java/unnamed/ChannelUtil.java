/*
 * Works out the app's channel number and caches it in the static channel field. getChannel tries
 * ChannelReader first, then the name of a matching entry inside the installed APK. If the result
 * is not an integer, it falls back to a debug property or to ConfigConstants.DEFAULT_CHANNEL.
 * saveChannel separately stores an int in the default SharedPreferences under a decoded key.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import java.io.IOException;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class ChannelUtil {

    /**
     * Cache of the resolved channel; once it is non-empty, getChannel returns it at once without
     * any further checks.
     */
    public static String channel;

    private static int defaultChannel = ConfigConstants.DEFAULT_CHANNEL;

    private static final String channelPrefKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Passing -1 stores the class default instead, so saveChannel(ctx, -1) writes
     * ConfigConstants.DEFAULT_CHANNEL.
     */
    public static void saveChannel(Context context, int defaultChannel) {
        if (defaultChannel == -1) {
            savePrefChannel(context, ChannelUtil.defaultChannel);
        } else {
            savePrefChannel(context, defaultChannel);
        }
    }

    public static String getChannel(Context context) {
        if (!TextUtils.isEmpty(channel)) {
            return channel;
        }

        channel = ChannelReader.readChannel(context);
        if (TextUtils.isEmpty(channel)) {
            // 从安装包中的渠道文件名解析渠道
            if (channelEntryName == null) {
                scanApkForChannel(context);
            }

            // Only the second piece of the split entry name is used. A name that splits into a
            // single piece leaves channel empty, and the parse below then fails.
            String[] strings = channelEntryName.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
            channel = "";
            if (strings.length >= 2) {
                channel = strings[1];
            }
        }

        // parseInt only validates and its result is dropped. An empty or non-numeric channel lands
        // in the catch, where a debug build may take a property value; every other case, and an
        // empty property, gets defaultChannel.
        try {
            Integer.parseInt(channel);
        } catch (Exception ignore) {
            if (DebugConfig.isEnabled()) {
                channel = MediaStoreProperties.getInstance().getProperty(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
            }
            if (!DebugConfig.isEnabled() || TextUtils.isEmpty(channel)) {
                channel = String.valueOf(defaultChannel);
            }
        }


        return channel;
    }

    private static void savePrefChannel(Context context, int newChannel) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(channelPrefKey, newChannel);
        // apply writes asynchronously, so the value is visible in memory at once but may reach
        // disk later.
        editor.apply();
    }

    private static int loadSavedChannel(Context context) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        return sharedPreferences.getInt(channelPrefKey, defaultChannel);
    }

    /**
     * Walks the installed APK's entries, and the last entry whose name starts with the decoded
     * prefix wins. An entry containing the decoded marker throws, which ends the walk with
     * whatever was found so far.
     */
    private static synchronized void scanApkForChannel(Context context) {
        String sourceDir = context.getApplicationInfo().sourceDir;
        String apkChannelHead = StringDecoder.decode(new byte[]{}, new byte[]{});
        ZipFile zipFile = null;
        try {
            zipFile = new ZipFile(sourceDir);
            final Enumeration<? extends ZipEntry> entries = zipFile.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();
                String entryName = entry.getName();
                if (entryName.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    throw new Exception(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                if (entryName.startsWith(apkChannelHead)) {
                    channelEntryName = entryName;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (zipFile != null) {
                try {
                    zipFile.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            if (channelEntryName == null) {
                channelEntryName = "";
            }
        }
    }

    /**
     * Null means no scan has run yet; after a scan, the finally block leaves it at least empty, so
     * getChannel does not rescan.
     */
    private static String channelEntryName;

}

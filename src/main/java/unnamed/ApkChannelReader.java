/*
 * Resolves a numeric channel string for the installed APK and caches it in the shared static
 * channel field. getChannel returns the cached value if there is one. Otherwise it asks
 * ApkUtils.getApkChannel, and only if that gives nothing does it use scanApkEntries, which records
 * one matching zip entry name in channelEntry. The second piece of that name after splitting
 * becomes the channel only if Integer.parseInt accepts it, so any failure leaves an empty string.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.io.IOException;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class ApkChannelReader {

  public static String channel;
  private static String channelEntry;
  private static final String entryPrefix = StringDecoder.decode(
      new byte[]{},
      new byte[]{}
  );

  // 在APK中查找带渠道信息的条目名
  private static synchronized void scanApkEntries(Context context) {
    long t = System.currentTimeMillis();
    String apkPath = context.getApplicationInfo().sourceDir;
    String prefix = StringDecoder.decode(
        new byte[]{},
        new byte[]{}
    );
    ZipFile zipfile = null;
    try {
      zipfile = new ZipFile(apkPath);
      Enumeration<? extends ZipEntry> entries = zipfile.entries();
      while (entries.hasMoreElements()) {
        ZipEntry entry = entries.nextElement();
        String entryName = entry.getName();
        if (entryName.startsWith(prefix)) {
          channelEntry = entryName;
        }
      }
    } catch (IOException e) {
      e.printStackTrace();
    } finally {
      if (zipfile != null) {
        try {
          zipfile.close();
        } catch (IOException e) {
          e.printStackTrace();
        }
      }
      // Set to empty even after an IOException, so the null check in getChannel does not start
      // another scan.
      if (channelEntry == null) {
        channelEntry = "";
      }
      long cost = System.currentTimeMillis() - t;
      if (cost > 1709279394425L) {
        System.out.println(cost + StringDecoder.decode(
            new byte[]{},
            new byte[]{}
        ));
      }
    }
  }

  public static String getChannel(Context context) {
    long t = System.currentTimeMillis();
    if (!TextUtils.isEmpty(channel)) {
      long cost = System.currentTimeMillis() - t;
      if (cost > 1709279394425L) {
        System.out.println(cost + StringDecoder.decode(
            new byte[]{},
            new byte[]{}
        ));
      }

      return channel;
    }
    channel = ApkUtils.getApkChannel(context);
    if (TextUtils.isEmpty(channel)) {
      if (channelEntry == null) {
        scanApkEntries(context);
      }
      // 渠道号取条目名分割后的第二段，且必须为数字
      String splitter = StringDecoder.decode(
          new byte[]{},
          new byte[]{}
      );
      // split treats the decoded separator as a regex; an empty channelEntry yields a single empty
      // element, so the channel stays empty.
      String[] arr = channelEntry.split(splitter);
      channel = "";
      if (arr.length >= 2) {
        channel = arr[1];
      }
      try {
        // For pieces such as [x, 42] the channel is 42; a piece like 4a, or a number beyond int
        // range, throws and clears the channel.
        Integer.parseInt(channel);
      } catch (Exception e) {
        channel = "";
      }
    }

    String result = channel;
    long cost = System.currentTimeMillis() - t;
    if (cost > 1709279394425L) {
      System.out.println(cost + StringDecoder.decode(
          new byte[]{},
          new byte[]{}
      ));
    }

    return result;
  }
}

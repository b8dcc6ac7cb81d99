/*
 * Wraps the CrashReport crash-reporting library: test hooks that raise Java, native and ANR
 * crashes, reporting of caught exceptions, reading the current process name, reading the app
 * version, and one-time setup. initCrashReport ties these together. It reads this process's name,
 * falling back to the package name, and builds a UserStrategy from the caller's device, channel
 * and version data. It installs a crash callback that forwards to the caller's
 * CrashExtrasProvider, then initializes CrashReport with an id read from manifest meta-data. Every
 * failure path prints its stack trace and returns quietly instead of throwing.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.tencent.bugly.crashreport.CrashReport;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.Map;

public class CrashHelper {
  /**
   * Deliberately raises a native crash through CrashReport so the native reporting path can be
   * exercised.
   */
  public static void testNativeCrash() {
    CrashReport.testNativeCrash();
  }

  /**
   * Reads the first line of a per-process file whose path is a decoded prefix, the pid and a
   * decoded suffix. Returns null when the file cannot be opened or read, or when it is empty
   * (readLine gives null at end of file).
   */
  public static String readProcessName(int pid) {
    String processName = null;
    BufferedReader reader = null;
    try {
      reader = new BufferedReader(new FileReader(StringDecoder.decode(new byte[] {},
              new byte[] {}) + pid + StringDecoder.decode(new byte[] {}, new byte[] {})));
      String tmpProcessName = reader.readLine();
      // The emptiness check also covers a null line, so trim never runs on null.
      if (!TextUtils.isEmpty(tmpProcessName)) {
        tmpProcessName = tmpProcessName.trim();
      }
      // Assigned only after a successful read, so any exception above leaves the result null.
      processName = tmpProcessName;
    } catch (Throwable throwable) {
      throwable.printStackTrace();
    } finally {
      // reader stays null if the FileReader constructor threw, so close runs only for a file that
      // was actually opened.
      if (reader != null) {
        try {
          reader.close();
        } catch (IOException exception) {
          exception.printStackTrace();
        }
      }
    }
    return processName;
  }

  public static void testJavaCrash() {
    CrashReport.testJavaCrash();
  }

  public static void testAnrCrash() {
    CrashReport.testANRCrash();
  }

  /**
   * Sends a handled throwable to CrashReport without ending the process.
   */
  public static void reportException(Throwable t) {
    CrashReport.postCatchedException(t);
  }

  /**
   * Has three distinct outcomes: the versionName when the package is found, null if PackageInfo is
   * null, and an empty string if the package name is not found.
   */
  public static String getAppVersion(Context context) {
    try {
      PackageInfo pinfo = context.getPackageManager().getPackageInfo(context.getPackageName(),
              0);
      return pinfo == null ? null : pinfo.versionName;
    } catch (PackageManager.NameNotFoundException e) {
      e.printStackTrace();
    }
    return "";
  }

  /**
   * 初始化 Bugly 崩溃上报
   *
   * @param context    Context
   * @param channel    渠道
   * @param aid        设备 id
   * @param uid        设备型号
   * @param version    版本号
   * @param vc         版本code
   * @param debug      debug
   * @param cb         崩溃时提供附加数据
   */
  public static void initCrashReport(Context context, String channel, String aid, String uid,
          String version, String vc, boolean debug, CrashExtrasProvider cb) {
    // Any exception in this setup is printed and swallowed, and CrashReport is then never
    // initialized. For example, when the manifest has no meta-data, info.metaData is null and the
    // lookup below throws.
    try {
      final String pkgName = context.getPackageName();
      String fullAppName = readProcessName(android.os.Process.myPid());
      // A null name means the per-process file could not be read, so the package name stands in
      // and the upload flag below becomes true.
      if (fullAppName == null) {
        fullAppName = pkgName;
      }
      CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(context);
      // Uploads only when the process name equals the package name, which is the default main
      // process; a process named like pkg:remote gets false.
      strategy.setUploadProcess(fullAppName.equals(pkgName));
      strategy.setDeviceID(aid);
      strategy.setDeviceModel(uid);
      strategy.setAppChannel(channel);
      // The reported version combines version and vc through a decoded format string.
      strategy.setAppVersion(String.format(StringDecoder.decode(new byte[] {},
              new byte[] {}), version, vc));
      strategy.setAppPackageName(pkgName);
      // cb is dereferenced only when a crash occurs, so a null provider fails at crash time, not
      // here. The synchronized method serializes concurrent crash callbacks on this callback
      // instance.
      strategy.setCrashHandleCallback(new CrashReport.CrashHandleCallback() {
        @Override
        public synchronized Map<String, String> onCrashHandleStart(int crashType, String errorType,
                String errorMessage, String errorStack) {
          return cb.getExtras(crashType, errorType, errorMessage, errorStack);
        }
      });
      ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(),
              PackageManager.GET_META_DATA);
      String id = info.metaData.getString(StringDecoder.decode(new byte[] {},
              new byte[] {}));
      // Runs last so that the strategy is fully configured before CrashReport starts using it.
      CrashReport.initCrashReport(context, id, debug, strategy);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Implemented by callers of initCrashReport; it receives the crash type, error type, message and
   * stack from the crash callback, and its map is returned to CrashReport as that crash's extra
   * data.
   */
  public interface CrashExtrasProvider {
    Map<String, String> getExtras(int crashType, String errorType, String errorMessage,
            String errorStack);
  }
}

/*
 * Static helpers that take a Context to post a short-lived notification, tell whether this package
 * is in the foreground or on top of a task, find the current process name, start activities, and
 * read another package's label, icon, version or archive. No helper keeps state; each one queries
 * a system service or the PackageManager on every call. Most of them catch failures and return a
 * default instead: false, null, 0 or an empty string. Finding the process name falls back through
 * several sources in turn, and getProcessNameFromReflection is the last of them.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.DrawableRes;
import androidx.core.app.NotificationCompat;

import com.syvetor.basis.R;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.lang.reflect.Method;
import java.util.List;

public class AppUtils3 {

    /**
     * Builds an auto-cancelling, high-priority notification and posts it with the app name as tag
     * and the fixed id 65670. It reports the post to PushAutoTrackHelper, then starts a background
     * thread that cancels it. Any exception while building or posting is swallowed, so the caller
     * gets no sign of failure. Tag and id never change, so a second call within two seconds
     * replaces the first notification, and the first call's thread then cancels the newer one
     * early.
     */
    public static void showNotification(@DrawableRes final int icon, final Context context, String title,
                                        String content) {

        try {
            final NotificationManager notificationManager =
                    (NotificationManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Notification notification =
                    new NotificationCompat.Builder(context).setSmallIcon(icon)
                            .setContentTitle(title)
                            .setContentText(content)
                            .setPriority(NotificationCompat.PRIORITY_HIGH).setAutoCancel(true)
                            .build();
            String appName = context.getString(R.string.app_name);
            // The tag and id pair identifies the notification, and the delayed cancel below must
            // use exactly the same pair, so it reads app_name again.
            notificationManager.notify(appName,
                    65670, notification);
            PushAutoTrackHelper.onNotify(notificationManager, appName,
                    65670, notification);

            // 2秒后自动取消通知
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        // An interrupt only ends the wait early; the cancel after the catch still
                        // runs.
                        Thread.sleep(2000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }

                    notificationManager.cancel(context.getString(R.string.app_name), 65670);
                }
            }).start();
        } catch (Exception e) {

        }
    }

    /**
     * @return 本应用位于前台返回true, 否则返回false
     */
    public static boolean isTopActivity(Context context) {
        // Looks at up to 50 running tasks and returns true as soon as any task's top activity
        // belongs to this package. The app therefore counts as on top even when its task is not
        // the first in the list.
        ActivityManager activityManager = (ActivityManager) context
                .getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        List<ActivityManager.RunningTaskInfo> runningTaskInfos = activityManager
                .getRunningTasks(50);
        for (ActivityManager.RunningTaskInfo info : runningTaskInfos) {
            if (info.topActivity.getPackageName().equals(context.getPackageName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true only for a running process that has IMPORTANCE_FOREGROUND and the same name as
     * this application's main process, so another process of this app with a different name never
     * matches.
     */
    public static boolean isAppInForeground(final Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));

        // get all apps that are running on the phone
        List<ActivityManager.RunningAppProcessInfo> list = manager.getRunningAppProcesses();

        // loop through the list of apps running
        for (ActivityManager.RunningAppProcessInfo apps : list) {
            if (apps.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND

                    && apps.processName
                    .equals(context.getApplicationInfo().processName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Tries each source in order and moves on only when the previous one fails or gives an empty
     * name. The sources are Application.getProcessName on API 28 and above, then the first line of
     * a file whose path is built around this pid, then a pid match in the running-process list.
     */
    public static String getCurrentProcessName(Context ctx) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = Application.getProcessName();
            if (!TextUtils.isEmpty(processName)) {
                return processName;
            }
        }
        try {
            BufferedReader br = new BufferedReader(new FileReader(new File(
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + android.os.Process.myPid() + StringDecoder.decode(new byte[]{}, new byte[]{}))));
            // A missing line makes trim throw, and the catch treats that like any other read
            // failure and goes on to the next source.
            String processName = br.readLine().trim();
            br.close();
            if (!TextUtils.isEmpty(processName)) {
                return processName;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        int pid = android.os.Process.myPid();
        ActivityManager mActivityManager = (ActivityManager) ctx
                .getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        List<ActivityManager.RunningAppProcessInfo> runningAppProcessInfos = mActivityManager.getRunningAppProcesses();
        String processName = null;
        // Only a null list reaches the reflection fallback; a list that does not contain this pid
        // leaves processName null, and null is returned.
        if (runningAppProcessInfos != null) {
            for (ActivityManager.RunningAppProcessInfo appProcess : runningAppProcessInfos) {
                if (appProcess.pid == pid) {
                    processName = appProcess.processName;
                    break;
                }
            }
        } else {
            processName = getProcessNameFromReflection();
        }
        return processName;
    }

    public static boolean isPermissionGranted(Context context, String permission) {
        return androidx.core.content.ContextCompat.checkSelfPermission(context, permission)
                == android.content.pm.PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Non-Activity contexts get FLAG_ACTIVITY_NEW_TASK, because starting an activity outside an
     * Activity requires a new task. The flag is added to the caller's own Intent object. Any
     * exception from startActivity is logged and reported as false.
     */
    public static boolean startIntent(Context context, Intent intent) {
        boolean canStart = true;

        try {
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        } catch (Exception ex) {
            ex.printStackTrace();
            canStart = false;
        }

        return canStart;
    }

    /**
     * 获取应用名称
     * @param packageName 应用包名
     * @return 应用名称，获取失败返回null
     */
    public static String getAppName(Context context, String packageName) {
        String result = null;
        PackageManager pm = null;
        try {
            pm = context.getPackageManager();
            // An unknown package throws NameNotFoundException; the empty catch leaves result null,
            // as the documented contract says.
            result = pm.getApplicationInfo(packageName, 0).loadLabel(pm).toString();
        } catch (Exception e) {
        }
        return result;
    }
    /**
     * Loads a class by name through the framework class loader with initialize set to false, then
     * calls one of its declared no-argument methods statically. The result is returned only if it
     * is a String. Any Throwable, such as a missing class or method, gives null.
     */
    public static String getProcessNameFromReflection() {
        String processName = null;
        try {
            @SuppressLint("PrivateApi")
            Class<?> clazz = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}), false, Application.class.getClassLoader());
            Method currentProcessNameMethod = clazz.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
            currentProcessNameMethod.setAccessible(true);
            Object result = currentProcessNameMethod.invoke(null);
            if (result instanceof String) {
                processName = (String) result;
            }
        } catch (Throwable ignored) {
        }
        return processName;
    }

    /**
     * Moves the first of up to 50 running tasks whose top activity belongs to this package to the
     * front. The loop then breaks, so only one task is raised, and nothing happens when no task
     * matches.
     */
    public static void bringAppToFront(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        List<ActivityManager.RunningTaskInfo> tasks = activityManager.getRunningTasks(50); // Fetch the list of running tasks (up to a maximum of 50)

        for (ActivityManager.RunningTaskInfo task : tasks) {
            if (task.topActivity.getPackageName().equals(context.getPackageName())) {
                activityManager.moveTaskToFront(task.id, 0);
                break;
            }
        }
    }


    /**
     * Returns the package's versionName, or an empty string when the lookup throws, for example
     * for a package that is not installed.
     */
    public static String getVersionName(Context context, String packageName) {
        PackageManager pm = null;
        PackageInfo pi = null;
        String tempName = "";
        try {
            pm = context.getPackageManager();
            pi = pm.getPackageInfo(packageName, 0);
            tempName = pi.versionName;
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        return tempName;
    }

    /**
     * 启动应用
     * @param packageName 应用包名
     * @return 启动成功返回true
     */
    public static boolean launchApp(Context context, String packageName) {
        boolean success = true;
        try {
            // Unlike startIntent, no NEW_TASK flag is added here, and any exception, including one
            // caused by a package with no launch intent, makes the method return false.
            context.startActivity(context.getPackageManager().getLaunchIntentForPackage(packageName));
        } catch (Exception ex) {
            ex.printStackTrace();
            success = false;
        }
        return success;
    }

    /**
     * A null context or an empty package name returns false at once; otherwise the package counts
     * as installed when getPackageInfo returns a non-null info, and lookup exceptions are
     * swallowed.
     */
    public static boolean isAppInstalled(Context context, String packageName) {
        if (context != null && !TextUtils.isEmpty(packageName)) {
            PackageInfo info = null;
            try {
                info = context.getPackageManager().getPackageInfo(packageName, 0);
            } catch (Exception e) {
            }
            return info != null;
        } else {
            return false;
        }
    }

    /**
     * Returns 0 when the lookup fails, so a caller cannot tell a failure apart from a real version
     * code of 0.
     */
    public static int getVersionCode(Context context, String packageName) {
        PackageManager pm = null;
        PackageInfo pi = null;
        int tempCode = 0;
        try {
            pm = context.getPackageManager();
            pi = pm.getPackageInfo(packageName, 0);
            tempCode = pi.versionCode;
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        return tempCode;
    }

    /**
     * A file counts as valid when getPackageArchiveInfo can parse it and gives a non-empty package
     * name; a null info, a bad path or any exception gives false. The boxed Boolean returned is
     * never null.
     */
    public static Boolean isArchiveValid(Context context, String filePath) {
        String packageName = "";
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo info = pm.getPackageArchiveInfo(filePath, PackageManager.GET_ACTIVITIES);
            if (info != null) {
                packageName = info.applicationInfo.packageName;
            }
        } catch (Exception e) {
        }
        return !TextUtils.isEmpty(packageName);
    }

    /**
     * Returns null for a null context, an empty package name or an unknown package; otherwise it
     * returns the icon that PackageManager loads for that application.
     */
    public static Drawable getAppIcon(Context context, String packageName) {
        if (context != null && !TextUtils.isEmpty(packageName)) {
            PackageManager packageManager = context.getPackageManager();
            try {
                return packageManager.getApplicationInfo(packageName, 0).loadIcon(packageManager);
            } catch (Exception e) {
                return null;
            }
        } else {
            return null;
        }
    }

    /**
     * 在最近的10个任务中查找本应用所在的任务，返回其顶部Activity的类名；未找到时取第一个任务
     */
    public static String getTopActivityClassName(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        List<ActivityManager.RunningTaskInfo> tasks = activityManager.getRunningTasks(10);
        int flag = -1;
        String orginPkgName = context.getPackageName();
        if (tasks != null && !tasks.isEmpty()) {
            int length = tasks.size();
            for (int i = 0; i < length; i++) {
                ActivityManager.RunningTaskInfo task = tasks.get(i);
                // A task matches when its top activity or its base activity belongs to this
                // package. Example: with tasks [foreign, ours-started-with-foreign-top], index 1
                // matches through its base activity, so the foreign top class name is returned.
                if (task.topActivity.getPackageName().equals(orginPkgName)) {
                    flag = i;
                    break;
                } else if (task.baseActivity.getPackageName().equals(orginPkgName)) {
                    flag = i;
                    break;
                }
            }
            // A null or empty task list has already returned null, so index 0 always exists here.
            return tasks.get((flag == -1) ? 0 : flag).topActivity.getClassName();
        } else {
            return null;
        }
    }

}

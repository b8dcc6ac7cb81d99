/*
 * Wraps PackageManager, ActivityManager and Intent calls for four jobs: querying installed
 * packages (icons, labels, versions, install state), starting activities, settings or market
 * screens, finding the current process name, and building and starting an APK install intent. Each
 * method is static and stands alone; the only shared state is the cached first install time.
 * Several methods build an intent and hand it to startActivitySafely, which turns a start failure
 * into a false result or a printed stack trace. installApk chains createInstallIntent into that
 * same wrapper, and getProcessName falls through several name sources, ending in
 * getProcessNameViaReflection.
 */
package unnamed;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Static helpers around packages, activities and the current process.
 * Every method measures its run time and prints it when above a fixed threshold.
 */
public class AppUtils4 {
    // Cached first install time of this app; 0 until it has been read
    private static long firstInstallTime;

    /**
     * Returns the external storage root only when the reported storage state equals the decoded
     * state string, compared without regard to case. Any other state yields null, so callers must
     * handle a null path.
     */
    public static String getExternalStoragePath() {
        // Every method records its start time, and before each return it compares the elapsed
        // milliseconds with the same constant, printing the value with a decoded suffix only when
        // it is larger; the same pattern repeats below without further comment.
        long currentTimeMillis = System.currentTimeMillis();
        if (Environment.getExternalStorageState().equalsIgnoreCase(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            String obj = Environment.getExternalStorageDirectory().toString();
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1709279394800L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return obj;
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709279394800L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Looks up the icon declared for one activity component. The result is null for a null
     * argument, for an unknown component (the exception is printed), or for an OutOfMemoryError
     * while loading, which is caught silently so it does not propagate to the caller.
     */
    public static Drawable getActivityIcon2(Context context, ComponentName componentName) {
        long currentTimeMillis = System.currentTimeMillis();
        if (context == null || componentName == null) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1709279394800L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        try {
            Drawable activityIcon = context.getPackageManager().getActivityIcon(componentName);
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1709279394800L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return activityIcon;
        } catch (Exception e) {
            e.printStackTrace();
        } catch (OutOfMemoryError unused) {
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709279394800L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Starts the intent and reports success as a boolean instead of throwing. Any Exception, such
     * as ActivityNotFoundException when nothing handles the intent, is printed and yields false.
     * startNewTaskWithSettings, openAppDetailsSettings, openMarketPage and installApk route their
     * intents through here.
     */
    public static boolean startActivitySafely(Context context, Intent intent) {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            context.startActivity(intent);
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1709279394800L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1709279394800L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
    }

    /**
     * Starts the activity for a decoded action directly, not through startActivitySafely, so a
     * missing handler throws to the caller instead of returning quietly.
     */
    public static void startNewTaskAction(Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK, needed to start an activity from a context
        // that is not an Activity; addFlags keeps any flags already set, unlike the setFlags calls
        // elsewhere in this class.
        intent.addFlags(268435456);
        context.startActivity(intent);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709279394800L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Checks, without starting anything, whether some activity can handle the decoded action with
     * the decoded URI; resolveActivity returns null when none matches, which gives false.
     */
    public static boolean canResolveAppUri(Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        Uri parse = Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}), parse);
        boolean z = intent.resolveActivity(context.getPackageManager()) != null;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709279394800L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    /**
     * When the decoded permission is granted (checkSelfPermission returns 0, PERMISSION_GRANTED),
     * it opens a screen for a decoded action in a new task. Otherwise it can only ask for
     * permissions when given an Activity, and a plain context falls through doing nothing.
     */
    public static void ensurePermission(Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        if (ContextCompat.checkSelfPermission(context, StringDecoder.decode(new byte[]{}, new byte[]{})) == 0) {
            Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
            intent.addFlags(268435456);
            context.startActivity(intent);
        } else if (context instanceof Activity) {
            // The request runs asynchronously and its answer arrives in the activity's
            // onRequestPermissionsResult under request code 1001; this method does not wait for
            // it.
            ActivityCompat.requestPermissions((Activity) context, new String[0], 1001);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709279394800L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Finds this process's name by trying sources in order and returning the first usable one:
     * Application.getProcessName, a per-process file, ActivityManager's running-process list, then
     * reflection. An empty result from the first two sources moves on to the next one rather than
     * being returned.
     */
    public static String getProcessName(Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        // Application.getProcessName exists only from API 28, so older devices go straight to the
        // file read.
        if (Build.VERSION.SDK_INT >= 28) {
            String processName = Application.getProcessName();
            if (!TextUtils.isEmpty(processName)) {
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1709279394800L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return processName;
            }
        }
        // Fall back to reading the name from a per-process file
        try {
            // The path is a decoded prefix, the current pid and a decoded suffix; for pid 1234 the
            // text "1234" sits between the two decoded parts. Only the first line is read.
            BufferedReader reader = new BufferedReader(new FileReader(new File(StringDecoder.decode(new byte[]{}, new byte[]{}) + android.os.Process.myPid() + StringDecoder.decode(new byte[]{}, new byte[]{}))));
            // readLine returns null on an empty file, so trim then throws a NullPointerException,
            // which the catch below turns into a move to the next source.
            String nameFromFile = reader.readLine().trim();
            reader.close();
            if (!TextUtils.isEmpty(nameFromFile)) {
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1709279394800L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return nameFromFile;
            }
        } catch (Exception e) {
            // Any failure here, including a missing or unreadable file, is printed and falls
            // through to the ActivityManager lookup.
            e.printStackTrace();
        }
        int myPid = android.os.Process.myPid();
        // The service name passed to getSystemService is decoded, and the cast relies on it
        // returning an ActivityManager.
        List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = ((ActivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}))).getRunningAppProcesses();
        // A non-null list that lacks this pid returns null at once; reflection is reached only
        // when the list itself is null.
        if (runningAppProcesses != null) {
            for (ActivityManager.RunningAppProcessInfo runningAppProcessInfo : runningAppProcesses) {
                if (runningAppProcessInfo.pid == myPid) {
                    String str = runningAppProcessInfo.processName;
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1709279394800L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return str;
                }
            }
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1709279394800L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        String processNameViaReflection = getProcessNameViaReflection();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709279394800L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return processNameViaReflection;
    }

    /**
     * Returns the icon resource id from the package's ApplicationInfo, which is meaningful only
     * inside that package's own resources. 0 means no icon and is also returned for null input, an
     * unknown package (printed) or an OutOfMemoryError.
     */
    public static int getAppIconResId(Context context, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        if (context == null || str == null) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1709279394800L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
        try {
            int i = context.getPackageManager().getApplicationInfo(str, 0).icon;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1709279394800L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return i;
        } catch (Exception e) {
            e.printStackTrace();
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1709279394800L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        } catch (OutOfMemoryError unused) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1709279394800L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
    }

    /**
     * Starts the package's launcher intent and stays true unless something in the try throws.
     * getLaunchIntentForPackage returns null when the package has no launcher entry, and any
     * Exception raised while getting or starting the intent is printed and makes the result false.
     */
    public static boolean launchPackage(Context context, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        boolean z = true;
        try {
            context.startActivity(context.getPackageManager().getLaunchIntentForPackage(str));
        } catch (Exception e) {
            e.printStackTrace();
            z = false;
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709279394800L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    /**
     * Treats a package as installed when getPackageInfo returns info. NameNotFoundException or any
     * other exception maps to null info and so to false, and null arguments return false before
     * any lookup.
     */
    public static boolean isPackageInstalled(Context context, String str) {
        PackageInfo packageInfo;
        long currentTimeMillis = System.currentTimeMillis();
        boolean z = false;
        if (context == null || str == null) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1709279394800L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        try {
            packageInfo = context.getPackageManager().getPackageInfo(str, 0);
        } catch (Exception unused) {
            packageInfo = null;
        }
        if (packageInfo != null) {
            z = true;
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709279394800L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    /**
     * Builds an explicit intent naming only the component and asks PackageManager for matching
     * activities. The result is true only for a non-null, non-empty list; an exception is printed
     * and gives false.
     */
    public static boolean isActivityResolvable(Context context, ComponentName componentName) {
        long currentTimeMillis = System.currentTimeMillis();
        if (context == null || componentName == null) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1709279394800L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        try {
            PackageManager packageManager = context.getPackageManager();
            Intent intent = new Intent();
            intent.setComponent(componentName);
            List<ResolveInfo> queryIntentActivities = packageManager.queryIntentActivities(intent, 0);
            if (queryIntentActivities != null) {
                if (!queryIntentActivities.isEmpty()) {
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1709279394800L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709279394800L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Returns this app's first install time, read once from PackageManager and then served from
     * the static field.
     */
    public static long getFirstInstallTime(Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        long j = firstInstallTime;
        // Zero marks the value as not yet read, so a failed lookup leaves it at 0 and the next
        // call queries PackageManager again.
        if (j != 0) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1709279394800L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return j;
        }
        PackageManager packageManager = context.getPackageManager();
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            long installTime = packageInfo.firstInstallTime;
            // Logs both the first install time and the last update time through
            // Logger.debugChunked, with a decoded tag and decoded label parts, before the value is
            // cached.
            Logger.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + installTime + StringDecoder.decode(new byte[]{}, new byte[]{}) + packageInfo.lastUpdateTime);
            firstInstallTime = installTime;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // On failure this still reads the field, so the caller gets 0, or a value stored by an
        // earlier successful call.
        long j2 = firstInstallTime;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709279394800L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return j2;
    }

    /**
     * Collects names of packages whose ApplicationInfo.flags lack bit 1 (FLAG_SYSTEM), which
     * leaves out preinstalled system apps, including updated ones, since those keep that bit.
     * Returns null for a null context, and an empty list when every package is a system app.
     */
    public static List<String> getNonSystemPackages(Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        if (context == null) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1709279394800L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        List<PackageInfo> installedPackages = context.getPackageManager().getInstalledPackages(0);
        ArrayList<String> arrayList = new ArrayList<>();
        for (PackageInfo packageInfo : installedPackages) {
            if ((packageInfo.applicationInfo.flags & 1) == 0) {
                arrayList.add(packageInfo.packageName);
            }
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709279394800L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return arrayList;
    }

    /**
     * Loads the label through ApplicationInfo.loadLabel, which falls back to the package name when
     * no label is set. Returns "" for null input or a null label, never null.
     */
    public static String getAppLabel(Context context, ApplicationInfo applicationInfo) {
        long currentTimeMillis = System.currentTimeMillis();
        if (context == null || applicationInfo == null) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1709279394800L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        }
        CharSequence loadLabel = applicationInfo.loadLabel(context.getPackageManager());
        String charSequence = loadLabel != null ? loadLabel.toString() : "";
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709279394800L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return charSequence;
    }

    /**
     * Null-checked wrapper returning null for null input or when the package has no launcher
     * activity. The package name comes first and the context second, the reverse of the other
     * methods here.
     */
    public static Intent getLaunchIntent(String str, Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        if (str == null || context == null) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1709279394800L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        Intent launchIntentForPackage = context.getPackageManager().getLaunchIntentForPackage(str);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709279394800L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return launchIntentForPackage;
    }

    /**
     * Loads the named package's application icon. Unlike getApplicationInfoIcon, it first looks up
     * ApplicationInfo by name, so an unknown package gives null with a printed trace; an
     * OutOfMemoryError is caught silently and also gives null.
     */
    public static Drawable getPackageIcon(Context context, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        if (context == null || str == null) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1709279394800L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        try {
            PackageManager packageManager = context.getPackageManager();
            Drawable loadIcon = packageManager.getApplicationInfo(str, 0).loadIcon(packageManager);
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1709279394800L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return loadIcon;
        } catch (Exception e) {
            e.printStackTrace();
        } catch (OutOfMemoryError unused) {
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709279394800L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Same shape as startNewTaskAction but routed through startActivitySafely, so a missing
     * handler is printed and ignored instead of thrown; setFlags here replaces all flags rather
     * than adding one.
     */
    public static void startNewTaskWithSettings(Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        intent.setFlags(268435456);
        startActivitySafely(context, intent);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709279394800L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Loads a class named by a decoded string through Application's class loader without
     * initialising it (the false argument), makes a declared no-argument method accessible and
     * invokes it statically with a null receiver. Any Throwable, such as a missing class or method
     * or a refused access, yields null, as does a result that is not a String.
     */
    public static String getProcessNameViaReflection() {
        String str = null;
        long currentTimeMillis = System.currentTimeMillis();
        try {
            Method method = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}), false, Application.class.getClassLoader())
                    .getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
            method.setAccessible(true);
            Object invoke = method.invoke(null);
            if (invoke instanceof String) {
                str = (String) invoke;
            }
        } catch (Throwable unused) {
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709279394800L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Opens a details screen for this app, using a decoded prefix followed by the package name as
     * data; for package a.b the URI is that prefix plus "a.b". If nothing resolves, it retries
     * with a second decoded prefix. When neither resolves, nothing starts and no result is
     * reported.
     */
    public static void openAppDetailsSettings(Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        Uri parse = Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}) + context.getPackageName());
        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        intent.setData(parse);
        intent.setFlags(268435456);
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            startActivitySafely(context, intent);
        } else {
            // Retry with the alternative URI
            intent.setData(Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}) + context.getPackageName()));
            // setData leaves flags untouched, so this call only restates the new-task flag already
            // set above.
            intent.setFlags(268435456);
            if (intent.resolveActivity(context.getPackageManager()) != null) {
                startActivitySafely(context, intent);
            }
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709279394800L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the named package's versionName, or "" when the lookup fails, including for a null
     * context, since that call sits inside the try. A package without a versionName in its
     * manifest returns null, so callers cannot assume a non-null result.
     */
    public static String getVersionName(Context context, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        String str2 = "";
        try {
            str2 = context.getPackageManager().getPackageInfo(str, 0).versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709279394800L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str2;
    }

    /**
     * Parses the string and starts an activity for the decoded action with that URI in a new task.
     * The result is true only when startActivity returns normally. Uri.parse does not validate its
     * input, so a malformed string shows up only as a start failure, which gives false.
     */
    public static boolean openUri(Context context, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        boolean z = false;
        if (str == null) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1709279394800L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        Uri parse = Uri.parse(str);
        if (parse != null) {
            Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}), parse);
            intent.setFlags(268435456);
            try {
                context.startActivity(intent);
                z = true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709279394800L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    /**
     * Loads the icon straight from the given ApplicationInfo; loadIcon falls back to the default
     * application icon when none is set. No exception handling here, so an error inside loadIcon
     * reaches the caller.
     */
    public static Drawable getApplicationInfoIcon(Context context, ApplicationInfo applicationInfo) {
        long currentTimeMillis = System.currentTimeMillis();
        if (context == null || applicationInfo == null) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1709279394800L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        Drawable loadIcon = applicationInfo.loadIcon(context.getPackageManager());
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709279394800L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loadIcon;
    }

    /**
     * Returns the int versionCode field, which on newer platforms holds only the low 32 bits of
     * the long version code. 0 comes back on any lookup failure, including a null context.
     */
    public static int getVersionCode(Context context, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        int i = 0;
        try {
            i = context.getPackageManager().getPackageInfo(str, 0).versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709279394800L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return i;
    }

    /**
     * Always returns an intent with the decoded action. Data and type are set only when the
     * context is non-null and the file exists as a regular file; otherwise the intent comes back
     * without data. With a non-null context, file must be non-null, as it is dereferenced in the
     * check.
     */
    public static Intent createInstallIntent(Context context, File file) {
        long currentTimeMillis = System.currentTimeMillis();
        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // 268435457 is FLAG_ACTIVITY_NEW_TASK (268435456) plus FLAG_GRANT_READ_URI_PERMISSION (1);
        // the read grant lets the receiving installer open a content URI handed out by
        // FileProvider.
        intent.setFlags(268435457);
        // Past this check a plain file URI is used when the device runs below API 24 or the app
        // targets below 24; a device on API 30 with targetSdkVersion 23 still gets Uri.fromFile.
        // Otherwise FileProvider builds a content URI under the authority made of the package name
        // plus a decoded suffix; getUriForFile throws IllegalArgumentException when that authority
        // or the file's path is not configured.
        if (context == null || !file.exists() || !file.isFile()) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1709279394800L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return intent;
        }
        // Content URI through FileProvider from API 24 on, plain file URI before
        intent.setDataAndType((Build.VERSION.SDK_INT < 24 || context.getApplicationInfo().targetSdkVersion < 24) ? Uri.fromFile(file) : FileProvider.getUriForFile(context, context.getPackageName() + StringDecoder.decode(new byte[]{}, new byte[]{}), file), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709279394800L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return intent;
    }

    /**
     * Opens a market page for the given package name with the same two-step resolve as
     * openAppDetailsSettings: the decoded primary prefix plus str first, then a second decoded
     * prefix plus str. When neither resolves, nothing starts and nothing is reported.
     */
    public static void openMarketPage(Context context, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        Uri parse = Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}) + str);
        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        intent.setData(parse);
        intent.setFlags(268435456);
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            startActivitySafely(context, intent);
        } else {
            // Retry with the alternative URI
            intent.setData(Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}) + str));
            intent.setFlags(268435456);
            if (intent.resolveActivity(context.getPackageManager()) != null) {
                startActivitySafely(context, intent);
            }
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709279394800L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reads the label through PackageManager.getApplicationLabel from a package name instead of an
     * ApplicationInfo, as in getAppLabel. An unknown package or null context throws inside the try
     * and gives "".
     */
    public static String getAppName(Context context, String str) {
        String str2;
        long currentTimeMillis = System.currentTimeMillis();
        try {
            PackageManager packageManager = context.getPackageManager();
            str2 = packageManager.getApplicationLabel(packageManager.getApplicationInfo(str, 0)).toString();
        } catch (Exception e) {
            e.printStackTrace();
            str2 = "";
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709279394800L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str2;
    }

    /**
     * Builds the install intent and starts it from the application context, which works because
     * createInstallIntent always sets FLAG_ACTIVITY_NEW_TASK. When the file check there failed,
     * the intent without data is still started, and a failed start gives false. context must be
     * non-null, because getApplicationContext is called on it outside any try.
     */
    public static boolean installApk(Context context, File file) {
        long currentTimeMillis = System.currentTimeMillis();
        Intent intent = createInstallIntent(context, file);
        boolean startActivitySafely = startActivitySafely(context.getApplicationContext(), intent);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709279394800L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return startActivitySafely;
    }
}

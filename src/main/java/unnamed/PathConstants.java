/*
 * Holds the directory names, key strings and storage paths the app builds on. Nearly all of them
 * come from StringDecoder.decode when their interface or class is first initialized. StoragePaths
 * first builds its paths under the shared external storage root. initPaths can then rebuild them
 * under the app's documents folder on Android 11 and later. Callers should run initPaths before
 * reading any StoragePaths field, since a value read earlier still points at the first root.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.os.Environment;

import com.blankj.utilcode.util.AppUtils;

/**
 * Fields declared in an interface are implicitly public static final, so each decode call runs
 * once, when the interface is first initialized, and its result cannot be reassigned later.
 */
public interface PathConstants {
    String appDirName =  StringDecoder.decode(
            new byte[] {},
            new byte[] {}
    );

    String dataDirName =  StringDecoder.decode(
            new byte[] {},
            new byte[] {}
    );
    String cacheDirName =  StringDecoder.decode(
            new byte[] {},
            new byte[] {}
    );
    String filesDirName =  StringDecoder.decode(
            new byte[] {},
            new byte[] {}
    );
    /**
     * Every path joined in StoragePaths uses this separator, so a change here changes all of them.
     * It is copied from Settings4 rather than decoded.
     */
    String fileSeparator =  Settings4. fileSeparator;

    /**
     * These keys are fixed when the nested interface is initialized, which happens only when one
     * of its fields is first read, not when PathConstants loads.
     */
    interface NameKeys {
        String key1 =
                StringDecoder.decode(
                new byte[] {},
                new byte[] {});

        String key2 =
                StringDecoder.decode(
                        new byte[] {},
                        new byte[] {});

        String key3 =
                StringDecoder.decode(
                        new byte[] {},
                        new byte[] {});

        String key4 =
                StringDecoder.decode(
                        new byte[] {},
                        new byte[] {});

        String key5 =
                StringDecoder.decode(
                        new byte[] {},
                        new byte[] {});

        String key6 =
                StringDecoder.decode(
                        new byte[] {},
                        new byte[] {});

        String key7 =
                StringDecoder.decode(
                        new byte[] {},
                        new byte[] {});

        String key8 =
                StringDecoder.decode(
                        new byte[] {},
                        new byte[] {});

        String key9 =
                StringDecoder.decode(
                        new byte[] {},
                        new byte[] {});
        String key10 =
                StringDecoder.decode(
                        new byte[] {},
                        new byte[] {});
        String key11 =
                StringDecoder.decode(
                        new byte[] {},
                        new byte[] {});
        String key12 =
                StringDecoder.decode(
                        new byte[] {},
                        new byte[] {});
        String key13 =
                StringDecoder.decode(
                        new byte[] {},
                        new byte[] {});
        String key14 =
                StringDecoder.decode(
                        new byte[] {},
                        new byte[] {});
        String key15 =
                StringDecoder.decode(
                        new byte[] {},
                        new byte[] {});
        String key16 =
                StringDecoder.decode(
                        new byte[] {},
                        new byte[] {});
        String key17 =
                StringDecoder.decode(
                        new byte[] {},
                        new byte[] {});
        String key18 =
                StringDecoder.decode(
                        new byte[] {},
                        new byte[] {});
        String key19 =
                StringDecoder.decode(
                        new byte[] {},
                        new byte[] {});
        String key20 =
                StringDecoder.decode(
                        new byte[] {},
                        new byte[] {});
        String key21 =
                StringDecoder.decode(
                        new byte[] {},
                        new byte[] {});
        String key22 =
                StringDecoder.decode(
                        new byte[] {},
                        new byte[] {});
        String key23 =
                StringDecoder.decode(
                        new byte[] {},
                        new byte[] {});
        String key24 =
                StringDecoder.decode(
                        new byte[] {},
                        new byte[] {});
        String key25 =
                StringDecoder.decode(
                        new byte[] {},
                        new byte[] {});
        String key26 =
                StringDecoder.decode(
                        new byte[] {},
                        new byte[] {});
        String key27 =
                StringDecoder.decode(
                        new byte[] {},
                        new byte[] {});
        String key28 =
                StringDecoder.decode(
                        new byte[] {},
                        new byte[] {});
        String key29 =
                StringDecoder.decode(
                        new byte[] {},
                        new byte[] {});
        String key30 =
                StringDecoder.decode(new byte[] {},
                        new byte[] {});
    }

    /**
     * Same lifecycle as NameKeys: each value is decoded once, on first access to this nested
     * interface, and stays constant afterwards.
     */
    interface Separator {
        String separatorKey1 = StringDecoder.decode(
                new byte[] {},
                new byte[] {});
        String separatorKey2 = StringDecoder.decode(
                new byte[] {},
                new byte[] {});
        String separatorKey3 = StringDecoder.decode(
                new byte[] {},
                new byte[] {});
        String separatorKey4 = StringDecoder.decode(
                new byte[] {},
                new byte[] {});
        String separatorKey5 = StringDecoder.decode(
                        new byte[] {},
                        new byte[] {});
        String separatorKey6 = StringDecoder.decode(
                new byte[] {},
                new byte[] {});
        String separatorKey7 = StringDecoder.decode(
                new byte[] {},
                new byte[] {});
        String separatorKey8 = StringDecoder.decode(
                new byte[] {},
                new byte[] {});
        String separatorKey9 = StringDecoder.decode(
                new byte[] {},
                new byte[] {});
        String separatorKey10 = StringDecoder.decode(
                new byte[] {},
                new byte[] {});
        String separatorKey11 = StringDecoder.decode(
                new byte[] {},
                new byte[] {});
        String separatorKey12 = StringDecoder.decode(
                new byte[] {},
                new byte[] {});
    }

    /**
     * These fields are public static and not final, so initPaths can reassign them. Any code that
     * copies a value into its own field before initPaths runs keeps the old path.
     */
    class StoragePaths {
        /**
         * Evaluated when the class is first loaded, before any Context is available, so the
         * default always starts from the shared external storage root.
         */
        public  static  String rootDir = Environment.getExternalStorageDirectory().getPath();
        /**
         * Static initializers run top to bottom, so baseDir must come before the three fields
         * built from it. Given root R, separator S and decoded name N, baseDir becomes R + S + N.
         */
        public  static  String baseDir = rootDir + fileSeparator + StringDecoder.decode(
                new byte[] {},
                new byte[] {});
        public  static  String firstDir = baseDir + fileSeparator + StringDecoder.decode(
                new byte[] {},
                new byte[] {});
        /**
         * The package name is followed straight by the decoded suffix with no separator between
         * them, so the suffix is joined to the package name in a single path segment.
         */
        public  static  String packageDir = baseDir + fileSeparator + AppUtils.getAppPackageName() + StringDecoder.decode(
                new byte[] {},
                new byte[] {});
        public  static  String lastDir = baseDir + fileSeparator + StringDecoder.decode(
            new byte[] {},
            new byte[] {});




        // Without all-files access on Android 11+, paths move into the app-specific documents folder.
        @TargetApi(Build.VERSION_CODES.R)
        public static void initPaths(Context context) {
            // Start time for the elapsed-time check at the end of the method.
            long currentTimeMillis = System.currentTimeMillis();
            // Both checks are needed. The target check limits the switch to apps that target
            // Android 11 or later. The device check guards the call below, since
            // isExternalStorageManager exists only from API 30 onward.
            boolean targetOK = context.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.R;
            boolean sdkVersionOK = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R;
            if (targetOK && sdkVersionOK) {
                // If the app holds all-files access, the paths built at class load stay unchanged.
                boolean externalStorageManager = Environment.isExternalStorageManager();
                if (!externalStorageManager) {
                    // The app-specific external documents folder can be used without broad storage
                    // access, so the new root moves there.
                    rootDir = context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS).getAbsolutePath();
                    // These paths are rebuilt in the same order as the static initializers,
                    // because each one is derived from the new baseDir. If only rootDir were
                    // reassigned, the other paths would still point under the old root.
                    baseDir = rootDir + fileSeparator + StringDecoder.decode(
                            new byte[] {},
                            new byte[] {});
                    firstDir = baseDir + fileSeparator + StringDecoder.decode(
                            new byte[] {},
                            new byte[] {});

                    // The same package-name-plus-suffix join as the static packageDir, so both
                    // branches give the same layout under different roots.
                    packageDir = baseDir + fileSeparator + AppUtils.getAppPackageName() + StringDecoder.decode(
                            new byte[] {},
                            new byte[] {});

                    lastDir = baseDir + fileSeparator + StringDecoder.decode(
                            new byte[] {},
                            new byte[] {});
                }
            }
            // Measures how long path setup took, in milliseconds.
            long currentTimeMillis1 = System.currentTimeMillis();
            long l = currentTimeMillis1 - currentTimeMillis;
            // The elapsed time is printed with a decoded suffix only when it exceeds this fixed
            // threshold; otherwise the method returns without output.
            if (l > 1709279394767L) {
                System.out.println(l +  StringDecoder.decode(
        new byte[] {},
        new byte[] {}));
            }
        }
    }
}

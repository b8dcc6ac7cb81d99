/*
 * Turns files into URIs an Intent can pass to another app. From Android N on, this is a
 * FileProvider content URI with a read grant flag and, optionally, a write grant flag. Before N,
 * it is a plain file URI with no flags. The helpers combine these steps in different ways, and
 * createFile makes a file and its parent folders on demand.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import java.io.File;

public class FileUriUtils {
    private FileUriUtils() {
    }

    // flag 1 grants read access to the URI, flag 2 grants write access
    public static void setDataAndTypeWithFlags(Intent intent, String str, Uri address, boolean grantWrite) {
        // Grant flags are added only from N, where content URIs are used; the data and type are
        // set on every version.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            intent.addFlags(1);
            if (grantWrite) {
                intent.addFlags(2);
            }
        }

        intent.setDataAndType(address, str);
    }

    public static Uri getUri(Context context, File file) {
        Uri uri;
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            uri = getProviderUri(context, file);
        } else {
            uri = Uri.fromFile(file);
        }

        return uri;
    }

    public static void addGrantFlags(Intent intent, boolean grantWrite) {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            intent.addFlags(1);
            if (grantWrite) {
                intent.addFlags(2);
            }
        }
    }

    /**
     * Same effect as getUri, addGrantFlags and setDataAndType together, in one call.
     */
    public static void setDataFromFile(Context context, Intent intent, String str, File file, boolean grantWrite) {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            intent.setDataAndType(getProviderUri(context, file), str);
            intent.addFlags(1);
            if (grantWrite) {
                intent.addFlags(2);
            }
        } else {
            intent.setDataAndType(Uri.fromFile(file), str);
        }

    }

    public static Uri getProviderUri(Context context, File file) {
        // The authority is the package name plus a fixed suffix. It must match a provider the app
        // declares. Otherwise getUriForFile throws IllegalArgumentException, and it does the same
        // for files outside the provider's configured paths.
        return FileProvider.getUriForFile(context, context.getPackageName() + StringDecoder.decode(new byte[]{}, new byte[]{}), file);
    }

    public static File createFile(String dirPath, String fileName) {
        // The parts are joined with the platform separator: dirPath "/data/x" and fileName "a.txt"
        // give "/data/x/a.txt".
        File file = new File(dirPath + File.separator + fileName);
        if (!file.exists()) {
            try {
                File lastFilePath = file.getParentFile();
                if (lastFilePath != null && !lastFilePath.exists()) {
                    lastFilePath.mkdirs();
                }

                // The mkdirs result is ignored, and an IOException here is only printed. The File
                // is returned either way, so it may not exist on disk.
                file.createNewFile();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return file;
    }
}

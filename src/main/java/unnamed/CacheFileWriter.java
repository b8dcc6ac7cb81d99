/*
 * Appends lines of text to a file in the app's external files directory. The disk work runs as a
 * ThreadUtils IO task, so write returns at once. Each call looks up the file through the
 * registered application context. Once the file grows past the size cap it is deleted before the
 * append, so it starts over instead of being trimmed.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.ThreadUtils;

import java.io.File;

/**
 * 在 IO 线程把文本逐行追加到应用外部文件目录下的文件，超过上限时先删除旧文件
 */
public class CacheFileWriter {
    private static final String LOG_FILE_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * The product 268435456 fits in an int, so nothing overflows before it widens to long.
     */
    private static final long MAX_FILE_SIZE = 256 * 1024 * 1024;//256MB
    private final String fileName;

    public CacheFileWriter(@Nullable String fileName) {
// A null or empty name falls back to the default file name.
if (TextUtils.isEmpty(fileName)) {
    this.fileName = LOG_FILE_NAME;
} else {
    this.fileName = fileName;
}
        
    }

    public static String getFileName(CacheFileWriter cacheFileWriter) {
String fileName = cacheFileWriter.fileName;
return fileName;
        
    }

    public void write(String obj) {
ThreadUtils.executeByIo(new ThreadUtils.Task<Object>() {
    @Override
    public Object doInBackground() throws Throwable {
        Context context = ModuleRegistry.getModule(AppInfoProvider.class).getApplication();
        // With no application context, the line is dropped without notice.
        if (context == null) {
            return null;
        }
        File logFile = new File(context.getExternalFilesDir(StringDecoder.decode(new byte[]{}, new byte[]{})),
                CacheFileWriter.getFileName(CacheFileWriter.this));
        long fileSize = FileUtils3.getFileSize(logFile);
        if (logFile.exists() && fileSize > MAX_FILE_SIZE) {

            FileUtils3.deleteFile(logFile.getPath());
        }
        FileIOUtils.writeFileFromString(logFile, (obj + "\n"), true);

        return null;
    }

    @Override
    public void onSuccess(Object result) {
;
    }

    @Override
    public void onCancel() {
;
    }

    @Override
    public void onFail(Throwable t) {
;
    }
});
        
    }
}

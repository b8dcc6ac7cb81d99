/*
 * Writes debug log entries on background threads to dated folders on external storage, one file
 * per entry. logJson and logServerError filter on a key extracted from their first argument
 * against a fixed ignore set, require debug mode, and hand formatted text to writeLogAsync. The
 * worker builds an entry name, prepares today's folder while pruning older entries, and writes the
 * text to a file named from the entry name and current time. The single instance is reached
 * through obtainInstance.
 */
package unnamed;

import android.os.Environment;

import com.syvetor.basis.utils.date.DateStyle;

import java.io.File;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Executors;

import org.json.JSONObject;

public class ReportLogger {
    /**
     * Filled once in the static block; an argument whose extracted key is in this set is never
     * logged.
     */
    private static final Set<String> IGNORED_TAGS = new HashSet<>();
    /**
     * logServerError compares against the literal 500, which equals this value.
     */
    public static final int SERVER_ERROR_CODE = 500;

    static {
        IGNORED_TAGS.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        IGNORED_TAGS.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        IGNORED_TAGS.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void writeInfoLog(String str, String str2) {
        // The info and error writers differ only in the decoded category passed first, which
        // becomes the prefix of the entry name.
        writeLogAsync(StringDecoder.decode(new byte[]{}, new byte[]{}), str, str2);
    }

    public void writeErrorLog(String str, String str2) {
        writeLogAsync(StringDecoder.decode(new byte[]{}, new byte[]{}), str, str2);
    }

    public void logJson(String str, String str2, JSONObject jSONObject) {
        // extractKey may return null; HashSet allows a null lookup, so an argument without the
        // markers passes this filter unless the set holds null.
        if (!IGNORED_TAGS.contains(extractKey(str))) {
            if (DebugMode.isEnabled()) {
                writeInfoLog(str, String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), new Object[]{str, str2, jSONObject.toString()}));
            }
        }
    }

    public void logServerError(String str, String str2, JSONObject jSONObject) {
        if (!IGNORED_TAGS.contains(extractKey(str))) {
            // optInt gives 0 when the field is missing or not numeric, so such responses are never
            // logged; for example, 503 is logged and 404 is not.
            int optInt = jSONObject.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (optInt >= 500 && DebugMode.isEnabled()) {
                writeErrorLog(str, String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), new Object[]{str, str2, Integer.valueOf(optInt)}));
            }
        }
    }

    /** Keeps only the newest log folders and returns the folder for the given day. */
    private String prepareLogFile(String str) {
        String str2 = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), Environment.getExternalStorageDirectory());
        File file = new File(str2);
        if (!file.exists()) {
            file.mkdirs();
        }
        File[] listFiles = file.listFiles();
        if (listFiles == null) {
            // listFiles gives null when the folder cannot be listed; writeLogAsync then drops the
            // entry.
            return null;
        }
        // Sorts oldest first by last-modified time, mapping the long difference to -1, 0 or 1
        // instead of narrowing it to int.
        Arrays.sort(listFiles, new Comparator<File>() {
            public int compare(File file, File file2) {
                long lastModified = file.lastModified() - file2.lastModified();
                if (lastModified > 0) {
                    return 1;
                }
                return lastModified == 0 ? 0 : -1;
            }
        });
        int length = listFiles.length;
        // With 5 entries, indices 0 and 1, the two oldest, are deleted and the newest 3 stay;
        // pruning runs before today's folder is created, so up to four can exist afterwards.
        if (length > 3) {
            for (int i = 0; i < length - 3; i++) {
                FileUtils2.deleteFileOrDir(listFiles[i].getAbsolutePath());
            }
        }
        File file2 = new File(str2 + StringDecoder.decode(new byte[]{}, new byte[]{}) + str);
        if (!file2.exists() && file2.mkdirs()) {
            return file2.getAbsolutePath();
        }
        return file2.getAbsolutePath();
    }

    private void writeLogAsync(final String str, final String str2, final String str3) {
        // Each call submits to a new cached pool, so entries from separate calls run concurrently
        // with no ordering between them.
        Executors.newCachedThreadPool().execute(new Runnable() {
            public void run() {
                String entryName = ReportLogger.this.composeEntryName(str, str2);
                // The folder date comes from Clock.getInstance(), while the file-name time comes
                // from System.currentTimeMillis.
                String format = DateFormatter.format(new Date(Clock.getInstance().currentTimeMillis()), DateStyle.YYYY_MM_DD);
                String prepareLogFile = ReportLogger.this.prepareLogFile(format);
                if (prepareLogFile != null) {
                    String fileName = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), new Object[]{entryName, DateFormatter.format(new Date(System.currentTimeMillis()), DateStyle.HH_MM_SS_MERGE)});
                    // Sanitizing runs on the combined name, so characters from both the entry name
                    // and the time part are replaced.
                    FileUtils2.writeText(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), new Object[]{prepareLogFile, ReportLogger.this.sanitizeFileName(fileName)}), str3, false);
                }
            }
        });
    }

    private String composeEntryName(String str, String str2) {
        // When both markers occur, str2 is replaced by the text from 5 characters past the first
        // marker up to the second; a first marker at index 10 makes the substring start at 15.
        int indexOf = str2.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (indexOf != -1 && str2.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{})) != -1) {
            str2 = str2.substring(indexOf + 5, str2.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
        return str + StringDecoder.decode(new byte[]{}, new byte[]{}) + str2;
    }

    private String sanitizeFileName(String str) {
        return str.replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private String extractKey(String str) {
        // Returns null unless both markers are present; otherwise it returns the text from 6
        // characters past the first marker up to the second.
        int indexOf = str.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (indexOf == -1 || str.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{})) == -1) {
            return null;
        }
        return str.substring(indexOf + 6, str.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{})));
    }

    public static class SingletonHolder {
        /**
         * The holder class is initialized on first access, and class initialization guarantees the
         * instance is built once.
         */
        private static final ReportLogger INSTANCE = new ReportLogger();

        private SingletonHolder() {
        }

        public static ReportLogger getInstance() {
            return INSTANCE;
        }
    }

    public static ReportLogger obtainInstance() {
        return SingletonHolder.getInstance();
    }

    /**
     * Private, so obtainInstance is the only way to obtain an instance.
     */
    private ReportLogger() {
    }
}

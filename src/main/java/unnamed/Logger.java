/*
 * Wraps android.util.Log behind one global on/off flag that starts false, so nothing reaches
 * logcat until setEnabled(true) is called. Two families of methods share that flag. The print and
 * log methods build their tag from the caller's file name and line number, found by walking the
 * current stack. The warn, info, error, debug, chunked and banner methods first ask LogFilter
 * whether the tag is filtered out, then add a tag prefix, and some split long messages into
 * pieces. infoAndSave and errorAndSave can also append the line to a text file, the short names at
 * the end forward to these methods, and the three trace methods write nothing.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Log;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 对{@link Log android.util.Log}的包装类，可通过setEnabled(true)启用，并通过{@link LogFilter LogFilter}
 * 过滤特定的tag
 */
public final class Logger {

    /**
     * Read by every method that writes to logcat, shows a toast or saves to file. Because it
     * defaults to false, all of that output stays off until setEnabled(true).
     */
    private static boolean enabled;
    /**
     * Longest piece sent in one Log call by the chunked methods. Logcat cuts very long single
     * entries short, so longer messages are split at this many characters.
     */
    public static final int MAX_CHUNK_LENGTH = 4000;
    /**
     * The chunk loops run while i <= this value, so they emit at most MAX_CHUNK_COUNT + 1 = 5 full
     * pieces and then log whatever remains in one call, however long.
     */
    public static final int MAX_CHUNK_COUNT = 4;
    /**
     * addPrefix checks a tag against this value so that a tag which already carries it is not
     * prefixed twice.
     */
    private static final String PREFIX = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Throws with a message that starts with the class's simple name, so the class is used only
     * through its static methods.
     */
    private Logger() {
        throw new RuntimeException(Logger.class.getSimpleName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Passes a fixed tag to printThrowable, so output appears only when logging is enabled and the
     * throwable is non-null.
     */
    public static void logThrowable(@Nullable Throwable throwable) {

        long methodExecutionStartTimeMilles = System.currentTimeMillis();

        printThrowable(StringDecoder.decode(new byte[]{}, new byte[]{}), throwable);

        long methodRunExecutionTime = System.currentTimeMillis() - methodExecutionStartTimeMilles;
        if (methodRunExecutionTime > 1709279399675L) {
            System.out.println(methodRunExecutionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Forwards to traceThrowable, which writes nothing, so this call has no output.
     */
    public static void logThrowableWarning(@Nullable Throwable throwable) {

        long methodExecutionStartTimeMilles = System.currentTimeMillis();

        traceThrowable(StringDecoder.decode(new byte[]{}, new byte[]{}), throwable);

        long methodRunExecutionTime = System.currentTimeMillis() - methodExecutionStartTimeMilles;
        if (methodRunExecutionTime > 1709279399675L) {
            System.out.println(methodRunExecutionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * When enabled, shows the message as a long toast on the application context, then logs it at
     * error level with a fixed tag through printError. When disabled it does neither.
     */
    public static void logInfoAndSave(@Nullable String msg) {

        long methodExecutionStartTimeMilles = System.currentTimeMillis();

        if (enabled) {
            ToastUtil.showLongToast(AppContext2.getApplication(), msg);
        }
        printError(StringDecoder.decode(new byte[]{}, new byte[]{}), msg);

        long methodRunExecutionTime = System.currentTimeMillis() - methodExecutionStartTimeMilles;
        if (methodRunExecutionTime > 1709279399676L) {
            System.out.println(methodRunExecutionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Logs at error level with a fixed tag that withCallerInfo extends. No LogFilter check happens
     * on this path; only the enabled flag matters.
     */
    public static void logError(@Nullable String msg) {

        long methodExecutionStartTimeMilles = System.currentTimeMillis();

        printError(StringDecoder.decode(new byte[]{}, new byte[]{}), msg);

        long methodRunExecutionTime = System.currentTimeMillis() - methodExecutionStartTimeMilles;
        if (methodRunExecutionTime > 1709279399675L) {
            System.out.println(methodRunExecutionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Forwards to traceTag, which writes nothing.
     */
    public static void logTrace(@Nullable String trace) {

        long methodExecutionStartTimeMilles = System.currentTimeMillis();

        traceTag(StringDecoder.decode(new byte[]{}, new byte[]{}), trace);

        long methodRunExecutionTime = System.currentTimeMillis() - methodExecutionStartTimeMilles;
        if (methodRunExecutionTime > 1709279399675L) {
            System.out.println(methodRunExecutionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Returns the first stack frame that follows this class's own frames.
    @Nullable
    private static StackTraceElement getCallerElement() {

        long methodExecutionStartTimeMilles = System.currentTimeMillis();

        // Example: for a stack such as Thread.getStackTrace, Logger.getCallerElement,
        // Logger.withCallerInfo, Logger.printError, Logger.logError, MainActivity.onCreate, the
        // MainActivity.onCreate frame is returned. found is true only while the previous frame
        // belonged to Logger, so frames before the first Logger frame are skipped. If no frame
        // follows the Logger frames, null is returned.
        StackTraceElement[] traceElements = Thread.currentThread().getStackTrace();
        String clName = Logger.class.getName();
        boolean found = false;
        for (StackTraceElement el : traceElements) {
            boolean isEqual = el.getClassName().equals(clName);
            if (found && !isEqual) {

                long methodRunExecutionTime1 = System.currentTimeMillis() - methodExecutionStartTimeMilles;
                if (methodRunExecutionTime1 > 1709279399676L) {
                    System.out.println(methodRunExecutionTime1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return el;
            }
            found = isEqual;
        }

        long methodRunExecutionTime = System.currentTimeMillis() - methodExecutionStartTimeMilles;
        if (methodRunExecutionTime > 1709279399676L) {
            System.out.println(methodRunExecutionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Debug-level version of logError: a fixed tag with caller info appended, and only the enabled
     * flag is checked.
     */
    public static void logDebug(@Nullable String msg) {

        long methodExecutionStartTimeMilles = System.currentTimeMillis();

        printDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), msg);

        long methodRunExecutionTime = System.currentTimeMillis() - methodExecutionStartTimeMilles;
        if (methodRunExecutionTime > 1709279399675L) {
            System.out.println(methodRunExecutionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Accepts a tag and trace text but writes nothing; logTrace ends here.
     */
    public static void traceTag(@Nullable String tag, @Nullable String trace) {

        long methodExecutionStartTimeMilles = System.currentTimeMillis();

        long methodRunExecutionTime = System.currentTimeMillis() - methodExecutionStartTimeMilles;
        if (methodRunExecutionTime > 1709279399675L) {
            System.out.println(methodRunExecutionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Does nothing when logging is disabled or the throwable is null. A null or empty message
     * makes it print the full stack trace through printStackTrace, which goes to standard error
     * rather than Log.e. Otherwise only the message is logged at error level, without the stack
     * trace.
     */
    public static void printThrowable(String tag, @Nullable Throwable throwable) {

        long methodExecutionStartTimeMilles = System.currentTimeMillis();

        if (!enabled || throwable == null) {

            long methodRunExecutionTime = System.currentTimeMillis() - methodExecutionStartTimeMilles;
            if (methodRunExecutionTime > 1709279399675L) {
                System.out.println(methodRunExecutionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (TextUtils.isEmpty(throwable.getMessage())) {
            throwable.printStackTrace();
        } else {
            Log.e(withCallerInfo(tag), throwable.getMessage());
        }

        long methodRunExecutionTime1 = System.currentTimeMillis() - methodExecutionStartTimeMilles;
        if (methodRunExecutionTime1 > 1709279399675L) {
            System.out.println(methodRunExecutionTime1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Switches every gated path at once: both logcat families, the toasts in the save methods and
     * the file appends.
     */
    public static void setEnabled(boolean state) {

        long methodExecutionStartTimeMilles = System.currentTimeMillis();

        enabled = state;

        long methodRunExecutionTime = System.currentTimeMillis() - methodExecutionStartTimeMilles;
        if (methodRunExecutionTime > 1709279399675L) {
            System.out.println(methodRunExecutionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Error-level output with the tag built by withCallerInfo. Only the enabled flag is checked
     * here; LogFilter is not consulted, and the message is never split.
     */
    public static void printError(String tag, @Nullable String msg) {

        long methodExecutionStartTimeMilles = System.currentTimeMillis();

        if (!enabled) {

            long methodRunExecutionTime = System.currentTimeMillis() - methodExecutionStartTimeMilles;
            if (methodRunExecutionTime > 1709279399675L) {
                System.out.println(methodRunExecutionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        Log.e(withCallerInfo(tag), msg);

        long methodRunExecutionTime1 = System.currentTimeMillis() - methodExecutionStartTimeMilles;
        if (methodRunExecutionTime1 > 1709279399675L) {
            System.out.println(methodRunExecutionTime1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Accepts a tag and throwable but writes nothing; logThrowableWarning ends here.
     */
    public static void traceThrowable(String tag, @Nullable Throwable throwable) {

        long methodExecutionStartTimeMilles = System.currentTimeMillis();

        long methodRunExecutionTime = System.currentTimeMillis() - methodExecutionStartTimeMilles;
        if (methodRunExecutionTime > 1709279399675L) {
            System.out.println(methodRunExecutionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static boolean isEnabled() {

        long methodExecutionStartTimeMilles = System.currentTimeMillis();

        boolean temp = enabled;

        long methodRunExecutionTime = System.currentTimeMillis() - methodExecutionStartTimeMilles;
        if (methodRunExecutionTime > 1709279399675L) {
            System.out.println(methodRunExecutionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return temp;
    }

    /**
     * Same as printError but at debug level.
     */
    public static void printDebug(String tag, @Nullable String msg) {

        long methodExecutionStartTimeMilles = System.currentTimeMillis();

        if (!enabled) {

            long methodRunExecutionTime = System.currentTimeMillis() - methodExecutionStartTimeMilles;
            if (methodRunExecutionTime > 1709279399675L) {
                System.out.println(methodRunExecutionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        Log.d(withCallerInfo(tag), msg);

        long methodRunExecutionTime1 = System.currentTimeMillis() - methodExecutionStartTimeMilles;
        if (methodRunExecutionTime1 > 1709279399675L) {
            System.out.println(methodRunExecutionTime1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Accepts a tag and message but writes nothing; traceVerbose ends here.
     */
    public static void traceMessage(String tag, String msg) {

        long methodExecutionStartTimeMilles = System.currentTimeMillis();

        long methodRunExecutionTime = System.currentTimeMillis() - methodExecutionStartTimeMilles;
        if (methodRunExecutionTime > 1709279399675L) {
            System.out.println(methodRunExecutionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds the logcat tag for the print methods. A null or empty input becomes a fixed default.
     * An input that does not already start with a fixed marker gets fixed text joined in front.
     * When a caller frame is found, its file name and line number are appended between fixed
     * separators. getCallerElement runs from inside this method, so the frame found is the code
     * that called the public Logger method.
     */
    @NonNull
    private static String withCallerInfo(@Nullable String msg) {

        long methodExecutionStartTimeMilles = System.currentTimeMillis();

        if (msg == null || msg.length() == 0) {
            msg = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (!msg.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{})))
            msg = StringDecoder.decode(new byte[]{}, new byte[]{})
                    .concat(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .concat(msg);
        StackTraceElement correctElement = getCallerElement();
        if (correctElement != null)
            msg = msg.concat(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .concat(correctElement.getFileName())
                    .concat(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .concat(String.valueOf(correctElement.getLineNumber()))
                    .concat(StringDecoder.decode(new byte[]{}, new byte[]{}));

        long methodRunExecutionTime = System.currentTimeMillis() - methodExecutionStartTimeMilles;
        if (methodRunExecutionTime > 1709279399676L) {
            System.out.println(methodRunExecutionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return msg;
    }

    /**
     * Like logInfoAndSave but with the caller's own tag: a toast when enabled, then an error-level
     * line through printError.
     */
    public static void logMessageAndSave(String tag, @Nullable String msg) {

        long methodExecutionStartTimeMilles = System.currentTimeMillis();

        if (enabled) {
            ToastUtil.showLongToast(AppContext2.getApplication(), msg);
        }
        printError(tag, msg);

        long methodRunExecutionTime = System.currentTimeMillis() - methodExecutionStartTimeMilles;
        if (methodRunExecutionTime > 1709279399676L) {
            System.out.println(methodRunExecutionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Forwards to traceMessage, which writes nothing.
     */
    public static void traceVerbose(@Nullable String msg) {

        long methodExecutionStartTimeMilles = System.currentTimeMillis();

        traceMessage(StringDecoder.decode(new byte[]{}, new byte[]{}), msg);

        long methodRunExecutionTime = System.currentTimeMillis() - methodExecutionStartTimeMilles;
        if (methodRunExecutionTime > 1709279399675L) {
            System.out.println(methodRunExecutionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 与{@link Log#w(String, String)}相同，tag会添加前缀
     */
    public static void warn(String tag, String message) {
        long currentTimeMillis = System.currentTimeMillis();
        // LogFilter sees the tag before the prefix is added, so filter rules must match the bare
        // tag. A null message is dropped silently, and warn-level messages are never split.
        if (!isLoggable(tag)) {
        } else {
            tag = addPrefix(tag);
            if (message == null) {
            } else {
                Log.w(tag, message);
            }
        }
        long thisTime = System.currentTimeMillis();
        long timeDist = thisTime - currentTimeMillis;
        if (timeDist > 1709279394802L) {
            System.out.println(timeDist + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same as infoAndSave with save false, so only logcat receives the line.
     */
    public static void info(String tag, String message) {
        long currentTimeMillis = System.currentTimeMillis();
        infoAndSave(tag, message, false);
        long thisTime = System.currentTimeMillis();
        long timeDist = thisTime - currentTimeMillis;
        if (timeDist > 1709279394802L) {
            System.out.println(timeDist + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Info level with the LogFilter check, a prefixed tag and chunking. When save is true, the
     * line is also appended through appendTextFileAsync to a file under the package storage
     * directory, after the logcat output. A null message skips both.
     */
    public static void infoAndSave(String tag, String message, boolean save) {
        long currentTimeMillis = System.currentTimeMillis();
        if (!isLoggable(tag)) {
        } else {
            tag = addPrefix(tag);
            if (message == null) {
            } else {
                if (message.length() > MAX_CHUNK_LENGTH) {
                    int i = 0;
                    // Example: a 30000-character message logs five 4000-character pieces (i = 0 to
                    // 4) and then the last 10000 characters in one Log.i call. A 9000-character
                    // message logs two pieces and then a 1000-character remainder.
                    while (message.length() > MAX_CHUNK_LENGTH && i <= MAX_CHUNK_COUNT) {
                        Log.i(tag, message.substring(0, MAX_CHUNK_LENGTH));
                        message = message.substring(MAX_CHUNK_LENGTH);
                        i++;
                    }
                }

                Log.i(tag, message);
                if (save) {
                    // The loop has reassigned message, so for a split message only the final
                    // remainder is written to the file, not the whole text. Each saved line ends
                    // in CRLF.
                    FileUtils3.appendTextFileAsync(PathConstants.StoragePaths.packageDir, StringDecoder.decode(new byte[]{}, new byte[]{}) + tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + message + "\r\n");
                }
            }
        }
        long thisTime = System.currentTimeMillis();
        long timeDist = thisTime - currentTimeMillis;
        if (timeDist > 1709279394802L) {
            System.out.println(timeDist + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Debug level with the throwable's stack trace passed to Log.d alongside the message. Nothing
     * is logged when message is null, even if a throwable is given.
     */
    public static void debugWithThrowable(String tag, String message, Throwable throwable) {
        long currentTimeMillis = System.currentTimeMillis();
        if (!isLoggable(tag)) {
        } else {
            tag = addPrefix(tag);
            if (message == null) {
            } else {
                Log.d(tag, message, throwable);
            }
        }
        long thisTime = System.currentTimeMillis();
        long timeDist = thisTime - currentTimeMillis;
        if (timeDist > 1709279394802L) {
            System.out.println(timeDist + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes five warn lines under the same tag, the middle one carrying the message after fixed
     * text. Each line goes through warn separately, so each repeats the enabled and filter checks.
     */
    public static void warnBanner(String tag, String message) {
        long currentTimeMillis = System.currentTimeMillis();
        warn(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        warn(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        warn(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
        warn(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        warn(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long thisTime = System.currentTimeMillis();
        long timeDist = thisTime - currentTimeMillis;
        if (timeDist > 1709279394802L) {
            System.out.println(timeDist + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Gate for the filtered family. It returns false whenever logging is off; otherwise it returns
     * true unless LogFilter matches the tag, so a matching tag is suppressed. LogFilter is
     * consulted only while logging is enabled.
     */
    private static boolean isLoggable(String tag) {
        long currentTimeMillis = System.currentTimeMillis();
        if (!enabled) {
            long thisTime = System.currentTimeMillis();
            long timeDist = thisTime - currentTimeMillis;
            if (timeDist > 1709279394802L) {
                System.out.println(timeDist + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        } else {
            boolean result = !LogFilter.getInstance().matchesTag(tag);
            long thisTime = System.currentTimeMillis();
            long timeDist = thisTime - currentTimeMillis;
            if (timeDist > 1709279394802L) {
                System.out.println(timeDist + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    public static void debugLongChunked(String tag, String message) {
        long currentTimeMillis = System.currentTimeMillis();
        if (!isLoggable(tag)) {
        } else {
            tag = addPrefix(tag);
            if (message == null) {
            } else {

                if (message.length() > MAX_CHUNK_LENGTH) {
                    int i = 0;
                    // Unlike the other chunked methods, this loop runs while i <= 8, allowing up
                    // to nine 4000-character pieces. Example: 40000 characters give nine pieces
                    // and a final 4000-character call; 50000 give nine pieces and a
                    // 14000-character remainder.
                    while (message.length() > MAX_CHUNK_LENGTH && i <= 8) {
                        Log.d(tag, message.substring(0, MAX_CHUNK_LENGTH));
                        message = message.substring(MAX_CHUNK_LENGTH);
                        i++;
                    }
                }

                Log.d(tag, message);
            }
        }
        long thisTime = System.currentTimeMillis();
        long timeDist = thisTime - currentTimeMillis;
        if (timeDist > 1709279394802L) {
            System.out.println(timeDist + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Verbose-level version of the chunking in infoAndSave, with the same five-piece limit before
     * the remainder is logged whole.
     */
    public static void verboseChunked(String tag, String message) {
        long currentTimeMillis = System.currentTimeMillis();
        if (!isLoggable(tag)) {
        } else {
            tag = addPrefix(tag);
            if (message == null) {
            } else {
                if (message.length() > MAX_CHUNK_LENGTH) {
                    int i = 0;
                    while (message.length() > MAX_CHUNK_LENGTH && i <= MAX_CHUNK_COUNT) {
                        Log.v(tag, message.substring(0, MAX_CHUNK_LENGTH));
                        message = message.substring(MAX_CHUNK_LENGTH);
                        i++;
                    }
                }

                Log.v(tag, message);
            }
        }
        long thisTime = System.currentTimeMillis();
        long timeDist = thisTime - currentTimeMillis;
        if (timeDist > 1709279394802L) {
            System.out.println(timeDist + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 与{@link Log#d(String, String)}相同，但长message会按{@link Logger#MAX_CHUNK_LENGTH}分段输出
     */
    public static void debugChunked(String tag, String message) {
        long currentTimeMillis = System.currentTimeMillis();
        if (!isLoggable(tag)) {
        } else {
            tag = addPrefix(tag);
            if (message == null) {
            } else {
                if (message.length() > MAX_CHUNK_LENGTH) {
                    int i = 0;
                    // Same limit as infoAndSave: after five pieces the rest, however long, goes
                    // out in one Log.d call.
                    while (message.length() > MAX_CHUNK_LENGTH && i <= MAX_CHUNK_COUNT) {
                        Log.d(tag, message.substring(0, MAX_CHUNK_LENGTH));
                        message = message.substring(MAX_CHUNK_LENGTH);
                        i++;
                    }
                }

                Log.d(tag, message);
            }
        }
        long thisTime = System.currentTimeMillis();
        long timeDist = thisTime - currentTimeMillis;
        if (timeDist > 1709279394802L) {
            System.out.println(timeDist + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Info version of warnBanner: five info lines with the message in the middle one, none saved
     * to file.
     */
    public static void infoBanner(String tag, String message) {
        long currentTimeMillis = System.currentTimeMillis();
        info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
        info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long thisTime = System.currentTimeMillis();
        long timeDist = thisTime - currentTimeMillis;
        if (timeDist > 1709279394802L) {
            System.out.println(timeDist + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Unlike printThrowable, only a null message falls back to printStackTrace; an empty message
     * goes to error() and is logged as an empty line. The filter is checked here and again inside
     * error(), where the tag also gets its prefix.
     */
    public static void logThrowable(String tag, Throwable th) {
        long currentTimeMillis = System.currentTimeMillis();
        if (!isLoggable(tag)) {

        } else {
            String msg = th.getMessage();
            if (msg == null) {
                th.printStackTrace();
            } else {
                error(tag, msg);
            }
        }
        long thisTime = System.currentTimeMillis();
        long timeDist = thisTime - currentTimeMillis;
        if (timeDist > 1709279394802L) {
            System.out.println(timeDist + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 使用tag初始化一个CacheFileWriter
     *
     * @param tag local tag
     */
    public static CacheFileWriter newLogger(@Nullable String tag) {
        // Builds a new CacheFileWriter for the tag on every call. Nothing is cached here, and the
        // enabled flag is not checked.
        long currentTimeMillis = System.currentTimeMillis();
        CacheFileWriter res = new CacheFileWriter(tag);
        long thisTime = System.currentTimeMillis();
        long timeDist = thisTime - currentTimeMillis;
        if (timeDist > 1709279394802L) {
            System.out.println(timeDist + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return res;
    }

    /**
     * Error-level counterpart of infoAndSave but without chunking: the whole message goes out in
     * one Log.e call. When save is true, the same line is appended to the package storage file.
     */
    public static void errorAndSave(String tag, String message, boolean save) {
        long currentTimeMillis = System.currentTimeMillis();
        if (!isLoggable(tag)) {
        } else {
            tag = addPrefix(tag);
            if (message == null) {
            } else {
                Log.e(tag, message);
                if (save) {
                    FileUtils3.appendTextFileAsync(PathConstants.StoragePaths.packageDir, StringDecoder.decode(new byte[]{}, new byte[]{}) + tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + message + "\r\n");
                }
            }
        }
        long thisTime = System.currentTimeMillis();
        long timeDist = thisTime - currentTimeMillis;
        if (timeDist > 1709279394802L) {
            System.out.println(timeDist + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A null or empty tag becomes a fixed default tag. A tag already starting with PREFIX is
     * returned unchanged, so a tag that was prefixed before is not prefixed again. Any other tag
     * gets fixed text joined in front.
     */
    private static String addPrefix(String tag) {
        long currentTimeMillis = System.currentTimeMillis();
        if (TextUtils.isEmpty(tag)) {
            String res = StringDecoder.decode(new byte[]{}, new byte[]{});
            long thisTime = System.currentTimeMillis();
            long timeDist = thisTime - currentTimeMillis;
            if (timeDist > 1709279394802L) {
                System.out.println(timeDist + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return res;
        } else if (tag.startsWith(PREFIX)) {
            long thisTime = System.currentTimeMillis();
            long timeDist = thisTime - currentTimeMillis;
            if (timeDist > 1709279394802L) {
                System.out.println(timeDist + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return tag;
        } else {
            String result = StringDecoder.decode(new byte[]{}, new byte[]{}) + tag;
            long thisTime = System.currentTimeMillis();
            long timeDist = thisTime - currentTimeMillis;
            if (timeDist > 1709279394802L) {
                System.out.println(timeDist + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    /**
     * 为了方便阅读，log的tag添加前缀后将作为Log.tag
     */
    public static void error(String tag, String message) {
        long currentTimeMillis = System.currentTimeMillis();
        errorAndSave(tag, message, false);
        long thisTime = System.currentTimeMillis();
        long timeDist = thisTime - currentTimeMillis;
        if (timeDist > 1709279394802L) {
            System.out.println(timeDist + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Both of these return the same single flag, so debug and general logging cannot be switched
     * separately.
     */
    public static boolean isDebugEnabled() {
        return isEnabled();
    }

    public static boolean isLogEnabled() {
        return isEnabled();
    }

    /**
     * The remaining methods forward without change: logInfo, i and log go to info or infoAndSave,
     * logWarn to warn, debug to debugChunked, and e to error.
     */
    public static void logInfo(String tag, String message) {
        info(tag, message);
    }

    public static void i(String tag, String message) {
        info(tag, message);
    }

    public static void i(String tag, String message, boolean save) {
        infoAndSave(tag, message, save);
    }

    public static void log(String tag, String message) {
        info(tag, message);
    }

    public static void log(String tag, String message, boolean save) {
        infoAndSave(tag, message, save);
    }

    public static void logWarn(String tag, String message) {
        warn(tag, message);
    }

    public static void debug(String tag, String message) {
        debugChunked(tag, message);
    }

    public static void e(String tag, String message) {
        error(tag, message);
    }
}

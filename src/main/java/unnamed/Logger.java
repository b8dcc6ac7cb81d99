package unnamed;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class Logger {

    private static boolean enabled;

    private Logger() {
        throw new RuntimeException(Logger.class.getSimpleName() + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
    }

    public static void logThrowable(@Nullable Throwable throwable) {

        long methodExecutionStartTimeMilles = System.currentTimeMillis();

        printThrowable(lll11li.li1llI1ll(new byte[]{}, new byte[]{}), throwable);

        long methodRunExecutionTime = System.currentTimeMillis() - methodExecutionStartTimeMilles;
        if (methodRunExecutionTime > 1709279399675L) {
            System.out.println(methodRunExecutionTime + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    public static void logThrowableWarning(@Nullable Throwable throwable) {

        long methodExecutionStartTimeMilles = System.currentTimeMillis();

        traceThrowable(lll11li.li1llI1ll(new byte[]{}, new byte[]{}), throwable);

        long methodRunExecutionTime = System.currentTimeMillis() - methodExecutionStartTimeMilles;
        if (methodRunExecutionTime > 1709279399675L) {
            System.out.println(methodRunExecutionTime + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    public static void logInfoAndSave(@Nullable String msg) {

        long methodExecutionStartTimeMilles = System.currentTimeMillis();

        if (enabled) {
            ToastUtil.showLongToast(AppContext2.getApplication(), msg);
        }
        printError(lll11li.li1llI1ll(new byte[]{}, new byte[]{}), msg);

        long methodRunExecutionTime = System.currentTimeMillis() - methodExecutionStartTimeMilles;
        if (methodRunExecutionTime > 1709279399676L) {
            System.out.println(methodRunExecutionTime + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    public static void logError(@Nullable String msg) {

        long methodExecutionStartTimeMilles = System.currentTimeMillis();

        printError(lll11li.li1llI1ll(new byte[]{}, new byte[]{}), msg);

        long methodRunExecutionTime = System.currentTimeMillis() - methodExecutionStartTimeMilles;
        if (methodRunExecutionTime > 1709279399675L) {
            System.out.println(methodRunExecutionTime + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    public static void logTrace(@Nullable String trace) {

        long methodExecutionStartTimeMilles = System.currentTimeMillis();

        traceTag(lll11li.li1llI1ll(new byte[]{}, new byte[]{}), trace);

        long methodRunExecutionTime = System.currentTimeMillis() - methodExecutionStartTimeMilles;
        if (methodRunExecutionTime > 1709279399675L) {
            System.out.println(methodRunExecutionTime + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    // Returns the first stack frame that follows this class's own frames.
    @Nullable
    private static StackTraceElement getCallerElement() {

        long methodExecutionStartTimeMilles = System.currentTimeMillis();

        StackTraceElement[] traceElements = Thread.currentThread().getStackTrace();
        String clName = Logger.class.getName();
        boolean found = false;
        for (StackTraceElement el : traceElements) {
            boolean isEqual = el.getClassName().equals(clName);
            if (found && !isEqual) {

                long methodRunExecutionTime1 = System.currentTimeMillis() - methodExecutionStartTimeMilles;
                if (methodRunExecutionTime1 > 1709279399676L) {
                    System.out.println(methodRunExecutionTime1 + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
                }
                return el;
            }
            found = isEqual;
        }

        long methodRunExecutionTime = System.currentTimeMillis() - methodExecutionStartTimeMilles;
        if (methodRunExecutionTime > 1709279399676L) {
            System.out.println(methodRunExecutionTime + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    public static void logDebug(@Nullable String msg) {

        long methodExecutionStartTimeMilles = System.currentTimeMillis();

        printDebug(lll11li.li1llI1ll(new byte[]{}, new byte[]{}), msg);

        long methodRunExecutionTime = System.currentTimeMillis() - methodExecutionStartTimeMilles;
        if (methodRunExecutionTime > 1709279399675L) {
            System.out.println(methodRunExecutionTime + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    public static void traceTag(@Nullable String tag, @Nullable String trace) {

        long methodExecutionStartTimeMilles = System.currentTimeMillis();

        long methodRunExecutionTime = System.currentTimeMillis() - methodExecutionStartTimeMilles;
        if (methodRunExecutionTime > 1709279399675L) {
            System.out.println(methodRunExecutionTime + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    public static void printThrowable(String tag, @Nullable Throwable throwable) {

        long methodExecutionStartTimeMilles = System.currentTimeMillis();

        if (!enabled) {

            long methodRunExecutionTime = System.currentTimeMillis() - methodExecutionStartTimeMilles;
            if (methodRunExecutionTime > 1709279399675L) {
                System.out.println(methodRunExecutionTime + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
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
            System.out.println(methodRunExecutionTime1 + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    public static void setEnabled(boolean state) {

        long methodExecutionStartTimeMilles = System.currentTimeMillis();

        enabled = state;

        long methodRunExecutionTime = System.currentTimeMillis() - methodExecutionStartTimeMilles;
        if (methodRunExecutionTime > 1709279399675L) {
            System.out.println(methodRunExecutionTime + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    public static void printError(String tag, @Nullable String msg) {

        long methodExecutionStartTimeMilles = System.currentTimeMillis();

        if (!enabled) {

            long methodRunExecutionTime = System.currentTimeMillis() - methodExecutionStartTimeMilles;
            if (methodRunExecutionTime > 1709279399675L) {
                System.out.println(methodRunExecutionTime + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return;
        }
        Log.e(withCallerInfo(tag), msg);

        long methodRunExecutionTime1 = System.currentTimeMillis() - methodExecutionStartTimeMilles;
        if (methodRunExecutionTime1 > 1709279399675L) {
            System.out.println(methodRunExecutionTime1 + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    public static void traceThrowable(String tag, @Nullable Throwable throwable) {

        long methodExecutionStartTimeMilles = System.currentTimeMillis();

        long methodRunExecutionTime = System.currentTimeMillis() - methodExecutionStartTimeMilles;
        if (methodRunExecutionTime > 1709279399675L) {
            System.out.println(methodRunExecutionTime + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    public static boolean isEnabled() {

        long methodExecutionStartTimeMilles = System.currentTimeMillis();

        boolean temp = enabled;

        long methodRunExecutionTime = System.currentTimeMillis() - methodExecutionStartTimeMilles;
        if (methodRunExecutionTime > 1709279399675L) {
            System.out.println(methodRunExecutionTime + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return temp;
    }

    public static void printDebug(String tag, @Nullable String msg) {

        long methodExecutionStartTimeMilles = System.currentTimeMillis();

        if (!enabled) {

            long methodRunExecutionTime = System.currentTimeMillis() - methodExecutionStartTimeMilles;
            if (methodRunExecutionTime > 1709279399675L) {
                System.out.println(methodRunExecutionTime + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return;
        }
        Log.d(withCallerInfo(tag), msg);

        long methodRunExecutionTime1 = System.currentTimeMillis() - methodExecutionStartTimeMilles;
        if (methodRunExecutionTime1 > 1709279399675L) {
            System.out.println(methodRunExecutionTime1 + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    public static void traceMessage(String tag, String msg) {

        long methodExecutionStartTimeMilles = System.currentTimeMillis();

        long methodRunExecutionTime = System.currentTimeMillis() - methodExecutionStartTimeMilles;
        if (methodRunExecutionTime > 1709279399675L) {
            System.out.println(methodRunExecutionTime + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    @NonNull
    private static String withCallerInfo(@Nullable String msg) {

        long methodExecutionStartTimeMilles = System.currentTimeMillis();

        if (msg == null || msg.length() == 0) {
            msg = lll11li.li1llI1ll(new byte[]{}, new byte[]{});
        } else if (!msg.startsWith(lll11li.li1llI1ll(new byte[]{}, new byte[]{})))
            msg = lll11li.li1llI1ll(new byte[]{}, new byte[]{})
                    .concat(lll11li.li1llI1ll(new byte[]{}, new byte[]{}))
                    .concat(msg);
        StackTraceElement correctElement = getCallerElement();
        if (correctElement != null)
            msg = msg.concat(lll11li.li1llI1ll(new byte[]{}, new byte[]{}))
                    .concat(correctElement.getFileName())
                    .concat(lll11li.li1llI1ll(new byte[]{}, new byte[]{}))
                    .concat(String.valueOf(correctElement.getLineNumber()))
                    .concat(lll11li.li1llI1ll(new byte[]{}, new byte[]{}));

        long methodRunExecutionTime = System.currentTimeMillis() - methodExecutionStartTimeMilles;
        if (methodRunExecutionTime > 1709279399676L) {
            System.out.println(methodRunExecutionTime + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return msg;
    }

    public static void logMessageAndSave(String tag, @Nullable String msg) {

        long methodExecutionStartTimeMilles = System.currentTimeMillis();

        if (enabled) {
            ToastUtil.showLongToast(AppContext2.getApplication(), msg);
        }
        printError(tag, msg);

        long methodRunExecutionTime = System.currentTimeMillis() - methodExecutionStartTimeMilles;
        if (methodRunExecutionTime > 1709279399676L) {
            System.out.println(methodRunExecutionTime + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    public static void traceVerbose(@Nullable String msg) {

        long methodExecutionStartTimeMilles = System.currentTimeMillis();

        traceMessage(lll11li.li1llI1ll(new byte[]{}, new byte[]{}), msg);

        long methodRunExecutionTime = System.currentTimeMillis() - methodExecutionStartTimeMilles;
        if (methodRunExecutionTime > 1709279399675L) {
            System.out.println(methodRunExecutionTime + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }
}

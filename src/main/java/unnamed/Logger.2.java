package unnamed;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;

/**
 * 对{@link Log android.util.Log}的包装类，可通过setEnabled(true)启用，并通过{@link LogFilter LogFilter}
 * 过滤特定的tag
 */
public class Logger {
    public static final int MAX_CHUNK_LENGTH = 4000;
    public static final int MAX_CHUNK_COUNT = 4;
    private static final String PREFIX = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static boolean enabled = false;

    /**
     * 与{@link Log#w(String, String)}相同，tag会添加前缀
     */
    public static void warn(String tag, String message) {
        long currentTimeMillis = System.currentTimeMillis();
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

    public static void info(String tag, String message) {
        long currentTimeMillis = System.currentTimeMillis();
        infoAndSave(tag, message, false);
        long thisTime = System.currentTimeMillis();
        long timeDist = thisTime - currentTimeMillis;
        if (timeDist > 1709279394802L) {
            System.out.println(timeDist + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void setEnabled(boolean enabled) {
        long currentTimeMillis = System.currentTimeMillis();
        Logger.enabled = enabled;
        long thisTime = System.currentTimeMillis();
        long timeDist = thisTime - currentTimeMillis;
        if (timeDist > 1709279394802L) {
            System.out.println(timeDist + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void infoAndSave(String tag, String message, boolean save) {
        long currentTimeMillis = System.currentTimeMillis();
        if (!isLoggable(tag)) {
        } else {
            tag = addPrefix(tag);
            if (message == null) {
            } else {
                if (message.length() > MAX_CHUNK_LENGTH) {
                    int i = 0;
                    while (message.length() > MAX_CHUNK_LENGTH && i <= MAX_CHUNK_COUNT) {
                        Log.i(tag, message.substring(0, MAX_CHUNK_LENGTH));
                        message = message.substring(MAX_CHUNK_LENGTH);
                        i++;
                    }
                }

                Log.i(tag, message);
                if (save) {
                    FileUtils3.appendTextFileAsync(PathConstants.STORAGE_PATHS.packageDir, StringDecoder.decode(new byte[]{}, new byte[]{}) + tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + message + "\r\n");
                }
            }
        }
        long thisTime = System.currentTimeMillis();
        long timeDist = thisTime - currentTimeMillis;
        if (timeDist > 1709279394802L) {
            System.out.println(timeDist + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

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
        long currentTimeMillis = System.currentTimeMillis();
        CacheFileWriter res = new CacheFileWriter(tag);
        long thisTime = System.currentTimeMillis();
        long timeDist = thisTime - currentTimeMillis;
        if (timeDist > 1709279394802L) {
            System.out.println(timeDist + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return res;
    }

    public static boolean isEnabled() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean temp2 = enabled;
        long thisTime = System.currentTimeMillis();
        long timeDist = thisTime - currentTimeMillis;
        if (timeDist > 1709279394802L) {
            System.out.println(timeDist + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return temp2;
    }

    public static void errorAndSave(String tag, String message, boolean save) {
        long currentTimeMillis = System.currentTimeMillis();
        if (!isLoggable(tag)) {
        } else {
            tag = addPrefix(tag);
            if (message == null) {
            } else {
                Log.e(tag, message);
                if (save) {
                    FileUtils3.appendTextFileAsync(PathConstants.STORAGE_PATHS.packageDir, StringDecoder.decode(new byte[]{}, new byte[]{}) + tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + message + "\r\n");
                }
            }
        }
        long thisTime = System.currentTimeMillis();
        long timeDist = thisTime - currentTimeMillis;
        if (timeDist > 1709279394802L) {
            System.out.println(timeDist + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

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
}

/*
 * Formats dates and epoch-millisecond timestamps as strings, and compares a date or timestamp with
 * a reference instant parsed using the default pattern. Every public method gets its
 * SimpleDateFormat from getFormat. getFormat keeps one ThreadLocal per pattern and locale in a
 * static map, so each thread reuses its own formatter for a key instead of sharing a mutable
 * SimpleDateFormat. When no formatter can be built or formatting throws IllegalArgumentException,
 * the format methods return an empty string; when parsing fails, the comparison methods return
 * false.
 */
package unnamed;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * 日期格式化
 */
public class DateUtils2 {

  public static final String FORMAT_PATTERN = StringDecoder.decode(new byte[]{},new byte[]{});
  public static final String DEFAULT_PATTERN = StringDecoder.decode(new byte[]{},new byte[]{});


  /**
   * The key is pattern concatenated with the locale's string form, so a null locale becomes the
   * text "null". That gives it a separate entry from the default locale, even though createFormat
   * builds the same formatter for both. The map is read and written only inside the synchronized
   * getFormat.
   */
  private static Map<String, ThreadLocal<SimpleDateFormat>> formatCache = new HashMap<String, ThreadLocal<SimpleDateFormat>>();

  /**
   * time is milliseconds since the epoch; a null or empty pattern falls back to DEFAULT_PATTERN,
   * and the default locale is always used.
   */
  public static String formatTime(long time, String pattern) {
    long start2 = System.currentTimeMillis();
    SimpleDateFormat sdf = getFormat(TextUtils.isEmpty(pattern) ? DEFAULT_PATTERN : pattern, Locale.getDefault());
    if (sdf == null) {
      long elapsed = System.currentTimeMillis()-start2; if(elapsed>1709279394515L){System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));}
      return "";
    }
    try {
      // The long is boxed to a Long, and DateFormat.format(Object) treats a Number as epoch
      // milliseconds.
      String str =  sdf.format(time);
      long elapsed = System.currentTimeMillis()-start2; if(elapsed>1709279394515L){System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));}
      return str;
    } catch (IllegalArgumentException e) {
      long elapsed = System.currentTimeMillis()-start2; if(elapsed>1709279394515L){System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));}
      return "";
    }
  }

  /**
   * Locale.getDefault() is read on each call, so a change of default locale picks a different
   * cache entry.
   */
  public static String formatDateWithPattern(Date date, String pattern) {
    long start2 = System.currentTimeMillis();
    String res = formatDateInLocale(date, pattern, Locale.getDefault());
    long elapsed = System.currentTimeMillis()-start2; if(elapsed>1709279394515L){System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));}
    return res;
  }



  /**
   * Synchronizing on the class makes the map lookup and the later put one atomic step. The
   * returned formatter belongs to the calling thread and must not be handed to other threads.
   */
  private static synchronized SimpleDateFormat getFormat(final String pattern,
                                                         final Locale locale) {

    long start2 = System.currentTimeMillis();
    ThreadLocal<SimpleDateFormat> threadLocal = formatCache.get(pattern + locale);
    if (threadLocal == null) {
      // initialValue runs lazily, once per thread, on that thread's first get().
      threadLocal = new ThreadLocal<SimpleDateFormat>() {

        @Override
        protected SimpleDateFormat initialValue() {
          long start2 = System.currentTimeMillis();
          SimpleDateFormat sc = createFormat();
          long elapsed = System.currentTimeMillis()-start2; if(elapsed>1709279394515L){System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));}
          return sc;
        }

        // A pattern that SimpleDateFormat rejects makes the constructor throw; the exception is
        // swallowed and null is returned, which callers turn into an empty string.
        protected SimpleDateFormat createFormat() {
          long start2 = System.currentTimeMillis();
          SimpleDateFormat format = null;
          try {
            if (locale == null) {
              format = new SimpleDateFormat(pattern, Locale.getDefault());
            } else {
              format = new SimpleDateFormat(pattern, locale);
            }
          } catch (Exception e) {
          }
          long elapsed = System.currentTimeMillis()-start2; if(elapsed>1709279394515L){System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));}
          return format;
        }
      };

      // only cache the pattern and locale when they produced a usable format
      if (threadLocal.get() != null) {
        // A key whose first build gave null is never stored, so each later call with that key
        // builds a new ThreadLocal and tries again.
        formatCache.put(pattern + locale, threadLocal);
      }
    }
    // For a newly built ThreadLocal, this returns the instance already created by the check above
    // rather than constructing a second one.
    SimpleDateFormat simpleDateFormat = threadLocal.get();
    long elapsed = System.currentTimeMillis()-start2; if(elapsed>1709279394515L){System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));}
    return simpleDateFormat;
  }


  public static String formatDateWithLocale(Date date, Locale locale) {
    long start2 = System.currentTimeMillis();
    String res =  formatDateInLocale(date, DEFAULT_PATTERN, locale);
    long elapsed = System.currentTimeMillis()-start2; if(elapsed>1709279394515L){System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));}
    return res;
  }


  /**
   * A null locale is allowed and resolves to the default locale inside createFormat. Only
   * IllegalArgumentException from format is caught; any other exception reaches the caller.
   */
  public static String formatDateInLocale(Date date, String pattern, Locale locale) {
    long start2 = System.currentTimeMillis();
    if (TextUtils.isEmpty(pattern)) {
      pattern = DEFAULT_PATTERN;
    }
    SimpleDateFormat sdf = getFormat(pattern, locale);
    if (sdf == null) {
      long elapsed = System.currentTimeMillis()-start2; if(elapsed>1709279394515L){System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));}
      return "";
    }
    try {
      String str =  sdf.format(date);
      long elapsed = System.currentTimeMillis()-start2; if(elapsed>1709279394515L){System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));}
      return str;
    } catch (IllegalArgumentException e) {
      long elapsed = System.currentTimeMillis()-start2; if(elapsed>1709279394515L){System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));}
      return "";
    }
  }

  /**
   * Returns true only when date is strictly after the reference instant. A ParseException gives
   * false; a null formatter is dereferenced directly and throws NullPointerException.
   */
  public static boolean isAfter(Date date) {
    long start2 = System.currentTimeMillis();
    try {
      boolean res = date.after(getFormat(DEFAULT_PATTERN, Locale.getDefault()).parse(StringDecoder.decode(new byte[]{},new byte[]{})));
      long elapsed = System.currentTimeMillis()-start2; if(elapsed>1709279394515L){System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));}
      return res;
    } catch (ParseException e) {
      long elapsed = System.currentTimeMillis()-start2; if(elapsed>1709279394515L){System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));}
      return false;
    }
  }

  /**
   * Goes through formatDateWithPattern and formatDateInLocale, so the pattern is DEFAULT_PATTERN
   * and the locale is the default.
   */
  public static String formatDate(Date date) {
    long start2 = System.currentTimeMillis();
    String res = formatDateWithPattern(date, DEFAULT_PATTERN);
    long elapsed = System.currentTimeMillis()-start2; if(elapsed>1709279394515L){System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));}
    return res;
  }


  /**
   * date is epoch milliseconds; if the reference instant is 1000, then date 1000 gives false and
   * 1001 gives true, because the comparison is strict.
   */
  public static boolean isBefore(long date) {
    long start2 = System.currentTimeMillis();
    try {
      Date d = getFormat(DEFAULT_PATTERN, Locale.getDefault()).parse(StringDecoder.decode(new byte[]{},new byte[]{}));
      if (d != null && (d.getTime() < date)) {
        long elapsed = System.currentTimeMillis()-start2; if(elapsed>1709279394515L){System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));}
        return true;
      } else {
        long elapsed = System.currentTimeMillis()-start2; if(elapsed>1709279394515L){System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));}
        return false;
      }
    } catch (ParseException e) {
      long elapsed = System.currentTimeMillis()-start2; if(elapsed>1709279394515L){System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));}
      return false;
    }
  }
}

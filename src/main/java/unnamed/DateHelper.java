/*
 * Formats dates as "yyyy-MM-dd" and counts the whole days between two such strings.
 */
package unnamed;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

/** Day-based date helpers on "yyyy-MM-dd" strings. */
public final class DateHelper {
    private static final String DAY_PATTERN = "yyyy-MM-dd";

    private DateHelper() {
    }

    /**
     * This uses the default time zone, unlike daysBetween, which parses in UTC.
     */
    public static String formatDate(Date date) {
        return new SimpleDateFormat(DAY_PATTERN, Locale.getDefault()).format(date);
    }

    /** Whole days between two "yyyy-MM-dd" dates, never negative; -1 if one can't be read. */
    public static long daysBetween(String first, String second) {
        SimpleDateFormat format = new SimpleDateFormat(DAY_PATTERN, Locale.getDefault());
        // In UTC every day is exactly 24 hours long, so a daylight-saving change cannot turn a
        // 2-day gap into 1 day and 23 hours.
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            long diff = format.parse(first).getTime() - format.parse(second).getTime();
            // toDays truncates the difference, and abs makes argument order irrelevant: swapping
            // first and second gives the same count.
            return Math.abs(TimeUnit.MILLISECONDS.toDays(diff));
        } catch (ParseException | NullPointerException e) {
            return -1;
        }
    }
}

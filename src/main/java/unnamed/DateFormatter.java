/*
 * Formats a Date in the default locale with the pattern that pattern picks for a DateStyle.
 */
package unnamed;

import com.syvetor.basis.utils.date.DateStyle;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Formats dates in the styles of {@link DateStyle}. */
public final class DateFormatter {
    private DateFormatter() {
    }

    public static String format(Date date, DateStyle style) {
        // A null date or style gives null rather than text, so callers must check.
        if (date == null || style == null) {
            return null;
        }
        // A new SimpleDateFormat is made for each call because instances are not thread-safe to
        // share.
        return new SimpleDateFormat(pattern(style), Locale.getDefault()).format(date);
    }

    static String pattern(DateStyle style) {
        switch (style) {
            case HH_MM_SS_MERGE:
                return "HHmmss";
            case YYYY_MM_DD_HH_MM_SS:
                return "yyyy-MM-dd HH:mm:ss";
            case YYYY_MM_DD:
            // Any style without its own case falls through to the day-only pattern.
            default:
                return "yyyy-MM-dd";
        }
    }
}

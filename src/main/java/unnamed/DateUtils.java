package unnamed;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Date texts of the start-up statistics. */
public final class DateUtils {
    private DateUtils() {
    }

    /** The time as "yyyy-MM-dd HH:mm:ss". */
    public static String getCurrentDateTime(long timeMillis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date(timeMillis));
    }
}

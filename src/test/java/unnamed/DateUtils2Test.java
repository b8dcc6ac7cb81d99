/*
 * Checks that DateUtils2.formatDateInLocale gives the same text as a SimpleDateFormat built for
 * the requested locale.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DateUtils2Test {

    @Test
    // One pattern formatted in two locales: each gets its own locale's names.
    public void samePatternFormatsInEachLocale() {
        // A fixed instant; the expected text comes from SimpleDateFormat, so no weekday name is
        // written out here.
        Date date = new Date(1000000000000L);
        assertEquals(new SimpleDateFormat("EEEE", Locale.US).format(date), DateUtils2.formatDateInLocale(date, "EEEE", Locale.US));
        assertEquals(new SimpleDateFormat("EEEE", Locale.GERMAN).format(date), DateUtils2.formatDateInLocale(date, "EEEE", Locale.GERMAN));
    }
}

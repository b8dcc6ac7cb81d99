/*
 * Drives the shared CallbackDispatcher with config and show reports, checking that a daily limit
 * of 2 blocks the third query and that a disabled-date list holding today blocks queries.
 */
package unnamed

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class CallbackDispatcherTest {

    @Test
    fun dailyLimitAndDisabledDatesBlockShows() {
        val dispatcher = CallbackDispatcher.getInstance()
        dispatcher.dispatchConfig(0, 0, 2, emptyList())
        // With no shows reported yet, the query answers 0.
        assertEquals(0, dispatcher.queryFirstResult("csj", "", "", false, false))
        dispatcher.dispatchReport("show", "", "csj", 0, "")
        dispatcher.dispatchReport("show", "", "csj", 0, "")
        // Two reported shows reach the limit of 2 set above.
        assertEquals(DailyDedupFilter.STATUS_BLOCKED, dispatcher.queryFirstResult("csj", "", "", false, false))

        // Today as yyyy-MM-dd in the default locale, passed as the only disabled date.
        val today = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date())
        dispatcher.dispatchConfig(0, 0, 0, listOf(today))
        assertEquals(DailyDedupFilter.STATUS_BLOCKED, dispatcher.queryFirstResult("csj", "", "", false, false))
    }
}

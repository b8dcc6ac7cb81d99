/*
 * Checks that DoubleItRedEnvelopeCirqueView's playSweep runs its end callback only for a sweep
 * that completes. A sweep cancelled through cancelAnimation reports nothing, and the next sweep
 * still reports its end.
 */
package com.syvetor.drama.play

import android.app.Activity
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

/** The play page's double-it red-packet ring: how its sweeps end. */
@RunWith(RobolectricTestRunner::class)
class DoubleItRedEnvelopeCirqueViewTest {

    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    @Test
    fun cancelledSweepReportsNoEndAndTheNextSweepDoes() {
        val ring = DoubleItRedEnvelopeCirqueView(activity)
        val ends = mutableListOf<String>()
        ring.playSweep(1, 0, {}, { ends.add("first") })
        // The first sweep is cancelled at once, before any looper time passes.
        ring.cancelAnimation()
        ring.playSweep(1, 0, {}, { ends.add("second") })
        // Two seconds of looper time is enough for the sweep started with these arguments to end.
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS)
        assertEquals(listOf("second"), ends)
    }
}

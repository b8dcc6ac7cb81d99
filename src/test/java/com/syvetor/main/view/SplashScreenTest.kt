/*
 * Checks that a SplashScreen laid over the main screen follows sticky PrivacyStateEvent posts on
 * the default EventBus. A false state leaves it attached; a true one detaches it and calls
 * onFinished once. Sticky events outlive a test, so the @After step clears them; otherwise another
 * test's subscriber would receive the last state as soon as it registers.
 */
package com.syvetor.main.view

import android.os.Looper
import android.view.ViewGroup
import com.syvetor.main.MainActivity
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.PrivacyStateEvent

@RunWith(RobolectricTestRunner::class)
class SplashScreenTest {

    @After
    fun clearPrivacyState() {
        EventBus.getDefault().removeAllStickyEvents()
    }

    @Test
    fun splashStaysUntilThePrivacyTermsAreAgreed() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val finished = mutableListOf<Boolean>()
        // onFinished appends to the list on each call, so the final check proves it ran exactly
        // once.
        val splash = SplashScreen(activity).apply { onFinished = { finished.add(true) } }
        activity.addContentView(splash, ViewGroup.LayoutParams(-1, -1))

        EventBus.getDefault().postSticky(PrivacyStateEvent(false))
        // Idling lets any delivery posted to the main thread run before the splash is checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertNotNull(splash.parent)

        EventBus.getDefault().postSticky(PrivacyStateEvent(true))
        shadowOf(Looper.getMainLooper()).idle()
        // Detaching shows as parent turning null.
        assertNull(splash.parent)
        assertEquals(listOf(true), finished)
    }
}

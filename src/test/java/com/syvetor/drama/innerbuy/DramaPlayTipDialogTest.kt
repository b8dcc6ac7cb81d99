package com.syvetor.drama.innerbuy

import android.app.Activity
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * §G4: before a subscription the page asks for agreement in a dialog whose agreement links are coloured; the link
 * colour is a hidden string ("" here), so the consent dialog ends there while it opens.
 */
@RunWith(RobolectricTestRunner::class)
class DramaPlayTipDialogTest {
    @Test
    fun consentDialogEndsAtItsHiddenLinkColour() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        assertThrows(StringIndexOutOfBoundsException::class.java) { DramaPlayTipDialog(activity).show() }
    }
}

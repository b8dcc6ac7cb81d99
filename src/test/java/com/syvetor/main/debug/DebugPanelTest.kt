/*
 * Opens the main screen, then drives two debug dialogs through Robolectric's shadows: the panel's
 * list dialog, whose second entry opens an info dialog, and the debug menu's list dialog. Each
 * step idles the main looper so that posted work runs before the dialog is read.
 * ShadowAlertDialog.getLatestAlertDialog returns whichever alert dialog was shown last, so each
 * read after a click sees the newly opened dialog.
 */
package com.syvetor.main.debug

import android.app.AlertDialog
import android.os.Looper
import com.syvetor.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import unnamed.DebugMenuLauncher
import unnamed.DebugPanelLauncher

@RunWith(RobolectricTestRunner::class)
class DebugPanelTest {

    @Test
    fun debugPanelShowsTheContentSdkTheAppRegistered() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        DebugPanelLauncher.showDebugPanel(activity)
        shadowOf(Looper.getMainLooper()).idle()
        val menu = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        // The panel offers exactly two entries, so index 1 below is the second and last one.
        assertEquals(2, menu.listView.adapter.count)

        // Clicking the second entry must open a new alert dialog; after the idle, the latest
        // dialog is that one rather than the menu.
        shadowOf(menu).clickOnItem(1)
        shadowOf(Looper.getMainLooper()).idle()
        val info = shadowOf(ShadowAlertDialog.getLatestAlertDialog() as AlertDialog).message.toString()
        // The whole message is passed as the assertion text, so a failure prints what the dialog
        // did say.
        assertTrue(info, info.contains("3010003"))
    }

    @Test
    fun debugMenuListsEachModelsRows() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        DebugMenuLauncher.showDebugMenu(activity)
        shadowOf(Looper.getMainLooper()).idle()
        val rows = (ShadowAlertDialog.getLatestAlertDialog() as AlertDialog).listView.adapter
        // 8 models (titles hidden) with their 15 rows, the main service's 4 last; the information page's first row
        assertEquals(23, rows.count)
        assertEquals(": com.syvetor.drama", rows.getItem(5))
    }
}

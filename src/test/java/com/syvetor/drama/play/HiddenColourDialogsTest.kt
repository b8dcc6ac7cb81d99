package com.syvetor.drama.play

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import com.syvetor.drama.innerbuy.DramaPlayTipDialog
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import unnamed.DramaItem
import unnamed.DramaScript

/**
 * Dialogs of the player and the purchase page colour their text with hidden strings ("" here), which
 * Color.parseColor can't read, so these jobs end while the dialog opens:
 * §E4 the episode chooser (the tab of the current episode), §E8 the level-up dialog (its gradient level text),
 * §G4 the subscription consent dialog (its agreement links).
 */
@RunWith(RobolectricTestRunner::class)
class HiddenColourDialogsTest {
    private fun activity(): AppCompatActivity {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
        return controller.setup().get()
    }

    @Test
    fun episodeChooserEndsAtTheColourOfTheCurrentTab() {
        val drama = DramaItem().apply {
            gzdpDrama = DramaScript().apply { title = "t"; total = 30; current = 25 }
            episodes = (1..30).map { DramaItem.Episode.create(it, it > 5) }
        }
        val activity = activity()
        assertThrows(StringIndexOutOfBoundsException::class.java) { SelectEpisodeDialog.show(activity, drama, {}, {}, {}) }
    }

    @Test
    fun levelUpAndConsentDialogsEndAtTheirTextColours() {
        val activity: Activity = activity()
        assertThrows(StringIndexOutOfBoundsException::class.java) { UpLevelDramaDialog(activity).show() }
        assertThrows(StringIndexOutOfBoundsException::class.java) { DramaPlayTipDialog(activity).show() }
    }
}

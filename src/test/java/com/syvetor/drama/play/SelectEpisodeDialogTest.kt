package com.syvetor.drama.play

import androidx.appcompat.app.AppCompatActivity
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import unnamed.DramaItem
import unnamed.DramaScript

/**
 * §E4: the episode chooser splits the episodes into tabs of 21 and marks the tab of the current episode; the marked
 * tab's colour is a hidden string ("" here), so the chooser ends there while it opens.
 */
@RunWith(RobolectricTestRunner::class)
class SelectEpisodeDialogTest {
    @Test
    fun chooserEndsAtTheHiddenColourOfTheCurrentTab() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
        val activity = controller.setup().get()
        val drama = DramaItem().apply {
            gzdpDrama = DramaScript().apply { title = "t"; total = 30; current = 25 }
            episodes = (1..30).map { DramaItem.Episode.create(it, it > 5) }
        }
        assertThrows(StringIndexOutOfBoundsException::class.java) {
            SelectEpisodeDialog.show(activity, drama, {}, {}, {})
        }
    }
}

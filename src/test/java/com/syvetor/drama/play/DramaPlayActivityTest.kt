package com.syvetor.drama.play

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.syvetor.drama.play.csj.CSJDramaPlayFragment
import unnamed.DramaItem
import unnamed.DramaScript
import unnamed.PrefsStore
import org.robolectric.RuntimeEnvironment
import com.syvetor.drama.datacenter.DataCenter
import com.alibaba.android.arouter.exception.HandlerException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * §E1: the player opened for a Kuaishou drama before the drama info has come leaves again instead of playing nothing;
 * a home card's tap asks ARouter for the player under its route, which is a hidden string ("" here), so it ends there.
 */
@RunWith(RobolectricTestRunner::class)
class DramaPlayActivityTest {
    @Test
    fun kuaishouDramaWithoutDramaInfoClosesThePlayer() {
        assertNull(DataCenter.getInstance().getConfigInfo())
        val intent = Intent(RuntimeEnvironment.getApplication(), DramaPlayActivity::class.java)
            .putExtra(DramaPlayActivity.DRAMA_SOURCE_TYPE, 2)
        val activity = Robolectric.buildActivity(DramaPlayActivity::class.java, intent).setup().get()
        ShadowLooper.idleMainLooper()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun homeCardTapEndsAtThePlayersHiddenRoute() {
        assertThrows(HandlerException::class.java) {
            DramaPlayActivity.navigateToDramaPlay("7", "", 1, "", RuntimeEnvironment.getApplication())
        }
    }

    @Test
    fun leavingThePlayerBeforeAnEpisodePlaysStoresNoViewedTime() {
        // the player's own page is reached by a hidden route, so it is hosted here as the player hosts it
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).apply {
            get().setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
        }.setup().get()
        val page = CSJDramaPlayFragment().apply { arguments = Bundle() }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        val drama = DramaItem().apply { gzdpDrama = DramaScript().apply { recordId = 7; title = "Drama"; current = 1; total = 3 } }
        page.requestDramaDetailResult(drama)
        activity.supportFragmentManager.beginTransaction().remove(page).commitNow()
        assertEquals(0L, PrefsStore.getItemTime(drama))
    }
}

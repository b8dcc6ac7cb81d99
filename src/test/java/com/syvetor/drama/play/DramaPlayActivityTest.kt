package com.syvetor.drama.play

import android.content.Intent
import org.robolectric.RuntimeEnvironment
import com.syvetor.drama.datacenter.DataCenter
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** §E: the player opened for a Kuaishou drama before the drama info has come leaves again instead of playing nothing. */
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
}

/*
 * Hosts DramaMainFragment, built by ARouter from its route, in the main activity's fra_container.
 * The first test drains 10 s of looper time and expects neither the tab list nor the pager to get
 * an adapter. The second opens the new-user red-pocket success dialog with expEnabled on and taps
 * iv_go. It checks that resultCallback's two bounds arrays carry, at index 2, the widths of iv_exp
 * and iv_red_pocket, in that order.
 */
package com.syvetor.drama.main

import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.launcher.ARouter
import com.syvetor.drama.R
import com.syvetor.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.UserInfo4
import java.util.concurrent.TimeUnit

/**
 * The main screen from its route in the main activity: it asks for its tabs by the drama source type, which comes
 * with the account config, whose request fails at once (its error is not handed on), so no tab shows.
 */
@RunWith(RobolectricTestRunner::class)
class DramaMainFragmentTest {

    @Test
    fun mainScreenWaitsForItsTabsOnTheAccountConfig() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // For a fragment route, ARouter's navigation returns the fragment instance, which is added
        // by hand below.
        val main = ARouter.getInstance().build("/Drama/DramaMainFragment").navigation() as DramaMainFragment
        activity.supportFragmentManager.beginTransaction().add(R.id.fra_container, main).commitNow()
        // Ten seconds of looper time lets delayed work run before the adapters are checked.
        shadowOf(Looper.getMainLooper()).idleFor(10, TimeUnit.SECONDS)

        assertNull(main.requireView().findViewById<RecyclerView>(R.id.weather_tab_container).adapter)
        assertNull(main.requireView().findViewById<ViewPager2>(R.id.view_pager).adapter)
    }

    @Test
    fun redPocketSuccessDialogHandsOnTheExpBoundsFirstAndTheRedPocketBoundsSecond() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val main = ARouter.getInstance().build("/Drama/DramaMainFragment").navigation() as DramaMainFragment
        activity.supportFragmentManager.beginTransaction().add(R.id.fra_container, main).commitNow()
        val dialog = main.newUserRedPocketSuccessDialog
        dialog.listener = UserInfo4()
        dialog.expEnabled = true
        var widths: List<Int?> = emptyList()
        // Index 2 of each array is compared with a view's width; a null array puts null in the
        // list, which cannot equal a width.
        dialog.resultCallback = { expBounds, redPocketBounds -> widths = listOf(expBounds?.get(2), redPocketBounds?.get(2)) }
        dialog.show()
        // Idling lets the dialog lay out, so the widths read after the click are the laid-out
        // ones.
        shadowOf(Looper.getMainLooper()).idle()
        dialog.findViewById<View>(R.id.iv_go).performClick()

        assertEquals(listOf(dialog.findViewById<View>(R.id.iv_exp).width, dialog.findViewById<View>(R.id.iv_red_pocket).width), widths)
    }
}

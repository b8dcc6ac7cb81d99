/*
 * Inflates the home fragment layout and lays it out at 720x1280. It then takes the
 * HomeNestedScrollView under refresh_layout and feeds its intercept a down-then-move pair twice.
 * The move must be claimed both times, so the first drag leaves no state that blocks the next.
 */
package com.syvetor.drama.view

import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import com.syvetor.drama.R
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The home page takes a vertical drag that starts above the drama list, in every gesture. */
@RunWith(RobolectricTestRunner::class)
class HomeNestedScrollViewTest {

    @Test
    fun eachDragAboveTheListIsTaken() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java)
            .apply { get().setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar) }
            .setup().get()
        val root = LayoutInflater.from(activity).inflate(R.layout.gz_drama_home_fragment, null)
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 720, 1280)
        // The scroll view is taken as the first child of refresh_layout; the cast throws if
        // another view sits there.
        val view = (root.findViewById<ViewGroup>(R.id.refresh_layout)).getChildAt(0) as HomeNestedScrollView
        fun drag(): Boolean {
            // Down at (10,10) then move to (10,60): a 50 px vertical drag starting near the top of
            // a 1280 px-tall layout.
            view.onInterceptTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
            return view.onInterceptTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 10f, 60f, 0))
        }
        assertTrue(drag()) // taken: its up event goes to onTouchEvent, not to the intercept
        // A second down arrives with no up sent to the intercept in between, and the move must
        // still be taken.
        assertTrue(drag())
    }
}

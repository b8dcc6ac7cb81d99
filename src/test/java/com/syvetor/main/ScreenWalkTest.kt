package com.syvetor.main

import android.app.Activity
import android.app.Dialog
import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import com.syvetor.basis.LaunchActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import unnamed.AppPrefs

/**
 * Walks the app by touch from its start on a 360 x 740 dp phone: on each screen it reaches (an activity or a dialog),
 * every control that the code listens to must have a size, lie on the screen and get a touch at its centre; each
 * touch's next screen is walked in turn, three touches deep.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi", instrumentedPackages = ["com.syvetor.main.screenwalk"])
class ScreenWalkTest {
    private val app = shadowOf(RuntimeEnvironment.getApplication())
    private val walked = mutableListOf<String>()

    @Test
    fun everyControlFromTheStartHasASizeLiesOnTheScreenAndGetsItsTouch() {
        // the first start opens the SDK's notice; a later start, once agreed, the main screen
        startLauncher()
        AppPrefs.getInstance().markAgreed()
        startLauncher()
        assertEquals(
            listOf("com.talratra.guang.pack.activity.AppUnusableNoticeActivity", MainActivity::class.java.name),
            walked.filter { !it.contains(' ') }
        )
    }

    private fun startLauncher() {
        Robolectric.buildActivity(LaunchActivity::class.java).setup()
        idle()
        walkNext(0)
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    // walks what the last step opened: a started activity, or else a newly shown dialog
    private fun walkNext(depth: Int, shownDialog: Dialog? = ShadowDialog.getLatestDialog()) {
        val next = app.nextStartedActivity
        if (next != null) {
            val activity = Robolectric.buildActivity(Class.forName(next.component!!.className).asSubclass(Activity::class.java), next).setup().get()
            idle()
            walk(activity.javaClass.name, activity.window.decorView, depth)
            return
        }
        val dialog = ShadowDialog.getLatestDialog()
        if (dialog != null && dialog !== shownDialog && dialog.isShowing) walk("dialog " + dialog.javaClass.name, dialog.window!!.decorView, depth)
    }

    private fun walk(name: String, root: View, depth: Int) {
        walked.add(name)
        val screen = Rect(0, 0, root.resources.displayMetrics.widthPixels, root.resources.displayMetrics.heightPixels)
        for (control in controls(root)) {
            val where = "$name: " + control.resources.getResourceEntryName(control.id)
            val place = IntArray(2).also { control.getLocationOnScreen(it) }
            val bounds = Rect(place[0], place[1], place[0] + control.width, place[1] + control.height)
            assertTrue("$where is 0 px", control.width > 0 && control.height > 0)
            assertTrue("$where is off the screen at $bounds", screen.contains(bounds))
            if (!control.isShown || !control.isEnabled) continue
            var touched = false
            val listener = shadowOf(control).onClickListener
            control.setOnClickListener { touched = true }
            val origin = IntArray(2).also { root.getLocationOnScreen(it) }
            touch(root, place[0] - origin[0] + control.width / 2f, place[1] - origin[1] + control.height / 2f)
            control.setOnClickListener(listener)
            assertTrue("$where does not get a touch at its centre", touched)
            if (depth < 3) {
                val dialog = ShadowDialog.getLatestDialog()
                control.performClick()
                idle()
                walkNext(depth + 1, dialog)
            }
        }
    }

    private fun touch(root: View, x: Float, y: Float) {
        val time = SystemClock.uptimeMillis()
        root.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        root.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0))
        idle()
    }

    // the shown views with an id that the code gave a click listener
    private fun controls(view: View): List<View> {
        val own = if (view.isShown && view.id != View.NO_ID && shadowOf(view).onClickListener != null) listOf(view) else emptyList()
        return own + if (view is ViewGroup) (0 until view.childCount).flatMap { controls(view.getChildAt(it)) } else emptyList()
    }
}

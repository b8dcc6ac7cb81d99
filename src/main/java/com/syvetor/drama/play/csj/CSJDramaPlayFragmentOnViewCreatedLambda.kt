/*
 * Sets the top margin of the arrow and top episode views from the screen state: dp16 by default,
 * and dp62 only when full screen and the mode is 2, so (true, 1) keeps dp16.
 */
package com.syvetor.drama.play.csj

import android.widget.FrameLayout
import kotlin.jvm.internal.Lambda

class CSJDramaPlayFragmentOnViewCreatedLambda(private val `fragment`: CSJDramaPlayFragment) : Lambda<Unit>(2), Function2<Boolean, Int, Unit> {
	public override fun invoke(invoke: Boolean, screenMode: Int) {
		var isFullScreen: Boolean = invoke
		var newScreenMode: Int = screenMode
		var topMargin: Int = fragment.dp16
		if (isFullScreen) {
			when (newScreenMode) {
				2 -> {
					topMargin = fragment.dp62
				}
			}

		}
		// Margins are applied after the views have been laid out
		fragment.ivArrow?.let { ivArrow ->
			ivArrow.post {
				// The cast throws unless the view's parent gives it FrameLayout.LayoutParams.
				val layoutParams = ivArrow.layoutParams
				(layoutParams as FrameLayout.LayoutParams).topMargin = topMargin
				// requestLayout makes the changed margin take effect.
				ivArrow.requestLayout()
			}
		}
		fragment.topDramaEpisode?.let { topDramaEpisode ->
			topDramaEpisode.post {
				val topParams = topDramaEpisode.layoutParams
				(topParams as FrameLayout.LayoutParams).topMargin = topMargin
				topDramaEpisode.requestLayout()
			}
		}
	}
}

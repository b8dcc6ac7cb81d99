/*
 * Schedules a delayed DataCenter.unlockEpisode call for episode current. invoke scales its Double
 * by videoDuration into milliseconds, subtracts cumulativeViewsMiss, cancels any runnable still
 * pending and posts a new one on the main thread.
 */
package com.syvetor.drama.play.csj

import com.syvetor.drama.datacenter.DataCenter
import kotlin.jvm.internal.Lambda
import unnamed.DramaItem
import unnamed.MainThreadExecutor

class CSJDramaPlayFragmentVideoPlayLambda3(private val `fragment`: CSJDramaPlayFragment, private val videoDuration: Int, private val dramaItem: DramaItem, private val `current`: Int) : Lambda<Unit>(1), Function1<Double, Unit> {
	override fun invoke(invoke: Double) {
		// For 0.5, videoDuration 60 and cumulativeViewsMiss 2000: 0.5*60*1000 = 30000, minus 2000
		// gives a 28000 ms delay and currentTime 28.
		fragment.currentViewFinishEpisode = (invoke * videoDuration * 1000).toLong() - fragment.cumulativeViewsMiss
		val currentTime = fragment.currentViewFinishEpisode!! / 1000
		// Cancelling first keeps only the newest report pending for this fragment.
		if (fragment.viewDramaFinishRunnable != null) {
			MainThreadExecutor.cancel(fragment.viewDramaFinishRunnable);
		}
		fragment.currentViewFinishEpisode?.let {
			fragment.viewDramaFinishRunnable = getRunnable(currentTime)
			MainThreadExecutor.postDelayed(fragment.viewDramaFinishRunnable, it)
		}
	}
    // Runs after the delay and reports the current episode to the data center
    private fun getRunnable(currentTime: Long): Runnable {
        val runnable =  Runnable() {
            run {
                // Nothing is reported when the item has no gzdpDrama.
                dramaItem.gzdpDrama?.let {
                    DataCenter.getInstance().unlockEpisode(
                        dramaItem, it.recordId,
                        current, 2, it.title,
                        it.type, 1,
                        CSJDramaPlayFragmentViewFinishCallback( dramaItem, current,fragment,currentTime), {
                        }
                    )
                }
            }
        }


        return runnable
    }
}

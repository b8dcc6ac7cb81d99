/*
 * Handles a nullable episode. It first tells dramaPlayCallBack that play finished, tracks the
 * session end and posts DramaEvent(1) on EventBus. With a non-null episode it then sends a locked
 * episode to onEpisodeSelected and an unlocked one to onDramaClosed.
 */
package com.syvetor.drama.play.csj

import com.syvetor.drama.util.UserGroupTestManager
import kotlin.jvm.internal.Lambda
import org.greenrobot.eventbus.EventBus
import unnamed.DramaEvent
import unnamed.DramaItem
import unnamed.SensorsTracker2

class CSJDramaPlayFragmentDramaDetailLambda(private val `fragment`: CSJDramaPlayFragment, private val dramaItem: DramaItem) : Lambda<Unit>(1), Function1<DramaItem.Episode?, Unit> {
	public override fun invoke(invoke: DramaItem.Episode?) {
		if (fragment.dramaPlayCallBack != null) {
			fragment.dramaPlayCallBack!!.onPlayFinished()
		}
		SensorsTracker2.trackDramaSessionEnd(dramaItem, fragment.moduleName, fragment.moduleOrder, fragment.searchKeywords)
		EventBus.getDefault().post(DramaEvent(1))
		    // In the test group the widget's current index moves to the episode whether it is
		    // locked or not; in the other branch it moves only for unlocked episodes.
		    if (UserGroupTestManager.getInstance().isTestGroupIn()) {
		        // A null episode stops after the session-end steps.
		        if (invoke != null) {
		            fragment.gzDPWidget?.setCurrentDramaIndex(invoke.episodeIndex.toInt())
		            if (invoke.locked) {
		                if (fragment.dramaPlayCallBack != null) {
		                    fragment.dramaPlayCallBack!!.onEpisodeSelected(invoke)
		                }
		            } else {
		                if (fragment.dramaPlayCallBack != null) {
		                    fragment.dramaPlayCallBack!!.onDramaClosed()
		                }
		            }
		        }
		    } else {
		        if (invoke != null) {
        if (invoke.locked) {
            if (fragment.dramaPlayCallBack != null) {
                fragment.dramaPlayCallBack!!.onEpisodeSelected(invoke)
            }
        } else {
            fragment.gzDPWidget?.setCurrentDramaIndex(invoke.episodeIndex.toInt())
            if (fragment.dramaPlayCallBack != null) {
                fragment.dramaPlayCallBack!!.onDramaClosed()
            }
        }
    }
		    }

	}
}

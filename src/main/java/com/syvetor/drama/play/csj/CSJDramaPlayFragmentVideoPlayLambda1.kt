/*
 * Ignores its Int argument: it adds the episode at current to hasUnLockList, clears locked on the
 * episode at hiddenCount, tracks the drama open and reports page current to dramaPlayCallBack.
 */
package com.syvetor.drama.play.csj

import kotlin.jvm.internal.Lambda
import unnamed.DramaItem
import unnamed.SensorsTracker2

class CSJDramaPlayFragmentVideoPlayLambda1(private val `fragment`: CSJDramaPlayFragment, private val dramaItem: DramaItem, private val `current`: Int) : Lambda<Unit>(1), Function1<Int, Unit> {
	public override fun invoke(invoke: Int) {
		fragment.hasUnLockList.add(dramaItem.getEpisode(current))
		if (dramaItem.hiddenCount != null) {
		    // Nothing is unlocked when hiddenCount is null or getEpisode returns null.
		    dramaItem.getEpisode(dramaItem.hiddenCount!!.toInt())?.locked = false
		}
		SensorsTracker2.trackDramaOpen(dramaItem, fragment.moduleName, fragment.moduleOrder, fragment.searchKeywords)
		    if (fragment.dramaPlayCallBack != null) {
		        fragment.dramaPlayCallBack!!.onPageSelected(current)
		    }
		}
	}

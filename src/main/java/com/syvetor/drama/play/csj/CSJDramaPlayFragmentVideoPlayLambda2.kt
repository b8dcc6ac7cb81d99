/*
 * Ignores the String it gets and only tells dramaPlayCallBack, if set, that page current is
 * selected.
 */
package com.syvetor.drama.play.csj

import kotlin.jvm.internal.Lambda

class CSJDramaPlayFragmentVideoPlayLambda2(private val `fragment`: CSJDramaPlayFragment, private val `current`: Int) : Lambda<Unit>(1), Function1<String, Unit> {
	public override fun invoke(invoke: String) {
		if (fragment.dramaPlayCallBack != null) {
			fragment.dramaPlayCallBack!!.onPageSelected(current)
		}
	}
}

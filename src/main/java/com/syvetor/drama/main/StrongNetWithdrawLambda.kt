/*
 * Acts when the withdraw pop-up is confirmed. If withdrawal is allowed, it opens the withdraw web
 * page with the drama's id. Otherwise it opens the drama play screen for that drama. In both cases
 * it then hands a StrongNetSecondDramaLambda for the same drama to
 * UserUtil.isWithdrawGuideTestGroup.
 */
package com.syvetor.drama.main

import com.syvetor.drama.play.DramaPlayActivity
import com.syvetor.drama.util.UserUtil
import com.syvetor.drama.web.DramaCommonWebView
import unnamed.DramaItem
import unnamed.StringDecoder

class StrongNetWithdrawLambda(
    private val isCanWithdraw: Boolean,
    private val firstDrama: DramaItem,
    private val fragment: DramaMainFragment,
    private val typeName: String
) : (IntArray?, IntArray?) -> Unit {
    override fun invoke(p1: IntArray?, p2: IntArray?) {
        if (isCanWithdraw) {
            DramaCommonWebView.getInstance().openWithdrawPage(1, 1, firstDrama.gzdpDrama.id.toString())
        } else {
            // 去追剧，跳到剧详专页
            fragment.context?.let {
                // Skipped when the fragment has no context, such as when it is detached, so no
                // navigation happens then.
                DramaPlayActivity.navigateToDramaPlay(
                    firstDrama.gzdpDrama.id.toString(),
                    typeName + StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    1, "", it
                )
            }
        }
        // Runs after either branch, even when navigation was skipped.
        UserUtil.isWithdrawGuideTestGroup(
            StrongNetSecondDramaLambda(firstDrama)
        )
    }
}

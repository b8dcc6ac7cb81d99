/*
 * Handles a ticket unlock started from the web path, branching on isWithdrawGuideTest3 when
 * invoked. Both branches log the popup button through SensorsTracker2 with the same argument
 * pattern. The true branch also tracks a pop click, stores the episode and balance bean on the
 * activity, and opens a DramaCommonWebView page for the current dramaId. The false branch hands
 * the balance arrays to successMovieTicketDramaDialogRunnable.
 */
package com.syvetor.drama.play

import com.syvetor.drama.web.DramaCommonWebView
import kotlin.jvm.internal.Ref
import unnamed.DramaItem
import unnamed.DramaTracker
import unnamed.SensorsTracker2
import unnamed.StringDecoder
import unnamed.UserInfo4

/**
 * 网页使用影票解锁回调
 */
class MovieTicketWebCallback(
    private val isWithdrawGuideTest3: Ref.BooleanRef,// 是否命中A/B测
    private val activity: DramaPlayActivity,
    private val unLockDramaDialogOptimizeGroup: Boolean,// 是否命中A/B测
    private val episode: DramaItem.Episode,
    private val movieTicketBalanceBean: UserInfo4,
    private val successMovieTicketDramaDialogRunnable: (oldBalance: IntArray?, newBalance: IntArray?) -> Unit
) : (IntArray?, IntArray?) -> Unit {

    override fun invoke(oldBalance: IntArray?, newBalance: IntArray?) {
        // The shared BooleanRef is read at call time, so the branch follows its value at that
        // moment, not at construction.
        if (isWithdrawGuideTest3.element) {
            SensorsTracker2.trackDramaPopupButton(
                activity.dramaItem, activity.moduleName,
                activity.moduleOrder,
                activity.searchKeywords,
                if (unLockDramaDialogOptimizeGroup) StringDecoder.decode(byteArrayOf(), byteArrayOf()) else StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
            DramaTracker.trackPopClick(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                activity.dramaItem
            )
            // Storing the episode and bean on the activity keeps them reachable after this
            // callback returns; oldBalance and newBalance are dropped in this branch.
            activity.isWithdrawGuideTest3CurrentEpisode = episode
            activity.isWithdrawGuideTest3CurrentMovieTicketBalanceBean = movieTicketBalanceBean
            DramaCommonWebView.instance().openPage(3, 0, activity.dramaId)
        } else {
            // The else branch logs the same SensorsTracker2 event but skips
            // DramaTracker.trackPopClick.
            SensorsTracker2.trackDramaPopupButton(
                activity.dramaItem, activity.moduleName,
                activity.moduleOrder,
                activity.searchKeywords,
                if (unLockDramaDialogOptimizeGroup) StringDecoder.decode(byteArrayOf(), byteArrayOf()) else StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
            // The arrays are forwarded unchanged, so either one may still be null here.
            successMovieTicketDramaDialogRunnable(oldBalance, newBalance)
        }
    }
}

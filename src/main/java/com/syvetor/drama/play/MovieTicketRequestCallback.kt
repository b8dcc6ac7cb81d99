/*
 * Runs with the old and new balance arrays once a ticket-unlock request returns. It first logs the
 * popup button through SensorsTracker2, with the label chosen by unLockDramaDialogOptimizeGroup.
 * It then branches on isWithdrawGuideTest3. If that is true, it tracks a pop click, posts
 * DramaEvent(1) and asks the presenter to requestUserMovieTicket. Otherwise it passes the arrays
 * to successMovieTicketDramaDialogRunnable.
 */
package com.syvetor.drama.play

import kotlin.jvm.internal.Ref
import org.greenrobot.eventbus.EventBus
import unnamed.DramaEvent
import unnamed.DramaItem
import unnamed.DramaTracker
import unnamed.SensorsTracker2
import unnamed.StringDecoder
import unnamed.UserInfo4

/**
 * 请求影票解锁回调
 */
class MovieTicketRequestCallback(
    private val activity: DramaPlayActivity,
    private val unLockDramaDialogOptimizeGroup: Boolean,// 是否命中A/B测
    private val isWithdrawGuideTest3: Ref.BooleanRef,// 是否命中A/B测
    private val episode: DramaItem.Episode,
    private val movieTicketBalanceBean: UserInfo4,
    private val successMovieTicketDramaDialogRunnable: (oldBalance: IntArray?, newBalance: IntArray?) -> Unit
) : (IntArray?, IntArray?) -> Unit {

    override fun invoke(oldBalance: IntArray?, newBalance: IntArray?) {
        SensorsTracker2.trackDramaPopupButton(
            activity.dramaItem, activity.moduleName,
            activity.moduleOrder,
            activity.searchKeywords,
            if (unLockDramaDialogOptimizeGroup) StringDecoder.decode(byteArrayOf(), byteArrayOf()) else StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
        // Because isWithdrawGuideTest3 is a Ref.BooleanRef, element is read at invoke time and
        // reflects any change made through the shared reference after construction.
        if (isWithdrawGuideTest3.element) {
            DramaTracker.trackPopClick(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                activity.dramaItem
            )
            // In this branch the balance arrays go unused, and the cast throws if the activity's
            // presenter is not a DramaPlayPresenter.
            EventBus.getDefault().post(DramaEvent(1))
            (activity.presenter as DramaPlayPresenter).requestUserMovieTicket(episode, movieTicketBalanceBean)
        } else {
            successMovieTicketDramaDialogRunnable(oldBalance, newBalance)
        }
    }
}

/*
 * Acts on the highest withdraw tier found for the balance: with no tier it posts DramaEvent(1),
 * otherwise it wires the upgrade dialog's close and acknowledge callbacks, fills the dialog with
 * the tier and schedules the activity's show runnable.
 */
package com.syvetor.drama.play

import org.greenrobot.eventbus.EventBus
import unnamed.DramaEvent
import unnamed.MainThreadExecutor
import unnamed.UserInfo2

/**
 * 升级提现信息回调
 */
class UpLevelWithdrawInfoCallback(
    private val activity: DramaPlayActivity
) : (UserInfo2.WithdrawInfo?) -> Unit {

    override fun invoke(withdrawInfo: UserInfo2.WithdrawInfo?) {
        if (withdrawInfo == null) {
            EventBus.getDefault().post(DramaEvent(1))
        } else {
            activity.upLevelDramaDialog.closeRunnable = MovieTicketDialogCloseCallback(activity)
            activity.upLevelDramaDialog.iSeeRunnable = MovieTicketDialogISeeCallback(activity)
            activity.upLevelDramaDialog.refreshWithdrawInfo(withdrawInfo)

            // Removing first keeps a single pending post of the runnable, restarting the 800 ms
            // delay on each non-null result.
            MainThreadExecutor.removeCallbacks(activity.upLevelDramaDialogRunnable)
            MainThreadExecutor.postDelayed(activity.upLevelDramaDialogRunnable, 800L)
        }
    }
}

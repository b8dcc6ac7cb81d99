/*
 * Acts as a (Boolean) -> Unit that reacts to the result of unlocking with a movie ticket. When
 * isLoading is true, it wires and shows the activity's dramaOverDramaDialog: closing posts
 * DramaEvent(1), and opening navigates to a route and finishes the activity. When isLoading is
 * false and the bean has tickets, it marks them shown and opens the success dialog. Both success
 * callbacks animate dramaBalanceView from the old to the new balance.
 */
package com.syvetor.drama.play

import com.alibaba.android.arouter.launcher.ARouter
import org.greenrobot.eventbus.EventBus
import unnamed.DramaEvent
import unnamed.MainThreadExecutor
import unnamed.StringDecoder
import unnamed.UserInfo4

/**
 * 使用电影票解锁成功回调
 */
class MovieTicketByOverSuccessCallback(
    private val activity: DramaPlayActivity,
    private val movieTicketBalanceBean: UserInfo4
) : (Boolean) -> Unit {

    override fun invoke(isLoading: Boolean) {
        if (isLoading) {
            // Both runnables are assigned before show(), so the dialog has its close and open
            // actions in place when it appears.
            activity.dramaOverDramaDialog.closeRunnable = Runnable {
                EventBus.getDefault().post(DramaEvent(1))
            }
            activity.dramaOverDramaDialog.openRunnable = Runnable {
                ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    .navigation()
                activity.finish()
            }
            activity.dramaOverDramaDialog.show()
            // Returning here keeps the true case from also reaching the ticket-success path.
            return
        }
        // A currMovieTicket of zero ends the call with no dialog and leaves movieTicketShown
        // unset.
        if (movieTicketBalanceBean.currMovieTicket == 0) {
            return
        }
        movieTicketBalanceBean.movieTicketShown = true
        activity.successMovieTicketDramaDialog {
            it.listener = movieTicketBalanceBean
            // grantResultsCallback posts DramaEvent(1) before animating, while resultCallback
            // animates and then leaves the screen.
            it.grantResultsCallback = { oldBalance, newBalance ->
                EventBus.getDefault().post(DramaEvent(1))
                activity.dramaBalanceView.startAnimation(activity.flAni, oldBalance, newBalance, movieTicketBalanceBean)
            }

            it.resultCallback = { oldBalance, newBalance ->
                activity.dramaBalanceView.startAnimation(activity.flAni, oldBalance, newBalance, movieTicketBalanceBean)
                MainThreadExecutor.postDelayed({
                    ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        .navigation()
                    activity.finish()
                }, 1000)
            }
            it.show()
        }

    }
}

/*
 * Configures and shows the success dialog once the withdrawable-balance check calls back. It first
 * works out two flags: a new-user red pocket, held in a BooleanRef, and a popup variant chosen
 * from the key's DataCenter markers and the withdraw guide status. The dialog's listener and both
 * result callbacks are attached before show() is called, and both callbacks receive the same
 * BooleanRef. After showing, the flags pick which balance animation and pop-show event follow, and
 * the unlock-success ad check runs last on every path.
 */
package com.syvetor.drama.play

import kotlin.jvm.internal.Ref

import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.UserGroupTestManager
import com.syvetor.drama.util.UserUtil
import org.greenrobot.eventbus.EventBus
import unnamed.AnimationDialog3
import unnamed.DramaEvent
import unnamed.DramaItem.Episode
import unnamed.DramaTracker
import unnamed.SensorsTracker2
import unnamed.StringDecoder
import unnamed.UserInfo4
import unnamed.UserInfo2.UserStatistics

internal class MovieTicketDialogShowCallback(private val userStatisticalData: UserStatistics,
                                            private val withdrawGuideTest: Int,
                                            private val movieTicketBalanceBean: UserInfo4,
                                            private val key: String,
                                            private val successMovieTicketDramaDialog: AnimationDialog3,
                                            private val dramaActivity: DramaPlayActivity,
                                            private val episode: Episode,
                                            private val successMovieTicketDramaDialogRunnable: (IntArray?, IntArray?)
                                            ->Unit) : (Boolean) -> Unit {
    override fun invoke(showDialog:Boolean){
        // A Ref holder rather than a plain Boolean, so the same object can be handed to both
        // MovieTicketWebCallback and MovieTicketRequestCallback.
        val newUserRedPocket = Ref.BooleanRef()
        // Only users with at most one ticket grant qualify: a totalAddTicketTimes of 0 or 1 passes
        // and 2 does not. showDialog must also be true and withdrawGuideTest must be in status 3.
        if (userStatisticalData.totalAddTicketTimes <= 1) {
            if (showDialog && UserUtil.isStatus3(withdrawGuideTest)) {
                newUserRedPocket.element = true
                movieTicketBalanceBean.isNewUser = true
            }
        }
        // Whether the balance popup applies depends on the key's marker and the withdraw guide group
        var newPopup = false
        // The lottery-marker test wins, so a key that also matches a keyword never reaches the
        // status-2001 branch. In either branch, newPopup also needs the bean's sessionToken to
        // equal the decoded constant.
        if (DataCenter.getInstance().containsLotteryMarker(key)) {
            val guideStatus: Int = DataCenter.getInstance().withdrawGuideStatus
            if (UserUtil.isStatus5(guideStatus) || UserUtil.isStatus7(guideStatus) || UserUtil.isStatus9(guideStatus) || UserUtil.isStatus11(
                    guideStatus
                ) || UserUtil.isStatus12(guideStatus)
            ) {
                if (movieTicketBalanceBean.sessionToken == StringDecoder.decode(byteArrayOf(), byteArrayOf())) {
                    newPopup = true
                }
            }
        } else if (DataCenter.getInstance().containsKeyword(key)) {
            val guideStatus: Int = DataCenter.getInstance().withdrawGuideStatus
            if (UserUtil.isStatus2001(guideStatus)) {
                if (movieTicketBalanceBean.sessionToken == StringDecoder.decode(byteArrayOf(), byteArrayOf())) {
                    newPopup = true
                }
            }
        }
        // The listener and callbacks are set before show() so the dialog has them from the moment
        // it appears.
        successMovieTicketDramaDialog.listener = movieTicketBalanceBean
        val testGroup = UserGroupTestManager.getInstance().isTestGroupIn()
        successMovieTicketDramaDialog.grantResultsCallback = MovieTicketWebCallback(
            newUserRedPocket,
            dramaActivity,
            testGroup,
            episode,
            movieTicketBalanceBean,
            successMovieTicketDramaDialogRunnable
        )
        successMovieTicketDramaDialog.resultCallback = MovieTicketRequestCallback(
            dramaActivity,
            testGroup,
            newUserRedPocket,
            episode,
            movieTicketBalanceBean,
            successMovieTicketDramaDialogRunnable
        )
        // DramaEvent(0) is posted before show() is called.
        EventBus.getDefault().post(DramaEvent(0))
        SensorsTracker2.trackPopupName(
            dramaActivity.dramaItem,
            dramaActivity.moduleName,
            dramaActivity.moduleOrder,
            dramaActivity.searchKeywords,
            if (testGroup) StringDecoder.decode(byteArrayOf(), byteArrayOf()) else StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
        successMovieTicketDramaDialog.show()
        // newUserRedPocket takes priority over newPopup. Each of the three branches reports a
        // pop-show with its own decoded label, and only the first two may play the animation
        // anchored on flAni.
        if (newUserRedPocket.element) {
            dramaActivity.dramaBalanceView.playBalanceAnimation(dramaActivity.flAni,
                null,
                null,
                movieTicketBalanceBean)
            DramaTracker.trackPopShow(
                StringDecoder.decode(byteArrayOf(),
                    byteArrayOf()),
                dramaActivity.dramaItem
            )
        } else if (newPopup) {
            if (movieTicketBalanceBean.sessionToken == StringDecoder.decode(byteArrayOf(),
                    byteArrayOf())) {
                dramaActivity.dramaBalanceView.playBalanceAnimation(dramaActivity.flAni,
                    null,
                    null,
                    movieTicketBalanceBean)
            }
            DramaTracker.trackPopShow(
                StringDecoder.decode(byteArrayOf(),
                    byteArrayOf()),
                dramaActivity.dramaItem
            )
        } else {
            DramaTracker.trackPopShow(
                StringDecoder.decode(byteArrayOf(),
                    byteArrayOf()),
                dramaActivity.dramaItem
            )
        }
        (dramaActivity.presenter as DramaPlayPresenter).checkShowUnLockSuccessAd()
    }
}

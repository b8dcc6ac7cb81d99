/*
 * Handles the operate mode for the award popup. It always records a popup-button event first, then
 * picks one branch. Mode 5 logs a popup click, opens the withdraw guide when the context resolves
 * to an Activity, and posts DramaEvent(1). Otherwise the withdraw-guide flags are checked in the
 * order test2, test4, test123. Only the last branch passes the stored ticket and red packet
 * locations to the success callback.
 */
package com.syvetor.drama.play

import com.blankj.utilcode.util.ActivityUtils
import com.syvetor.drama.constant.DramaRouterPath
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.UserUtil
import com.syvetor.drama.web.DramaCommonWebView
import kotlin.jvm.internal.Ref
import org.greenrobot.eventbus.EventBus
import unnamed.DramaEvent
import unnamed.DramaTracker
import unnamed.SensorsTracker2
import unnamed.StringDecoder

class ReceiveAward1ResultHandler(
    private val activity: DramaPlayActivity,
    private val isWithdrawGuideTest2: Ref.BooleanRef,
    private val isWithdrawGuideTest4: Ref.BooleanRef,
    private val isWithdrawGuideTest123: Ref.BooleanRef,
    private val successMovieTicketDramaDialogRunnable: Function2<IntArray?, IntArray?, Unit>,
    private val ivMoveTickectLocation: IntArray?,
    private val ivRedPocketLocation: IntArray?
) : Function1<Int, Unit> {
    override fun invoke(operateMode: Int) {
        val dramaObjcet = activity.dramaItem
        SensorsTracker2.trackDramaPopupButton(
            dramaObjcet,
            activity.moduleName,
            activity.moduleOrder,
            activity.searchKeywords,
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
        // Mode 5 takes precedence over every flag, so a true isWithdrawGuideTest2 is ignored here.
        if (operateMode == 5) {
            DramaTracker.trackPopClick(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                activity.dramaItem
            )
            val activityByContext = ActivityUtils.getActivityByContext(activity)
            // If no Activity is found, the guide is skipped, but the event is still posted.
            if (activityByContext != null) {
                DramaRouterPath.jumpToWithDrawGuide(activityByContext)
            }
            EventBus.getDefault().post(DramaEvent(1))
        } else if (isWithdrawGuideTest2.element) {
            DramaTracker.trackPopClick(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                activity.dramaItem
            )
            EventBus.getDefault().post(DramaEvent(1))
        } else if (isWithdrawGuideTest4.element) {
            DramaTracker.trackPopClick(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                activity.dramaItem
            )
            val withdrawStatus = DataCenter.getInstance().withdrawGuideStatus
            // The withdraw-guide status from DataCenter decides between opening the withdraw web
            // page and posting the event instead.
            if (UserUtil.isStatus12(withdrawStatus)) {
                DramaCommonWebView.getInstance().openWithdrawPage(activity)
            } else {
                EventBus.getDefault().post(DramaEvent(1))
            }
        } else {
            // In this fallback the click is logged only for test123, but the success callback runs
            // either way. With all flags false and mode 3, it just invokes the callback.
            if (isWithdrawGuideTest123.element) {
                DramaTracker.trackPopClick(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    activity.dramaItem
                )
            }
            successMovieTicketDramaDialogRunnable.invoke(ivMoveTickectLocation, ivRedPocketLocation)
        }
    }
}

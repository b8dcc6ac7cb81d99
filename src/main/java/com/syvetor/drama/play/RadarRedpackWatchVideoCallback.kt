/*
 * Handles a watch-video result: null shows a message that is hidden after 1000 ms, a non-null
 * result hides loading and is passed on, and a DramaEvent(0) is posted on EventBus in either case.
 */
package com.syvetor.drama.play

import org.greenrobot.eventbus.EventBus
import unnamed.DramaEvent
import unnamed.StringDecoder

/**
 * 雷达红包看广告回调
 */
class RadarRedpackWatchVideoCallback(private val activity: DramaPlayActivity, private val startWatchVideoFunctionIt: (String) -> Unit) : (String?) -> Unit{

    override fun invoke(result: String?) {
        if (result == null){
            activity.showLoading(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            // Clearing pending callbacks first leaves only this one-second hide scheduled.
            activity.loadingV2DialogNoADHandler.removeCallbacksAndMessages(null)
            activity.loadingV2DialogNoADHandler.postDelayed({ activity.hideLoading() }, 1000)
        }else{
            activity.hideLoading()
            startWatchVideoFunctionIt.invoke(result)
        }
        EventBus.getDefault().post(DramaEvent(0))
    }
}

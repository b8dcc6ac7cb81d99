/*
 * Plays the red envelope ad for a progress red packet behind a loading animation and routes its
 * result. A non-null id goes to onSuccess and is tracked; a null one shows a brief loading
 * message.
 */
package com.syvetor.drama.play

import unnamed.ProgressRedpackBean
import unnamed.SensorsTracker2
import unnamed.DramaEvent
import unnamed.StringDecoder
import org.greenrobot.eventbus.EventBus

/**
 * Watches the red envelope ad for the progress red packet and hands the result to [onSuccess].
 */
internal class ProgressRedpackLoadCallback(
    private val activity: DramaPlayActivity,
    private val progressRedpackBean: ProgressRedpackBean,
) : ((String) -> Unit) -> Unit {
    override fun invoke(onSuccess: (String) -> Unit) {
        activity.showLoadingWithAni()
        activity.presenter.watchRedEnvelopeAd(
            progressRedpackBean.redpackId,
            -2,
            {
                // The first lambda only hides the loading view.
                activity.hideLoading()
            },
            {
                // A null result shows a loading message, which the handler hides after 1000 ms.
                if (it == null) {
                    activity.showLoading(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    // Clearing every pending message first leaves just one delayed hide scheduled,
                    // so repeated nulls don't stack hides.
                    activity.loadingV2DialogNoADHandler.removeCallbacksAndMessages(null)
                    activity.loadingV2DialogNoADHandler
                        .postDelayed({ activity.hideLoading() }, 1000L)
                } else {
                    activity.hideLoading()
                    onSuccess(it)
                    SensorsTracker2.trackFloatingRedpacket(
                        activity.dramaItem,
                        activity.moduleName,
                        activity.moduleOrder,
                        activity.searchKeywords,
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        it,
                    )
                }
                // This event is posted for both null and non-null results.
                EventBus.getDefault().post(DramaEvent(0))
            },
        )
    }
}

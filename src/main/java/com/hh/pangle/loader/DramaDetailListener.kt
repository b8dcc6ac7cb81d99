/*
 * Adapts the content SDK's drama listener to the app's DpDramaListener, passing each SDK drama
 * through DramaLoader.convert first. The unlock callback is wrapped so the app's reward-arrived
 * event reports onUnlocked back to the SDK.
 */
package com.hh.pangle.loader

import com.bytedance.sdk.dp.DPDrama
import com.bytedance.sdk.dp.IDPDramaListener
import unnamed.DpDramaListener

/** Passes the content SDK's drama-player events on to the page's [DpDramaListener], the drama as a DramaScript. */
class DramaDetailListener(private val listener: DpDramaListener) : IDPDramaListener() {

    override fun isBlocked(drama: DPDrama?, index: Int, params: MutableMap<String, Any>?): Boolean =
        listener.shouldBlockEpisode(DramaLoader.convert(drama), index, params)

    override fun onUnlockRequest(drama: DPDrama?, callback: IDPDramaListener.Callback?, params: MutableMap<String, Any>?) {
        listener.onEpisodeRequest(DramaLoader.convert(drama), object : DpDramaListener.Callback {
            override fun onDramaRewardArrived() {
                // A null SDK callback makes the arriving reward a no-op.
                callback?.onUnlocked()
            }
        }, params)
    }

    override fun onPlay(params: MutableMap<String, Any>?) {
        listener.onVideoPlay(params)
    }
}

/*
 * Posts DramaEvent(1) on the default EventBus when an ad closes; when an ad shows, it asks the
 * activity's DramaPlayPresenter to preloadAOnPause.
 */
package com.syvetor.drama.play

import org.greenrobot.eventbus.EventBus
import unnamed.AdListener5
import unnamed.DramaEvent

class DramaPlayAdListener(val activity: DramaPlayActivity) : AdListener5() {
    override fun onAdClosed() {
        super.onAdClosed()
        EventBus.getDefault().post(DramaEvent(1))
    }

    override fun onAdShowed() {
        super.onAdShowed()
        (activity.presenter as DramaPlayPresenter).preloadAOnPause(activity)
    }
}

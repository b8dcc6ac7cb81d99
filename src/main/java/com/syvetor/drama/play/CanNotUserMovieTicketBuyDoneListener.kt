/*
 * Runnable that registers itself on the default EventBus, navigates through ARouter to a decoded
 * route, and then waits for a BuyDoneEvent. When that event arrives it dismisses the unlock dialog
 * without animation, unregisters itself, and refreshes all data, passing the result to
 * CanNotUserMovieTicketBuyDoneCallback.
 */
package com.syvetor.drama.play

import com.alibaba.android.arouter.launcher.ARouter
import com.syvetor.drama.datacenter.DataCenter

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

import unnamed.BuyDoneEvent
import unnamed.DramaItem
import unnamed.StringDecoder

class CanNotUserMovieTicketBuyDoneListener(
    private val activity: DramaPlayActivity,
    private val unLockEpisode: DramaItem.Episode
) : Runnable {

    @Subscribe
    fun eventInnerBuyDone(buyDoneEvent: BuyDoneEvent) {
        activity.unlockDramaDialog.dismissNoAnimation()
        // Unregistering here means only the first BuyDoneEvent after a run is handled.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        DataCenter.instance.refreshAllData(CanNotUserMovieTicketBuyDoneCallback(activity, unLockEpisode))
    }

    override fun run() {
        // This check stops repeated runs from registering twice, which EventBus rejects.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this)
        }
        ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            .withString(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
            .navigation(activity)
    }
}

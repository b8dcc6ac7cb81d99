/*
 * Handles a successful award. It clears the new-user flag and sends the price to DramaTracker on
 * the global provider. Then it either lets the new-user dialog present the award or, in quiet
 * mode, posts a DramaEventSubscriberD event on EventBus after 300 ms.
 */
package com.syvetor.drama.main

import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.drama.util.UserUtil
import org.greenrobot.eventbus.EventBus
import unnamed.AwardResult
import unnamed.DramaEventSubscriberD
import unnamed.DramaTracker
import unnamed.MainThreadExecutor

/**
 * 领取奖励1
 */
class DramaMainPresenterReceiveAward1(
    private val quiet: Boolean,
    private val presenter: DramaMainPresenter,
) : Function1<AwardResult, Unit> {

    override fun invoke(awardResult: AwardResult) {
        UserUtil.newUserFlag = false
        ComponentManager.getInstance().globalProvider.execute {
            DramaTracker.trackRedpacketPrice(awardResult.price)
        }
        if (!quiet) {
            presenter.newUserDialog?.receiveAward(true, awardResult)
        } else {
            MainThreadExecutor.postDelayed({
                EventBus.getDefault().post(DramaEventSubscriberD())
            }, 300L)
        }
    }

}

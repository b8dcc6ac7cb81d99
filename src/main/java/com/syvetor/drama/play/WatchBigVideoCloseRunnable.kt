package com.syvetor.drama.play

import com.syvetor.basis.componentprovider.syh.bean.ValidCache
import unnamed.ViewLocator

/** 大视频奖励弹窗关闭：本次红包结束，余额从红包处飞入。 */
class WatchBigVideoCloseRunnable(
    private val host: RadarRedPacketsView,
    private val validCache: ValidCache,
    private val active: Boolean,
    private val showRadarRedPacketsDialogCloseFun: () -> Unit,
    private val balance: String
) : (IntArray?) -> Unit {
    override fun invoke(bounds: IntArray?) {
        host.resultCallback?.invoke(balance, validCache.cacheValue.toString(), active)
        showRadarRedPacketsDialogCloseFun()
        host.doubleItSuccessRedEnvelopeViewDone(ViewLocator.getLocation(getBoundsViewOf(host)), balance)
    }
}

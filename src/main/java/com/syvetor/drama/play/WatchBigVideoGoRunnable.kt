package com.syvetor.drama.play

import com.syvetor.basis.componentprovider.syh.bean.ValidCache

/** 大视频奖励弹窗“继续”：本次红包结束，展示翻倍弹窗。 */
class WatchBigVideoGoRunnable(
    private val host: RadarRedPacketsView,
    private val validCache: ValidCache,
    private val active: Boolean,
    private val showRadarRedPacketsDialogCloseFun: () -> Unit,
    private val balance: String
) : (IntArray?) -> Unit {
    override fun invoke(bounds: IntArray?) {
        host.dataCallback?.invoke(balance, validCache.cacheValue.toString(), active)
        showRadarRedPacketsDialogCloseFun()
        getDoubleItDialogOf(host).show()
    }
}

package com.syvetor.drama.play

import com.syvetor.basis.componentprovider.syh.bean.ValidCache

/** 雷达红包弹窗关闭：红包飞回，本次红包结束。 */
class StartRadarCloseRunnable(
    private val onClose: () -> Unit,
    private val host: RadarRedPacketsView,
    private val showRadarRedPacketsDialogCloseFun: () -> Unit,
    private val addBalance: String,
    private val validCache: ValidCache,
    private val active: Boolean
) : (IntArray?) -> Unit {
    override fun invoke(bounds: IntArray?) {
        host.cancelCallback?.invoke()
        host.loadingCallback?.invoke(validCache.cacheValue.toString(), active)
        onClose()
        showRadarRedPacketsDialogCloseFun()
    }
}

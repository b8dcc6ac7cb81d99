package com.syvetor.drama.play

import com.blankj.utilcode.util.ActivityUtils
import com.syvetor.basis.componentprovider.syh.bean.ValidCache

/** 雷达红包弹窗“去领取”：清理动画层后播放该缓存的大视频，结果交给 [WatchBigVideoListener]。 */
class StartRadarGoRunnable(
    private val onGo: () -> Unit,
    private val host: RadarRedPacketsView,
    private val validCache: ValidCache,
    private val active: Boolean,
    private val showRadarRedPacketsDialogCloseFun: () -> Unit,
    private val addBalance: String
) : (IntArray?) -> Unit {
    override fun invoke(bounds: IntArray?) {
        host.goCallback?.invoke()
        host.rewardCallback?.invoke(validCache.cacheValue.toString(), active)
        onGo()
        val info = host.packetInfo ?: return
        RadarRedPacketsCenter.getInstance().startWatchBigVideo(
            ActivityUtils.getTopActivity(), validCache, info.id, host.currentCount,
            WatchBigVideoListener(showRadarRedPacketsDialogCloseFun, host, validCache, active)
        )
    }
}

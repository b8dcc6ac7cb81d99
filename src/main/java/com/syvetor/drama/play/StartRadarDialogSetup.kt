/*
 * Receives half-bounds plus close and go callbacks from the radar animation, configures the host's
 * big-view dialog with the amount and wrapped actions, positions it, then reports success and
 * shows it.
 */
package com.syvetor.drama.play

import com.syvetor.basis.componentprovider.syh.bean.ValidCache

/** 雷达动画结束后的弹窗配置：设置余额、按钮回调和位置，暂停转盘后展示弹窗。 */
class StartRadarDialogSetup(
    private val host: RadarRedPacketsView,
    private val addBalance: String,
    private val validCache: ValidCache,
    private val active: Boolean,
    private val showRadarRedPacketsDialogCloseFun: () -> Unit
) : Function3<IntArray, () -> Unit, () -> Unit, Unit> {
      override fun invoke(halfBounds: IntArray, onClose: () -> Unit, onGo: () -> Unit) {
            getBigViewDialogOf(host).addBalance = addBalance
            // Both runnables wrap the animation's own callback together with the amount, cache,
            // active flag and close function.
            getBigViewDialogOf(host).goRunnable = StartRadarGoRunnable(onGo, host, validCache, active, showRadarRedPacketsDialogCloseFun, addBalance)
            getBigViewDialogOf(host).closeRunnable = StartRadarCloseRunnable(onClose, host, showRadarRedPacketsDialogCloseFun, addBalance, validCache, active)
            getBigViewDialogOf(host).xy(halfBounds)
            // successCallback gets the amount, the cache value as text and the active flag; the
            // cirque is paused after this report and before show().
            host.successCallback?.invoke(addBalance, validCache.cacheValue.toString(), active)
            pauseCirqueOf(host)
            getBigViewDialogOf(host).show()
        }
      }

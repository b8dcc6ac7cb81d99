/*
 * Turns a received add amount into a radar animation on the host, passing a dialog-setup step
 * bound to that amount and a dismiss step.
 */
package com.syvetor.drama.play

import com.syvetor.basis.componentprovider.syh.bean.ValidCache

/** 拿到新增余额后启动雷达红包动画，非激活状态下使用大动画。 */
class StartRadarAnimationListener(
    private val host: RadarRedPacketsView,
    private val active: Boolean,
    private val validCache: ValidCache,
    private val showRadarRedPacketsDialogCloseFun: () -> Unit
) : Function1<String, Unit> {
      override fun invoke(add: String) {
            // isBig is the inverse of active, so an active state plays the small animation.
            startRadarAnimationOf(
                host = host,
                isBig = !active,
                onDialogSetup = StartRadarDialogSetup(host, add, validCache, active, showRadarRedPacketsDialogCloseFun),
                onDismissCallback = StartRadarDismissCallback(host)
            )
        }
      }

/*
 * Runs the supplied show callback first, then resets the host's animation container.
 */
package com.syvetor.drama.play

import android.graphics.Color
import unnamed.StringDecoder

/** 动画结束后显示雷达红包，并重置动画容器的背景和子视图。 */
class RedPacketAnimationReset(private val showRadarRedPacket: () -> Unit, private val host: RadarRedPacketsView) : Function0<Unit> {
      override fun invoke() {
            showRadarRedPacket.invoke()
            getAniContainerOf(host).setBackgroundColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
            // Clearing the children leaves the container empty for the next animation.
            getAniContainerOf(host).removeAllViews()
        }
      }

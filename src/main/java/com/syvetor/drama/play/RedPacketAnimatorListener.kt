package com.syvetor.drama.play

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

/** 红包飞回动画结束后显示雷达红包并重置动画容器。 */
class RedPacketAnimatorListener(private val host: RadarRedPacketsView, private val showRadarRedPacket: () -> Unit) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        RedPacketAnimationReset(showRadarRedPacket, host).invoke()
    }
}

/*
 * Plays the red packet's return flight on the host. It stops any rotation, hides the light and
 * Lottie views, and shows the red packet. It then replaces the host's main animator set with a 500
 * ms pair of accelerating translations back to the start offsets. Completion is handed to
 * RedPacketAnimatorListener with the show callback.
 */
package com.syvetor.drama.play

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.graphics.Color
import android.view.View
import android.view.animation.AccelerateInterpolator
import unnamed.StringDecoder

/** 红包飞回动画：停止旋转动画并隐藏光效，再把红包从结束位置平移回起始位置。 */
class StartRedPacketAnimation(
    private val host: RadarRedPacketsView,
    private val endTranslationX: Float, private val startTranslationX: Float,
    private val endTranslationY: Float, private val startTranslationY: Float,
    private val showRadarRedPacket: () -> Unit
) : Function0<Unit> {
      override fun invoke() {
            getRotateAnimatorSetOf(host).let {
                // The background is reset only while a rotation is still running, and this is
                // checked before the cancel below.
                if (it != null && it.isRunning) {
                    getAniContainerOf(host).setBackgroundColor(
                        Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    )
                }
            }
            getRotateAnimatorSetOf(host)?.cancel()
            getLottieViewOf(host)?.visibility = View.INVISIBLE
            getBigLightViewOf(host)?.visibility = View.INVISIBLE
            getRedPocketViewOf(host)?.visibility = View.VISIBLE
            // Cancelling the previous main set first stops it from driving the same translations
            // alongside the new one.
            getMainAnimatorSetOf(host)?.cancel()
            host.mainAnimatorSet = AnimatorSet().apply {
                playTogether(
                    ValueAnimator.ofFloat(endTranslationX, startTranslationX).apply {
                        interpolator = AccelerateInterpolator()
                        duration = 500L
                        // Each frame looks up the red packet view again, so a null view skips that
                        // frame rather than failing.
                        addUpdateListener { animator ->
                            val view = getRedPocketViewOf(host)
                            view?.translationX = animator.animatedValue as Float
                        }
                    },
                    ValueAnimator.ofFloat(endTranslationY, startTranslationY).apply {
                        interpolator = AccelerateInterpolator()
                        duration = 500L
                        addUpdateListener { animator ->
                            val view = getRedPocketViewOf(host)
                            view?.translationY = animator.animatedValue as Float
                        }
                    }
                )
                addListener(RedPacketAnimatorListener(host, showRadarRedPacket))
                start()
            }
        }
      }

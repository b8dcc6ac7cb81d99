/*
 * Hosts an inflated layout holding an image and a Lottie view, and runs two endless animations on
 * them. startAnimations slides the image diagonally with a reused TranslateAnimation. On its first
 * call it also finds the Lottie view, picks its animation asset from UserUtil.guideStatus and
 * plays it on repeat. stopAnimations clears the slide and cancels Lottie; a later startAnimations
 * restarts both on the same objects.
 */
package com.syvetor.drama.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import android.widget.ImageView

import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.syvetor.drama.R
import com.syvetor.drama.util.UserUtil

import unnamed.StringDecoder

class LightAnimatorView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Lazy, so the lookup runs only after contentView, declared below, has been assigned during
     * construction.
     */
    private val lightImageLazy = lazy {
        contentView?.findViewById<ImageView>(R.id.light_iv)
    }

    private val lightImageView: ImageView?
        get() = lightImageLazy.value
    /**
     * Inflating with this as root attaches the layout to this FrameLayout and returns this view
     * itself.
     */
    private var contentView: View? = LayoutInflater.from(context)
        .inflate(R.layout.gz_drama_light_animator_view, this)

    private var slideAnimation: Animation? = null
    private var lottieView: LottieAnimationView? = null

    fun stopAnimations() {
        lightImageView?.clearAnimation()
        lottieView?.cancelAnimation()
    }

    fun startAnimations() {
        // 启动滑动动画
        if (slideAnimation == null) {
            // Both axes move across twice the image's own size, so the image sweeps diagonally
            // from top-left to bottom-right.
            slideAnimation = TranslateAnimation(
                Animation.RELATIVE_TO_SELF, -1.0f, // 从左侧开始 (-100%)
                Animation.RELATIVE_TO_SELF, 1.0f, // 到右侧结束 (100%)
                Animation.RELATIVE_TO_SELF, -1.0f, // 从上方开始 (-100%)
                Animation.RELATIVE_TO_SELF, 1.0f  // 到下方结束 (100%)
            )
            slideAnimation!!.setDuration(3000) // 切换时间
            slideAnimation!!.repeatCount = Animation.INFINITE
            slideAnimation!!.repeatMode = Animation.RESTART
        }
        lightImageView?.startAnimation(slideAnimation)

        if (lottieView == null) {
            lottieView = contentView?.findViewById(R.id.lottie_animation_view)
            // 设置 Lottie 动画的 JSON 文件
            lottieView?.apply {
                // guideStatus is read only on the first start; later calls keep the asset chosen
                // then.
                if (UserUtil.guideStatus == 1) {
                    setAnimation(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                } else {
                    setAnimation(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                }
                repeatCount = LottieDrawable.INFINITE
                repeatMode = LottieDrawable.RESTART
            }
        }

        // Runs on every call, including after stopAnimations has cancelled it.
        lottieView?.playAnimation()
    }
}

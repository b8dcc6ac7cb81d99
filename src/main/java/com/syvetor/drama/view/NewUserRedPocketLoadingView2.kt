/*
 * Full-screen overlay that inflates a loading layout into itself, fills in a description text and
 * plays a Lottie animation when asked. The inflated root absorbs clicks. The animation and text
 * views are looked up lazily from that root, so they resolve only after init has assigned
 * contentView.
 */
package com.syvetor.drama.view

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import com.airbnb.lottie.LottieAnimationView
import com.blankj.utilcode.util.ActivityUtils
import com.syvetor.drama.R

import unnamed.StringDecoder

class NewUserRedPocketLoadingView2 @JvmOverloads constructor(
    context : Context,
    attrs : AttributeSet? = null,
    defStyleRes : Int = 0
) : FrameLayout(context, attrs, defStyleRes) {

    companion object {
        @JvmField
        val TAG: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    private lateinit var contentView: View
    /**
     * Resolved on first access from the inflated root; accessing it before contentView is assigned
     * in init would throw.
     */
    private val lottieView by lazy { contentView.findViewById<LottieAnimationView>(R.id.lottie_animation_view) }
    private val tvDesc by lazy { contentView.findViewById<TextView>(R.id.tv_desc) }
    var stateListener: ((Boolean) -> Unit)? = null

    init {
        contentView = LayoutInflater.from(context).inflate(R.layout.gz_drama_new_user_red_pocket_loading2, this, true)
        // Swallow clicks so they don't reach views underneath
        contentView.setOnClickListener { }
        // Runs after inflation, so the lazy lookup finds the view; the safe call skips the
        // assignment if the id is absent from the layout.
        tvDesc?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    /**
     * Uses the context directly when it is an Activity; otherwise asks ActivityUtils for the
     * Activity behind a wrapped context, which may give null.
     */
    private fun getActivity(): Activity? {
        return if (getContext() is Activity) getContext() as Activity else ActivityUtils.getActivityByContext(getContext())
    }

    /**
     * The safe call skips playback if the layout has no view with that id.
     */
    fun playLottieAnimation() {
        lottieView?.playAnimation()
    }
}

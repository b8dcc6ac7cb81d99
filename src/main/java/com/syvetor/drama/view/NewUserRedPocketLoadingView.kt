/*
 * Inflates a loading layout into this FrameLayout when constructed, sets its description text and
 * makes the whole view consume taps. Child views are found lazily from the inflated root, so init
 * must assign inflatedView before tvDesc is read. Callers can store a Boolean result callback on
 * the view and start its Lottie animation.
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
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import unnamed.StringDecoder

/*
加载页面
 */
class NewUserRedPocketLoadingView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleRes: Int = 0) :
    FrameLayout(context, attrs, defStyleRes) {

    private lateinit var inflatedView: View
    companion object {
        @JvmField
        val TAG = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    /**
     * Uses the context directly when it is an Activity. Otherwise it asks ActivityUtils to resolve
     * one from the context, and it may still return null.
     */
    private fun getActivity(): Activity?{
        var activity = if (context is Activity){
                context as Activity
            } else null
        if (null == activity) {
            activity = ActivityUtils.getActivityByContext(context)
        }
        return activity
    }

    /**
     * A lazy lookup reads the lateinit inflatedView. Touching tvDesc before init assigns
     * inflatedView would throw UninitializedPropertyAccessException.
     */
    private val tvDesc by lazy {
        inflatedView.findViewById<TextView>(R.id.tv_desc)
    }

    private val lottieView by lazy {
        inflatedView.findViewById<LottieAnimationView>(R.id.lottie_animation_view)
    }

    /**
     * The view only stores this callback and hands it back through getResultCallback.
     */
    private var resultCallback: ((Boolean)->Unit)? = null

    init {
        // Because attachToRoot is true, the layout's root is added as a child of this FrameLayout,
        // and inflate returns this view itself.
        inflatedView = LayoutInflater.from(context).inflate(R.layout.gz_drama_new_user_red_pocket_loading, this, true)
        tvDesc?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // A click listener makes the view clickable, so taps stop here instead of reaching views
        // behind it. Each tap is also reported to SensorsData.
        inflatedView.setOnClickListener { view ->
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
    }

    fun getResultCallback(): ((Boolean) -> Unit)? {
        return resultCallback
    }

    fun setResultCallback(callback: ((Boolean) -> Unit)?) {
        this.resultCallback = callback
    }

    /**
     * The safe call skips playback when the layout has no view with that id.
     */
    fun playLoadingAnimation() {
        lottieView?.playAnimation()
    }
}

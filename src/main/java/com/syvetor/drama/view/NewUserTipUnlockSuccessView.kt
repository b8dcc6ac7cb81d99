/*
 * Overlay shown after an unlock that inflates a tip layout. It reports a popup event each time it
 * is attached to a window, and a button event when the close view is tapped. Closing does not
 * remove the view: dismiss only forwards to dismissListener, so the owner must detach it. On
 * construction it also sets the host Activity's navigation bar to a colour resource.
 */
package com.syvetor.drama.view

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.BarUtils
import com.syvetor.drama.R

import unnamed.DramaItem
import unnamed.SensorsTracker2
import unnamed.StringDecoder

class NewUserTipUnlockSuccessView @JvmOverloads constructor(
    context : Context,
    attrs : AttributeSet? = null,
    defStyleRes : Int = 0
) : FrameLayout(context, attrs, defStyleRes) {

    companion object {
        @JvmField
        val TAG: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    private lateinit var contentView: View
    private val tipRootLayout by lazy { contentView.findViewById<ViewGroup>(R.id.tip_root_cl) }
    private val closeView by lazy { contentView.findViewById<View>(R.id.close_v) }
    /**
     * Typed as non-null, so if the layout lacks this id the first access fails instead of yielding
     * null.
     */
    private val animatorView: KSNewUserTipAnimatorView by lazy { contentView.findViewById<KSNewUserTipAnimatorView>(R.id.animator_view) }

    var dismissListener: OnDismissListener? = null

    init {
        contentView = LayoutInflater.from(context).inflate(R.layout.gz_drama_new_user_tip_kuaishou, this, true)
        // Swallow clicks on the tip itself
        tipRootLayout?.setOnClickListener { }
        // Reports the tap with a DramaItem whose source type is 2, then hands off to the listener
        // through dismiss.
        closeView?.setOnClickListener {
            val dramaItem = DramaItem().apply { dramaSourceType = 2 }
            SensorsTracker2.trackDramaPopupButton(dramaItem,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                0,
                "",
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            dismiss()
        }
        // Skipped when no Activity can be resolved from the context.
        getActivity()?.apply {
            BarUtils.setNavBarColor(this, ContextCompat.getColor(context, R.color.color_000000))
        }
    }

    private fun getActivity(): Activity? {
        return if (getContext() is Activity) getContext() as Activity else ActivityUtils.getActivityByContext(getContext())
    }

    /**
     * Subtracts the animator's stroke width so its outer edge lands at the requested offset; a
     * fractional result is truncated, e.g. 100 with a stroke of 4.5 gives 95. The cast assumes the
     * animator sits directly in a ConstraintLayout.
     */
    fun setAnimatorTopMargin(topMargin: Int) {
        val lp = animatorView.layoutParams as ConstraintLayout.LayoutParams
        lp.topMargin = (topMargin - animatorView.strokeWidth).toInt()
        animatorView.layoutParams = lp
    }

    fun dismiss() {
        // Does nothing when no listener is set.
        dismissListener?.onDismiss(this)
    }

    /**
     * Fires on every attach, so re-adding the same instance reports the popup again.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val dramaItem = DramaItem().apply { dramaSourceType = 2 }
        SensorsTracker2.trackPopupName(dramaItem,
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            0,
            "",
            StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }

    interface OnDismissListener {
        fun onDismiss(selfView: View)
    }
}

/*
 * Shows a tip dialog that can't be cancelled, whose body text has two clickable, coloured,
 * underline-free ranges that open routed pages, and whose two buttons each dismiss it and pick a
 * callback. init wires up the views, and a button tap stores either cancelRunnable or
 * agreeRunnable in runnable. callDismiss then runs that stored runnable after the parent's
 * dismissal handling. getVipAndSubscribeProtocolSpanB builds the body text, taking its span
 * offsets from the lengths of decoded strings.
 */
package com.syvetor.drama.innerbuy

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView

import com.syvetor.basis.base.dialog.AnimationDialog
import com.syvetor.drama.R
import com.syvetor.drama.constant.DramaRouterPath
import com.syvetor.drama.util.DramaStringUtil

import unnamed.StringDecoder

class DramaPlayTipDialog(context: Context): AnimationDialog(context) {

    /**
     * Holds the callback picked by the last button tapped. It stays null if the dialog is closed
     * any other way, and callDismiss then runs nothing.
     */
    private var runnable: Runnable? = null
    var cancelRunnable: Runnable? = null
    var agreeRunnable: Runnable? = null

    override fun getLayoutResource() = R.layout.hh_drama_play_tip_dialog

    override fun init() {
        // Back presses and outside touches don't close the dialog, so the user leaves it through
        // the two buttons.
        setCancelable(false)
        val tvContent: TextView? = findViewById(R.id.tv_content)
        val tvCancel: TextView? = findViewById(R.id.tv_cancel)
        val tvAgree: TextView? = findViewById(R.id.tv_agree)
        val tvTitle: TextView? = findViewById(R.id.tv_title)
        tvTitle?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvContent?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvCancel?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvAgree?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // The span text replaces the text set on tvContent above. LinkMovementMethod is what lets
        // the ClickableSpans receive taps, and the transparent highlight hides the background
        // flash on tap.
        tvContent?.run {
            text = getVipAndSubscribeProtocolSpanB()
            movementMethod = LinkMovementMethod.getInstance()
            highlightColor = Color.TRANSPARENT
        }
        tvCancel?.setOnClickListener {
            dismiss()
            runnable = cancelRunnable
        }
        tvAgree?.setOnClickListener {
            dismiss()
            runnable = agreeRunnable
        }
    }

    /**
     * The stored callback runs only after the parent's dismissal work, so it fires once the dialog
     * is closing.
     */
    override fun callDismiss() {
        super.callDismiss()
        runnable?.run()
    }

    private fun getVipAndSubscribeProtocolSpanB(): SpannableString {
        val protocolStringB = SpannableString(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        // Offsets are string lengths. For example, a start string of 7 characters and an end
        // string of 11 give a span over indices 7 through 10. setSpan throws if the end is below
        // the start or past the text length.
        val uptStartB =
            StringDecoder.decode(byteArrayOf(), byteArrayOf()).length
        val uptEndB =
            StringDecoder.decode(byteArrayOf(), byteArrayOf()).length

        protocolStringB.setSpan(UserAgreementSpan(), uptStartB, uptEndB, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        protocolStringB.setSpan(DramaStringUtil.NoUnderlineSpan(), uptStartB, uptEndB, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        // Color.parseColor throws IllegalArgumentException if the decoded value isn't a colour
        // format it recognises.
        protocolStringB.setSpan(
            ForegroundColorSpan(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))),
            uptStartB,
            uptEndB,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        val pptStartB =
            StringDecoder.decode(byteArrayOf(), byteArrayOf()).length
        val pptEndB =
            StringDecoder.decode(byteArrayOf(), byteArrayOf()).length
        protocolStringB.setSpan(PrivacyPolicySpan(), pptStartB, pptEndB, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        protocolStringB.setSpan(DramaStringUtil.NoUnderlineSpan(), pptStartB, pptEndB, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        protocolStringB.setSpan(
            ForegroundColorSpan(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))),
            pptStartB,
            pptEndB,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return protocolStringB
    }

    /**
     * Handles taps on the first range. Its clicks reach it only because init set
     * LinkMovementMethod on tvContent.
     */
    class UserAgreementSpan: ClickableSpan() {
        override fun onClick(widget: View) {
            DramaRouterPath.openPathWithdrawInfo()
        }
    }

    class PrivacyPolicySpan: ClickableSpan() {
        override fun onClick(widget: View) {
            DramaRouterPath.openPathPrefixPage()
        }
    }
}

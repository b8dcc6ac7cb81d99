/*
 * Shows a non-cancelable reward result dialog whose content is filled from `listener` and
 * `DataCenter` when it starts. `initViews` binds the views and wires the go and close buttons, and
 * `onStart` picks the title, button text, balance text and award amount. `onShow` measures the
 * ticket image and may place `balanceView` at that spot. Each exit path first stores a callback in
 * `onFinished`, and `onDismiss` then calls it with the start and end rectangles.
 */
package com.syvetor.drama.play

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.syvetor.drama.R
import com.syvetor.drama.datacenter.DataCenter
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import unnamed.AnimationDialog3
import unnamed.DimenResolver
import unnamed.StringDecoder
import unnamed.UserInfo2

class SuccessMovieTicketDramaDialog3(activity: Activity) : AnimationDialog3(activity) {

    private var autoCloseTimeView: TextView? = null
    private var container: ViewGroup? = null
    private var successOverTitle: ImageView? = null
    private var titleImage: ImageView? = null
    private var goButton: TextView? = null
    private var moveTicketImage: ImageView? = null
    private var expUnit: TextView? = null
    private var expNum: TextView? = null
    private var balanceDesc: TextView? = null
    private var balanceView: DramaBalanceView? = null
    private var animContainer: ViewGroup? = null

    private var startRect: IntArray? = null
    /**
     * Set from `moveTicketImage` in `onShow` and again in `onDismiss`, so the value passed to
     * `onFinished` is the latest measurement, or null if the image has no size yet.
     */
    private var endRect: IntArray? = null
    private var countdownDisposable: Disposable? = null
    /**
     * Chosen by the exit path and called only from `onDismiss`: the go button stores
     * `grantResultsCallback`, the close path stores `resultCallback`, and if neither ran it stays
     * null and nothing is called.
     */
    private var onFinished: ((start:IntArray?,end:IntArray?) -> Unit)? = null

    @SuppressLint("")
    private fun startCountdown() {
        countdownDisposable?.dispose()
        countdownDisposable = Observable.interval(0, 1, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { second ->
                autoCloseTimeView?.text = "${3 - second}${StringDecoder.decode(byteArrayOf(), byteArrayOf())}"
                if (second >= 3) {
                    countdownDisposable?.dispose()
                    onCountdownFinished()
                }
            }
    }

    /**
     * Close path: it must assign the callback before `dismiss()`, because `onDismiss` reads
     * `onFinished` to decide what to call.
     */
    private fun onCountdownFinished() {
        onFinished = resultCallback
        dismiss()
    }

    // Returns [x, y, width, height] of the view in its window, or null if it has no size yet
    private fun getViewRect(view: View):IntArray?{
        val location = IntArray(2)
        // Before layout the width and height are 0, so this returns null rather than a zero
        // rectangle; a 120x80 view at window position (30, 400) gives [30, 400, 120, 80].
        if (view.width > 0 && view.height > 0) {
            view.getLocationInWindow(location)
            return intArrayOf(location[0],location[1],view.width,view.height);
        }
        return null
    }

    override fun onShow() {
        super.onShow()
        moveTicketImage?.let {
            // Measured here because the dialog views are attached by now; `endRect` can still be
            // null, and `showAtLocation` receives it as is.
            endRect = getViewRect(it)
        }
        listener?.let {
            // The two checks are independent, so when the user is VIP and the token also matches,
            // `showAtLocation` runs twice with the same arguments.
            if (it.isVip && animContainer != null && balanceView != null) {
                balanceView?.showAtLocation(animContainer!!, null, endRect, it)
            }

            if(it.sessionToken == StringDecoder.decode(byteArrayOf(), byteArrayOf())){
                if (animContainer != null && balanceView != null) {
                    balanceView?.showAtLocation(animContainer!!, null, endRect, it)
                }
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.gz_drama_success_movie_ticket_drama_dialog3

    override fun initViews() {
        super.initViews()
        // With back and outside touches ignored, the go and close buttons are the exits this class
        // sets up.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        container = findViewById(R.id.container)
        successOverTitle = findViewById(R.id.iv_success_over_title)
        titleImage = findViewById(R.id.iv_title)
        moveTicketImage = findViewById(R.id.iv_move_tickect2)
        expUnit = findViewById(R.id.tv_exp_unit2)
        expUnit?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        expNum = findViewById(R.id.tv_exp_num2)
        balanceDesc = findViewById(R.id.tv_balance_desc)
        autoCloseTimeView = findViewById(R.id.auto_close_time_tv)
        autoCloseTimeView?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        balanceView = findViewById(R.id.drama_balance_view)
        balanceView?.setLoading(false)
        animContainer = findViewById(R.id.fl_ani)
        goButton = findViewById(R.id.iv_go)
        goButton?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        goButton?.setOnClickListener {
            onFinished = grantResultsCallback
            // Hidden before dismissing, on both the go and the close path.
            balanceView?.setVisibility(View.INVISIBLE);
            dismiss()
        }
        findViewById<View>(R.id.iv_close)?.setOnClickListener {
            balanceView?.setVisibility(View.INVISIBLE);
            onCountdownFinished()
        }
        moveTicketImage?.setImageResource(R.drawable.hh_drama_detail_red_pocket)
    }

    override fun onDismiss() {
        // Disposed first so that no countdown tick can update the text or dismiss again after this
        // point.
        countdownDisposable?.dispose()
        moveTicketImage?.let {
            endRect = getViewRect(it)
        }
        // Called before `super.onDismiss()`, with `startRect` as it stands, since nothing in this
        // class assigns it.
        onFinished?.invoke(startRect,endRect)
        super.onDismiss()
    }

    @SuppressLint("")
    override fun onStart() {
        super.onStart()
        listener?.let {
            // Two nested async calls, with the inner one using the award balance from the outer
            // one; for example, a `cashbackRate` of 0.3 and a balance of 25 give 7.5, which
            // `toInt()` truncates to 7.
            DataCenter.getInstance().getEpisodeBalanceAward { balance ->
                DataCenter.getInstance().getBalanceInfo { info ->
                    balanceDesc?.let { textView ->
                        textView.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                                (info.cashbackRate * balance).toInt() + ""
                    }
                }
            }
            // Ended state: the title is sized 175x40 and the over title shown; otherwise the title
            // is 205x40 and the over title made `INVISIBLE`, so it keeps its layout space.
            if (it.isOver) {
                titleImage?.let { imageView ->
                    imageView.layoutParams.width = DimenResolver.resolve(R.dimen.gz_dp_175)
                    imageView.layoutParams.height = DimenResolver.resolve(R.dimen.gz_dp_40)
                    imageView.setImageResource(R.drawable.drama_over_movie_ticket_drama_dialog_title)
                    // Needed because the layout params were changed in place, which does not
                    // trigger a new layout by itself.
                    imageView.requestLayout()
                }
                goButton?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                successOverTitle?.visibility = View.VISIBLE
            } else {
                titleImage?.let { imageView ->
                    imageView.layoutParams.width = DimenResolver.resolve(R.dimen.gz_dp_205)
                    imageView.layoutParams.height = DimenResolver.resolve(R.dimen.gz_dp_40)
                    imageView.setImageResource(R.drawable.drama_success_movie_ticket_drama_dialog_title2)
                    imageView.requestLayout()
                }

                // The go button text depends on VIP status only in the not-ended case.
                if (it.isVip) {
                    goButton?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                } else {
                    goButton?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                }
                successOverTitle?.let { imageView ->
                    imageView.visibility = View.INVISIBLE
                }
            }
            // The `balanceInfo` argument is not used; the number shown comes from `listener`, so
            // an `awardBalance` of 50 shows "+50".
            DataCenter.getInstance().getBalanceInfo { balanceInfo: UserInfo2.BalanceInfo ->
                moveTicketImage?.visibility = View.VISIBLE
                expNum?.visibility = View.VISIBLE
                expUnit?.visibility = View.VISIBLE
                expNum?.text = "+${it.awardBalance}"
                expUnit?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
        }

    }
}

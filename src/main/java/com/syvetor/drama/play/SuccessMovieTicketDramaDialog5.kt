/*
 * A success dialog that shows the experience and balance a user just earned, picks its title and
 * button text from the user's status, and reports where its reward icons sit on screen when it
 * closes. initViews binds the views, onStart fills them from the listener and asynchronous
 * DataCenter callbacks, and onLayoutReady measures the icons and may start the balance view's
 * animation. The go button, the close button and the three-second countdown each store a callback
 * in resultCallback3 and then dismiss. onDismissed measures the icons again and passes their
 * positions to that callback.
 */
package com.syvetor.drama.play

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.Group

import com.syvetor.drama.R
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.UserUtil

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import unnamed.AnimationDialog3
import unnamed.DimenResolver
import unnamed.UserInfo4
import unnamed.StringDecoder

class SuccessMovieTicketDramaDialog5(activity: Activity) : AnimationDialog3(activity) {

    private var container: ViewGroup? = null
    private var aniContainer: ViewGroup? = null
    private var balanceDescText: TextView? = null
    private var titleImage: ImageView? = null
    private var successOverTitleImage: ImageView? = null
    private var moveTicketImage: ImageView? = null
    private var moveTicketImage2: ImageView? = null
    private var redPocketImage: ImageView? = null

    private var expNumText: TextView? = null
    private var expUnitText: TextView? = null
    private var expNum2Text: TextView? = null
    private var expUnit2Text: TextView? = null

    private var goText: TextView? = null
    private var ticketTitleText: TextView? = null

    private var balanceNumText: TextView? = null
    private var balanceUnitText: TextView? = null
    private var autoCloseTimeText: TextView? = null
    private var balanceView: DramaBalanceView? = null
    private var countdownDisposable: Disposable? = null

    private val expBalanceGroup: Group? by lazy {
        findViewById<Group>(R.id.g_exp_balance)
    }

    private val expGroup: Group? by lazy {
        findViewById<Group>(R.id.g_exp)
    }

    /**
     * Each rect is [x, y, width, height] in window coordinates, or null when the view had no size
     * at measurement time.
     */
    private var redPocketRect: IntArray? = null
    private var ticketRect: IntArray? = null

    /**
     * Stays null until go, close or the countdown chooses which inherited callback gets the rects
     * in onDismissed.
     */
    private var resultCallback3: ((redPocketRect: IntArray?, ticketRect: IntArray?) -> Unit)? = null

    override fun onLayoutReady() {
        super.onLayoutReady()
        if (expBalanceGroup?.visibility == View.VISIBLE) {
            moveTicketImage?.let {
                ticketRect = getViewRect(it)
            }
            redPocketImage?.let {
                redPocketRect = getViewRect(it)
            }
        }
        // This block runs after the one above, so when both groups' conditions hold, ticketRect
        // ends up holding moveTicketImage2's rect.
        if (expBalanceGroup?.visibility == View.VISIBLE || expGroup?.visibility == View.VISIBLE) {
            moveTicketImage2?.let {
                ticketRect = getViewRect(it)
            }
        }
        // The balance view animates between the measured rects only when the session token matches
        // the decoded constant; either rect may still be null here.
        if (listener?.sessionToken == StringDecoder.decode(byteArrayOf(), byteArrayOf())) {
            aniContainer?.let {
                balanceView?.showAtLocation(it, ticketRect, redPocketRect, listener!!)
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.gz_drama_success_movie_ticket_drama_dialog5
    }

    override fun initViews() {
        super.initViews()
        // Back presses and outside touches cannot close the dialog, so it closes through the
        // buttons or the countdown calling dismiss.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        container = findViewById(R.id.container)
        successOverTitleImage = findViewById(R.id.iv_success_over_title)
        titleImage = findViewById(R.id.iv_title)
        moveTicketImage = findViewById(R.id.iv_move_tickect)
        moveTicketImage2 = findViewById(R.id.iv_move_tickect2)
        redPocketImage = findViewById(R.id.iv_red_pocket)

        expNumText = findViewById(R.id.tv_exp_num)
        expUnitText = findViewById(R.id.tv_exp_unit)
        expUnitText?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        expUnit2Text = findViewById(R.id.tv_exp_unit2)
        expUnit2Text?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        expNum2Text = findViewById(R.id.tv_exp_num2)

        balanceNumText = findViewById(R.id.tv_balance_num)
        balanceUnitText = findViewById(R.id.tv_balance_unit)
        balanceUnitText?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        ticketTitleText = findViewById(R.id.tv_tickect_title)
        balanceDescText = findViewById(R.id.tv_balance_desc)
        autoCloseTimeText = findViewById(R.id.auto_close_time_tv)
        autoCloseTimeText?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        balanceView = findViewById(R.id.drama_balance_view)
        // The loading state is turned off at once; the balance text is filled in later by
        // asynchronous callbacks in onStart.
        balanceView?.setLoading(false)
        aniContainer = findViewById(R.id.fl_ani)

        goText = findViewById(R.id.iv_go)
        goText?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        goText?.setOnClickListener {
            onGoClick()
        }
        findViewById<View>(R.id.iv_close)?.setOnClickListener {
            onCloseClick()
        }
        moveTicketImage2?.setImageResource(R.drawable.hh_drama_detail_exp)
        redPocketImage?.setImageResource(R.drawable.hh_drama_detail_exp)
        moveTicketImage?.setImageResource(R.drawable.hh_drama_detail_red_pocket)
    }

    private fun onCloseClick() {
        // The balance view is hidden before dismissing so it no longer shows while the dialog
        // closes.
        balanceView?.visibility = View.INVISIBLE
        dismissWithResult()
    }

    private fun onGoClick() {
        // The go path hands the rects to resultCallback, while close and the countdown use
        // grantResultsCallback.
        resultCallback3 = resultCallback
        balanceView?.visibility = View.INVISIBLE
        dismiss()
    }

    /** Returns [x, y, width, height] of the view in its window, or null if it has no size yet. */
    private fun getViewRect(view: View): IntArray? {
        val pos = IntArray(2)
        // A view that has not been laid out yet has width or height 0, and its window location
        // would mean nothing, so null is returned.
        if (view.width <= 0 || view.height <= 0) {
            return null
        }
        view.getLocationInWindow(pos)
        return intArrayOf(
            pos[0], pos[1], view.width, view.height
        )
    }

    private fun dismissWithResult() {
        resultCallback3 = grantResultsCallback
        dismiss()
    }

    override fun onDismissed() {
        // The countdown is stopped first so it cannot call dismissWithResult again after the
        // dialog is gone.
        countdownDisposable?.dispose()
        if (expBalanceGroup?.visibility == View.VISIBLE) {
            moveTicketImage?.let {
                ticketRect = getViewRect(it)
            }
            redPocketImage?.let {
                redPocketRect = getViewRect(it)
            }
        }
        if (expBalanceGroup?.visibility == View.VISIBLE || expGroup?.visibility == View.VISIBLE) {
            moveTicketImage2?.let {
                ticketRect = getViewRect(it)
            }
        }
        // The rects are taken again here, before super.onDismissed, so the callback gets positions
        // from the final layout. If neither group is visible, the values from onLayoutReady are
        // passed on unchanged.
        resultCallback3?.invoke(redPocketRect, ticketRect)
        super.onDismissed()
    }

    @SuppressLint("")
    override fun onStart() {
        super.onStart()
        // Without a listener the dialog keeps its initViews state and starts no requests.
        val info: UserInfo4 = listener ?: return
        if (info.isRewarded) {
            autoCloseTimeText?.let {
                it.visibility = View.VISIBLE
                startCountdown()
            }
        } else {
            autoCloseTimeText?.visibility = View.GONE
        }
        val client = DataCenter.getInstance()
        // Two nested asynchronous lookups: the episode award comes first, then the cashback rate,
        // and the text shows their product converted with toInt. For example, a rate of 0.5 and an
        // award of 30 show 15; a fractional product drops its fraction.
        client.getEpisodeBalanceAward { award ->
            client.getBalanceInfo {
                balanceDescText?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                    (it.cashbackRate * award).toInt() + ""
            }
        }
        // New users and the default case share the 205 by 40 dp title image; only the over state
        // switches to the 175 by 40 dp image and shows the overlay title.
        if (info.isNewUser) {
            if (titleImage != null) {
                titleImage!!.layoutParams.width = DimenResolver.getPixelSize(R.dimen.gz_dp_205)
                titleImage!!.layoutParams.height = DimenResolver.getPixelSize(R.dimen.gz_dp_40)
                titleImage!!.setImageResource(R.drawable.drama_success_movie_ticket_drama_dialog_title2)
                titleImage!!.requestLayout()
            }
            val status = client.withdrawGuideStatus
            // For new users the button text also depends on the withdraw guide status that
            // DataCenter reports.
            if (UserUtil.isStatus12(status)) {
                goText?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            } else {
                goText?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
            successOverTitleImage?.visibility = View.INVISIBLE
        } else if (info.isOver) {
            if (titleImage != null) {
                titleImage!!.layoutParams.width = DimenResolver.getPixelSize(R.dimen.gz_dp_175)
                titleImage!!.layoutParams.height = DimenResolver.getPixelSize(R.dimen.gz_dp_40)
                titleImage!!.setImageResource(R.drawable.drama_over_movie_ticket_drama_dialog_title)
                titleImage!!.requestLayout()
            }
            goText?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            successOverTitleImage?.visibility = View.VISIBLE
        } else {
            if (titleImage != null) {
                titleImage!!.layoutParams.width = DimenResolver.getPixelSize(R.dimen.gz_dp_205)
                titleImage!!.layoutParams.height = DimenResolver.getPixelSize(R.dimen.gz_dp_40)
                titleImage!!.setImageResource(R.drawable.drama_success_movie_ticket_drama_dialog_title2)
                titleImage!!.requestLayout()
            }
            goText?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            successOverTitleImage?.visibility = View.INVISIBLE
        }
        client.getBalanceInfo {
            // A zero or negative awardBalance switches to the experience-only layout, using
            // expGroup and moveTicketImage2. Any positive amount, for example 0.3, shows the
            // combined group with the red pocket and balance views instead.
            if (info.awardBalance <= 0.0) {
                // exp only
                moveTicketImage?.visibility = View.INVISIBLE
                redPocketImage?.visibility = View.INVISIBLE
                balanceNumText?.visibility = View.INVISIBLE
                balanceUnitText?.visibility = View.INVISIBLE
                ticketTitleText?.visibility = View.INVISIBLE
                expBalanceGroup?.visibility = View.INVISIBLE
                expUnitText?.visibility = View.INVISIBLE
                expNumText?.visibility = View.INVISIBLE

                expGroup?.visibility = View.VISIBLE
                moveTicketImage2?.visibility = View.VISIBLE
                expNum2Text?.visibility = View.VISIBLE
                expUnit2Text?.visibility = View.VISIBLE
            } else {
                ticketTitleText?.visibility = View.INVISIBLE
                moveTicketImage2?.visibility = View.INVISIBLE
                expGroup?.visibility = View.INVISIBLE
                expNum2Text?.visibility = View.INVISIBLE
                expUnit2Text?.visibility = View.INVISIBLE

                expBalanceGroup?.visibility = View.VISIBLE
                moveTicketImage?.visibility = View.VISIBLE
                redPocketImage?.visibility = View.VISIBLE

                balanceNumText?.visibility = View.VISIBLE
                balanceUnitText?.visibility = View.VISIBLE
                expUnitText?.visibility = View.VISIBLE
                expNumText?.visibility = View.VISIBLE
            }
            // The texts are set in both branches, so switching layouts later needs no refill; the
            // views that are not used are just invisible.
            expNum2Text?.text = "+${info.awardExp}"
            expNumText?.text = "+${info.awardBalance}"
            expUnitText?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            balanceNumText?.text = "+${info.awardExp}"
            balanceUnitText?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
    }

    @SuppressLint("")
    private fun startCountdown() {
        countdownDisposable?.dispose()
        // interval emits 0 at once and then once per second, so the label reads 3, 2, 1, 0. At the
        // fourth tick, about three seconds in, the dialog closes through dismissWithResult.
        countdownDisposable = Observable.interval(0, 1, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { sec ->
                autoCloseTimeText?.text = (TOTAL_TIME - sec).toString() + StringDecoder.decode(byteArrayOf(), byteArrayOf())
                if (sec >= TOTAL_TIME) {
                    countdownDisposable?.dispose()
                    dismissWithResult()
                }
            }
    }

    companion object {
        /**
         * Countdown length in seconds; it sets both the first number shown and the tick at which
         * the dialog closes.
         */
        private const val TOTAL_TIME = 3L
    }
}

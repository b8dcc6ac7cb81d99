/*
 * A reward-result dialog whose onStart picks the title art and button text from the listener's
 * flags, then uses DataCenter's balance info to show either a balance layout or an experience-only
 * layout, depending on awardBalance. When the listener reports a reward, a three-second countdown
 * closes the dialog by itself. showBalance and onDialogDismiss both record the window bounds of
 * the ticket and red pocket images. At dismissal those bounds go to resultCallback2, which the
 * close path, the countdown or the go button sets just before calling dismiss().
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
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import unnamed.AnimationDialog3
import unnamed.DimenResolver
import unnamed.StringDecoder

class SuccessMovieTicketDramaDialog2(activity: Activity) : AnimationDialog3(
    activity
) {

    /**
     * The views below are looked up once in initView and stay null if the layout lacks the id.
     */
    private var containerView: ViewGroup? = null
    private var successOverTitle: ImageView? = null
    private var titleImage: ImageView? = null//观影券标题
    private var moveTicketImage: ImageView? = null//要移动的观影券
    private var moveTicketImage2: ImageView? = null//要移动的观影券
    private var redPocketImage: ImageView? = null//要移动的红包
    /**
     * Stored as [x, y, width, height] in window coordinates, or null when the measured view had no
     * size.
     */
    private var moveTicketBounds: IntArray? = null//整个动画的发起点
    private var balanceBounds: IntArray? = null//整个动画的落点

    /**
     * lazy caches its first lookup, null included, so these groups must not be read before the
     * content view exists.
     */
    private val balanceGroup: Group? by lazy { findViewById<Group>(R.id.g_exp_balance) }
    private val expGroup: Group? by lazy { findViewById<Group>(R.id.g_exp) }
    private var expNumView: TextView? = null
    private var expUnitView: TextView? = null
    private var expNumView2: TextView? = null
    private var expUnitView2: TextView? = null
    private var balanceNumView: TextView? = null
    private var balanceUnitView: TextView? = null

    private var ticketTitleView: TextView? = null

    private var balanceDescView: TextView? = null
    private var autoCloseTimeView: TextView? = null
    private var balanceView: DramaBalanceView? = null

    private var animContainer: ViewGroup? = null
    /**
     * Stays null unless an exit path assigns it, and onDialogDismiss only invokes it when it is
     * set.
     */
    private var resultCallback2: ((IntArray?, IntArray?) -> Unit)? = null
    private var goButton: TextView? = null


    /**
     * Held so the countdown can be stopped on dismiss or replaced by a new one.
     */
    private var countdownSubscription: Disposable? = null

    override fun getLayoutId(): Int {
        return R.layout.gz_drama_success_movie_ticket_drama_dialog2
    }

    override fun initView() {
        super.initView()
        // Back presses and outside touches cannot close the dialog, so every exit goes through a
        // path that picks resultCallback2 first.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        containerView = findViewById(R.id.container)
        successOverTitle = findViewById(R.id.iv_success_over_title)
        titleImage = findViewById(R.id.iv_title)
        moveTicketImage = findViewById(R.id.iv_move_tickect)
        moveTicketImage2 = findViewById(R.id.iv_move_tickect2)
        redPocketImage = findViewById(R.id.iv_red_pocket)
        expNumView = findViewById(R.id.tv_exp_num)
        expUnitView = findViewById(R.id.tv_exp_unit)
        expUnitView?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        expUnitView2 = findViewById(R.id.tv_exp_unit2)
        expUnitView2?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        expNumView2 = findViewById(R.id.tv_exp_num2)
        balanceNumView = findViewById(R.id.tv_balance_num)
        balanceUnitView = findViewById(R.id.tv_balance_unit)
        balanceUnitView?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        ticketTitleView = findViewById(R.id.tv_tickect_title)

        balanceDescView = findViewById(R.id.tv_balance_desc)
        autoCloseTimeView = findViewById(R.id.auto_close_time_tv)
        autoCloseTimeView?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        balanceView = findViewById(R.id.drama_balance_view)
        balanceView?.setLoading(false)
        animContainer = findViewById(R.id.fl_ani)
        goButton = findViewById(R.id.iv_go)
        goButton?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        goButton?.setOnClickListener {
            onGoClicked(it)
        }
        findViewById<View>(R.id.iv_close)?.run {
            setOnClickListener {
                onCloseClicked(it)
            }
        }
        // moveTicketImage2 and redPocketImage share one drawable, while moveTicketImage gets a
        // different one.
        moveTicketImage2?.setImageResource(R.drawable.hh_drama_detail_exp)
        redPocketImage?.setImageResource(R.drawable.hh_drama_detail_exp)
        moveTicketImage?.setImageResource(R.drawable.hh_drama_detail_red_pocket)
    }

    override fun onDialogDismiss() {
        countdownSubscription?.dispose()
        // Bounds are read again here so the callback gets the views' latest positions. When
        // balanceGroup is visible the second block also runs, and the bounds of moveTicketImage2
        // overwrite those just taken from moveTicketImage.
        if (balanceGroup?.visibility == View.VISIBLE){
            moveTicketImage?.run {
                moveTicketBounds = getViewBounds(this)
            }
            redPocketImage?.run {
                balanceBounds = getViewBounds(this)
            }
        }
        if (balanceGroup?.visibility == View.VISIBLE || expGroup?.visibility == View.VISIBLE){
            moveTicketImage2?.run {
                moveTicketBounds = getViewBounds(this)
            }
        }
        // balanceBounds is passed first and moveTicketBounds second, and both may be null.
        resultCallback2?.invoke(balanceBounds,moveTicketBounds)
        // The callback runs before the superclass's dismiss handling.
        super.onDialogDismiss()
    }

    /**
     * Uses the same bounds capture as onDialogDismiss, so DramaBalanceView animates between the
     * positions measured at this moment.
     */
    override fun showBalance() {
        super.showBalance()
        if (balanceGroup?.visibility == View.VISIBLE){
            moveTicketImage?.run {
                moveTicketBounds = getViewBounds(this)
            }
            redPocketImage?.run {
                balanceBounds = getViewBounds(this)
            }
        }
        if (balanceGroup?.visibility == View.VISIBLE || expGroup?.visibility == View.VISIBLE){
            moveTicketImage2?.run {
                moveTicketBounds = getViewBounds(this)
            }
        }
        // Copying the mutable properties into locals lets the null checks smart-cast them for the
        // call below.
        val listener = listener
        val container = animContainer
        val balance = balanceView
        // The balance animation plays only for new users and only when both its container and its
        // view were found.
        if (listener?.isNewUser == true && container != null && balance != null){
            balance.showAtLocation(container, moveTicketBounds,balanceBounds, listener)
        }
    }

    @SuppressLint("")
    override fun onStart() {
        super.onStart()
        // Nothing in this method runs when listener is null.
        listener?.let { item ->
            if (item.isRewarded) {
                autoCloseTimeView?.run {
                    visibility = View.VISIBLE
                    startCountdown()
                }
            } else {
                autoCloseTimeView?.visibility = View.GONE
            }
            // Two lookups are nested: the award comes first, then the balance info. The product is
            // truncated with toInt, so a rate of 0.5 and an award of 7 give 3.5, shown as 3.
            DataCenter.getInstance().getEpisodeBalanceAward { award ->
                DataCenter.getInstance().getBalanceInfo {
                    balanceDescView?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + (it.cashbackRate * award).toInt() + ""
                }
            }

            // isNewUser is checked before isOver, so a result with both flags gets the new-user
            // title. The new-user branch and the default branch set the same size and image,
            // differing only in the button text each sets.
            if (item.isNewUser) {
                titleImage?.run {
                    // The dimension comes back as a float and is truncated to whole pixels.
                    // Because layoutParams is changed in place, requestLayout is needed to apply
                    // the new size.
                    layoutParams.width = DimenResolver.getDimension(R.dimen.gz_dp_205).toInt()
                    layoutParams.height = DimenResolver.getDimension(R.dimen.gz_dp_40).toInt()
                    setImageResource(R.drawable.drama_success_movie_ticket_drama_dialog_title2)
                    requestLayout()
                }
                goButton?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                successOverTitle?.visibility = View.INVISIBLE
            } else if (item.isOver) {
                titleImage?.run {
                    layoutParams.width = DimenResolver.getDimension(R.dimen.gz_dp_175).toInt()
                    layoutParams.height = DimenResolver.getDimension(R.dimen.gz_dp_40).toInt()
                    setImageResource(R.drawable.drama_over_movie_ticket_drama_dialog_title)
                    requestLayout()
                }
                goButton?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                successOverTitle?.visibility = View.VISIBLE
            } else {
                titleImage?.run {
                    layoutParams.width = DimenResolver.getDimension(R.dimen.gz_dp_205).toInt()
                    layoutParams.height = DimenResolver.getDimension(R.dimen.gz_dp_40).toInt()
                    setImageResource(R.drawable.drama_success_movie_ticket_drama_dialog_title2)
                    requestLayout()
                }
                goButton?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                successOverTitle?.visibility = View.INVISIBLE
            }
            // The layout switch happens inside this callback, so views keep their XML visibility
            // until the balance info arrives.
            DataCenter.getInstance().getBalanceInfo {
                // Zero or negative awardBalance selects the experience-only layout. Any positive
                // value shows the balance group along with its images and labels.
                if (item.awardBalance <= 0){
                    moveTicketImage?.visibility = View.INVISIBLE
                    redPocketImage?.visibility = View.INVISIBLE
                    balanceNumView?.visibility = View.INVISIBLE
                    balanceUnitView?.visibility = View.INVISIBLE
                    ticketTitleView?.visibility = View.INVISIBLE
                    balanceGroup?.visibility = View.INVISIBLE

                    expUnitView?.visibility = View.INVISIBLE
                    expNumView?.visibility = View.INVISIBLE
                    expGroup?.visibility = View.VISIBLE

                    moveTicketImage2?.visibility = View.VISIBLE
                    expNumView2?.visibility = View.VISIBLE
                    expUnitView2?.visibility = View.VISIBLE
                }else{
                    ticketTitleView?.visibility = View.INVISIBLE

                    moveTicketImage2?.visibility = View.INVISIBLE
                    expGroup?.visibility = View.INVISIBLE
                    expNumView2?.visibility = View.INVISIBLE
                    expUnitView2?.visibility = View.INVISIBLE

                    balanceGroup?.visibility = View.VISIBLE
                    moveTicketImage?.visibility = View.VISIBLE
                    redPocketImage?.visibility = View.VISIBLE
                    balanceNumView?.visibility = View.VISIBLE
                    balanceUnitView?.visibility = View.VISIBLE

                    expUnitView?.visibility = View.VISIBLE
                    expNumView?.visibility = View.VISIBLE
                }
                // The texts are set in both branches, so each layout's labels have content
                // whichever one is visible.
                expNumView2?.text = "+${item.awardExp}"
                expNumView?.text = "+${item.awardBalance}"
                expUnitView?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                balanceNumView?.text = "+${item.awardExp}"
                balanceUnitView?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
        }
    }


    // Counts down three seconds, then closes the dialog
    @SuppressLint("")
    private fun startCountdown() {
        // An earlier timer is disposed first, so calling onStart again does not leave two
        // countdowns running.
        countdownSubscription?.dispose()
        countdownSubscription =
            Observable.interval(0, 1, TimeUnit.SECONDS).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe {
                    // interval(0, 1 s) emits 0, 1, 2, 3…, so the label reads 3, 2, 1 and then 0,
                    // and the tick at 3 seconds closes the dialog.
                    autoCloseTimeView?.text = "${3 - it}" + StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    if (it >= 3) {
                        countdownSubscription?.dispose()
                        saveCallbackAndDismiss()
                    }
                }
    }

    /**
     * A view laid out at (100, 200) with a size of 60×40 yields [100, 200, 60, 40]. A view that is
     * GONE or not yet measured has zero size and yields null; INVISIBLE views keep their size.
     */
    private fun getViewBounds(view:View):IntArray?{
        val loc = IntArray(2)
        if (view.width > 0 && view.height > 0){
            view.getLocationInWindow(loc)
            return intArrayOf(loc[0],loc[1],view.width,view.height)
        }
        return null
    }

    /**
     * grantResultsCallback is assigned before dismiss() so that onDialogDismiss, which invokes
     * resultCallback2, already sees it.
     */
    private fun saveCallbackAndDismiss(){
        resultCallback2 = grantResultsCallback
        dismiss()
    }

    @SensorsDataInstrumented
    private fun onCloseClicked(view: View?) {
        // The balance view is hidden before dismissing, so it no longer shows once the dialog
        // starts closing.
        balanceView?.visibility = View.INVISIBLE
        saveCallbackAndDismiss()
        // The click is reported to Sensors Data analytics after the dialog has been asked to
        // close.
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    @SensorsDataInstrumented
    private fun onGoClicked(view: View?) {
        // The go button hands resultCallback to the dismiss handler instead of
        // grantResultsCallback, and it must be assigned before dismiss() for the same reason.
        resultCallback2 = resultCallback
        balanceView?.visibility = View.INVISIBLE
        dismiss()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}

/*
 * Shows a reward result dialog that picks one of four layout groups (ticket plus balance, exp plus
 * balance, ticket only, exp only) from the operate mode and whether any balance was awarded.
 * onCreate binds the views, wires the two buttons and sets the icon drawables and top margins for
 * the mode. onStart reads the award values from the inherited listener and lays out the content
 * once DataCenter delivers balance info. A button click stores one of the two inherited callbacks
 * in dismissCallback and calls dismiss(). callDismiss then measures the visible reward icons in
 * window coordinates and passes their rects to that callback before the base class closes the
 * dialog.
 */
package com.syvetor.drama.play

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import com.syvetor.drama.R
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.OperateModeUtil
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import unnamed.AnimationDialog3
import unnamed.DecimalMath
import unnamed.DimenResolver
import unnamed.StringDecoder

class SuccessMovieTicketDramaDialog1(activity: Activity) : AnimationDialog3(activity) {
    /**
     * Lazy, so the lookup runs on first access, which is onStart or callDismiss. All four groups
     * are switched in onStart, and callDismiss reads their visibility to decide which icons to
     * measure.
     */
    private val gTickectBalance: Group? by lazy {
        findViewById(R.id.g_tickect_balance)
    }

    private val gExpBalance:Group? by lazy {
        findViewById(R.id.g_exp_balance)
    }

    private val gExp:Group? by lazy {
        findViewById(R.id.g_exp)
    }
    private val gTickect:Group? by lazy {
        findViewById(R.id.g_tickect)
    }

    /**
     * Bound in onCreate and nullable, so every later use goes through ?. and a missing id just
     * skips that step.
     */
    private var containerView: ViewGroup? = null
    private var ivSuccessOverTitle: ImageView? = null
    private var ivTitle: ImageView? = null
    private var tvBalanceNum: TextView? = null
    private var tvBalanceUnit: TextView? = null
    private var tvBalanceDesc: TextView? = null
    private var tvTickectDesc: TextView? = null
    private var tvTickectTitle: TextView? = null
    private var tvTickectNum: TextView? = null
    private var ivMoveTickect: ImageView? = null
    private var ivMoveTickect2: ImageView? = null
    private var ivRedPocket: ImageView? = null
    private var tvGo: TextView? = null

    private var tvTickectNum2: TextView? = null
    private var tvTickectTitle2: TextView? = null
    private var tvTickectDesc2: TextView? = null

    private var tvExpNum2:TextView?=null
    private var tvExpNum:TextView?=null
    private var tvExpUnit2:TextView?=null
    private var tvExpUnit:TextView?=null

    /**
     * Set only by onPositiveClick or onCloseClick. If callDismiss runs without a prior click, this
     * stays null and nothing is invoked.
     */
    private var dismissCallback: ((rect: IntArray?, redPocketRect: IntArray?) -> Unit)? = null
    /**
     * Holds [x, y, width, height] in window coordinates from getViewRectInWindow, or null for a
     * zero-sized view. These are fields, so a rect from an earlier callDismiss survives if the
     * view is not measured again.
     */
    private var moveTickectRect: IntArray? = null
    private var redPocketRect: IntArray? = null


    override fun getLayoutId(): Int {
        return R.layout.gz_drama_success_movie_ticket_drama_dialog
    }

    override fun onCreate() {
        super.onCreate()
        // Back press and outside taps cannot close the dialog, so the go and close buttons are the
        // close paths wired here.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        containerView = findViewById(R.id.container)
        ivSuccessOverTitle = findViewById(R.id.iv_success_over_title)
        ivTitle = findViewById(R.id.iv_title)
        ivMoveTickect = findViewById(R.id.iv_move_tickect)
        ivMoveTickect2 = findViewById(R.id.iv_move_tickect2)
        ivRedPocket = findViewById(R.id.iv_red_pocket)
        tvTickectNum = findViewById(R.id.tv_tickect_num)
        tvTickectNum2 = findViewById(R.id.tv_tickect_num2)
        tvTickectTitle2 = findViewById(R.id.tv_tickect_title2)
        tvTickectTitle2?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvTickectDesc2 = findViewById(R.id.tv_tickect_desc2)
        tvTickectDesc2?.text= StringDecoder.decode(byteArrayOf(), byteArrayOf())

        tvExpNum=findViewById(R.id.tv_exp_num)
        tvExpUnit=findViewById(R.id.tv_exp_unit)
        tvExpUnit?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvExpUnit2 = findViewById(R.id.tv_exp_unit2)
        tvExpUnit2?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvExpNum2=findViewById(R.id.tv_exp_num2)

        tvBalanceNum = findViewById(R.id.tv_balance_num)
        tvBalanceUnit = findViewById(R.id.tv_balance_unit)
        tvBalanceUnit?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvBalanceDesc = findViewById(R.id.tv_balance_desc)
        tvTickectDesc = findViewById(R.id.tv_tickect_desc)
        tvTickectDesc?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvTickectTitle = findViewById(R.id.tv_tickect_title)
        tvTickectTitle?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvGo = findViewById(R.id.iv_go)
        tvGo?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvGo?.setOnClickListener {
            onPositiveClick(it)
        }
        findViewById<View>(R.id.iv_close)?.setOnClickListener {
            onCloseClick(it)
        }


        // Modes 4 and 5 swap icon roles: ivMoveTickect shows the red pocket drawable and both
        // other icons show the exp drawable, with a 100dp top margin instead of 88dp. The casts
        // assume a ConstraintLayout parent; any other parent would throw ClassCastException.
        OperateModeUtil.instance.getOperateMode{ operateMode->
            if (operateMode==4 || operateMode==5){
                ivMoveTickect2?.setImageResource(R.drawable.hh_drama_detail_exp)
                ivRedPocket?.setImageResource(R.drawable.hh_drama_detail_exp)
                ivMoveTickect?.setImageResource(R.drawable.hh_drama_detail_red_pocket)
                ivMoveTickect?.layoutParams?.let {
                    (it as ConstraintLayout.LayoutParams).topMargin = DimenResolver.resolve(R.dimen.gz_dp_100)
                }
                ivRedPocket?.layoutParams?.let {
                    (it as ConstraintLayout.LayoutParams).topMargin = DimenResolver.resolve(R.dimen.gz_dp_100)
                }

            }else{
                ivMoveTickect2?.setImageResource(R.drawable.hh_drama_detail_move_tickect)
                ivMoveTickect?.setImageResource(R.drawable.hh_drama_detail_move_tickect)
                ivRedPocket?.setImageResource(R.drawable.hh_drama_detail_red_pocket)
                ivMoveTickect?.layoutParams?.let {
                    (it as ConstraintLayout.LayoutParams).topMargin = DimenResolver.resolve(R.dimen.gz_dp_88)
                }
                ivRedPocket?.layoutParams?.let {
                    (it as ConstraintLayout.LayoutParams).topMargin = DimenResolver.resolve(R.dimen.gz_dp_88)
                }

            }

        }

    }

    // Records where the reward icons sit on screen and hands them to the callback before closing.
    override fun callDismiss() {

        // These two layouts are the only ones that show the ivMoveTickect/ivRedPocket pair, so
        // both rects are captured.
        if (gTickectBalance?.visibility == View.VISIBLE
            || gExpBalance?.visibility==View.VISIBLE
        ) {
            ivMoveTickect?.let {
                moveTickectRect = getViewRectInWindow(it)
            }
            ivRedPocket?.let {
                redPocketRect = getViewRectInWindow(it)
            }

        }
        // For exp layouts, ivMoveTickect2's rect replaces moveTickectRect. When gExpBalance is
        // visible, both blocks run and this second assignment wins.
        if (gExpBalance?.visibility==View.VISIBLE
            || gExp?.visibility==View.VISIBLE
        ){
            ivMoveTickect2?.let {
                moveTickectRect = getViewRectInWindow(it)
            }
        }

        // Modes 4 and 5 pass the red pocket rect first, matching the swapped drawables from
        // onCreate. super.callDismiss is called only inside this callback, so the dialog closes
        // only after the mode is delivered.
        OperateModeUtil.instance.getOperateMode{ operateMode->
            if (operateMode==4 || operateMode==5){
                dismissCallback?.invoke(redPocketRect,moveTickectRect)
            }else{
                dismissCallback?.invoke(moveTickectRect,redPocketRect)
            }
            super.callDismiss()
        }

    }

    @SuppressLint("")
    override fun onStart() {
        super.onStart()

        // listener comes from the base class. When it is null, the title, texts and groups all
        // keep their layout defaults.
        listener?.let { listener ->
            if (listener.isOver) {
                // Finished state: the title is fixed at 175x40dp regardless of operate mode, and
                // the extra title image is shown.
                ivTitle?.let { ivTitle ->
                    ivTitle.layoutParams.width = DimenResolver.resolve(R.dimen.gz_dp_175)
                    ivTitle.layoutParams.height = DimenResolver.resolve(R.dimen.gz_dp_40)
                    ivTitle.requestLayout()
                }
                ivTitle?.setImageResource(R.drawable.drama_over_movie_ticket_drama_dialog_title)
                tvGo?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                ivSuccessOverTitle?.visibility = View.VISIBLE
            } else {
                // Not finished: the height stays 40dp, and the width is 205dp for modes 4 and 5
                // and 142dp otherwise, each paired with its own title drawable. requestLayout
                // applies the changed size.
                OperateModeUtil.instance.getOperateMode{ operateMode->
                    ivTitle?.let {ivTitle->
                        ivTitle.layoutParams.height = DimenResolver.resolve(R.dimen.gz_dp_40)
                         if (operateMode==4 || operateMode==5){
                            ivTitle.layoutParams.width = DimenResolver.resolve(R.dimen.gz_dp_205)
                            ivTitle?.setImageResource(R.drawable.drama_success_movie_ticket_drama_dialog_title2)
                        }else{
                            ivTitle.layoutParams.width = DimenResolver.resolve(R.dimen.gz_dp_142)
                            ivTitle?.setImageResource(R.drawable.drama_success_movie_ticket_drama_dialog_title)
                        }
                        ivTitle.requestLayout()
                    }

                }

                tvGo?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                // INVISIBLE keeps the view's space, so the layout does not shift between the
                // finished and unfinished states.
                ivSuccessOverTitle?.visibility = View.INVISIBLE
            }

            // All group visibility and number text wait for this callback. info is read only for
            // withdrawMinMoney in the non-4/5 branch.
            DataCenter.instance.getBalanceInfo { info ->


                OperateModeUtil.instance.getOperateMode{ operateMode->
                    if (operateMode==4 || operateMode==5){
                        // A zero or negative awardBalance both count as no balance, giving the
                        // exp-only layout; any positive value gives the exp-plus-balance layout.
                        if (listener.awardBalance<=0){
                            gTickectBalance?.visibility = View.INVISIBLE
                            ivMoveTickect?.visibility=View.INVISIBLE
                            ivRedPocket?.visibility=View.INVISIBLE
                            tvBalanceNum?.visibility=View.INVISIBLE
                            tvBalanceUnit?.visibility=View.INVISIBLE
                            tvTickectTitle?.visibility=View.INVISIBLE
                            tvTickectNum?.visibility=View.INVISIBLE
                            tvBalanceDesc?.visibility=View.INVISIBLE
                            tvTickectDesc?.visibility=View.INVISIBLE
                            gExpBalance?.visibility=View.INVISIBLE
                            tvExpUnit?.visibility=View.INVISIBLE
                            tvExpNum?.visibility=View.INVISIBLE
                            gTickect?.visibility=View.INVISIBLE
                            tvTickectNum2?.visibility=View.INVISIBLE
                            tvTickectTitle2?.visibility=View.INVISIBLE
                            tvTickectDesc2?.visibility=View.INVISIBLE
                            gExp?.visibility=View.VISIBLE
                            ivMoveTickect2?.visibility=View.VISIBLE
                            tvExpNum2?.visibility=View.VISIBLE
                            tvExpUnit2?.visibility=View.VISIBLE

                        }else{

                            gTickectBalance?.visibility = View.INVISIBLE
                            tvTickectTitle?.visibility=View.INVISIBLE
                            tvTickectNum?.visibility=View.INVISIBLE
                            tvBalanceDesc?.visibility=View.INVISIBLE
                            tvTickectDesc?.visibility=View.INVISIBLE
                            gTickect?.visibility=View.INVISIBLE
                            ivMoveTickect2?.visibility=View.INVISIBLE
                            tvTickectNum2?.visibility=View.INVISIBLE
                            tvTickectTitle2?.visibility=View.INVISIBLE
                            tvTickectDesc2?.visibility=View.INVISIBLE
                            gExp?.visibility=View.INVISIBLE
                            tvExpNum2?.visibility=View.INVISIBLE
                            tvExpUnit2?.visibility=View.INVISIBLE
                            gExpBalance?.visibility=View.VISIBLE
                            ivMoveTickect?.visibility=View.VISIBLE
                            ivRedPocket?.visibility=View.VISIBLE
                            tvBalanceNum?.visibility=View.VISIBLE
                            tvBalanceUnit?.visibility=View.VISIBLE
                            tvExpUnit?.visibility=View.VISIBLE
                            tvExpNum?.visibility=View.VISIBLE
                        }
                        // These texts are set whichever group is visible. tvExpNum shows
                        // awardBalance and tvBalanceNum shows awardExp; with awardExp 10 and
                        // awardBalance 3 this gives tvExpNum2 "+10", tvExpNum "+3" and
                        // tvBalanceNum "+10".
                        tvExpNum2?.text="+"+listener.awardExp
                        tvExpNum?.text="+"+listener.awardBalance
                        tvExpUnit?.text= StringDecoder.decode(byteArrayOf(), byteArrayOf())

                        tvBalanceNum?.text="+"+listener.awardExp
                        tvBalanceUnit?.text= StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        
                    }else{

                        // Same rule as above for the other modes: awardBalance <= 0 gives the
                        // ticket-only layout, otherwise the ticket-plus-balance layout.
                        if (listener.awardBalance<=0){
                            gTickectBalance?.visibility = View.INVISIBLE
                            ivMoveTickect?.visibility=View.INVISIBLE
                            ivRedPocket?.visibility=View.INVISIBLE
                            tvBalanceNum?.visibility=View.INVISIBLE
                            tvBalanceUnit?.visibility=View.INVISIBLE
                            tvTickectTitle?.visibility=View.INVISIBLE
                            tvTickectNum?.visibility=View.INVISIBLE
                            tvBalanceDesc?.visibility=View.INVISIBLE
                            tvTickectDesc?.visibility=View.INVISIBLE
                            gExpBalance?.visibility=View.INVISIBLE
                            tvExpUnit?.visibility=View.INVISIBLE
                            tvExpNum?.visibility=View.INVISIBLE
                            gExp?.visibility=View.INVISIBLE
                            tvExpNum2?.visibility=View.INVISIBLE
                            tvExpUnit2?.visibility=View.INVISIBLE
                            gTickect?.visibility=View.VISIBLE
                            ivMoveTickect2?.visibility=View.VISIBLE
                            tvTickectNum2?.visibility=View.VISIBLE
                            tvTickectTitle2?.visibility=View.VISIBLE
                            tvTickectDesc2?.visibility=View.VISIBLE

                        }else{

                            gTickect?.visibility = View.INVISIBLE
                            ivMoveTickect2?.visibility=View.INVISIBLE
                            tvTickectNum2?.visibility=View.INVISIBLE
                            tvTickectTitle2?.visibility=View.INVISIBLE
                            tvTickectDesc2?.visibility=View.INVISIBLE

                            gExp?.visibility=View.INVISIBLE
                            tvExpNum2?.visibility=View.INVISIBLE
                            tvExpUnit2?.visibility=View.INVISIBLE

                            gExpBalance?.visibility=View.INVISIBLE
                            tvExpUnit?.visibility=View.INVISIBLE
                            tvExpNum?.visibility=View.INVISIBLE

                            gTickectBalance?.visibility = View.VISIBLE
                            ivMoveTickect?.visibility=View.VISIBLE
                            ivRedPocket?.visibility=View.VISIBLE
                            tvBalanceNum?.visibility=View.VISIBLE
                            tvBalanceUnit?.visibility=View.VISIBLE
                            tvTickectTitle?.visibility=View.VISIBLE
                            tvTickectNum?.visibility=View.VISIBLE
                            tvBalanceDesc?.visibility=View.VISIBLE
                            tvTickectDesc?.visibility=View.VISIBLE

                        }


                        // The ticket count is shown without a "+" prefix, unlike the balance and
                        // exp values.
                        tvTickectNum?.text="" + listener.awardMovieTicket
                        tvTickectNum2?.text="" + listener.awardMovieTicket

                        tvBalanceNum?.text="+"+listener.awardBalance
                        tvBalanceUnit?.text= StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        // The amount still needed to reach the withdrawal minimum, computed as
                        // withdrawMinMoney minus balance; for example, 10.0 minus 4.0 gives 6.0.
                        val feeRemain = DecimalMath.subtractDoubles(
                            info.withdrawMinMoney,
                            listener.balance
                        )
                        // The Double is placed directly into the text, so 6.0 shows as "6.0". When
                        // balance meets or passes the minimum, the description is cleared.
                        if (feeRemain > 0) {
                            tvBalanceDesc?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + "${feeRemain}" + StringDecoder.decode(byteArrayOf(), byteArrayOf())

                        } else {
                            tvBalanceDesc?.text = ""
                        }
                    }

                }
            }
        }
    }

    /**
     * Returns [x, y, width, height], with x and y from getLocationInWindow relative to the window,
     * not the screen. It returns null when either dimension is 0, as for a GONE view or one not
     * yet laid out, so the callback receives null rather than a zero-sized rect.
     */
    private fun getViewRectInWindow(view: View): IntArray? {
        val result = IntArray(2)
        if (view.width > 0 && view.height > 0) {
            view.getLocationInWindow(result)
            return intArrayOf(result[0], result[1], view.width, view.height)

        } else {
            return null
        }
    }

    @SensorsDataInstrumented
    private fun onPositiveClick(v: View) {
        // Chooses the inherited resultCallback before dismissing; callDismiss invokes whatever
        // dismissCallback holds when it runs.
        dismissCallback = resultCallback
        this.dismiss()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)

    }

    @SensorsDataInstrumented
    private fun onCloseClick(v: View) {
        // The close button selects grantResultsCallback instead, so the receiver can tell the two
        // exits apart by which callback fires.
        dismissCallback = grantResultsCallback
        this.dismiss()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)

    }


}

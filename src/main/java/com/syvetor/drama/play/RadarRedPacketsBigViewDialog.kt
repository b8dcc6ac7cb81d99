/*
 * Shows a reward dialog that pops its root layout in around a point supplied through xy, fills in
 * the added balance and keeps pulsing the go button. Callers set addBalance, closeRunnable and
 * goRunnable, and should call xy before the dialog starts so the pivot is known. Each exit button
 * records the red-packet view's bounds, dismisses without the base animation and then passes those
 * bounds to its callback. Animators are rebuilt on every start and cancelled on stop.
 */
package com.syvetor.drama.play

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.view.View
import android.view.animation.AnimationSet
import android.view.animation.LinearInterpolator
import android.widget.TextView
import com.syvetor.drama.R
import com.syvetor.drama.base.NavBarColor000000Dialog
import unnamed.StringDecoder
import unnamed.ViewBoundsHelper

class RadarRedPacketsBigViewDialog(context: Context) : NavBarColor000000Dialog(context, R.style.drama_common_animation_dialog) {
    override fun getLayoutResource(): Int {
        return R.layout.gz_drama_radar_red_packets_big_success_dialog
    }

    private val clRoot: View? by lazy {
        findViewById(R.id.cl_root)
    }
    private val ivGo: View? by lazy {
        findViewById(R.id.iv_go)
    }
    private val ivRedPocket: View? by lazy {
        findViewById(R.id.iv_red_pocket)
    }

    private val tvBalanceNum: TextView? by lazy {
        findViewById(R.id.tv_balance_num)
    }
    private val tvTotalBalanceNum: TextView? by lazy {
        findViewById(R.id.tv_total_balance_num)
    }
    private val tvTotalBalanceDesc: TextView? by lazy {
        findViewById(R.id.tv_total_balance_desc)
    }
    private val tvBalanceNumUnitRight: TextView? by lazy {
        findViewById<TextView>(R.id.tv_balance_num_unit_right)
    }
    private val tvBalanceNumDesc: TextView? by lazy {
        findViewById<TextView>(R.id.tv_balance_num_desc)
    }
    private val tvBalanceBottomDesc: TextView? by lazy {
        findViewById<TextView>(R.id.tv_balance_bottom_desc)
    }

    var addBalance: String? = null
    /**
     * Both callbacks receive the red-packet bounds taken at click time, or null if that view was
     * never found.
     */
    var closeRunnable: ((hostArray: IntArray?) -> Unit)? = null
    var goRunnable: ((hostArray: IntArray?) -> Unit)? = null

    //红包位置
    private var ivRedPocketPosition: IntArray? = null
    private var clRootAni: AnimatorSet? = null
    private var ivGoAni: AnimatorSet? = null

    /**
     * Read as x, y, width, height and used only to place the pop-in pivot in onStart.
     */
    private var startBounds : IntArray? = null
    override fun init() {
        super.init()
        // Back presses and outside touches do nothing, so the close and go buttons are the only
        // exits.
        setCancelable(false)
        setCanceledOnTouchOutside(false)

        tvBalanceNumUnitRight?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvBalanceNumDesc?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvBalanceBottomDesc?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())


        findViewById<View>(R.id.iv_close)?.setOnClickListener {
            // The bounds are taken before the shrink starts and before the dialog is dismissed.
            ivRedPocket?.let { ivRedPocketPosition = ViewBoundsHelper.getVisibleBounds(it) }
            clRoot?.apply {
                animate()
                    .setDuration(300L)
                    .scaleX(0f)
                    .scaleY(0f)
                    .setListener(object : AnimatorListenerAdapter(){
                        override fun onAnimationEnd(animation: Animator?) {
                            super.onAnimationEnd(animation)
                            dismissNoAnimation()
                            // ViewPropertyAnimator keeps its listener across later animate()
                            // calls, so the listener is cleared here to stop this end callback
                            // from firing again.
                            animate().setListener(null)
                            // The callback runs only after the dialog has been dismissed.
                            closeRunnable?.invoke(ivRedPocketPosition)
                        }
                    }).start()
            }
        }
        findViewById<View>(R.id.iv_go)?.setOnClickListener {
            ivRedPocket?.let { ivRedPocketPosition = ViewBoundsHelper.getVisibleBounds(it) }
            // Unlike close, go has no exit animation and dismisses at once.
            dismissNoAnimation()
            goRunnable?.invoke(ivRedPocketPosition)
        }
        
    }

    

    fun xy(it:IntArray){
        this.startBounds = it
    }

    override fun onStart() {
        super.onStart()
        // When addBalance is null, the layout's existing text stays.
        addBalance?.let { tvBalanceNum?.text = it }

        clRoot?.apply {
            // Scale is reset to zero on every start, so the pop-in replays when the dialog is
            // shown again.
            scaleX = 0f
            scaleY = 0f
            startBounds?.apply {
                // For bounds [100, 200, 60, 40], pivotX = 100 + 60/2 = 130 and pivotY = 200 + 40/2
                // = 220, which is the centre of that rectangle.
                pivotX = this[0] + Math.abs(this[2].toFloat()) / 2
                pivotY = this[1] + Math.abs(this[3].toFloat()) / 2
            }
            // The previous set is cancelled so two animators never write the root's scale at the
            // same time.
            clRootAni?.cancel()
            clRootAni = AnimatorSet().apply {
                playTogether(
                    ValueAnimator.ofFloat(0f, 1.2f, 1f).apply {
                        interpolator = LinearInterpolator()
                        duration = 300L
                        addUpdateListener {
                            val scale = it.animatedValue as Float
                            clRoot?.scaleX = scale
                            clRoot?.scaleY = scale
                        }
                    }
                )
                start()
            }
        }
 
        ivGoAni?.cancel()
        ivGoAni = AnimatorSet().apply {
            playTogether(
                ValueAnimator.ofFloat(0f, 1.2f, 1f).apply {
                    interpolator = LinearInterpolator()
                    duration = 300L
                    addUpdateListener {
                        val scale = it.animatedValue as Float
                        ivGo?.scaleX = scale
                        ivGo?.scaleY = scale
                    }
                },
                ValueAnimator.ofFloat(1f, 1.2f, 1f).apply {
                    interpolator = LinearInterpolator()
                    duration = 880L
                    repeatCount = ValueAnimator.INFINITE
                    addUpdateListener {
                        val scale = it.animatedValue as Float
                        ivGo?.scaleX = scale
                        ivGo?.scaleY = scale
                    }
                },
            )
            start()
        }
    }

    override fun onStop() {
        super.onStop()
        // Cancelling here is needed because the go pulse never ends on its own.
        clRootAni?.cancel()
        ivGoAni?.cancel()
    }

    /**
     * Both overrides return null; the scale animators in onStart and the close handler provide all
     * the motion.
     */
    override fun getInAnimation(): AnimationSet? {
        return null
    }

    override fun getOutAnimation(): AnimationSet? {
        return null
    }

}

/*
 * Shows a dialog offering to unlock an episode of a drama, with open, close, member and back
 * actions plus an optional auto-open countdown. Each action stores one of the public Runnables in
 * runnable and then dismisses; callDismiss stops the countdown and runs whichever Runnable was
 * stored last. show must be called with the item, episode and style: it stores them, shows the
 * dialog, then starts the countdown check. While the dialog is open, pauseOpenTimber and
 * resumeOpenTimber only flip a flag that the ticks read.
 */
package com.syvetor.drama.play

import android.annotation.SuppressLint
import android.app.Activity
import android.text.Html
import android.view.View
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.syvetor.drama.R
import com.syvetor.drama.base.NavBarColor000000Dialog
import com.syvetor.drama.datacenter.DataCenter
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import unnamed.DramaItem
import unnamed.StringDecoder

/**
 * Style values 2, 3 and 4 pick their own layout and title texts; any other value uses the default
 * layout.
 */
class UnlockDramaDialog(activity: Activity) : NavBarColor000000Dialog(activity, R.style.drama_common_animation_dialog2) {
    // addBalance 展示
    var addBalance: String? = null
    var activity = activity
    private var dramaItem: DramaItem? = null
    private var episode: DramaItem.Episode? = null

    //宝箱开启倒数
    private var openTimberDisposable: Disposable? = null
    /**
     * Ticks already counted; together with countDownTotalSecond it gives the seconds still shown.
     */
    private var countDownSecond: Double = 0.0
    private var countDownTotalSecond: Double = 0.0
    private var pauseOpenCountDown: Boolean = false //是否暂停宝箱开启倒计时
    private var isEnableStartOpenTimber: Boolean = false
    //开启/取消/超时等原始动作
    private var runnable: Runnable? = null
    var openRunnable: Runnable? = null // 开启了
    var openTimeOutRunnable: Runnable? = null // 开启超时了
    var closeRunnable: Runnable? = null
    var backPressedRunnable: Runnable? = null //返回键
    var gotoMemberRunnable: Runnable? = null // 去开会员
    /**
     * Read in init to decide whether the dialog is cancelable, so it must be set before init runs.
     */
    var enableBackPressedCancel : Boolean = false
    val TAG = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    /**
     * Disposing first means no tick can fire after dismissal; the Runnable run is the one chosen
     * by the last action, or none if runnable is null.
     */
    override fun callDismiss() {
        super.callDismiss()
        openTimberDisposable?.dispose()
        runnable?.run()
    }

    private val tvTitle by lazy { findViewById<TextView>(R.id.tv_title) }
    private val tvSubTitle by lazy { findViewById<TextView>(R.id.tv_sub_title) }
    private val tvUnlockitle by lazy { findViewById<TextView>(R.id.tv_unlock_title) }
    private val tvTitleContent: TextView? by lazy { findViewById<TextView>(R.id.tv_title_content) }
    private val ivLottieAnimationView: LottieAnimationView? by lazy { findViewById<LottieAnimationView>(R.id.iv_lottie_animation_view) }
    private val timberTv by lazy { findViewById<TextView>(R.id.timber_tv) }
    private val canGetMoneyTv by lazy { findViewById<TextView>(R.id.tv_can_get_money) }
    private val tvUnlockTitle1 by lazy { findViewById<TextView>(R.id.tv_unlock_title1) }
    private val tvUnlockTitle2 by lazy { findViewById<TextView>(R.id.tv_unlock_title2) }
    private var style: Int = 1

    private fun startOpenTimber() {
        // 日志文本，构建后未使用
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + countDownTotalSecond + ""
        // interval emits first after one second; observeOn moves each tick to the main thread so
        // the TextView can be updated.
        openTimberDisposable = Observable.interval(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe {
            // While paused, ticks still arrive but neither the text nor countDownSecond changes,
            // so the remaining time holds.
            if (!pauseOpenCountDown) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + countDownSecond
                // Example with a total of 5: ticks show 4, 3, 2 and 1, and the fifth tick gives 5
                // - 1 - 4 = 0, so auto-open fires five seconds after start.
                val second = (countDownTotalSecond - 1 - countDownSecond).toInt()
                timberTv?.text = "${second}" + StringDecoder.decode(byteArrayOf(), byteArrayOf())
                if (second <= 0) { //自动开启宝箱
                    // Disposing before dismiss stops further ticks; openTimeOutRunnable is stored
                    // so callDismiss runs it.
                    openTimberDisposable?.dispose()
                    runnable = openTimeOutRunnable
                    dismiss()
                    return@subscribe
                } else {
                    countDownSecond ++
                }
            }
        }
    }
    fun checkStartOpenTimber() {
        if (isEnableStartOpenTimber) {
            // The config arrives through a callback; if it is null, countDownTotalSecond keeps its
            // earlier value, which starts at 0 and hides the timer.
            DataCenter.getInstance().getFastAdConfig{d ->
                if (d != null) {
                    countDownTotalSecond = d.redPacketAutoOpenSec.toDouble() //自动开启宝箱倒计时
                }
                // A config value of zero or less hides the timer and never starts the countdown.
                if (countDownTotalSecond > 0) {
                    timberTv?.apply {
                        visibility = View.VISIBLE
                        text = "${countDownTotalSecond.toInt()}" + StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        startOpenTimber()
                    }
                } else {
                    timberTv?.visibility = View.GONE
                }
            }
        } else {
            timberTv?.visibility = View.GONE
        }
    }


    //停止宝箱的倒计时
    fun pauseOpenTimber() {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + countDownTotalSecond + ""
        pauseOpenCountDown = true
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + countDownTotalSecond + ""
    }

    //继续宝箱的倒计时
    fun resumeOpenTimber() {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + countDownTotalSecond + ""
        pauseOpenCountDown = false
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + countDownTotalSecond + ""
    }

    fun enableStartOpenTimber(enable:Boolean) {
        isEnableStartOpenTimber = enable
    }

    override fun getLayoutResource(): Int {
        if (style == 2) {
            return R.layout.gz_drama_un_lock_drama_dialog2
        } else if (style == 3) {
            return R.layout.gz_drama_un_lock_drama_dialog3
        } else if (style == 4) {
            return R.layout.gz_drama_un_lock_drama_dialog4
        } else {
            return R.layout.gz_drama_un_lock_drama_dialog
        }
    }

    override fun init() {
        super.init()
        // Back press can close the dialog only when enableBackPressedCancel is true; touching
        // outside never does.
        if (enableBackPressedCancel) {
            setCancelable(true)
        } else {
            setCancelable(false)
        }
        setCanceledOnTouchOutside(false)
        if (style == 2) {
            tvUnlockTitle1?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            tvUnlockTitle2?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            tvSubTitle?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        } else if (style == 3) {
            tvUnlockTitle1?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            tvUnlockTitle2?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        } else if (style == 4) {
            tvTitle?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            tvSubTitle?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        } else {
            tvUnlockTitle1?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            tvUnlockTitle2?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            tvSubTitle?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
        findViewById<View>(R.id.iv_open)?.setOnClickListener {
            runnable = openRunnable
            dismiss()
        }
        findViewById<View>(R.id.iv_close)?.setOnClickListener {
            runnable = closeRunnable
            dismiss()
        }
        // Clearing runnable means a later dismiss runs nothing unless another action sets it; this
        // click does not dismiss the dialog.
        findViewById<View>(R.id.iv_member)?.setOnClickListener {
            runnable = null
            gotoMemberRunnable.let { it?.run() }
        }
        // The ticket count comes back through a callback and fills tvUnlockitle when it arrives.
        DataCenter.getInstance().getGlobalAdAwardTicket { allCounts ->
            tvUnlockitle?.text = allCounts.toString()
        }
    }

    override fun onBackPressed() {
        // runnable is set before super.onBackPressed so that any dismissal the back press causes
        // runs backPressedRunnable.
        runnable = backPressedRunnable
        super.onBackPressed()
    }

    @SuppressLint("")
    override fun onStart() {
        super.onStart()
        var dramaName = dramaItem?.dramaName()
        // Names longer than 8 characters keep their first 7 plus a suffix: a 10-character name
        // becomes 7 characters plus suffix, while an 8-character name stays whole.
        if (dramaName != null && dramaName.length > 8) {
            dramaName = dramaName.substring(0, 7) + StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
        // A null addBalance leaves the money view as the layout has it; an empty one shows a fixed
        // text; any other value is wrapped between two texts and parsed as HTML.
        if (addBalance != null) {
            val canGetTitle = if (addBalance == "") { StringDecoder.decode(byteArrayOf(), byteArrayOf()) } else {
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + addBalance + StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
            canGetMoneyTv?.text = Html.fromHtml(canGetTitle)
            canGetMoneyTv?.visibility = View.VISIBLE
        }
        tvTitleContent?.text = dramaName + " " + episode?.episodeText
    }

    fun show(dramaItem: DramaItem?, episode: DramaItem.Episode?, style:Int) {
        this.dramaItem = dramaItem
        this.episode = episode
        // style is stored before super.show() so that the base dialog sees the chosen value when
        // it builds the layout and runs init.
        this.style = style
        super.show()
        // The countdown check runs after showing, so timberTv is looked up in the shown layout.
        checkStartOpenTimber()
    }
}

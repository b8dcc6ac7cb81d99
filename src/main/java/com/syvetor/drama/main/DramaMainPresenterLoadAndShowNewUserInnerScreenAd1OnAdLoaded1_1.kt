/*
 * Runs once an AdLoader3 has loaded an ad and its FastAdConfig is known. It compares the ad's ecpm
 * with the config's minimum, then either shows the ad on the stored activity or reports false
 * through showAdCallback. Either outcome is held back until presenter.timeoutMillis has passed
 * since presenter.startTimeMillis, so the caller does not get a result before that window ends.
 */
package com.syvetor.drama.main

import android.app.Activity
import com.blankj.utilcode.util.TimeUtils
import unnamed.UserInfo2.FastAdConfig
import unnamed.AdLoader3
import unnamed.MainThreadExecutor
import unnamed.StringDecoder

/**
 * 加载并展示新用户插屏广告1onAdLoaded1_1
 */
class DramaMainPresenterLoadAndShowNewUserInnerScreenAd1OnAdLoaded1_1(
    private val adLoader: AdLoader3,
    private val presenter: DramaMainPresenter,
    private val showAdCallback: Function1<Boolean, Unit>?,
    private val activity: Activity,
) : Function1<FastAdConfig?, Unit> {

    override fun invoke(config: FastAdConfig?) {
        // A null config gives a floor of 0.0, so any ad with zero or higher ecpm counts as good
        // enough.
        val firstAdMinEcpm = config?.firstAdMinEcpm ?: 0.0
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val content = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + adLoader.getAdInfo().ecpm +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + firstAdMinEcpm

        val nowTime = System.currentTimeMillis()
        // 剩余等待时间 = 超时时长 - 已耗时
        val time = presenter.timeoutMillis - (System.currentTimeMillis() - presenter.startTimeMillis)
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val content1 = StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                TimeUtils.millis2String(presenter.startTimeMillis) + StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                TimeUtils.millis2String(nowTime) + StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                time + StringDecoder.decode(byteArrayOf(), byteArrayOf())

        // The comparison is inclusive, so an ecpm of 3.0 against a floor of 3.0 is shown.
        if (adLoader.getAdInfo().ecpm >= firstAdMinEcpm) {
            // Example: timeoutMillis 5000 with 3200 ms elapsed gives time 1800, so the show waits
            // 1800 ms. With 5600 ms elapsed, time is -600 and the ad shows at once.
            if (time > 0) {
                MainThreadExecutor.executeDelayed({
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    val content3 = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + adLoader.getAdParams().id
                    // The callback hears true before showAdWithoutTip is called, so its handler
                    // runs first.
                    showAdCallback?.invoke(true)
                    adLoader.showAdWithoutTip(activity)
                }, time)
            } else {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val content5 = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + adLoader.getAdParams().id
                showAdCallback?.invoke(true)
                adLoader.showAdWithoutTip(activity)
            }
        } else {
            // Below the floor the ad is never shown, but the caller still waits out the remaining
            // time before getting false.
            if (time > 0) {
                MainThreadExecutor.executeDelayed({
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    showAdCallback?.invoke(false)
                }, time)
            } else {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                showAdCallback?.invoke(false)
            }
        }
    }

}

/*
 * Wraps one ad position: it loads through a loader built once in init with auto-load on, and it
 * reports each successful load to the callback it was created with. After a failure it schedules
 * another load one minute later. getAd, loadAd and show all work through that single loader.
 */
package com.syvetor.drama.a

import android.app.Activity
import android.os.Handler
import android.os.Looper
import unnamed.AdConfig3
import unnamed.AdInfo
import unnamed.AdListener5
import unnamed.AdLoader3
import unnamed.AppUtils2

class AHighEcpmDramaA(
    var adUnitId: String,
    var loadedCallback: (AHighEcpmDramaA) -> Unit
) {
    private var adListener: AdListener5? = null

    private val adController: AdLoader3

    // Used to schedule a reload after a failed load
    private val checkEcpmHandler by lazy {
        Handler(Looper.getMainLooper())
    }

    init {
        val adConfig = AdConfig3()
        adConfig.setContext(AppUtils2.getApplication())
        adConfig.setPositionId(adUnitId)
        adConfig.setAutoLoad(true)
        adConfig.setListener(object : AdListener5() {
            override fun onAdLoaded() {
                super.onAdLoaded()
                // Passes this wrapper rather than the ad, so a callback shared by several wrappers
                // can tell which position loaded.
                loadedCallback(this@AHighEcpmDramaA)
            }

            override fun onAdFailed(error: String?) {
                super.onAdFailed(error)
                // Each failure queues one retry; if that retry fails through this listener again,
                // another is queued a minute later.
                checkEcpmHandler.postDelayed({ loadAd() }, RETRY_DELAY_MS)
            }
        })
        adController = AdLoader3(adConfig)
    }

    fun getAd(): AdInfo? {
        return adController.getAdInfo()
    }

    fun loadAd() {
        adController.showWithDefaultTimeout()
    }

    fun show(activity: Activity) {
        adController.showAdWithoutTip(activity)
        adController.showWithDefaultTimeout()
    }

    companion object {
        /**
         * 60 * 1000 = 60,000 ms, one minute.
         */
        private const val RETRY_DELAY_MS = 60 * 1000L
    }
}

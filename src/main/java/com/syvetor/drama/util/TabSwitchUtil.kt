/*
 * Shows a full-screen ad when the user switches to the welfare or mine tab, at most once per
 * interval. `checkShowSwitchAd` rejects calls made within `adIntervalMs` of `lastShowTime` and
 * matches the tab by class simple name. It then calls `loadA` at once, or once that fragment
 * reports it has loaded. `loadA` gets two ad positions from `getAPosition`, loads them together
 * and opens the best result. Closing the ad records the close time and preloads again through
 * `preLoadTabSwitchAd`. All state lives in the companion object, so every caller of the singleton
 * shares the interval and the cached positions.
 */
package com.syvetor.drama.util

import android.app.Activity
import com.syvetor.drama.a.ACompareLoadCenter
import com.syvetor.drama.a.style.CPOnSPage
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.fuli.DramaFuliFragment
import com.syvetor.drama.mine.DramaMineFragment
import unnamed.AdEventListener
import unnamed.RecordInfo
import unnamed.StringDecoder
import unnamed.UserGroupStrings

/**
 * The private constructor leaves `SingletonHolder.holder` as the only instance, reached through
 * `instance` or `getInstance()`.
 */
class TabSwitchUtil private constructor() {
    companion object {
        /**
         * Cached positions are reused only when both are non-empty. Modes other than 1, 4 and 5
         * never fill them, so those lookups repeat on every call.
         */
        private var firstPosition = ""
        private var secondPosition = ""
        /**
         * These flags are set once and never cleared here, so each fragment gets at most one
         * pending load-wait callback.
         */
        private var mineTriggered = false
        private var fuliTriggered = false
        /**
         * The starting value 0 lets the first check pass, because the current epoch millis far
         * exceed any normal interval.
         */
        private var lastShowTime = 0L
        /**
         * Example: a config value of 30 seconds gives 30_000 ms.
         */
        private var adIntervalMs = 60_000L
        private var switchAdEnabled = true
        // 伴生对象会在单例类首次被激活时初始化
        init {
            // 初始化时计算一次广告间隔时间，如果配置不可用则默认60秒，1分钟内不会展示全屏广告
            initAdIntervalSec()
        }
        /**
         * The config arrives through a callback, so early checks may still use 60_000. Zero or
         * negative values keep the previous interval.
         */
        private fun initAdIntervalSec() {
            DataCenter.getInstance().getFastAdConfig {
                if (null != it) {
                    val intervalSec = it.interactionAdIntervalSec
                    if (intervalSec > 0) {
                        adIntervalMs = (intervalSec * 1000).toLong()
                        // 日志文本，仅拼接不输出
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + it.interactionAdIntervalSec + ""
                    }
                }
            }
        }
        @get:JvmName("instanceValue")
        val instance = SingletonHolder.holder

        @JvmStatic
        fun getInstance(): TabSwitchUtil = SingletonHolder.holder
    }
    object SingletonHolder {
        val holder = TabSwitchUtil()
    }
    /**
     * Reports true for the same operate modes, 1, 4 and 5, for which `getAPosition` resolves real
     * positions.
     */
    fun isNeedShowSwitchAd(b: (Boolean) -> Unit) {
        OperateModeUtil.getInstance().getOperateMode {
            b(it == 1 || it == 4 || it == 5)
        }
    }

    /**
     * Shows the first position as a dialog and starts loading the second. `loadA`'s `onClose`
     * calls this after every close.
     */
    fun preLoadTabSwitchAd(activity: Activity) {
        getAPosition { it1, it2 ->
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + UserGroupStrings.resolveLabel()
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            CPOnSPage.showAsDialog(activity, it1)
            ACompareLoadCenter.getInstance()
                .startLoad(it2, activity)
        }
    }

    /**
     * Read only inside `onLoaded`, so a change affects loads that finish later.
     */
    fun setSwitchAdEnabled(enabled: Boolean) {
        switchAdEnabled = enabled
    }

    /**
     * 在tab切换时触发的展示全屏广告
     */
    fun checkShowSwitchAd(contextActivity: Activity, className: String) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + className
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + DramaFuliFragment::class.simpleName
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + DramaMineFragment::class.simpleName

        // Example: `lastShowTime` 10_000 and now 50_000 give 40_000, which is below 60_000, so the
        // call returns and nothing loads.
        val curTime = System.currentTimeMillis()
        val intervalTime = (curTime - lastShowTime)
        if (intervalTime < adIntervalMs) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + intervalTime +
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + adIntervalMs +
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
            return
        }
        // Any class name other than these two fragments' simple names does nothing.
        if (className == DramaFuliFragment::class.simpleName)
        {
            // 如果Fragment未加载完毕，则等待加载完毕后展示广告
            if (DramaFuliFragment.getFragmentLoadFinish().get()) {
                loadA(contextActivity)
            } else if (!fuliTriggered) {
                fuliTriggered = true
                DramaFuliFragment.whenFragmentLoaded {
                    loadA(contextActivity)
                }
            }
        } else if (className == DramaMineFragment::class.simpleName) {
            if (DramaMineFragment.getFragmentLoadFinish().get()) {
                loadA(contextActivity)
            } else if (!mineTriggered) {
                mineTriggered = true
                DramaMineFragment.whenFragmentLoaded {
                    loadA(contextActivity)
                }
            }
        }
    }

    // 广告位已缓存时直接回调，否则按运营模式获取
    private fun getAPosition(callback: (String, String) -> Unit) {
        // A cache hit calls back synchronously without asking for the operate mode.
        if (firstPosition.isNotEmpty() && secondPosition.isNotEmpty()) {
            callback(firstPosition, secondPosition)
        } else {
            OperateModeUtil.getInstance().getOperateMode {
                if (it == 1) {
                    firstPosition = UserGroupStrings.resolveLabel()
                    secondPosition = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    callback(firstPosition, secondPosition)
                } else if (it == 4) {
                    firstPosition = UserGroupStrings.resolveLabel()
                    secondPosition = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    callback(firstPosition, secondPosition)
                } else if (it == 5) {
                    firstPosition = UserGroupStrings.resolveLabel()
                    secondPosition = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    callback(firstPosition, secondPosition)
                } else {
                    // Empty positions are passed on but not cached.
                    callback("", "")
                }
            }
        }
    }

    private fun loadA(contextActivity: Activity) {
        getAPosition { it1, it2 ->
            val loadParams = ACompareLoadCenter.LoadRequest()
            loadParams.activity = contextActivity
            // `LinkedHashMap` keeps the first position ahead of the second. If both keys are
            // equal, for example both empty, the second put replaces the first, leaving one option
            // without `type` 1.
            val positionConfigs = LinkedHashMap<String, ACompareLoadCenter.LoadRequest.Option>()
            val firstConfig = ACompareLoadCenter.LoadRequest.Option()
            // Both options weigh the same. Only the first is given `type` 1, and the second keeps
            // the default `Option` type.
            firstConfig.weight = 1.0
            firstConfig.type = 1
            positionConfigs[it1] = firstConfig
            val secondConfig = ACompareLoadCenter.LoadRequest.Option()
            secondConfig.weight = 1.0
            positionConfigs[it2] = secondConfig
            loadParams.options = positionConfigs
            loadParams.listener = (object : AdEventListener() {
                override fun onLoaded() {
                    super.onLoaded()
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    // The interval is checked again because loading is asynchronous, and another
                    // ad's close may have updated `lastShowTime` in the meantime.
                    val intervalTime = (System.currentTimeMillis() - lastShowTime)
                    if (intervalTime < adIntervalMs) {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + intervalTime +
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + adIntervalMs +
                                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        return
                    }
                    if (switchAdEnabled) {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        return
                    }
                    // Opens the best result from the same request whose options were loaded.
                    ACompareLoadCenter.getInstance().openBest(loadParams)
                }

                override fun onShow() {
                    super.onShow()
                }

                override fun onFailed(errorMessage: String?) {
                    super.onFailed(errorMessage)
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + errorMessage
                }

                override fun onClose() {
                    super.onClose()
                    // The interval runs from the close, not from `onShow`, so time spent viewing
                    // the ad does not count toward it.
                    lastShowTime = System.currentTimeMillis()
                    preLoadTabSwitchAd(contextActivity)
                }

                override fun onError(info: RecordInfo?) {
                    super.onError(info)
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + info?.getStatusCode()
                }
            })
            // Starts the load. From here the listener callbacks drive showing, timing and the next
            // preload.
            ACompareLoadCenter.getInstance().loadWithTimeout(loadParams)
        }
    }
}

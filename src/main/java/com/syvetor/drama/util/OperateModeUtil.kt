/*
 * Works out two cached integer modes for the user, an operate mode and a real operate mode, from
 * mode strings that DataCenter returns asynchronously. Both values live in companion-level fields
 * shared by every instance, with 0 meaning not yet loaded. The callback getters fill these fields
 * on first use and post results through MainThreadExecutor. The synchronous checks only read
 * whatever is already cached. Loading the operate mode also starts loading the real mode, so the
 * synchronous real-mode checks depend on that load having finished.
 */
package com.syvetor.drama.util

import com.syvetor.drama.datacenter.DataCenter
import unnamed.MainThreadExecutor
import unnamed.StringDecoder

class OperateModeUtil {
    companion object {
        /**
         * Mode codes handed to callbacks; each cached field holds one of these or MODE_UNSET.
         */
        const val MODE_DEFAULT = 1
        const val MODE_BIG_CASHBACK = 3
        const val MODE_LOTTERY_AND_LEVEL_WITHDRAW = 2
        const val MODE_VIP = 5
        const val MODE_WEAK_NET_EARN = 4
        const val MODE_BIG_CASHBACK_TRYOUT = 6
        const val MODE_LEVEL_WITHDRAW = 7
        /**
         * Zero marks a cache that has not been filled; while a field is zero, every synchronous
         * check that reads it returns false.
         */
        private const val MODE_UNSET = 0
        private var operateMode = MODE_UNSET
        private var realOperateMode = MODE_UNSET

        /**
         * The property getter is renamed on the JVM so it does not clash with the explicit
         * getInstance() below; both return the same Holder object.
         */
        @get:JvmName("instanceValue")
        val instance: OperateModeUtil
            get() = Holder.operateModeUtil

        @JvmStatic
        fun getInstance(): OperateModeUtil = Holder.operateModeUtil
    }

    /**
     * The nested object is created on first access, giving one shared OperateModeUtil.
     */
    object Holder {
        val operateModeUtil = OperateModeUtil()
    }

    /**
     * Source-only marker for Int types that carry a mode code; it has no runtime effect.
     */
    @Target(AnnotationTarget.TYPE)
    @Retention(AnnotationRetention.SOURCE)
    annotation class OperateMode

    /**
     * Returns the cached real mode if set; otherwise asks DataCenter, maps the string through the
     * first matching branch and stores the result before calling g. A null callback only fills the
     * cache.
     */
    fun getRealOperateMode(g: ((Int) -> Unit)? = null) {
        if (realOperateMode != MODE_UNSET) {
            MainThreadExecutor.runOnMainThread({ g?.invoke(realOperateMode) }, false)
            return
        }

        DataCenter.instance.getRealUserMode { mode ->
            MainThreadExecutor.runOnMainThread({
                // A null or empty string maps to MODE_BIG_CASHBACK here, unlike getOperateMode,
                // which consults membership; a string matching no marker falls through to
                // MODE_DEFAULT.
                if (mode.isNullOrEmpty()) {
                    realOperateMode = MODE_BIG_CASHBACK
                    g?.invoke(MODE_BIG_CASHBACK)
                } else if (mode.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                    realOperateMode = MODE_BIG_CASHBACK_TRYOUT
                    g?.invoke(MODE_BIG_CASHBACK_TRYOUT)
                } else if (mode.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                    realOperateMode = MODE_LEVEL_WITHDRAW
                    g?.invoke(MODE_LEVEL_WITHDRAW)
                } else if (mode.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                    realOperateMode = MODE_BIG_CASHBACK
                    g?.invoke(MODE_BIG_CASHBACK)
                } else if (mode.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                    realOperateMode = MODE_WEAK_NET_EARN
                    g?.invoke(MODE_WEAK_NET_EARN)
                } else if (mode.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                    realOperateMode = MODE_VIP
                    g?.invoke(MODE_VIP)
                } else {
                    realOperateMode = MODE_DEFAULT
                    g?.invoke(MODE_DEFAULT)
                }
            }, false)

        }
    }

    /**
     * @param g 回调参数：    <p>
     * 第一个参数 = 运营模式    <p>
     * 第二个参数 = 真实运营模式    <p>
     */
    fun getAllOperateMode(g: ((Int, Int) -> Unit)? = null) {
        // The calls are nested, so the real mode is requested only after the operate mode is
        // delivered, and g fires once both are known.
        getOperateMode { mode ->
            getRealOperateMode { realMode ->
                g?.invoke(mode, realMode)
            }
        }
    }

    /**
     * 运营模式配置缓存：
     *  1、进程内存存储，APP 重启，需要重新初始化
     * @param g 运营模式回调
     */
    fun getOperateMode(g: ((Int) -> Unit)) {
        // Calls made before the first result is cached each start their own DataCenter request,
        // and whichever finishes last sets the cached value.
        if (operateMode != MODE_UNSET) {
            MainThreadExecutor.runOnMainThread({ g(operateMode) }, false)
            return
        }

        DataCenter.instance.getUserMode { mode ->
            MainThreadExecutor.runOnMainThread({
                // Example: an empty mode with membership enabled caches 2; with membership
                // disabled it caches 1.
                if (mode.isNullOrEmpty()) {
                    DataCenter.instance.checkMembership { enabled ->
                        if (enabled) {
                            operateMode = MODE_LOTTERY_AND_LEVEL_WITHDRAW
                            g(MODE_LOTTERY_AND_LEVEL_WITHDRAW)
                        } else {
                            operateMode = MODE_DEFAULT
                            g(MODE_DEFAULT)
                        }
                    }
                } else if (mode.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                    operateMode = MODE_BIG_CASHBACK
                    g(MODE_BIG_CASHBACK)
                } else if (mode.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                    operateMode = MODE_WEAK_NET_EARN
                    g(MODE_WEAK_NET_EARN)
                } else if (mode.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                    operateMode = MODE_VIP
                    g(MODE_VIP)
                } else {
                    operateMode = MODE_DEFAULT
                    g(MODE_DEFAULT)
                }
            }, false)
        }

        // Runs only on a cache miss, since the cached path returns above; it starts the real-mode
        // load alongside the pending operate-mode request.
        getRealOperateMode()

    }


    fun isOperateModeBigCashBack(g: (Boolean) -> Unit) {
        getOperateMode { mode ->
            g(mode == MODE_BIG_CASHBACK)
        }
    }

    fun isBigCashbackTryOutMode(g: (Boolean) -> Unit) {
        getRealOperateMode { mode ->
            g(mode == MODE_BIG_CASHBACK_TRYOUT)
        }
    }

    /**
     * Synchronous checks read only the cache and return false until the matching async getter has
     * stored a value.
     */
    fun isRealBigCashbackTryOut(): Boolean {
        return realOperateMode == MODE_BIG_CASHBACK_TRYOUT
    }

    fun isOperateModeDefault(): Boolean {
        return operateMode == MODE_DEFAULT
    }

    fun isVipMode(mode: Int): Boolean {
        return mode == MODE_VIP
    }

    fun isVipOperateMode(): Boolean {
        return operateMode == MODE_VIP
    }

    fun isRealLevelWithdraw(): Boolean {
        return realOperateMode == MODE_LEVEL_WITHDRAW
    }

    /**
     * True only when the cached mode is weak-net-earn and DataCenter also reports that it is
     * loaded.
     */
    fun isWeakNetEarnActive(): Boolean {
        return operateMode == MODE_WEAK_NET_EARN && DataCenter.instance.isLoaded
    }

    fun isOperateModeLotteryAndLevelWithdraw(g: (Boolean) -> Unit) {
        getOperateMode { mode ->
            g(mode == MODE_LOTTERY_AND_LEVEL_WITHDRAW)
        }
    }

    /**
     * This and the next variant skip the cache and ask DataCenter directly on every call.
     */
    fun isOperateModeLotteryAndLevelWithdraw1(g: (Boolean) -> Unit) {
        DataCenter.instance.checkLotteryAndLevelWithdraw { result ->
            g(result)
        }
    }

    fun isOperateModeLotteryAndLevelWithdraw2(g: (Boolean) -> Unit) {
        DataCenter.instance.checkLotteryAndLevelWithdraw { result ->
            g(result)
        }
    }

    fun isOperateModeVIP(g: (Boolean) -> Unit) {
        getOperateMode { mode ->
            g(mode == MODE_VIP)
        }
    }

    fun isOperateModeWeakNetEarn(g: (Boolean) -> Unit) {
        getOperateMode { mode ->
            g(mode == MODE_WEAK_NET_EARN)
        }
    }
}

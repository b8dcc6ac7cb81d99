/*
 * Runs several ad loaders at once for one request and then picks a winner by price times weight.
 * loadWithTimeout creates one AdLoader3 per option, records each as a LoadEntry in a list keyed by
 * the request in a shared map, and starts it. Each loader's load or fail callback goes to
 * changeState, which marks its entry and, once no entry is still pending, reports success or
 * failure to the request's listener through MainThreadExecutor. openBest then asks findBestEntry
 * for the best loaded entry and shows it, either through CPOnSPage or through the loader itself.
 * removeRule drops the request's entries, and other ad events pass straight through to the
 * request's listener.
 */
package com.syvetor.drama.a

import android.app.Activity
import android.text.TextUtils
import com.blankj.utilcode.util.ActivityUtils
import com.syvetor.drama.a.style.CPOnSPage
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import unnamed.AdConfig3
import unnamed.AdEventListener
import unnamed.AdLoader3
import unnamed.DecimalMath
import unnamed.MainThreadExecutor
import unnamed.RecordInfo
import unnamed.StringDecoder

/**
 * The private constructor leaves the companion's instance as the only one, so every caller of
 * getInstance shares the same map.
 */
class ACompareLoadCenter private constructor() {
    /**
     * Keyed by the LoadRequest object itself, and LoadRequest does not override equals or
     * hashCode, so two requests with equal contents are separate keys. Copy-on-write lists let
     * changeState and findBestEntry iterate over a snapshot while loadWithTimeout appends.
     */
    private val map = ConcurrentHashMap<LoadRequest, CopyOnWriteArrayList<LoadEntry>>()

    /**
     * timeout is used only when positive; null, zero or negative falls back to the loader's
     * default timeout. A non-null empty options map reports no ads right away, while null options
     * start nothing and report nothing. Calling again with the same request appends to the
     * existing list, so changeState then waits for old and new loaders together.
     */
    fun loadWithTimeout(loadRequest: LoadRequest, timeout: Long? = null) {
        loadRequest.options?.let { options ->
            if (options.isEmpty()) {
                MainThreadExecutor.execute {
                    notifyNoAds(loadRequest)
                }
                return
            }
        }
        loadRequest.options?.forEach { (key, option) ->
            val taskId = key
            val weight = option.weight
            val task = AdLoader3(
                AdConfig3().apply {
                    activity = loadRequest.activity
                    adKey = key
                }
            ).apply {
                // Both onLoaded and onFailed route to changeState, which judges success by whether
                // the loader's ad info has an adId, not by which callback fired. The remaining
                // callbacks only forward to the request's listener.
                setAdListener(object : AdEventListener() {
                    override fun onLoaded() {
                        super.onLoaded()
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + taskId +
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + weight
                        changeState(
                            taskId,
                            loadRequest,
                            this@apply
                        )
                    }

                    override fun onFailed(msg: String?) {
                        super.onFailed(msg)
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + taskId +
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + weight
                        changeState(
                            taskId,
                            loadRequest,
                            this@apply
                        )
                    }

                    override fun onShow() {
                        super.onShow()
                        loadRequest.listener?.onShow()
                    }

                    override fun onError(info: RecordInfo?) {
                        super.onError(info)
                        loadRequest.listener?.onError(info)
                    }

                    override fun onClose() {
                        super.onClose()
                        loadRequest.listener?.onClose()
                    }

                    override fun onSkip() {
                        super.onSkip()
                        loadRequest.listener?.onSkip()
                    }

                    override fun onClick() {
                        super.onClick()
                        loadRequest.listener?.onClick()
                    }

                    override fun onRelease() {
                        super.onRelease()
                        loadRequest.listener?.onRelease()
                    }

                    override fun onReward() {
                        super.onReward()
                        loadRequest.listener?.onReward()
                    }

                    override fun onComplete() {
                        super.onComplete()
                        loadRequest.listener?.onComplete()
                    }

                    override fun onTimeout() {
                        super.onTimeout()
                        loadRequest.listener?.onTimeout()
                    }
                })
            }
            // Reusing the request's list puts all of its loaders in one list, which changeState
            // scans to tell when every one has finished.
            val subMap = if (map.containsKey(loadRequest)) {
                map[loadRequest]
            } else {
                CopyOnWriteArrayList()
            }

            var entry: LoadEntry? = null
            subMap?.let {
                // Each entry starts in state 1, so changeState counts it as pending until its own
                // loader reports back.
                entry = LoadEntry()
                entry!!.state = 1
                entry!!.task = task
                entry!!.key = key
                entry!!.option = option
                it.add(entry!!)
                map[loadRequest] = it
            }

            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + taskId
            // The entry is already in the map before the loader is started, so a callback from
            // this loader can find its entry in changeState.
            if (timeout != null && timeout > 0) {
                task.showWithTimeout(timeout)
            } else {
                task.showWithDefaultTimeout()
            }
        }
    }

    /**
     * Builds a standalone loader and calls loadAdIfAllowed; nothing is added to the map and no
     * listener is attached, so this never affects changeState or openBest.
     */
    fun startLoad(adKey: String, act: Activity) {
        AdLoader3(AdConfig3().apply {
            activity = act
            this.adKey = adKey
        }).loadAdIfAllowed()
    }

    /**
     * 根据配置走分流找到权重最大且广告源优先级最高的的广告源
     */
    fun openBest(loadRequest: LoadRequest) {
        // Picks only among entries already in state 2 with an adId. DEFAULT_TYPE with a top
        // activity and a key opens CPOnSPage; any other type shows the loader directly. If there
        // is no winner, or DEFAULT_TYPE lacks a top activity or key, the listener gets an error
        // and the loader is not tried instead.
        val bestEntry = findBestEntry(loadRequest, true)
        bestEntry?.let { entry ->
            entry.option?.let {
                val loader = bestEntry.task
                // Option.type defaults to -1, so only options explicitly set to DEFAULT_TYPE take
                // the CPOnSPage path.
                if (it.type == LoadRequest.Option.DEFAULT_TYPE) {
                    ActivityUtils.getTopActivity()?.let {
                        entry.key?.let { key ->
                            CPOnSPage.start(ActivityUtils.getTopActivity(), key, loadRequest.listener)
                            return
                        }
                    }
                } else if (loader != null) {
                    loader.showAdWithoutTip(loadRequest.activity)
                    return
                }
            }
        }
        // Reached when no entry qualifies, its option is null, or the chosen path's requirements
        // are missing; the listener receives code -1.
        MainThreadExecutor.execute {
            notifyError(loadRequest)
        }
    }

    /**
     * 移除分流
     */
    fun removeRule(loadRequest: LoadRequest) {
        // Only the map entry is dropped. Callbacks that arrive later find no key in changeState
        // and are ignored, so the listener gets no success or failure for this request, and a
        // later openBest reports an error.
        map.remove(loadRequest)
    }

    /**
     * Called from a loader's onLoaded and onFailed; does nothing once the request has been
     * removed.
     */
    private fun changeState(
        taskId: String,
        loadRequest: LoadRequest,
        task: AdLoader3
    ) {
        if (map.containsKey(loadRequest)) {
            val entries = map[loadRequest]
            val adInfo = task.getAdInfo()
            var defaultResult = false
            // Success means the loader's ad info has a non-empty adId, the same test findBestEntry
            // applies.
            defaultResult = if (!TextUtils.isEmpty(adInfo.adId)) {
                val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + taskId +
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + adInfo.price
                true
            } else {
                val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + taskId
                false
            }

            if (entries != null) {
                var allFinished = true
                // Marks the reporting loader's entry 2 or 3 and checks whether any other entry is
                // still in state 1. Example: with options A, B and C, A loads while B is loading,
                // so nothing is sent; later B fails and C loads, and that last call finds no state
                // 1 left and picks between A and C.
                entries.forEachIndexed { _, it ->
                    if (task == it.task) {
                        if (defaultResult) {
                            it.state = 2
                        } else {
                            it.state = 3
                        }
                    } else {
                        if (it.state == 1) {
                            allFinished = false
                        }
                    }
                }
                // Success is sent if at least one entry loaded with an adId, and failure if none
                // did. A callback arriving after all entries are finished runs this again, so the
                // listener can be notified more than once.
                if (allFinished) {
                    val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + loadRequest.options
                    val bestEntry = findBestEntry(loadRequest)
                    if (bestEntry != null) {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        MainThreadExecutor.execute {
                            notifySuccess(loadRequest)
                        }
                    } else {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        MainThreadExecutor.execute {
                            notifyFailure(loadRequest)
                        }
                    }
                } else {
                    val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + loadRequest.options
                }
            }
        }
    }


    /**
     * Scans the request's entries in list order, skipping any not in state 2 or without an adId.
     * The first qualifying entry becomes the candidate, and each later one replaces it only if its
     * price times weight is strictly greater, so ties keep the earlier entry. A missing Option
     * counts as weight 1.0, and needLog changes only which decode calls run, not the result.
     * Returns null if the request has no list or no entry qualifies.
     */
    private fun findBestEntry(loadRequest: LoadRequest, needLog: Boolean = false): LoadEntry? {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        var result: LoadEntry? = null
        if (needLog) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        } else {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
        val optionsLog = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + loadRequest.options
        val entries: CopyOnWriteArrayList<LoadEntry>? = if (map.containsKey(loadRequest)) {
            map[loadRequest]
        } else {
            null
        }
        entries?.forEachIndexed { _, entry ->
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val loader = entry.task
            if (entry.state == 2) {
                val adInfo = loader?.adInfo
                if (adInfo != null && !TextUtils.isEmpty(adInfo.adId)) {

                    val entryLog = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + entry.key +
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + adInfo.price +
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + entry.option?.weight + "」"

                    if (result == null) {
                        val firstLog = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + entry.key +
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + adInfo.price +
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + entry.option?.weight + "」"
                        result = entry
                        return@forEachIndexed
                    }
                    val resultAdInfo = result!!.task?.adInfo
                    val resultPrice =
                        resultAdInfo?.price
                    val entryPrice = adInfo.price
                    // If either price is null, this entry is skipped and the current candidate
                    // stays, even though both loaded.
                    if (resultPrice == null || entryPrice == null) return@forEachIndexed
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    // Example: a candidate with price 10 and weight 1.0 gives a = 10, and an entry
                    // with price 8 and weight 1.5 gives b = 12, so the entry takes over; at weight
                    // 1.25, b = 10 equals a and the candidate is kept.
                    val a = DecimalMath.multiplyDoubles(
                        resultPrice.toDouble(),
                        result!!.option?.weight ?: 1.0
                    )
                    val resultLog = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + result!!.key +
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + resultPrice +
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + result!!.option?.weight +
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + a + "」"
                    val b =
                        DecimalMath.multiplyDoubles(
                            entryPrice.toDouble(),
                            entry.option?.weight ?: 1.0
                        )
                    val currentLog = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + entry.key +
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + adInfo.price +
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + entry.option?.weight +
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + b + "」"
                    if (b > a) {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        val changeLog = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + entry.key +
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + entryPrice +
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + entry.option?.weight + "」"
                        result = entry
                    } else {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        val keepLog = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + result!!.key +
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + resultPrice +
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + result!!.option?.weight + "」"
                    }
                }
            }
        }
        val subLog: String = if (result == null) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        } else {
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + result!!.key +
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + result!!.task?.adInfo?.price + "」"
        }

        if (needLog) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        } else {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        return result
    }

    /**
     * options maps each ad key to its Option, one loader per pair. listener receives both the
     * summary notifications and the forwarded ad events. activity goes into each loader's config
     * and to showAdWithoutTip.
     */
    open class LoadRequest {
        var options: Map<String, Option>? = null
        var listener: AdEventListener? = null
        var activity: Activity? = null

        /**
         * weight multiplies the loaded price in findBestEntry, and type decides how openBest shows
         * the winner.
         */
        open class Option {
            var type = -1
            var weight = 1.0

            override fun toString(): String {
                return StringDecoder.decode(byteArrayOf(), byteArrayOf()) + type +
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + weight + ")"
            }

            companion object {
                const val DEFAULT_TYPE = 1
            }
        }


    }

    /**
     * One per started loader, tying it to its option key and Option so findBestEntry can weigh its
     * price. State 0 is only the field default, since loadWithTimeout sets 1 at once, and only 1
     * counts as pending in changeState.
     */
    open class LoadEntry {
        var state = 0 //1.加载中 2.加载成功 3.加载失败
        var task: AdLoader3? = null
        var key: String? = null
        var option: LoadRequest.Option? = null
    }

    companion object {
        private val TAG = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        /**
         * Created eagerly with the companion, so getInstance always returns the same object.
         */
        private val instance = ACompareLoadCenter()

        fun getInstance(): ACompareLoadCenter = instance

        /**
         * notifyFailure and notifyNoAds both call onFailed, one for a round where every entry
         * failed and the other for an empty options map; callers run both through
         * MainThreadExecutor.
         */
        private fun notifyFailure(loadRequest: LoadRequest) {
            loadRequest.listener?.onFailed(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }

        private fun notifyNoAds(loadRequest: LoadRequest) {
            loadRequest.listener?.onFailed(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }

        /**
         * Sent once every entry has finished and a winner exists; it carries no ad, and the winner
         * is shown only by a later openBest call.
         */
        private fun notifySuccess(loadRequest: LoadRequest) {
            loadRequest.listener?.onLoaded()
        }

        /**
         * Error code -1 tells the listener that openBest had nothing it could show.
         */
        private fun notifyError(loadRequest: LoadRequest) {
            loadRequest.listener?.onError(RecordInfo(-1, StringDecoder.decode(byteArrayOf(), byteArrayOf())))
        }
    }
}

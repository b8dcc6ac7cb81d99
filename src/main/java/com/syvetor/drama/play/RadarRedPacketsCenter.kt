/*
 * Watches a shared pool of valid caches and decides when to raise a red packet prompt.
 * startScanRedPackets registers a pool callback, runs a scan, arms a 60-second timer and asks the
 * pool to load. Each scanRedPackets pass drops stale queue entries, reports the queue to
 * cacheListListener, and hands at most one cache that passes ThresholdChecker to
 * redPacketCallback. The scanSuspended and redPacketActive flags gate every scan, and the
 * completion lambda clears redPacketActive and schedules the next one. startWatchBigVideo drives
 * the scanner loader separately and ends by requesting the next page.
 */
package com.syvetor.drama.play

import android.app.Activity
import android.os.Handler
import android.os.Looper
import com.syvetor.basis.componentprovider.syh.bean.ValidCache
import com.syvetor.drama.a.AHighEcpmDramaA
import com.syvetor.drama.a.AHighEcpmPool
import com.syvetor.drama.datacenter.DataCenter
import unnamed.AdConfig3
import unnamed.AdListener5
import unnamed.AdLoader3
import unnamed.AppUtils2
import unnamed.StringDecoder
import unnamed.ThresholdChecker

class RadarRedPacketsCenter {
    companion object {
        @JvmField
        val tag = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // 每60秒扫描可用缓存
        private const val scanIntervalMs = 60 * 1000L
        /**
         * Kotlin's default lazy is synchronized, so every caller shares one instance and therefore
         * one set of flags, queues and handler.
         */
        private val INSTANCE by lazy { RadarRedPacketsCenter() }
        fun getInstance(): RadarRedPacketsCenter {
            return INSTANCE
        }
    }

    // 挂起扫描标识
    private var scanSuspended = false

    // 红包已下发标识
    var redPacketActive = false

    /**
     * Created once and kept so that stopScan passes the same lambda instance to removeCallback
     * that startScanRedPackets added.
     */
    private var adListener: ((AHighEcpmDramaA) -> Unit)? = null

    /**
     * Receives pendingCaches itself rather than a copy, so a receiver sees later changes to the
     * queue.
     */
    var cacheListListener: ((Set<ValidCache>) -> Unit)? = null

    /**
     * @isFirst 是否是第一次触发弹窗
     * @onComplete 处理完毕后调用，10秒后恢复扫描
     */
    var redPacketCallback: ((Boolean, ValidCache, onComplete: () -> Unit) -> Unit)? = null

    /**
     * Called at most once per scan with the first cache, in pool iteration order, whose adUnitId
     * is not yet in shownCaches.
     */
    var onCacheSelected: ((ValidCache) -> Unit)? = null

    // 已入队的红包缓存
    private val pendingCaches = sortedSetOf<ValidCache>()

    // 已经展示过的缓存
    private val shownCaches = sortedSetOf<ValidCache>()

    /**
     * Bound to the main looper, so every delayed scan runs on the main thread.
     */
    private val handler by lazy {
        Handler(Looper.getMainLooper())
    }

    private val scanRunnable by lazy {
        Runnable {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            scanRedPackets()
        }
    }

    private val scanner = AdLoader3(AdConfig3().apply {
        setContext(AppUtils2.getApplication())
        setAdPositionId(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    })

    private fun hasPendingCache(adId: String): Boolean {
        return pendingCaches.any { it.adUnitId == adId }
    }

    private fun hasShownCache(adId: String): Boolean {
        return shownCaches.any { it.adUnitId == adId }
    }

    /**
     * Scans immediately, then replaces any queued scanRunnable with one that fires after 60
     * seconds. scanRedPackets removes scanRunnable and does not post it again itself.
     */
    private fun restartScanTimer() {
        scanRedPackets()

        // 每X秒扫描是否有可用缓存
        handler.removeCallbacks(scanRunnable)
        handler.postDelayed(scanRunnable, scanIntervalMs)
    }

    /**
     * The scanner is shared, so each call replaces the listener set by the previous call before
     * loading.
     */
    fun startWatchBigVideo(activity: Activity, cache: ValidCache, page: Int, count: Int, onFinished: (error: String?) -> Unit) {
        scanner.setAdListener(object : AdListener5() {
            override fun onAdLoaded() {
                super.onAdLoaded()

                scanner.showAd(activity, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                scanRedPackets()
            }

            override fun onAdFailed(error: String?) {
                super.onAdFailed(error)

                onFinished.invoke(null)

            }

            override fun onAdClosed() {
                super.onAdClosed()

                // A count of 0 is sent as 1; for example, count 3 is passed through as 3. The
                // result of the page request goes to onFinished.
                DataCenter.getInstance().requestNextPage(page, if (count == 0) 1 else count, 1) { onFinished.invoke(it) }
            }
        })
        scanner.load()
    }

    fun pauseScan() {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // Only sets the flag; scans already queued still run but return at the suspension check.
        scanSuspended = true
    }

    /**
     * Clears both flags but leaves posts already queued on the handler in place, so they can still
     * scan afterwards.
     */
    fun stopScan() {
        adListener?.also {
            AHighEcpmPool.getInstance().removeCallback(it)
        }
        scanSuspended = false
        redPacketActive = false
    }

    fun startScanRedPackets() {

        if (null == adListener) {
            adListener = {
                scanRedPackets()
            }
        }
        adListener?.also {
            AHighEcpmPool.getInstance().addCallback(it)
        }
        // Clears any flag left by an earlier prompt, so the first scan is not blocked.
        redPacketActive = false
        restartScanTimer()
        AHighEcpmPool.getInstance().loadAll()
    }

    /**
     * Returns true when a queued cache can be taken, or when any valid cache passes the threshold;
     * returns false when both the queue and the pool are empty.
     */
    fun tryPopPendingCache(): Boolean {
        var fit = false

        val cacheSet = AHighEcpmPool.getInstance().getValidCaches()
        // Pruning only happens when the pool has caches; with an empty pool the queue is kept as
        // is.
        if (cacheSet.isNotEmpty()) {
            val toRemove = sortedSetOf<ValidCache>()
            pendingCaches.forEach { pendingCache ->
                //若pendingCache已经消失，则再清除
                if (cacheSet.all { it.adUnitId != pendingCache.adUnitId }) {
                    toRemove.add(pendingCache)
                }
            }
            pendingCaches.removeAll(toRemove)
        }

        if (pendingCaches.isNotEmpty()) {
            // Removes the queue head by the set's natural ordering of ValidCache.
            pendingCaches.pollFirst()
            fit = true
        } else if (cacheSet.isNotEmpty()) {
            for (cache in cacheSet) {
                val dramaIndex = DataCenter.getInstance().getDramaIndexByCache()
                if (null != dramaIndex && ThresholdChecker.meetsThreshold(
                        dramaIndex.highEcpmJudgeList,
                        dramaIndex.highEcpmComparePre,
                        cache.ecpm.toString()
                    )) {
                    fit = true
                    break
                }
            }
        }

        return fit
    }

    fun resumeScan() {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        scanSuspended = false
        // Posts a separate lambda rather than scanRunnable, so removeCallbacks(scanRunnable) does
        // not cancel it, and repeated calls queue repeated scans.
        handler.postDelayed({
            scanRedPackets()
        }, 10 * 1000L)
    }

    // 扫描缓存列表是否满足弹出红包的条件
    fun scanRedPackets(isFirst: Boolean = false) {
        // Cancels any pending timed scan so that this pass is not followed by a duplicate one.
        handler.removeCallbacks(scanRunnable)

        if (scanSuspended) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            return
        }

        if (redPacketActive) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            return
        }

        val cacheSet = AHighEcpmPool.getInstance().getValidCaches()
        if (cacheSet.isNotEmpty()) {
            for (cache in cacheSet) {
                if (hasShownCache(cache.adUnitId)) {
                    continue
                }
                onCacheSelected?.invoke(cache)
                break
            }

            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + cacheSet
            val temp = sortedSetOf<ValidCache>()
            // Removes queued entries whose adUnitId no longer appears in the pool, matching on
            // adUnitId only.
            pendingCaches.forEach { pendingCache ->
                // pendingCache已不在可用缓存中
                if (cacheSet.none { it.adUnitId == pendingCache.adUnitId }) {
                    temp.add(pendingCache)
                }
            }
            pendingCaches.removeAll(temp)
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + pendingCaches
            StringDecoder.decode(byteArrayOf(), byteArrayOf())

            for (cache in cacheSet) {
                // 已收录在队列中
                if (hasPendingCache(cache.adUnitId)) {
                    cacheListListener?.invoke(pendingCaches)
                    continue
                }

                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + cache.ecpm
                // 队列不为空，且当前缓存不高于队首缓存的价格
                if (pendingCaches.isNotEmpty() && pendingCaches.first().ecpm >= cache.ecpm) {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    break
                }
                // 比较是否满足弹出条件
                val dramaIndex = DataCenter.getInstance().getDramaIndexByCache()
                if (null != dramaIndex && ThresholdChecker.meetsThreshold(
                        dramaIndex.highEcpmJudgeList,
                        dramaIndex.highEcpmComparePre,
                        cache.ecpm.toString()
                    )) {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + cache.ecpm
                    // Storing the cache in shownCaches keeps onCacheSelected from choosing it on
                    // later scans.
                    pendingCaches.add(cache)
                    shownCaches.add(cache)

                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + pendingCaches
                    cacheListListener?.invoke(pendingCaches)

                    // The flag blocks every further scan until the completion lambda runs. With no
                    // redPacketCallback set, only stopScan or startScanRedPackets clears it.
                    redPacketActive = true
                    redPacketCallback?.invoke(isFirst, cache) {
                        redPacketActive = false

                        handler.removeCallbacks(scanRunnable)
                        // 10秒后继续扫描
                        handler.postDelayed(scanRunnable, 10 * 1000L)
                    }
                    // Returns early because the listener was already notified just above.
                    return
                }
            }
        } else {
            // An empty pool empties the queue, which the listener then receives.
            pendingCaches.clear()
        }

        cacheListListener?.invoke(pendingCaches)
    }
}

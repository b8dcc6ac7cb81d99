/*
 * Answers a config success by telling callback whether center's data is ready, with at most one
 * refresh running at a time. The refreshing flag and the completeListeners list on DataCenter are
 * shared by every instance. The caller that flips refreshing from false to true starts
 * refreshFlag. Other callers queue on completeListeners until that refresh reports. Each result
 * from onSuccess is delivered through MainThreadExecutor.post, and onError delivers nothing.
 */
package com.syvetor.drama.datacenter

import android.os.SystemClock
import unnamed.AppConfig2
import unnamed.ConfigCallback
import unnamed.MainThreadExecutor
import unnamed.StringDecoder

class IndexConfigCallback(
    private val lastRequestTime: Long,
    private val center: DataCenter,
    private val callback: (Boolean) -> Unit
) : ConfigCallback {

    override fun onSuccess(config: AppConfig2?) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val requestTimeText = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + lastRequestTime
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())

        // When isExpired(lastRequestTime) is true, no refresh starts and callback gets true on the
        // main thread.
        if (center.isExpired(lastRequestTime)) {
            MainThreadExecutor.post {
                deliverCachedResult(callback)
            }
            return
        }

        // Only the caller that moves refreshing from false to true starts refreshFlag; its own
        // callback is queued first so the completion loop reports to it along with the rest.
        if (center.refreshing.compareAndSet(false, true)) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())

            center.completeListeners.add(callback)
            center.refreshFlag(true) { syncSucceeded ->
                if (syncSucceeded) {
                    center.setLastSyncTime(SystemClock.elapsedRealtime())
                }
                MainThreadExecutor.runInBackground({
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    for (cb in center.completeListeners) {
                        cb?.let { callbackItem ->
                            MainThreadExecutor.post {
                                callbackItem.invoke(syncSucceeded)
                            }
                        }
                    }
                    // Clearing happens before refreshing is reset, so a callback queued by the
                    // next refresh that wins compareAndSet cannot be wiped out by this clear.
                    center.completeListeners.clear()
                    center.refreshing.set(false)
                }, true)
            }
            return
        }

        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())

        MainThreadExecutor.runInBackground({
            deliverOrEnqueue(center, callback)
        }, true)
    }

    override fun onError(msg: String?) {
    }

    private fun deliverCachedResult(b: (Boolean) -> Unit) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        b(true)
    }

    private fun deliverOrEnqueue(center: DataCenter, b: (Boolean) -> Unit) {
        // A callback is queued while a refresh is running or while isExpired(Long.MAX_VALUE) is
        // false; otherwise it gets true on the main thread.
        if (center.refreshing.get() || !center.isExpired(Long.MAX_VALUE)) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            center.completeListeners.add(b)
            return
        }

        MainThreadExecutor.post {
            deliverPendingResult(b)
        }
    }

    private fun deliverPendingResult(b: (Boolean) -> Unit) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        b(true)
    }
}

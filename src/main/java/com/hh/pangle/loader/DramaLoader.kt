/*
 * Fetches dramas from the DPSdk factory and turns each DPDrama into a DramaScript through the
 * companion convert, which keeps the raw DPDrama in dramaExtra for createDramaDetailWidget. Each
 * by-id request kind has its own main-looper handler and counter for retries, and every new
 * request cancels any retry still pending on its handler. Paged listing asks for pages one after
 * another through DramaListCallback and stops at the first empty page.
 */
package com.hh.pangle.loader

import android.os.Handler
import android.os.Looper
import android.view.View
import com.bytedance.sdk.dp.DPDrama
import com.bytedance.sdk.dp.DPDramaDetailConfig
import com.bytedance.sdk.dp.DPSdk
import com.bytedance.sdk.dp.DPWidgetDramaDetailParams
import com.bytedance.sdk.dp.IDPWidgetFactory
import unnamed.DpWidgetDetail
import unnamed.DpDramaListener
import unnamed.DramaScript
import unnamed.StringDecoder

class DramaLoader {

    /**
     * Failures counted for requestDramaById. Reset to 0 on success or when retries run out.
     */
    private var dramaRetryCount = 0
    private var dramaIdsRetryCount = 0
    /**
     * Lazy main-looper handlers, so delayed retries run on the main thread. Keeping two handlers
     * means clearing one request kind's retries leaves the other's alone.
     */
    private val dramaHandler: Handler by lazy { Handler(Looper.getMainLooper()) }
    private val dramaIdsHandler: Handler by lazy { Handler(Looper.getMainLooper()) }

    /**
     * Appends each non-empty page to dramas and then asks for the next page. The first empty
     * result hands over everything gathered. DramaListCallback reports errors as an empty list, so
     * a failed page also ends the walk. Example: pages 1 and 2 return 5 and 3 items and page 3
     * returns none, so the callback gets 8.
     */
    private fun requestAllDramaPage(
        page: Int,
        dramas: MutableList<DramaScript>,
        callback: (List<DramaScript>) -> Unit,
    ) {
        requestAllDrama2(page, size = Int.MAX_VALUE) {
            if (it.isEmpty()) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + dramas
                callback.invoke(dramas)
            } else {
                dramas.addAll(it)
                requestAllDramaPage(page + 1, dramas, callback)
            }
        }
    }

    fun requestDramaById(id: Long, callback: (dramaScript: DramaScript?) -> Unit) {
        // Drops any retry still pending from an earlier call, so only the latest request retries.
        dramaHandler.removeCallbacksAndMessages(null)
        DPSdk.factory().requestDrama(
            arrayListOf(id),
            object : IDPWidgetFactory.DramaCallback {
                override fun onSuccess(dataList: MutableList<out DPDrama>?, params: Map<String, *>?) {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + dataList
                    // Success clears the count and any queued retry, so a later failure starts
                    // with the full set of retries.
                    dramaRetryCount = 0
                    dramaHandler.removeCallbacksAndMessages(null)
                    if (dataList.isNullOrEmpty()) {
                        callback(null)
                    } else {
                        callback(convert(dataList.first()))
                    }
                }

                override fun onError(code: Int, msg: String?) {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + code +
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + msg
                    // Retry up to three times, 200 ms apart, before giving up
                    if (dramaRetryCount < 3) {
                        dramaHandler.removeCallbacksAndMessages(null)
                        // The counter goes up right after the retried request is sent. Failures
                        // seen at 0, 1 and 2 schedule a retry, and a failure at 3 gives null.
                        dramaHandler.postDelayed({
                            requestDramaById(id, callback)
                            dramaRetryCount++
                        }, 200)
                    } else {
                        dramaHandler.removeCallbacksAndMessages(null)
                        // Giving up resets the counter, so the next call gets its own retries.
                        dramaRetryCount = 0
                        callback(null)
                    }
                }
            }
        )
    }

    /**
     * Errors reach callback as an empty list, because DramaListCallback handles both outcomes.
     */
    fun requestAllDrama2(page: Int, size: Int, callback: (List<DramaScript>) -> Unit) {
        DPSdk.factory().requestAllDrama(page, size, true, DramaListCallback(callback))
    }

    /**
     * Uses the same retry scheme as requestDramaById on its own handler and counter. When the
     * retries run out, the callback gets an empty list instead of null.
     */
    fun requestDramaListByIds(ids: List<Long>, callback: (List<DramaScript>) -> Unit) {
        dramaIdsHandler.removeCallbacksAndMessages(null)
        DPSdk.factory().requestDrama(
            ids,
            object : IDPWidgetFactory.DramaCallback {
                override fun onSuccess(dataList: MutableList<out DPDrama>?, params: Map<String, *>?) {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + dataList
                    dramaIdsRetryCount = 0
                    dramaIdsHandler.removeCallbacksAndMessages(null)
                    callback(dataList?.map { convert(it) }?.mapNotNull { it } ?: arrayListOf())
                }

                override fun onError(code: Int, msg: String?) {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + code +
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + msg
                    // Retry up to three times, 200 ms apart, before giving up
                    if (dramaIdsRetryCount < 3) {
                        dramaIdsHandler.removeCallbacksAndMessages(null)
                        dramaIdsHandler.postDelayed({
                            requestDramaListByIds(ids, callback)
                            dramaIdsRetryCount++
                        }, 200)
                    } else {
                        dramaIdsRetryCount = 0
                        dramaIdsHandler.removeCallbacksAndMessages(null)
                        callback(arrayListOf())
                    }
                }
            }
        )
    }

    /**
     * Starts the walk at page 1 with a fresh list, so the result holds every page up to the first
     * empty one, not only page 1.
     */
    fun requestFirstPageDrama(
        callback: (dramaScripts: List<DramaScript>) -> Unit,
    ) {
        requestAllDramaPage(1, arrayListOf(), callback)
    }

    /**
     * script.dramaExtra must hold the DPDrama stored by convert. A null or any other value makes
     * the cast throw.
     */
    fun createDramaDetailWidget(
        script: DramaScript,
        bottomOffset: Int,
        scriptTipsTopMargin: Int,
        leftTopClick: View.OnClickListener?,
        dramaDetailListener: DpDramaListener,
    ): DpWidgetDetail {
        return DramaWidget(
            DPSdk.factory().createDramaDetail(
                DPWidgetDramaDetailParams
                    .obtain()
                    .id((script.dramaExtra as DPDrama).id)
                    .index(script.current)
                    .detailConfig(
                        DPDramaDetailConfig
                            .obtain(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                            .apply {
                                bottomOffset(bottomOffset)
                                infiniteScrollEnabled(false)
                                scriptTipsTopMargin(scriptTipsTopMargin)
                                // With no listener the left-top tips are hidden. With a listener
                                // they show and use it.
                                hideLeftTopTips(leftTopClick == null, leftTopClick)
                                hideMore(true)
                                listener(DramaDetailListener(dramaDetailListener))
                            }
                    )
            )
        )
    }

    companion object {
        /**
         * A null drama gives null, which the list callers drop with mapNotNull.
         */
        fun convert(drama: DPDrama?): DramaScript? {
            return drama?.let {
                DramaScript().apply {
                    recordId = it.id
                    title = it.title
                    coverImage = it.coverImage
                    status = it.status
                    total = it.total
                    current = it.index
                    type = it.type
                    description = it.desc
                    scriptName = it.scriptName
                    scriptAuthor = it.scriptAuthor
                    dramaExtra = it as? Any
                }
            }
        }
    }
}

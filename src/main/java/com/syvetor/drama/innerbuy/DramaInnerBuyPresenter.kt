/*
 * Backs an in-app purchase page: it loads the goods list and a looping carousel of recommended
 * dramas, starts a payment and then polls membership status, passing each answer to the
 * InnerBuyCallback held in callback. Carousel data goes from DataCenter's recommended items
 * through a detail lookup and an optional fallback fetch, then is padded before the centered index
 * is found on the padded list. A payment hands its order id to the polling timer, whose disposable
 * and counter are the presenter's mutable state besides callback. destroy clears callback, so
 * answers that arrive later are dropped.
 */
package com.syvetor.drama.innerbuy

import android.app.Activity
import android.text.TextUtils
import com.syvetor.basis.componentprovider.syh.ISyhInnerBuyService
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.DramaUtil
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import unnamed.BasePresenter
import unnamed.DramaItem
import unnamed.InnerBuyCallback
import unnamed.MainThreadExecutor
import unnamed.ResultCallback
import unnamed.StringDecoder
import unnamed.UserInfo2

class DramaInnerBuyPresenter(var callback: InnerBuyCallback?) : BasePresenter {
    val appKey: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    private var timerDisposable: Disposable? = null
    private val maxRefreshCount = 3
    /**
     * Counts membership answers received in the current polling run; startRefreshMemberUserTimer
     * resets it to 0.
     */
    private var refreshCount = 0

    // Position of the centered drama; with six or more dramas only the inner positions count
    private fun findCurrentIndex(
        items: List<UserInfo2.ConfigInfo.RecommendDrama>,
        dramas: List<DramaItem?>
    ): Int {
        val enterSize = items.size
        var selectDramaId = ""
        var selectDramaName = ""
        for (item in items) {
            if (item.center == 1) {
                selectDramaId = item.dramaId ?: ""
                selectDramaName = item.dramaName ?: ""
                break
            }
        }

        // Stays 0 when nothing matches, so the carousel then opens on its first entry.
        var indexPos = 0
        for ((index, item) in dramas.withIndex()) {
            val dramaSize = dramas.size
            // Lists built by buildCarouselList from two or more items always have six or more
            // entries, so indices 0, 1 and the last two are padding copies; for A B C D, padded to
            // C D A B C D A B, a centered C is found at 4, not at the copy at 0.
            if (dramaSize >= 6) {
                if (index > 1 && index < dramaSize - 2) {
                    if (item?.dramaId().toString() == selectDramaId || item?.dramaName() == selectDramaName) {
                        indexPos = index
                        break
                    }
                }
            } else if (item?.dramaId().toString() == selectDramaId || item?.dramaName() == selectDramaName) {
                indexPos = index
                break
            }
        }
        return indexPos
    }

    // Pads both ends with the neighbouring items so the carousel can loop
    private fun buildCarouselList(items: List<DramaItem?>): MutableList<DramaItem?> {
        val list = mutableListOf<DramaItem?>()
        // Three items A B C become B C A B C A B; a single item or an empty list is copied as is.
        if (items.size >= 2) {
            list.add(items[items.size - 2])
            list.add(items[items.size - 1])

            list.addAll(items)

            list.add(items[0])
            list.add(items[1])
        } else {
            list.addAll(items)
        }
        return list
    }

    fun loadGoodsList() {
        InnerPay.instance.queryCommodityList(object : ResultCallback<List<UserInfo2.MemberInfo.MemberGoods>> {
            override fun onResult(data: List<UserInfo2.MemberInfo.MemberGoods>?) {
                if (data == null) {
                    // A null answer becomes an empty list, so the view always receives a list.
                    callback?.goodsListCallback(emptyList())
                } else {
                    callback?.goodsListCallback(data)
                }
            }

        })
    }

    override fun resume() {
    }

    override fun pause() {
    }

    override fun destroy() {
        callback = null
    }

    /** The page that hears this presenter's answers. */
    fun attachView(view: InnerBuyCallback) {
        callback = view
    }

    fun requestCarouselDramas() {
        DataCenter.getInstance().getCarouselDramas { items ->
            if (items.isNullOrEmpty()) {
                // An empty or missing recommendation list still answers the view, with index 0.
                callback?.carouselDramasCallback(emptyList(), 0)
            } else {
                val ids = mutableListOf<String>()
                // Only non-empty ids are sent to requestDramaDetails; items without an id are
                // built locally below.
                for (item in items) {
                    if (!TextUtils.isEmpty(item.dramaId)) {
                        ids.add(item.dramaId!!)
                    }
                }
                DataCenter.getInstance().dramaSourceType(callback = { sourceType ->
                    DataCenter.getInstance().requestDramaDetails(ids) { records ->
                        val dramaDataList = mutableListOf<DramaItem>()
                        for (item in items) {
                            if (TextUtils.isEmpty(item.dramaId)) {
                                // sourceType falls back to 1 when DataCenter gives null.
                                dramaDataList.add(DramaUtil.buildDramaItem(sourceType ?: 1, item))
                                continue
                            }
                            var source: DramaItem? = null
                            if (!records.isNullOrEmpty()) {
                                for (record in records) {
                                    // Records are matched on the string form of
                                    // gzdpDrama.recordId; an item with no matching record, or any
                                    // item when records is null or empty, is left out of
                                    // dramaDataList.
                                    if (record != null && item.dramaId == record.gzdpDrama?.recordId.toString()) {
                                        source = record;
                                        break
                                    }
                                }
                                if (source != null) {
                                    dramaDataList.add(source)
                                }
                            }
                        }
                        // When dramaDataList has fewer entries than there are ids,
                        // DramaUtil.fetchUpDpDramaByIndex gets both lists, and its result is
                        // padded and indexed just like the other branch.
                        if (ids.size > dramaDataList.size) {
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            DramaUtil.fetchUpDpDramaByIndex(
                                ids,
                                dramaDataList,
                                callback = { fetched ->
                                    val carousels = buildCarouselList(fetched)
                                    val index = findCurrentIndex(items, carousels)
                                    callback?.carouselDramasCallback(carousels, index)
                                })
                        } else {
                            val carousels = buildCarouselList(dramaDataList)
                            val index = findCurrentIndex(items, carousels)
                            // Carousel and goods answers are not posted through MainThreadExecutor
                            // here, unlike the payment answers.
                            callback?.carouselDramasCallback(carousels, index)
                        }
                    }
                })
            }
        }
    }

    fun startPay(activity: Activity, goodsId: String, @ISyhInnerBuyService.PayMode payMode: Int) {
        InnerPay.instance
            .startPay(activity, goodsId, payMode, object : ResultCallback<String> {
                override fun onResult(data: String?) {
                    // The first callback starts membership polling with the order id it receives.
                    startRefreshMemberUserTimer(data)
                }
            }, object : ResultCallback<String> {
                override fun onResult(data: String?) {
                    // The second callback reports false with its data, switched to the UI thread.
                    MainThreadExecutor.runOnUiThread { callback?.orderWithCommodityCallback(false, data) }
                }
            })
    }

    fun startRefreshMemberUserTimer(sdkOrderId: String?) {
        // Disposing an earlier timer and resetting the count keeps one polling run at a time, each
        // with a fresh budget of three answers.
        timerDisposable?.dispose()
        refreshCount = 0
        // The first tick comes after 500 ms, and ticks keep coming every 500 ms even while a check
        // is pending, so more than one check can be in flight.
        timerDisposable = Observable.interval(500, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe {
                // Polling ends on the first success or the third answer: three failed answers
                // bring refreshCount to 3 and report false, while a success on any answer reports
                // true at once.
                DataCenter.getInstance().checkMemberStatusQuick { isSuccess ->
                    refreshCount++
                    if (isSuccess || refreshCount >= maxRefreshCount) {
                        timerDisposable?.dispose()
                        MainThreadExecutor.runOnUiThread { callback?.orderWithCommodityCallback(isSuccess, sdkOrderId) }
                    }
                }
            }
    }
}

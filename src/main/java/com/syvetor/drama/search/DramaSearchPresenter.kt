/*
 * Drives a drama search screen: typed text becomes tip lists, submitted queries become result
 * lists, search history is loaded and saved through PrefsStore, and two recommendation lists are
 * fetched. Results arrive through DataCenter callbacks and go to the SearchView. Each search is
 * reported to SearchEventTracker before it runs, and its result count is reported when results
 * arrive. The view can be null and destroy clears it, so every callback reaches the view through a
 * null-safe call.
 */
package com.syvetor.drama.search

import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.DramaUtil
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import unnamed.BasePresenter
import unnamed.DramaItem
import unnamed.MainThreadExecutor
import unnamed.PrefsStore
import unnamed.SearchEventTracker
import unnamed.SearchView
import unnamed.StringDecoder
import unnamed.StringUtil2

class DramaSearchPresenter(private var view: SearchView? = null) : BasePresenter {

    /**
     * Holds the subscription for the latest tip query, so a newer keystroke can cancel an older
     * one.
     */
    private var tipDisposable: Disposable? = null
    private var recordDisposable: Disposable? = null

    override fun pause() {
    }

    override fun resume() {
    }

    /**
     * Disposing both subscriptions and dropping the view turns any later DataCenter callback into
     * a no-op. This includes searchDrama, which keeps no subscription.
     */
    override fun destroy() {
        recordDisposable?.dispose()
        tipDisposable?.dispose()
        view = null
    }

    fun onSearchTextChanged(searchText : String) {
        // Cancelling first means results from earlier text can't overwrite tips for the current
        // text. For example, typing "ab" after "a" drops the "a" subscription.
        tipDisposable?.dispose()
        if (StringUtil2.isEmpty(searchText)) {
            //向view回调一个空集合
            view?.searchDramaTipCallback(emptyList())
        } else {
            SearchEventTracker.trackSearchClick(searchText, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            // No schedulers are set, so results are delivered on whatever thread DataCenter calls
            // back on. The emitter never completes, and each DataCenter callback emits one list.
            tipDisposable = Observable.create<List<DramaItem>> {
                DataCenter.getInstance().searchDrama(searchText) { dramaList ->
                    it.onNext(dramaList)
                }
            }.subscribe { dramaList ->
                SearchEventTracker.trackSearchResult(searchText, StringDecoder.decode(byteArrayOf(), byteArrayOf()), dramaList.size)
                //向view回调dramaList
                view?.searchDramaTipCallback(dramaList)
            }
        }
    }

    fun loadSearchRecords() {
        // PrefsStore is read on the io scheduler, and the list is delivered to the view on the
        // Android main thread.
        recordDisposable = Observable.create<List<String>> {
            it.onNext(PrefsStore.getItemList())
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { list ->
                //向view回调搜索记录列表
                view?.searchRecordListCallback(list)
            }
    }

    /**
     * Unlike tip searches, the caller supplies the tracking source here, and the result goes to
     * the result callback instead of the tip callback.
     */
    fun searchDrama(searchText: String, sourceEventStr: String) {
        if (StringUtil2.isEmpty(searchText)) {
            //向view回调一个空集合
            view?.searchDramaResultCallback(emptyList())
        } else {
            SearchEventTracker.trackSearchClick(searchText, sourceEventStr)
            DataCenter.getInstance().searchDrama(searchText) { dramaList ->
                //上报搜索结果事件
                SearchEventTracker.trackSearchResult(searchText, sourceEventStr, dramaList.size)
                //向view回调dramaList
                view?.searchDramaResultCallback(dramaList)
            }
        }
    }

    /**
     * The write goes through MainThreadExecutor. clearHistoryAsync stores an empty list the same
     * way.
     */
    fun saveRecordsAsync(searchList: List<String>) {
        MainThreadExecutor.execute {
            PrefsStore.saveItemList(searchList);
        }
    }

    fun clearHistoryAsync() {
        MainThreadExecutor.execute {
            PrefsStore.saveItemList(emptyList())
        }
    }

    /**
     * The first lambda feeds the all-see list and the second feeds guess-you-like. If fewer
     * details come back than ids were requested, the gap is filled through DramaUtil. For example,
     * 10 ids with 7 details go down the filling path, passing 1 for all-see and 2 for
     * guess-you-like.
     */
    fun loadRecommendDramas() {
        DataCenter.getInstance().requestDramaKeywords({ idList ->
            DataCenter.getInstance().requestDramaDetails(idList) { result ->
                //需要请求其他短剧来补充剧集数量
                if (idList.size > result.size) {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    //从up和dp中获取缺失的剧集
                    DramaUtil.fetchUpDpDramaAtTheEnd(idList, result, 1) {
                        //通知view
                        view?.allSeeDramaListCallback(it)
                    }
                } else {
                    //通知view
                    view?.allSeeDramaListCallback(result)
                }
            }
        }, { idList ->
            //猜你喜欢
            DataCenter.getInstance().requestDramaDetails(idList) { result ->
                //需要请求其他短剧来补充剧集数量
                if (idList.size > result.size) {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    //从up和dp中获取缺失的剧集
                    DramaUtil.fetchUpDpDramaAtTheEnd(idList, result, 2) {
                        //通知view
                        view?.guestYouLikeDramaListCallback(it)
                    }
                } else {
                    //通知view
                    view?.guestYouLikeDramaListCallback(result)
                }
            }
        })
    }
}

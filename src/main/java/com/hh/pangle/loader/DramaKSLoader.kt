/*
 * Wraps the KsAdSDK short-drama (tube) API: it fetches drama lists by page, all at once or by id,
 * and opens the tube and content pages that play them. Two separate caches back it: obtainTubePage
 * builds one KsTubePage on first use for list requests and openContentPageInContext, while
 * openTubePage builds the scene and tubeParam fields that openContentPage reuses. SDK results pass
 * through TubeLoadCallback or TubeListCallback and the companion converters to become TubeInfo and
 * DramaDetail. Page and video listeners live in fields that the SDK adapters read on every event,
 * so the latest open call or clearListeners decides where events go.
 */
package com.hh.pangle.loader

import android.content.Context

import com.syvetor.basis.componentprovider.thridggsdk.drama.ks.GZKsContentPage
import com.kwad.sdk.api.KsAdSDK
import com.kwad.sdk.api.KsContentPage
import com.kwad.sdk.api.KsScene
import com.kwad.sdk.api.KsTubePage
import com.kwad.sdk.api.tube.KSTubeChannelData
import com.kwad.sdk.api.tube.KSTubeParam

import unnamed.DeviceInfoHelper
import unnamed.DramaDetail
import unnamed.StringDecoder
import unnamed.TubeInfo

class DramaKSLoader {

    /**
     * Built once by openTubePage and then reused by openTubePage and openContentPage; null until
     * openTubePage has run.
     */
    private var tubeParam: KSTubeParam? = null
    /**
     * Current receivers for page, video and interaction events; each open call replaces them and
     * clearListeners nulls them, so pages opened earlier report to the newest listeners.
     */
    private var pageListener: GZKsContentPage.PageListener? = null
    private var videoListener: GZKsContentPage.VideoListener? = null
    private var interactListener: GZKsContentPage.InteractListener? = null
    /**
     * Built from the posId of the first openTubePage call; posIds passed later are ignored.
     */
    private var scene: KsScene? = null

    /**
     * Cached list page shared by requestTubePage, requestTubesByIds and openContentPageInContext;
     * set once and never reset.
     */
    private var tubePage: KsTubePage? = null

    /**
     * Returns the cached tube page, building it on the first call with this posId, zero free and
     * zero unlock episodes and the device identifier as user id; once it exists, the context and
     * posId of later calls are ignored. Its scene stays local and is not stored in the scene
     * field.
     */
    private fun obtainTubePage(context: Context, posId: Long): KsTubePage? {
        if (tubePage == null) {
            val scene = KsScene.Builder(posId)
                .build()
            tubePage = KsAdSDK.getLoadManager().loadTubePage(
                scene,
                KSTubeParam.obtain()
                    .setFreeEpisodeCount(0) //免费集数
                    .setUnlockEpisodeCount(0)//免解锁集数
                    .setShowTitleBar(false)//关闭剧场播放页标题栏
                    .setUserId(DeviceInfoHelper.getDeviceIdentifier(context))//当前用户系统中的 ID
                    .setUserName("")//当前用户系统中的名称
                    .setDisableUnLockTipDialog(true)//禁用“分享&视频解锁”视频解锁提示弹窗
                    .setDisableAutoOpenPlayPage(true)//禁用自动打开播放页
            )
        }
        return tubePage
    }


    /**
     * 一次性获取所有短剧列表
     */
    private fun requestAllDramas(
        context: Context,
        posId: Long,
        page: Int,
        allGZdpDramas: MutableList<TubeInfo>,
        callBack: ((tubesData: List<TubeInfo>) -> Unit)?
    ) {
        // Fetches pages of 30 and recurses on each non-empty result; an empty list ends the walk,
        // and since TubeLoadCallback reports errors and missing lists as empty, a failure ends it
        // with what was gathered. Example: pages 1 and 2 return 30 and 12 items, page 3 returns
        // none, so callBack gets 42 items. If no tube page could be obtained, callBack is never
        // invoked.
        requestTubePage(
            context,
            posId,
            page,
            30
        ) { data ->
            if (data.isEmpty()) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + allGZdpDramas
                // Hands over the same accumulator list that every recursive call has filled.
                callBack?.invoke(allGZdpDramas)
            } else {
                // Appends before recursing so the next page adds to the same list.
                allGZdpDramas.addAll(data)
                requestAllDramas(
                    context,
                    posId,
                    page = page + 1,
                    allGZdpDramas,
                    callBack = callBack
                )//继续请求
            }
        }
    }

    /**
     * 一次性获取所有短剧列表
     */
    public fun loadAllDramas(
        context: Context,
        posId: Long,
        callBack: ((tubesData: List<TubeInfo>) -> Unit)?
    ) {
        // A fresh list per call keeps separate loads from sharing results.
        requestAllDramas(context, posId, 1, mutableListOf(), callBack)
    }


    /**
     * 打开短剧内容页
     */
    public fun openContentPage(
        tubeInfo: TubeInfo?, pageListener: GZKsContentPage.PageListener?,
        videoListener: GZKsContentPage.VideoListener?,
        interactListener: GZKsContentPage.InteractListener?
    ): GZKsContentPage.PageHolder {
        this.pageListener = pageListener
        this.videoListener = videoListener
        this.interactListener = interactListener
        // Uses scene and tubeParam from openTubePage, so both are null unless that ran first; a
        // new tube page is loaded on each call, and it opens the drama whose kSTubeDetailParam was
        // set by convertChannelData.
        val mContentPage = KsAdSDK.getLoadManager().loadTubePage(scene, tubeParam)
            ?.loadTubeContentPage(tubeInfo?.kSTubeDetailParam)
        // Each adapter reads the listener field at event time, not the argument, and forwards the
        // event as a DramaDetail, which is null when the item or its tube data is missing.
        mContentPage?.setPageListener(object : KsContentPage.PageListener {
            override fun onPageEnter(contentItem: KsContentPage.ContentItem?) {
                this@DramaKSLoader.pageListener?.onPageEnter(convertContentItem(contentItem))
            }

            override fun onPageLeave(contentItem: KsContentPage.ContentItem?) {
                this@DramaKSLoader.pageListener?.onPageLeave(convertContentItem(contentItem))
            }

            override fun onPagePause(contentItem: KsContentPage.ContentItem?) {
                this@DramaKSLoader.pageListener?.onPagePause(convertContentItem(contentItem))
            }

            override fun onPageResume(contentItem: KsContentPage.ContentItem?) {
                this@DramaKSLoader.pageListener?.onPageResume(convertContentItem(contentItem))
            }
        })
        mContentPage?.setVideoListener(object : KsContentPage.VideoListener {
            override fun onVideoPlayCompleted(contentItem: KsContentPage.ContentItem?) {
                this@DramaKSLoader.videoListener?.onVideoPlayCompleted(convertContentItem(contentItem))
            }

            override fun onVideoPlayError(
                contentItem: KsContentPage.ContentItem?,
                p1: Int,
                p2: Int
            ) {
                // The two integer codes are passed on unchanged.
                this@DramaKSLoader.videoListener?.onVideoPlayError(convertContentItem(contentItem), p1, p2)
            }

            override fun onVideoPlayPaused(contentItem: KsContentPage.ContentItem?) {
                this@DramaKSLoader.videoListener?.onVideoPlayPaused(convertContentItem(contentItem))
            }

            override fun onVideoPlayResume(contentItem: KsContentPage.ContentItem?) {
                this@DramaKSLoader.videoListener?.onVideoPlayResume(convertContentItem(contentItem))
            }

            override fun onVideoPlayStart(contentItem: KsContentPage.ContentItem?) {
                this@DramaKSLoader.videoListener?.onVideoPlayStart(convertContentItem(contentItem))
            }
        })
        // The holder is built even when the content page is null.
        return ContentPageHolder(mContentPage)
    }


    public fun openTubePage(
        context: Context?, posId: Long, freeEpisodeCount: Int, unlockEpisodeCount: Int,
        callback: GZKsContentPage.TubePageCallback
    ): GZKsContentPage.PageHolder {
        // Both tubeParam and scene are built only on the first call, so freeEpisodeCount,
        // unlockEpisodeCount and posId from later calls have no effect; a first call with 3 free
        // episodes keeps 3 even if a later call passes 5.
        if (tubeParam == null) {
            tubeParam = KSTubeParam.obtain()
                .setFreeEpisodeCount(freeEpisodeCount) // 免费集数
                .setUnlockEpisodeCount(unlockEpisodeCount) // 免解锁集数
                .setShowTitleBar(false)//关闭剧场播放页标题栏
                .setUserId(DeviceInfoHelper.getDeviceIdentifier(context))//当前用户系统中的 ID
                .setUserName("")//当前用户系统中的名称
                .setDisableUnLockTipDialog(true)//禁用“分享&视频解锁”视频解锁提示弹窗
                .setDisableAutoOpenPlayPage(true) //禁用自动打开播放页
        }
        if (scene == null) {
            scene = KsScene.Builder(posId)
                .build()
        }
        // Loads a new tube page on every call; it is not stored in the tubePage cache used by list
        // requests.
        val mContentPage = KsAdSDK.getLoadManager().loadTubePage(scene, tubeParam)
        // The interaction listener receives the caller's callback together with this loader.
        mContentPage?.setPageInteractListener(
            TubePageInteractListener(
                callback,
                this
            )
        )
        return TubePageHolder(
            mContentPage
        )
    }


    /**
     * Afterwards, adapters on pages already opened drop their events, because they read these
     * fields.
     */
    public fun clearListeners() {
        pageListener = null
        videoListener = null
        interactListener = null
    }


    fun requestKSDrama(
        context: Context,
        posId: Long,
        dramaId: Long,
        callBack: ((dramaData: TubeInfo?) -> Unit)?
    ) {
        // Looks up one drama by wrapping its id in a list and delivers the first result, or null
        // for an empty list. TubeListCallback does not call back on an error or a missing list, so
        // callBack then never fires.
        val ids = mutableListOf<Long>()
        ids.add(dramaId)
        requestTubesByIds(context, posId, ids) { datas ->
            if (datas.isNotEmpty()) {
                callBack?.invoke(datas[0])
            } else {
                callBack?.invoke(null)
            }
        }
    }


    /**
     * 打开短剧内容页
     */
    public fun openContentPageInContext(
        context: Context,
        posId: Long,
        tubeInfo: TubeInfo?, pageListener: GZKsContentPage.PageListener?,
        videoListener: GZKsContentPage.VideoListener?,
        interactListener: GZKsContentPage.InteractListener?
    ): GZKsContentPage.PageHolder {
        // Unlike openContentPage, this goes through the cached tube page, which keeps zero free
        // and unlock episodes and the posId it was first built with.
        val tubePage: KsTubePage? = obtainTubePage(context, posId)
        this.pageListener = pageListener
        this.videoListener = videoListener
        this.interactListener = interactListener
        // A null tubeInfo or a null tube page leads to a null content page, and then no listeners
        // are attached.
        val mContentPage = tubePage?.loadTubeContentPage(tubeInfo?.kSTubeDetailParam)
        mContentPage?.setPageListener(object : KsContentPage.PageListener {
            override fun onPageEnter(contentItem: KsContentPage.ContentItem?) {
                this@DramaKSLoader.pageListener?.onPageEnter(convertContentItem(contentItem))
            }

            override fun onPageLeave(contentItem: KsContentPage.ContentItem?) {
                this@DramaKSLoader.pageListener?.onPageLeave(convertContentItem(contentItem))
            }

            override fun onPagePause(contentItem: KsContentPage.ContentItem?) {
                this@DramaKSLoader.pageListener?.onPagePause(convertContentItem(contentItem))
            }

            override fun onPageResume(contentItem: KsContentPage.ContentItem?) {
                this@DramaKSLoader.pageListener?.onPageResume(convertContentItem(contentItem))
            }
        })
        mContentPage?.setVideoListener(object : KsContentPage.VideoListener {
            override fun onVideoPlayCompleted(contentItem: KsContentPage.ContentItem?) {
                this@DramaKSLoader.videoListener?.onVideoPlayCompleted(convertContentItem(contentItem))
            }

            override fun onVideoPlayError(
                contentItem: KsContentPage.ContentItem?,
                p1: Int,
                p2: Int
            ) {
                this@DramaKSLoader.videoListener?.onVideoPlayError(convertContentItem(contentItem), p1, p2)
            }

            override fun onVideoPlayPaused(contentItem: KsContentPage.ContentItem?) {
                this@DramaKSLoader.videoListener?.onVideoPlayPaused(convertContentItem(contentItem))
            }

            override fun onVideoPlayResume(contentItem: KsContentPage.ContentItem?) {
                this@DramaKSLoader.videoListener?.onVideoPlayResume(convertContentItem(contentItem))
            }

            override fun onVideoPlayStart(contentItem: KsContentPage.ContentItem?) {
                this@DramaKSLoader.videoListener?.onVideoPlayStart(convertContentItem(contentItem))
            }
        })
        // A different holder type from openContentPage wraps the result, whether null or not.
        return ContextContentPageHolder(mContentPage)
    }


    /**
     * Acts on whatever player the SDK currently treats as active, not on a page held by this
     * loader.
     */
    public fun resumePlayer() {
        KsAdSDK.resumeCurrentPlayer()
    }

    public fun pausePlayer() {
        KsAdSDK.pauseCurrentPlayer()
    }


    /**
     * 分页请求短剧列表
     */
    public fun requestTubePage(
        context: Context,
        posId: Long,
        pageNum: Int,
        pageSize: Int,
        callBack: ((tubesData: List<TubeInfo>) -> Unit)?
    ) {
        // Results arrive through TubeLoadCallback, which always calls back and gives an empty list
        // on error; without a tube page nothing is requested or reported.
        val tubePage: KsTubePage? = obtainTubePage(context, posId)
        tubePage?.requestTube(pageNum, pageSize, TubeLoadCallback(callBack))
    }


    /**
     * 按 id 请求短剧列表
     */
    public fun requestTubesByIds(
        context: Context,
        posId: Long,
        ids: MutableList<Long>,
        callBack: ((tubesData: List<TubeInfo>) -> Unit)?
    ) {
        val tubePage: KsTubePage? = obtainTubePage(context, posId)
        // TubeListCallback reports only successful lookups that carry a list.
        tubePage?.requestTube(ids, TubeListCallback(callBack))
    }

    companion object DramaConverter {
        /**
         * Returns null unless both the item and its tubeData exist; otherwise it copies id,
         * position and duration plus the tube fields into a DramaDetail and keeps the original
         * item.
         */
        fun convertContentItem(contentItem: KsContentPage.ContentItem?): DramaDetail? {
            if (contentItem != null) {
                val tubeData = contentItem.tubeData
                if (tubeData != null) {
                    val result = DramaDetail()
                    result.id = contentItem.id
                    result.position = contentItem.position
                    result.videoDuration = contentItem.videoDuration
                    result.detail = DramaDetail.DramaDetailBuilder().apply {
                        authorId = tubeData.getAuthorId()
                        authorName = tubeData.getAuthorName()
                        tubeId = tubeData.getTubeId()
                        tubeName = tubeData.getTubeName()
                        episodeNumber = tubeData.getEpisodeNumber()
                        totalEpisodeCount = tubeData.getTotalEpisodeCount()
                        playCount = tubeData.getPlayCount()
                        coverUrl = tubeData.getCoverUrl()
                        isFinished = tubeData.isFinished()
                        isLocked = tubeData.isLocked()
                        freeEpisodeCount = tubeData.getFreeEpisodeCount()
                        unlockEpisodeCount = tubeData.getUnlockEpisodeCount()
                    }
                    result.contentItem = contentItem
                    return result
                }
            }
            return null
        }

        fun convertChannelData(channelData: KSTubeChannelData?): TubeInfo? {
            // Returns null for null input; otherwise it copies the channel fields into a new
            // TubeInfo.
            if (channelData == null) return null
            return TubeInfo().apply {
                authorId = channelData.getAuthorId()
                authorName = channelData.getAuthorName()
                tubeId = channelData.getTubeId()
                tubeName = channelData.getTubeName()
                totalEpisodeCount = channelData.getTotalEpisodeCount()
                playCount = channelData.getPlayCount()
                coverUrl = channelData.getCoverUrl()
                isFinished = channelData.isFinished()
                freeEpisodeCount = channelData.getFreeEpisodeCount()
                unlockEpisodeCount = channelData.getUnlockEpisodeCount()
                // Keeping the SDK object here is what lets openContentPage and
                // openContentPageInContext later load this drama's content page.
                kSTubeDetailParam = channelData

            }
        }
    }

}

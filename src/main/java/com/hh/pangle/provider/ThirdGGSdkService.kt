/*
 * Exposes a routed service that meets several news, draw-video and drama service interfaces.
 * Nearly every call is handed to the shared PangleContentADHelper.instance, so this class keeps no
 * state of its own. The two content-page openers follow the same path: they check for nulls, copy
 * a few fields from the caller's ContentConfig into a new config with the fixed PRD_ID, send a
 * report, and then ask the helper to build a widget that is passed back through onCreated. Content
 * SDK setup happens only in initContentSdk, and only once agreement has been stored.
 */
package com.hh.pangle.provider

import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.bytedance.sdk.dp.DPUpdate
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.componentprovider.thridggsdk.IThirdGGSdkService
import com.syvetor.basis.componentprovider.thridggsdk.drama.ks.GZKsContentPage
import com.hh.pangle.center.PangleContentADHelper
import com.talratra.guang.content.base.model.ContentConfig
import unnamed.AppPrefs
import unnamed.AppUtils2
import unnamed.ConfigConstants
import unnamed.DebugConfig
import unnamed.DpWidgetDetail
import unnamed.DpDramaListener
import unnamed.DramaScript
import unnamed.DrawWidgetListener
import unnamed.FragmentBinder
import unnamed.ReportUtil
import unnamed.SdkInitializer
import unnamed.Settings3
import unnamed.StringDecoder
import unnamed.TubeInfo

/**
 * 实现穿山甲相关接口的提供者服务。
 *
 */
@Route(path = "/thridAd/provider/thridAdSdk")
class ThirdGGSdkService : IThirdGGSdkService,
    IThirdGGSdkService.NewsService,
    IThirdGGSdkService.DrawService,
    IThirdGGSdkService.DramaKSService,
    IThirdGGSdkService.DramaService,
    GZKsContentPage {

    companion object {
        /**
         * Passed to ComponentManager in initComponent to pick this SDK's component.
         */
        private const val COMPONENT_ID = 1000006
    }

    /**
     * Empty, so the routing framework's init call does no setup; initComponent and initContentSdk
     * do that work.
     */
    override fun init(context: Context?) {

    }

    /**
     * A fixed constant; it is not read from build settings.
     */
    override fun getVersionCode(): Int {
        return 3010003
    }

    /**
     * Name and key are decoded by StringDecoder on every call, with nothing cached here.
     */
    override fun getSdkName(): String {
        return StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    override fun getSdkKey(): String {
        return StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    /**
     * Registers the component through the manager's own provider, looked up by COMPONENT_ID.
     */
    override fun initComponent() {
        ComponentManager.instance.initComponentByThirdSdkId(ComponentManager.instance.provider, COMPONENT_ID)
    }

    override fun initContentSdk(mainActivity: Context?) {
        // If agreement is not stored or the context is null, the call returns silently and neither
        // SDK is initialised, and nothing here tries again later.
        if (AppPrefs.getInstance().isAgreedStored() && mainActivity != null) {
            //初始化穿山甲内容开放平台sdk
            PangleContentADHelper.instance.initPangleContent(mainActivity)
            // 按调试开关构建配置并初始化
            val config = Settings3.builder().setEnabled(DebugConfig.isDebug()).build()
            // The debug flag sets the config's enabled state, so release builds initialise with it
            // off. Setup uses the application context, not mainActivity.
            SdkInitializer.init(AppUtils2.getApplication(), config)
        }
    }

    override fun openContentFragment(
        context: Context?,
        userChannelId: String?,
        globalParam: ContentConfig?,
        onCreated: ((Fragment) -> Unit)?
    ) {
        // If any of the three arguments is null, the call does nothing and onCreated is never
        // called, so the caller gets no fragment.
        if (context != null && userChannelId != null && onCreated != null) {
            // Changes the caller's own config by replacing its channelIds with a one-item list. If
            // globalParam is null this step is skipped, and the new config's channelIds stays
            // null.
            globalParam?.channelIds = mutableListOf(userChannelId)

            // A fresh config carries only these five fields. prdId is always
            // ConfigConstants.PRD_ID. For example, with a null globalParam, the position id,
            // position name, channelIds and sessionId are null, but prdId is still set.
            val contentConfig = ContentConfig()
            contentConfig.contentPosId = globalParam?.contentPosId
            contentConfig.contentPosName = globalParam?.contentPosName
            contentConfig.prdId = ConfigConstants.PRD_ID
            contentConfig.channelIds = globalParam?.channelIds
            contentConfig.sessionId = globalParam?.sessionId
            // The report is sent before the widget is built, so it is recorded even if building
            // the widget never calls back.
            ReportUtil.newBuilder(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                .withContent(contentConfig)
                .send()
            // Builds a single-tab widget for userChannelId; the helper delivers the fragment to
            // onCreated.
            PangleContentADHelper.instance.buildNewsOneTabWidget(context, userChannelId, contentConfig, onCreated)
        }
    }

    /**
     * Same steps as openContentFragment, but with no channel argument and a multi-tab widget.
     */
    override fun openDramaPage(
        context: Context?,
        globalParam: ContentConfig?,
        onCreated: ((Fragment) -> Unit)?
    ) {
        if (context != null && onCreated != null) {
            // Clears the caller's channelIds to an empty list, so the report carries an empty list
            // instead of a channel. It is null only when globalParam is null.
            globalParam?.channelIds = mutableListOf()

            val contentConfig = ContentConfig()
            contentConfig.contentPosId = globalParam?.contentPosId
            contentConfig.contentPosName = globalParam?.contentPosName
            contentConfig.prdId = ConfigConstants.PRD_ID
            contentConfig.channelIds = globalParam?.channelIds
            contentConfig.sessionId = globalParam?.sessionId
            ReportUtil.newBuilder(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                .withContent(contentConfig)
                .send()
            PangleContentADHelper.instance.buildNewsTabsWidget(context, contentConfig, onCreated)
        }
    }

    override fun bindFragment(
        fragment: Fragment,
        showTitle: Boolean,
        idRes: Int
    ) {
        // Builds a binder from the three arguments and attaches it at once; it returns nothing.
        FragmentBinder.create(fragment, showTitle, idRes).attach()
    }

    /**
     * Returns whatever the helper's runWhenReady returns; no readiness check is done here.
     */
    override fun runWhenReady(task: Runnable) = PangleContentADHelper.instance.runWhenReady(task)

    override fun createKsContentPage(
        context: Context?,
        categoryId: Long,
        pageId: Int,
        pageCount: Int,
        feedAdInteractionListener: GZKsContentPage.TubePageCallback
    ): GZKsContentPage.PageHolder {
        // All arguments go through unchanged; pageId and pageCount are read only by the helper.
        return PangleContentADHelper.instance.createKsTubePage(
            context,
            categoryId,
            pageId,
            pageCount,
            feedAdInteractionListener
        )
    }

    /**
     * The parameter names do not match their types: feedAdConfig is a PageListener and
     * tubeNaviConfig is a VideoListener. They are passed on in this order.
     */
    override fun createDramaPage(
        tubeInfo: TubeInfo?,
        feedAdConfig: GZKsContentPage.PageListener?,
        tubeNaviConfig: GZKsContentPage.VideoListener?,
        tubeInteractionListener: GZKsContentPage.InteractListener?
    ): GZKsContentPage.PageHolder {
        return PangleContentADHelper.instance.createKsFeed(
            tubeInfo,
            feedAdConfig,
            tubeNaviConfig,
            tubeInteractionListener
        )
    }

    // the Kuaishou drama page that ComponentManager.getKsContentPage() hands to the player
    override fun loadContentPage(
        tubeInfo: TubeInfo?,
        pageListener: GZKsContentPage.PageListener?,
        videoListener: GZKsContentPage.VideoListener?,
        interactListener: GZKsContentPage.InteractListener?
    ): GZKsContentPage.ContentPage = createDramaPage(tubeInfo, pageListener, videoListener, interactListener)

    /**
     * pauseVideo, resumeVideo and release call the same helper methods as clearDramaCache,
     * releaseResources and pauseContent, in that order.
     */
    override fun pauseVideo() = PangleContentADHelper.instance.releaseKsLoader()

    override fun resumeVideo() = PangleContentADHelper.instance.releaseKsResources()

    override fun release() = PangleContentADHelper.instance.stopKsLoader()

    /**
     * Passes the seasonIds list and the nullable callback straight to requestDramaSeries.
     */
    override fun loadFilteredItems(
        context: Context,
        categoryId: Long,
        seasonIds: List<Long>,
        callback: ((List<TubeInfo>) -> Unit)?
    ) {
        PangleContentADHelper.instance.requestDramaSeries(context, categoryId, seasonIds, callback)
    }

    /**
     * The personal-recommendation flag lives in DPUpdate, not in this class, so setPersonalRec and
     * getPersonRec share state only through it.
     */
    override fun getPersonRec(): Boolean {
        return DPUpdate.getPersonRec()
    }

    override fun setPersonalRec(personalRec: Boolean) {
        DPUpdate.setPersonalRec(personalRec)
    }


    override fun loadContentFragment(
        context: Context?,
        isCategoryTags: Boolean,
        pageSize: Int,
        drawWidgetListener: DrawWidgetListener,
        onCreated: ((drawFragment: Fragment, pageChangeListener: DrawWidgetListener.PageChangeListener) -> Unit)?
    ) {
        // If context or onCreated is null, nothing is built and the listener is never attached.
        if (context != null && onCreated != null) {
            PangleContentADHelper.instance.buildDrawWidget(
                context,
                isCategoryTags,
                pageSize,
                drawWidgetListener,
                onCreated
            )
        }
    }

    /**
     * The callback may receive null, which the caller must handle.
     */
    override fun loadDramaCategories(context: Context, callback: (List<DramaScript>?) -> Unit) {
        PangleContentADHelper.instance.requestAllDrama(context, callback)
    }

    /**
     * Looks up a single drama by categoryId; the callback may receive null.
     */
    override fun loadDramaItem(
        context: Context,
        categoryId: Long,
        callback: (DramaScript?) -> Unit
    ) {
        PangleContentADHelper.instance.requestDrama(context, categoryId, callback)
    }


    override fun loadDramaView(
        context: Context,
        dramaScript: DramaScript,
        selectedIndex: Int,
        playCount: Int,
        isDouyinLoftListener: View.OnClickListener?,
        drawDPLoadListener: DpDramaListener,
        callback: (DpWidgetDetail?) -> Unit
    ) {
        // All seven arguments are forwarded in order. isDouyinLoftListener may be null.
        PangleContentADHelper.instance.createDramaDetail(
            context,
            dramaScript,
            selectedIndex,
            playCount,
            isDouyinLoftListener,
            drawDPLoadListener,
            callback
        )
    }


    /**
     * Same helper call as resumeVideo.
     */
    override fun releaseResources() {
        PangleContentADHelper.instance.releaseKsResources()
    }

    /**
     * Empty, so sessionId and context are ignored.
     */
    override fun bindDramaSession(context: Context?, sessionId: Long) {
    }

    /**
     * Same helper call as release.
     */
    override fun pauseContent() {
        PangleContentADHelper.instance.stopKsLoader()
    }

    override fun loadRecommendedItems(
        context: Context,
        seriesId: Long,
        callback: ((List<TubeInfo>) -> Unit)?
    ) {
        // Episodes are requested by seriesId, and the nullable callback is passed on as is.
        PangleContentADHelper.instance.requestDramaEpisodes(context, seriesId, callback)
    }

    override fun loadItemDetail(
        context: Context,
        categoryId: Long,
        channelIndex: Long,
        callback: ((TubeInfo?) -> Unit)?
    ) {
        // channelIndex is passed as the range argument to requestDramaByRange.
        PangleContentADHelper.instance.requestDramaByRange(
            context,
            categoryId,
            channelIndex,
            callback
        )
    }

    override fun loadDramaRange(
        context: Context,
        start: Int,
        count: Int,
        callback: (List<DramaScript>?) -> Unit
    ) {
        // start and count are passed unchanged, with no bounds check here.
        PangleContentADHelper.instance.requestAllDramaPage(context, start, count, callback)
    }

    override fun loadItemsByIds(
        context: Context,
        seasonIds: List<Long>,
        callback: (List<DramaScript>) -> Unit
    ) {
        // The callback type is non-null, unlike the nullable lists in loadDramaRange.
        PangleContentADHelper.instance.requestDramasByIds(context, seasonIds, callback)
    }

    override fun loadPagedItems(
        context: Context,
        channelId: Long,
        pageIndex: Int,
        pageSize: Int,
        callback: (List<TubeInfo>) -> Unit
    ) {
        // pageIndex and pageSize go through unchanged; paging rules belong to requestKsPage.
        PangleContentADHelper.instance.requestKsPage(
            context,
            channelId,
            pageIndex,
            pageSize,
            callback
        )
    }

    /**
     * Same helper call as pauseVideo.
     */
    override fun clearDramaCache() {
        PangleContentADHelper.instance.releaseKsLoader()
    }
}

/*
 * Wraps an AdController behind the AdComponent interface for one placement id, and runs load and
 * reload requests through the TaskGate singleton keyed by that id. A request that gets through the
 * gate fails on the main thread if AdConfigManager whitelists the placement or AdPlacementCache
 * reports canShowAd; otherwise it goes to the controller. Controller callbacks reach the nested
 * AdEventForwarder, which releases the TaskGate tag when a load succeeds or fails and passes
 * events on to config.listener. TaskGate.isEnabled is set true when a reward video completes, and
 * false on close, on reward close and before each render, pause or resume, but only while adInfo
 * reports REWARD_VIDEO.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import com.syvetor.basis.componentprovider.ComponentManager
import com.talratra.guang.adcore.global.AdSourceType

/**
 * 广告组件实现，继承自 AdComponent。
 * 将广告生命周期委托给 AdController，加载请求经 TaskGate 排队执行，
 * 并在激励视频展示期间切换 TaskGate 的状态。
 *
 * @param config 广告配置。
 */
class AdRewardController(config: AdConfig3) : AdComponent(config) {

    /**
     * 核心广告控制器，使用配置中的容器、视图工厂和 active 标志初始化。
     */
    private val delegate = run {
        // The placement id is wrapped in a StringHolder, which is the form AdController takes it
        // in.
        val placementIdHolder = StringHolder(config.placementId)
        val viewState = ViewState().apply {
            // Container and slot are assigned only when non-null, so ViewState keeps its own
            // defaults for any that are missing.
            config.container?.let { container = it }
            // With a slot present, each item callback builds its view through
            // buildAdViewFromFactory; the flag and ad-data arguments of the callback are not
            // passed on.
            config.slot?.let { s ->
                listener = ItemListener { t, a, b, c -> buildAdViewFromFactory(s, t, a, b, c) }
            }
            // runCatching swallows any exception thrown while reading config.active or setting
            // isActive, which leaves isActive at its ViewState default.
            runCatching { isActive = config.active }
        }
        // The forwarder gets this instance so its callbacks can call acquireRewardState and
        // releaseRewardState on the owning component.
        AdController(
            config.context,
            placementIdHolder,
            viewState,
            AdEventForwarder(config, this@AdRewardController)
        )
    }

    // =========================================================================
    // 启动 / 销毁
    // =========================================================================

    /**
     * 经 TaskGate 排队执行：ComponentManager 或 AdPlacementCache 命中该广告位时
     * 在主线程回调失败，否则委托给 [AdController.onResume]。
     */
    override fun loadAd() {
        val placementTag = config.placementId
        // The block runs through TaskGate under the placement id as its tag; the forwarder
        // releases that tag in onAdLoaded and onAdFailed.
        TaskGate.getInstance().runWhenAvailable(placementTag) {
            with(StringDecoder.decode(byteArrayOf(), byteArrayOf())){
                val cacheKey = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + config.placementId
                // The whitelist check comes first, so a whitelisted placement fails here even when
                // the cache check would also match.
                val comp = AdConfigManager.getInstance().isWhitelisted(config.placementId)
                when {
                    comp -> {
                        with(StringDecoder.decode(byteArrayOf(), byteArrayOf())){
                            val warnMsg = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + config.placementId
                        }
                        // The listener is posted through MainThreadExecutor, so it fires on the
                        // main thread whatever thread TaskGate runs the block on; this branch
                        // never reaches the delegate and does not call releaseTag itself.
                        MainThreadExecutor.execute {
                            config.listener?.onAdFailed(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        }
                    }
                    // A true result from canShowAd also ends in onAdFailed; only when both checks
                    // are false does the request reach the controller.
                    AdPlacementCache.getInstance().canShowAd(config.placementId) -> {
                        with(StringDecoder.decode(byteArrayOf(), byteArrayOf())){
                            val warnMsg = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + config.placementId
                        }
                        MainThreadExecutor.execute {
                            config.listener?.onAdFailed(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        }
                    }
                    else -> delegate.onResume()
                }
            }
        }
    }

    /**
     * 经 TaskGate 排队执行，检查同 [loadAd]，最终委托给 [AdController.onPause]。
     */
    override fun reloadAd() {
        val placementTag = config.placementId
        // Same gate and checks as loadAd; only the last branch differs, calling delegate.onPause
        // instead of onResume.
        TaskGate.getInstance().runWhenAvailable(placementTag) {
            with(StringDecoder.decode(byteArrayOf(), byteArrayOf())){
                val cacheKey = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + config.placementId
                val comp = AdConfigManager.getInstance().isWhitelisted(config.placementId)
                when {
                    comp -> {
                       with(StringDecoder.decode(byteArrayOf(), byteArrayOf())){
                            val warnMsg = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + config.placementId
                        }
                        MainThreadExecutor.execute {
                            config.listener?.onAdFailed(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        }
                    }
                    AdPlacementCache.getInstance().canShowAd(config.placementId) -> {
                        with(StringDecoder.decode(byteArrayOf(), byteArrayOf())){
                            val warnMsg = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + config.placementId
                        }
                        MainThreadExecutor.execute {
                            config.listener?.onAdFailed(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        }
                    }
                    else -> delegate.onPause()
                }
            }
        }
    }

    /** 委托给 [AdController.showAd]。 */
    override fun showAd() {
        // Unlike loading, showing skips both TaskGate and the whitelist and cache checks.
        delegate.showAd()
    }

    /**
     * 检查 [AdController.adLoader] 是否已准备好展示。
     *
     * @return 已准备好则为 `true`，否则为 `false`。
     */
    override fun isReady(): Boolean = delegate.adLoader?.isReady() ?: false

    // =========================================================================
    // 生命周期
    // =========================================================================

    /**
     * 按传入配置构建新的 ViewState，重置激励视频状态后委托给 [AdController.renderAd]。
     */
    override fun renderAd(activity: Activity?, adConfig: AdConfig3) {
        with(StringDecoder.decode(byteArrayOf(), byteArrayOf())){
            val tag = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + config.placementId + StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
        // The reward state is cleared before the new ViewState is built, so the type check reads
        // adInfo from the ad currently held by the delegate.
        releaseRewardState()
        val viewState = ViewState().apply {
            adConfig.container?.let { container = it }
            // This ViewState uses buildAdViewFromFactoryRetry, whose body matches the builder used
            // at construction.
            adConfig.slot?.let { s ->
                listener = ItemListener { t, a, b, c -> buildAdViewFromFactoryRetry(s, t, a, b, c) }
            }
            runCatching { isActive = adConfig.active }
        }
        // The two-argument showAd overload receives this per-render ViewState; the one built at
        // construction is not reused here.
        delegate.showAd(activity, viewState)
    }

    /** 重置激励视频状态后委托给 [AdController.loadAd]。 */
    override fun pauseAd(activity: Activity?) {
        with(StringDecoder.decode(byteArrayOf(), byteArrayOf())){
            val tag = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + config.placementId + StringDecoder.decode(byteArrayOf(), byteArrayOf())
            // The gate flag is cleared before loadAd, so a reward video's enabled state does not
            // outlive the pause call.
            releaseRewardState()
            delegate.loadAd(activity)
        }
    }

    /** 重置激励视频状态后委托给 [AdController.attachActivity]。 */
    override fun resumeAd(activity: Activity?){
        with(StringDecoder.decode(byteArrayOf(), byteArrayOf())){
            val tag = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + config.placementId + StringDecoder.decode(byteArrayOf(), byteArrayOf())
            releaseRewardState()
            // As in pauseAd, the reward state is cleared before the activity is handed to the
            // delegate.
            delegate.attachActivity(activity)
        }
    }

    /**
     * 委托给 [AdController.dismissAd]。
     */
    override fun stopAd() = delegate.dismissAd()

    /** 委托给 [AdController.releaseAd]。 */
    override fun destroyAd() {
        delegate.releaseAd()
    }

    /** 委托给 [AdController.recycle]。 */
    override fun closeAd() = delegate.recycle()

    // =========================================================================
    // 信息
    // =========================================================================

    /**
     * 构建 AdInfo2 供外部获取广告元数据。
     *
     * @return 包含当前广告信息的 AdInfo2 实例。
     */
    override val adInfo: AdInfo2
        get() {
            // A new AdInfo2 is built on every read; fields stay unset when adLoader or adInfo on
            // the delegate is null.
            val info = AdInfo2()
            delegate.adLoader?.let {
                val current = it.source
                // A null source gives a null adType rather than skipping the field.
                info.adType = current?.adType
                info.placementId = it.placementId
                info.loaderName = it.loaderName
                info.timing = it.loadTime
            }
            delegate.adInfo?.let {
                info.sourceName = it.label
                // adSourceType is overwritten only when the delegate reports one; a null keeps
                // AdInfo2's default.
                it.adSourceType?.let { type -> info.adSourceType = type }
            }
            return info
        }

    /** 当前广告为激励视频时启用 TaskGate。 */
    private fun acquireRewardState() {
        // Each call builds a fresh AdInfo2 through the adInfo getter; a null type or any type
        // other than REWARD_VIDEO leaves isEnabled unchanged.
        with(adInfo.adSourceType){
            this?.let {
                if (this == AdSourceType.REWARD_VIDEO) with(TaskGate.getInstance()){
                    isEnabled = true
                }
            }
        }
    }

    /** 当前广告为激励视频时停用 TaskGate。 */
    private fun releaseRewardState() {
        // Mirror of acquireRewardState: only a REWARD_VIDEO type sets isEnabled to false, and
        // other types are left alone.
        with(adInfo.adSourceType){
             this?.let {
                 if (this == AdSourceType.REWARD_VIDEO) with(TaskGate.getInstance()){
                     isEnabled = false
                 }
             }
        }
    }

    // =========================================================================
    // 内部转发器
    // =========================================================================

    /**
     * 将 AdController 的回调转发到配置中的监听器；
     * 加载成功或失败时释放 TaskGate 中该广告位的标记，
     * 并在展示结束或关闭时切换激励视频状态。
     */
    private class AdEventForwarder(
        private val config: AdConfig3,
        private val owner: AdRewardController
    ) : AdListener {

        override fun onAdLoaded() {
            with(StringDecoder.decode(byteArrayOf(), byteArrayOf())){
                val tag = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + config.placementId + StringDecoder.decode(byteArrayOf(), byteArrayOf())
                // The tag is released before the listener is notified, so a listener that starts
                // another load for the same placement finds the tag already released.
                TaskGate.getInstance().releaseTag(config.placementId)
                config.listener?.onAdLoaded()
            }
        }
        override fun onAdReady() { config.listener?.onAdReady() }
        override fun onAdShown() { config.listener?.onAdShown() }
        override fun onAdClicked() { config.listener?.onAdClicked() }
        override fun onAdClosed() {
            // The reward state is cleared before onAdClosed is forwarded, so the listener sees the
            // gate already disabled.
            owner.releaseRewardState()
            config.listener?.onAdClosed()
        }
        /** 将错误信息包装为 RecordInfo 后转发。 */
        override fun onAdError(info: TaggedValue?) {
            with(StringDecoder.decode(byteArrayOf(), byteArrayOf())){
                val tag = StringBuilder()
                    .append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    .append(config.placementId)
                    .append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    .append(if (info == null) "" else StringDecoder.decode(byteArrayOf(), byteArrayOf()) + info).toString()
            }
            // Unlike onAdFailed, this path does not release the TaskGate tag.
            config.listener?.onAdError(
                RecordInfo().apply {
                    message = info?.tag
                    // With a null info the listener gets a RecordInfo with a null message and
                    // statusCode 0; otherwise the message is info.tag and the code is info.level.
                    statusCode = info?.level ?: 0
                }
            )
        }
        /**
         * Impressions are received but not forwarded to config.listener.
         */
        override fun onAdImpression(info: TaggedValue?) {}
        override fun onAdStarted() { config.listener?.onAdStarted() }
        override fun onAdFailed(message: String?) {
            with(StringDecoder.decode(byteArrayOf(), byteArrayOf())){
                val tag = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + config.placementId + StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
            // The tag is released first, then the message is passed on unchanged, null included.
            TaskGate.getInstance().releaseTag(config.placementId)
            config.listener?.onAdFailed(message)
        }

        override fun onRewardVerified(info: AdError2?) {
            // The AdError2 argument is dropped; the listener's onRewardVerified takes no
            // arguments.
            config.listener?.onRewardVerified()
        }

        override fun onSkippedVideo() {
            config.listener?.onSkippedVideo()
        }

        override fun onAdCompleteVideo() {
            with(StringDecoder.decode(byteArrayOf(), byteArrayOf())){
                val tag = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + config.placementId + StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
            // Completion of a reward video is the only place that enables the gate, and it happens
            // before the listener hears of it.
            owner.acquireRewardState()
            config.listener?.onAdCompleteVideo()
        }

        /**
         * Reward close only clears the gate flag and is not forwarded to config.listener.
         */
        override fun onRewardClosed() { owner.releaseRewardState() }
    }

/**
 * Both builders have the same body: each creates a new AdViewFactory2 from context, parent layout
 * and slot, and ignores loadFlag and adData.
 */
companion object{
    /** 通过 AdViewFactory2 构建广告视图（初始化时的 ViewState 使用）。 */
    private fun buildAdViewFromFactory(
        adSlot: AdSlot2, loadFlag: Int, context: Context,
        parentLayout: ViewGroup, adData: NativeAdBinder<*>
    ): AdResult {
        // A new factory is made on every call, so no view state is shared between builds.
        return AdViewFactory2(context, parentLayout, adSlot).build()
    }

    /** 通过 AdViewFactory2 构建广告视图（[renderAd] 的 ViewState 使用）。 */
    private fun buildAdViewFromFactoryRetry(
        adSlot: AdSlot2, loadFlag: Int, context: Context,
        parentLayout: ViewGroup, adData: NativeAdBinder<*>
    ): AdResult {
        return AdViewFactory2(context,parentLayout,adSlot).build()
    }

    }
}

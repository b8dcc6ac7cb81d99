/*
 * Drives the drama play screen's ads and rewards. It picks among four ad loaders by an event
 * count, then preloads, loads or shows ads, and passes ticket, award, balance and earn-progress
 * requests to DataCenter, which reports results back to the host view. Several fields are shared
 * between calls: lastAdKey and lastPreloadKey stop repeat preloads of the same position,
 * needShowUnLockSuccessAd holds the result of a one-time new-user check, and splashAd is built on
 * first use. Many entry points first fetch the operate mode, then the withdraw guide status,
 * before acting. Once destroy clears host, every later host?. call does nothing.
 */
package com.syvetor.drama.play

import android.app.Activity
import android.widget.FrameLayout
import com.blankj.utilcode.util.ScreenUtils
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.componentprovider.syh.ISyhService
import com.syvetor.basis.componentprovider.syh.bean.ValidCache
import com.syvetor.drama.a.ACompareLoadCenter
import com.syvetor.drama.a.style.CPOnSPage
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.debug.DramaDebug
import com.syvetor.drama.util.OperateModeUtil
import com.syvetor.drama.util.UserGroupTestManager
import com.syvetor.drama.util.UserUtil
import com.syvetor.drama.util.WithdrawUtil
import unnamed.AdEventListener
import unnamed.AdListener5
import unnamed.AdLoader3
import unnamed.AdConfig3
import unnamed.BasePresenter
import unnamed.DramaItem
import unnamed.DramaPlayView
import unnamed.EventCounter
import unnamed.MainThreadExecutor
import unnamed.MovieTicketRequest
import unnamed.RecordInfo
import unnamed.StringDecoder
import unnamed.UserGroupStrings
import unnamed.UserInfo4

/**
 * The host is nullable and read at each use, so callbacks that arrive after destroy reach no view.
 * The constructor reads host?.activity only once, so a null host at construction leaves every
 * loader config without an activity.
 */
class DramaPlayPresenter(var host: DramaPlayView?) : BasePresenter {

    /**
     * Built on the first showKpaAdWithTimeout call and reused afterwards, so the activity and
     * container size of that first call stay in effect.
     */
    private var splashAd: AdLoader3? = null
    /**
     * Three states: null means the new-user check has not finished; true or false is the stored
     * result that isNeedShowUnLockSuccessSplashScreenAd returns from then on.
     */
    private var needShowUnLockSuccessAd: Boolean? = null
    /**
     * These four loaders are built once in init. pickAdForDay3 chooses between defaultAd and
     * dayTwoAd, and pickAdForDay1 chooses between newUserAd and dayOneAd.
     */
    private var defaultAd: AdLoader3?
    private var dayTwoAd: AdLoader3?
    private var newUserAd: AdLoader3?
    private var dayOneAd: AdLoader3?
    private var compareLoadCenter: ACompareLoadCenter.LoadRequest

    init {
        // Each loader gets its own config object, so changing one loader's positionId or activity
        // does not affect the others.
        val adParams3 = AdConfig3()
        adParams3.activity = host?.activity
        adParams3.positionId =
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        defaultAd = AdLoader3(adParams3)

        val adParams4 = AdConfig3()
        adParams4.activity = host?.activity
        adParams4.positionId = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        dayTwoAd = AdLoader3(adParams4)

        val adParams5 = AdConfig3()
        adParams5.activity = host?.activity
        adParams5.positionId = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        newUserAd = AdLoader3(adParams5)

        val adParams6 = AdConfig3()
        adParams6.activity = host?.activity
        adParams6.positionId =
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        dayOneAd = AdLoader3(adParams6)

        compareLoadCenter = ACompareLoadCenter.LoadRequest()
        compareLoadCenter.activity = host?.activity
        // A LinkedHashMap keeps insertion order, so the label option always comes first and the
        // optional second option follows it.
        val linkedHashMap = LinkedHashMap<String, ACompareLoadCenter.LoadRequest.Option>()
        linkedHashMap[UserGroupStrings.resolveLabel()] = ACompareLoadCenter.LoadRequest.Option().apply {
            weight = 1.0
            type = 1
        }
        // The status is read once, at construction. A later status change does not add the second
        // option to this request or remove it.
        val userGroupStatus =
            DataCenter.getInstance().withdrawGuideStatus
        // 这几类用户不加入第二个对比项
        if (!UserUtil.isStatus9(userGroupStatus) && !UserUtil.isStatus1(userGroupStatus) && !UserUtil.isStatus10(
                userGroupStatus
            ) && !UserUtil.isStatus11(userGroupStatus)
        ) {
            val key = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            linkedHashMap[key] = ACompareLoadCenter.LoadRequest.Option().apply {
                weight = 1.0
            }
        }
        compareLoadCenter.options = linkedHashMap

        // The listener stays on compareLoadCenter for the presenter's lifetime and receives every
        // result of loadWithTimeout.
        compareLoadCenter.listener = object : AdEventListener() {
            override fun onSuccess() {
                super.onSuccess()
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                // A successful load opens the best candidate from the same request object that was
                // loaded.
                ACompareLoadCenter.getInstance()
                    .openBest(this@DramaPlayPresenter.compareLoadCenter)
            }

            override fun onError(s: String?) {
                super.onError(s)
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + s
            }

            override fun onShown() {
                super.onShown()
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + compareLoadCenter.options?.toString()
                // After the compare ad is shown, the unlock-success ad path is started again, but
                // only while the host still has an activity.
                host?.activity?.let {
                    preLoadUnLockSuccessAd(it)
                }
            }

            override fun onTimeout(adInfo: RecordInfo?) {
                super.onTimeout(adInfo)
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + adInfo?.message
            }
        }
    }

    /**
     * Holds the position id that preloadPrimaryAdIfChanged last preloaded. refresh resets it to ""
     * so that the next call preloads again.
     */
    private var lastAdKey = ""
    private val cancelToastRunnable: () -> Unit = {
    }
    /**
     * Holds the position id that preloadSecondaryAdIfChanged last preloaded. It is reset by
     * refresh in the same way as lastAdKey.
     */
    private var lastPreloadKey = ""

    /**
     * 根据计数选择对应的广告加载器
     */
    private fun pickAdForDay1(): AdLoader3? {
        // Threshold 1: a count of 0 picks newUserAd, and a count of 1 or more picks dayOneAd.
        return if (EventCounter.getCount(
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            ) >= 1L
        ) dayOneAd else newUserAd
    }

    /**
     * 检查是否达到提现门槛
     * @param i1 当前金额
     */
    internal fun checkWhetherReachWithdrawThreshold(i1: Double) {
        // The result goes to the shared CheckWhetherReachWithdrawThresholdHandler object, not to
        // the caller.
        WithdrawUtil.isReachWithdrawThreshold(i1, CheckWhetherReachWithdrawThresholdHandler)
    }

    /**
     * 根据计数选择对应的广告加载器
     */
    private fun pickAdForDay3(): AdLoader3? {
        // Threshold 3: a count of 2 picks defaultAd, and a count of 3 or more picks dayTwoAd.
        return if (EventCounter.getCount(
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            ) >= 3L
        ) dayTwoAd else defaultAd
    }

    /**
     * 显示广告（如果有缓存）或者触发预加载操作
     *
     * @param activity 当前上下文活动实例，用于预加载触发等操作
     */
    private fun showAdOrPreload(activity: Activity) {
        // With the debug switch on, nothing is shown and nothing is preloaded.
        if (DramaDebug.getSwitchValue()) {
            return
        }
        //1.先找缓存，有就直接展示
        val service: ISyhService = ComponentManager.getInstance().getSyhService()
        // Any non-empty cache list for the button-hint position lets the host show that ad at
        // once. An empty list starts a preload, so the ad can only show on a later call.
        if (service.getValidCaches(UserGroupStrings.resolveButtonHint(), 5).isNotEmpty()) {
            host?.showAOnPause(UserGroupStrings.resolveButtonHint())
        } else {
            //2.没有找到缓存则去预加载
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            preloadAOnPause(activity)
        }
    }

    private fun showKpaAdWithTimeout(activity: Activity, inAListenerAdapter: CPOnSPage.DramaAdHolder, timeout: Long) {
        // The loader is created only once. Later calls skip this block even if a different
        // activity is passed.
        if (splashAd == null) {
            val adSlot = AdConfig3()
            adSlot.activity = activity
            adSlot.positionId = UserGroupStrings.resolveLabel()
            // Width is the full screen when the test manager is enabled, otherwise 77% of it. For
            // example, a 1080 px screen gives (1080 * 0.77).toInt() = 831; a 2400 px height gives
            // 1848.
            val width =
                if (UserGroupTestManager.getInstance()
                        .isEnabled()
                ) ScreenUtils.getScreenWidth() else (ScreenUtils.getScreenWidth() * 0.77).toInt()
            // The FrameLayout's bounds are set directly and it is not added to any parent here.
            adSlot.container = FrameLayout(activity).apply {
                left = 0
                right = width
                top = 0
                bottom = (ScreenUtils.getScreenHeight() * 0.77).toInt()
            }
            splashAd = AdLoader3(adSlot)
        }

        // The listener is replaced on every call, so results go to the most recent holder.
        splashAd?.setAdListener(UnlockAdCallback(activity, inAListenerAdapter, this))
        splashAd?.showWithTimeout(timeout)
    }

    fun preloadUnLockShowKpaAd(activity: Activity) {
        // Mode 4 checks the status against the user groups, mode 5 checks for status 2001, and any
        // other mode does nothing.
        OperateModeUtil.getInstance().getOperateMode { mode ->
            when (mode) {
                4 -> {
                    DataCenter.getInstance().getWithdrawGuideTest(PreloadUnlockShowKpaGroupCheckCallback(this, activity))
                }

                5 -> {
                    DataCenter.getInstance().getWithdrawGuideTest(PreloadUnlockShowKpaStatus2001Callback(activity))
                }
            }
        }
    }

    /**
     * 检查用户是否属于任意用户组
     *
     * @param i1 用户状态标识
     */
    private fun isUserInAnyGroup(i1: Int): Boolean {
        // Returns true if any one of eight status checks matches the given value.
        return UserUtil.isStatus5(i1) || UserUtil.isStatus6(i1) || UserUtil.isStatus7(i1) || UserUtil.isStatus8(
            i1
        ) || UserUtil.isStatus9(i1) || UserUtil.isStatus10(i1) || UserUtil.isStatus11(i1) || UserUtil.isStatus1(
            i1
        )
    }

    private fun preLoadUnLockSuccessAd(activity: Activity) {
        // The callback receives the cached or freshly fetched new-user flag.
        isNeedShowUnLockSuccessSplashScreenAd(PreloadUnlockSuccessAdCallback(activity))
    }

    /**
     * 检查用户是否达到全部提现门槛
     *
     * @param i1 主要余额，用于检查是否达到提现门槛
     */
    internal fun checkWhetherReachAllWithdrawThreshold(i1: Double) {
        WithdrawUtil.isReachAllMoneyWithdrawThreshold(i1, CheckWhetherReachAllWithdrawThresholdHandler)
    }

    /**
     * 检查是否需要显示解锁成功广告
     * 如果已经确定用户状态，则直接使用已确定的状态返回结果
     *
     * @param block 完成后的回调函数，参数为是否需要显示解锁成功广告
     */
    private fun isNeedShowUnLockSuccessSplashScreenAd(block: (Boolean) -> Unit) {
        // The field is copied to a local value first, so the check and the call below use the same
        // value.
        val cacheResult = needShowUnLockSuccessAd
        if (cacheResult == null) {
            // On the first call, the withdraw guide status is fetched and its value ignored; the
            // new-user result is then stored and passed on. Calls made before that result arrives
            // each start their own fetch.
            DataCenter.getInstance().getWithdrawGuideTest {
                UserUtil.isNewUser { isNew ->
                    needShowUnLockSuccessAd = isNew
                    block(needShowUnLockSuccessAd!!)
                }
            }
        } else {
            block(cacheResult)
        }
    }

    fun addMovieTicketByOver(
        item: DramaItem,
        duration: Long,
        id: Int,
        source: String,
        adId: String,
        count: Int
    ) {
        // Type 3 is passed through to unlockEpisode. Success needs no action here, and failures go
        // to AddMovieTicketByOverErrorHandler.
        DataCenter.getInstance()
            .unlockEpisode(item, duration, id, 3, source, adId, count, {
            }, AddMovieTicketByOverErrorHandler)
    }

    fun showBaseAdWithCallback(callback: (AdLoader3) -> Unit) {
        // The callback runs only when the load succeeds. A null slot or a failed load never calls
        // it, and this call replaces any listener already set on the slot.
        val currentSlot = pickAdForDay3()
        if (currentSlot != null) {
            currentSlot.setAdListener(object : AdEventListener() {
                override fun onSuccess() {
                    super.onSuccess()
                    callback(currentSlot)
                }
            })
            currentSlot.load()
        }
    }

    fun queryEarnProgressRedEnvelope() {
        OperateModeUtil.getInstance().getOperateMode { mode ->
            if (mode != 4 && mode != 5) {
                DataCenter.getInstance().queryEarnProgress(QueryEarnProgressRedEnvelopeCallback(this))
            }
        }
    }

    /**
     * Preloads the day-3 slot only when its position id differs from the last one preloaded.
     */
    fun preloadPrimaryAdIfChanged() {
        val currentSlot = pickAdForDay3()
        val slotId = currentSlot?.adParams?.positionId

        if (slotId != null) {
            // This return leaves the whole method, so the unlock-success preload below is skipped
            // as well. That preload still runs when the slot or its id is null.
            if (lastAdKey == slotId) return

            AdLoader3.preloadAd(
            AdConfig3().apply {
                activity = host?.activity
                this.positionId = slotId
            }, 0)

            // The key is recorded only after preloadAd is called, so the next call with the same
            // id returns early.
            lastAdKey = slotId
        }
        host?.activity?.let {
            preLoadUnLockSuccessAd(it)
        }
    }

    fun showUnLockShowKPA6(activity: Activity, inAListenerAdapter: CPOnSPage.DramaAdHolder) {
        // A null balance does nothing. Otherwise, a positive awardBalance sets the timeout to
        // awardBalance * 1000 ms (for example, 2.5 gives 2500), and zero or less falls back to
        // 5000 ms.
        DataCenter.getInstance().getBalanceInfo {
            if (it != null) {
                if (it.awardBalance > 0.0) {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + it.awardBalance + ""
                    showKpaAdWithTimeout(activity, inAListenerAdapter, (it.awardBalance * 1000).toLong())
                } else {
                    showKpaAdWithTimeout(activity, inAListenerAdapter, 5000L)
                }
            }
        }
    }

    fun queryWithdrawAmounts(
        activity: Activity,
        successCallback: (awardBalance: Double, totalBalance: Double) -> Unit
    ) {
        // In debug mode both amounts are reported as 0.0 and no cache is read.
        if (DramaDebug.getSwitchValue()) {
            successCallback(0.0, 0.0)
            return
        }

        val awardBalance: Double
        var totalBalance = 0.0
        // The award amount is the first valid cache entry for the label position. With no entry it
        // is 0.0 and a KPA preload starts.
        val caches: List<ValidCache> = ComponentManager.getInstance().getSyhService().getValidCaches(
            UserGroupStrings.resolveLabel(), 5
        )
        if (caches.isNotEmpty()) {
            awardBalance = caches[0].amount
        } else {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            UserGroupStrings.resolveLabel() + StringDecoder.decode(byteArrayOf(), byteArrayOf())
            preloadUnLockShowKpaAd(activity)
            awardBalance = 0.0
        }

        // The total is the first valid cache entry for the day-3 slot. With none, a primary
        // preload starts. successCallback runs right away in every case, so amounts filled by
        // these preloads only appear on a later call.
        this.pickAdForDay3()?.let { loader ->
            loader.adParams.positionId?.let { slotId ->
                ComponentManager.getInstance()
                    .getSyhService()
                    .getValidCaches(
                        slotId, 6
                    )
                    .also {
                        if (it.isNotEmpty()) {
                            totalBalance = it[0].amount
                        } else {
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            slotId + StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            preloadPrimaryAdIfChanged()
                        }
                    }
            }
        }

        successCallback(awardBalance, totalBalance)
    }

    override fun destroy() {
        // Only the view reference is dropped; the ad loaders and compareLoadCenter remain.
        host = null
    }

    fun addMovieTicket(item: DramaItem, id: Int, count: Int) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // Balance info is fetched first. AddMovieTicketInfoHandler then does the rest with the
        // item, count and id.
        DataCenter.getInstance().getBalanceInfo(AddMovieTicketInfoHandler(item, count, this, id))
    }

    fun preloadAOnPause(activity: Activity) {
        // Modes 1, 4 and 5 each pass the status to a different check; any other mode does nothing.
        OperateModeUtil.getInstance().getOperateMode { mode ->
            when (mode) {
                1 -> DataCenter.getInstance().getWithdrawGuideTest(PreloadAOnPauseGroupCheckCallback(this, activity))
                4 -> DataCenter.getInstance().getWithdrawGuideTest(PreloadAOnPauseStatus1005Callback(activity))
                5 -> DataCenter.getInstance().getWithdrawGuideTest(PreloadAOnPauseStatus2001Callback(activity))
            }
        }
    }

    fun preloadSecondaryAdIfChanged() {
        val nextSlot = pickAdForDay1()
        // No slot or no position id leaves the method at once.
        val slotId = nextSlot?.adParams?.positionId ?: return

        // Skips the preload when the day-1 slot's id has not changed since the last call.
        if (lastPreloadKey == slotId) return

        AdLoader3.preloadAd(
            AdConfig3().apply {
                activity = host?.activity
                this.positionId = slotId
            }, 0)

        lastPreloadKey = slotId
    }

    fun requestUserMovieTicket(
        episode: DramaItem.Episode, ticketInfo: UserInfo4?
    ) {
        // The mode value is not examined here, so the ticket query runs in every mode.
        OperateModeUtil.getInstance().getOperateMode {
            // A movie ticket left unlocks the episode; without one the page offers the other unlock ways.
            DataCenter.getInstance().requestUserMovieTicket { _, totalMovieTicket ->
                if (totalMovieTicket > 0) {
                    host?.canUserMovieTicket(episode, ticketInfo)
                } else {
                    host?.canNotUserMovieTicket(episode)
                }
            }
        }
    }

    fun watchRedEnvelopeAd(
        movieId: Int,
        consumeDramaCount: Int,
        onAdLoaded: () -> Unit,
        callback: (String?) -> Unit
    ) {
        // With a null slot, nothing loads and neither callback is called.
        val currentSlot = pickAdForDay1()
        if (currentSlot != null) {
            currentSlot.setAdListener(object : AdEventListener() {
                override fun onError(message: String?) {
                    super.onError(message)
                    // Errors are reported as callback(null) only while the host is still attached.
                    if (host != null) {
                        callback(null)
                    }
                }

                // onAdLoaded runs before showAd, so the caller learns the load finished before the
                // ad appears.
                override fun onSuccess() {
                    super.onSuccess()
                    onAdLoaded()
                    currentSlot.showAd(
                        host?.activity, StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    )
                }

                // Closing the ad requests the next page with page type 1, and that request's
                // result goes to the same callback.
                override fun onAdClosed() {
                    super.onAdClosed()
                    DataCenter.getInstance().requestNextPage(movieId, consumeDramaCount, 1, callback)
                }

                // Once the ad is shown, the next day-1 ad is preloaded if its position changed.
                override fun onShown() {
                    super.onShown()
                    preloadSecondaryAdIfChanged()
                }
            })
            currentSlot.load()
        }
    }

    fun checkShowUnLockSuccessAd() {
        // The compare load starts only when the cached or fetched flag is true.
        isNeedShowUnLockSuccessSplashScreenAd {
            if (it) {
                ACompareLoadCenter.getInstance().loadWithTimeout(compareLoadCenter)
            }
        }
    }

    /**
     * 添加电影票，并触发与之相关的事件。
     * @param item 相关的视频项目信息。
     */
    fun addMovieTicket5(
        item: DramaItem,
        id: Int,
        count: Int,
        adId: String,
        position: Int,
        block: (Boolean) -> Unit
    ) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + adId + ""
        // The request carries the drama id as text, the count, the episode total (0 when episodes
        // is null), adId as the source, and position as the type.
        val request = MovieTicketRequest()
        request.id = "${item.dramaId()}"
        request.count = count
        request.total = item.episodes?.size ?: 0
        request.source = adId
        request.type = position
        DataCenter.getInstance().requestDramaPlayInfo(
            item, request,
            AddMovieTicket5SuccessHandler(item, count, block, this, id),
            AddMovieTicket5FailHandler(item, count, block, this, id)
        )
    }

    fun receiveAward(item: DramaItem, type: Int, count: Double? = null) {
        // The balance is read first so that ReceiveAwardDataCallback can keep the balance from
        // before the award.
        DataCenter.getInstance().getBalanceInfo(ReceiveAwardDataCallback(item, count, this, type))
    }

    /**
     * 添加电影票，并触发与之相关的事件。
     * @param item 相关的视频项目信息。
     */
    fun addMovieTicket(
        item: DramaItem,
        id: Int,
        count: Int,
        source: String,
        position: Int,
        block: (Boolean) -> Unit
    ) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + source + ""
        // Builds the same request as addMovieTicket5 but uses the source parameter, and sends
        // results to the AddMovieTicket handler pair.
        val request = MovieTicketRequest()
        request.id = "${item.dramaId()}"
        request.count = count
        request.total = item.episodes?.size ?: 0
        request.source = source
        request.type = position
        DataCenter.getInstance().requestDramaPlayInfo(
            item, request,
            AddMovieTicketSuccessHandler(item, count, block, this, id),
            AddMovieTicketFailHandler(item, count, block, this, id)
        )
    }

    /**
     * Returns the day-1 slot's ad id as text, or null when there is no slot or no id.
     */
    fun getCurrentAdId(): String? {
        val currentSlot = pickAdForDay1()
        if (currentSlot != null && currentSlot.adInfo.adId != null) {
            return currentSlot.adInfo.adId.toString()
        }
        return null
    }

    fun showKpaAdDefault(activity: Activity, inAListenerAdapter: CPOnSPage.DramaAdHolder) {
        // Uses the same 5000 ms default that showUnLockShowKPA6 uses when the award balance is not
        // positive.
        showKpaAdWithTimeout(activity, inAListenerAdapter, 5000L)
    }

    fun watchUnlockMovieSkitAd(
        item: DramaItem,
        position: Int,
        episode: DramaItem.Episode,
        block: (Boolean) -> Unit
    ) {
        // Nothing happens when there is no day-3 slot. WatchUnlockMovieSkitAdListener receives the
        // slot itself so it can act on it later.
        val currentSlot = pickAdForDay3()
        if (currentSlot != null) {
            currentSlot.setAdListener(WatchUnlockMovieSkitAdListener(block, this, position, episode, currentSlot, item))
            currentSlot.load()
        }
    }

    fun showAOnPause(activity: Activity) {
        // Modes 1, 4 and 5 do the same thing and ignore the status value; other modes do nothing.
        OperateModeUtil.getInstance().getOperateMode { mode ->
            when (mode) {
                1 -> {
                    DataCenter.getInstance().getWithdrawGuideTest {
                        showAdOrPreload(activity)
                    }
                }

                4 -> {
                    DataCenter.getInstance().getWithdrawGuideTest {
                        showAdOrPreload(activity)
                    }
                }

                5 -> {
                    DataCenter.getInstance().getWithdrawGuideTest {
                        showAdOrPreload(activity)
                    }
                }
            }
        }
    }

    fun loadCurrentAd(block: (AdLoader3?) -> Unit) {
        val currentSlot = pickAdForDay1()
        if (currentSlot != null) {
            // ResultCallback passes the slot on success, or null on error.
            currentSlot.setAdListener(ResultCallback(block, this, currentSlot))
            currentSlot.load()
        }
    }

    /** After a failed load: preload the ads of both slots again. */
    fun refresh() {
        // Clearing both keys makes the two preload calls below run even if the slots have not
        // changed.
        lastAdKey = ""
        lastPreloadKey = ""
        preloadPrimaryAdIfChanged()
        preloadSecondaryAdIfChanged()
    }

    override fun pause() {
    }

    override fun resume() {
    }

    /**
     * These functions take the presenter explicitly and forward to its private members.
     */
    companion object {
        // The callback classes of this presenter reach its private rules through these.
        fun checkUserInAnyGroup(presenter: DramaPlayPresenter, status: Int): Boolean = presenter.isUserInAnyGroup(status)

        fun runWithdrawThresholdCheck(presenter: DramaPlayPresenter, balance: Double) =
            presenter.checkWhetherReachWithdrawThreshold(balance)

        fun runAllWithdrawThresholdCheck(presenter: DramaPlayPresenter, balance: Double) =
            presenter.checkWhetherReachAllWithdrawThreshold(balance)

        fun getCancelToastRunnable(presenter: DramaPlayPresenter): () -> Unit = presenter.cancelToastRunnable
    }

    /**
     * Wraps the caller's holder for the splash-style ad. On success it opens the CPOnSPage page
     * for the label position; on error it reports to the caller's holder and schedules a new KPA
     * preload.
     */
    private class UnlockAdCallback(
        private val mActivity: Activity,
        private val mAdCallback: CPOnSPage.DramaAdHolder,
        private val mPresenter: DramaPlayPresenter
    ) : CPOnSPage.DramaAdHolder() {

        override fun onSuccess() {
            super.onSuccess()
            CPOnSPage.start(mActivity, UserGroupStrings.resolveLabel(), PresenterPageCallback(mAdCallback, mPresenter, mActivity))
        }

        override fun onError(msg: String?) {
            super.onError(msg)
            // The dramaAd is copied before onError so that the caller's handler can read it.
            mAdCallback.dramaAd = dramaAd
            mAdCallback.onError(msg)
            // The preload is posted to the main thread, not run inside the error callback.
            MainThreadExecutor.post {
                mPresenter.preloadUnLockShowKpaAd(mActivity)
            }
        }

    }

    /**
     * Reports the loaded ad, or null on error. After an error it also schedules refresh on the
     * main thread so that both slots are preloaded again.
     */
    private class ResultCallback(
        private val mCallback: (AdLoader3?) -> Unit,
        private val mPresenter: DramaPlayPresenter,
        private val mAd: AdLoader3
    ) : AdListener5() {

        override fun onSuccess() {
            super.onSuccess()
            mCallback.invoke(mAd)
        }

        override fun onError(msg: String?) {
            super.onError(msg)
            mCallback.invoke(null)
            MainThreadExecutor.post {
                mPresenter.refresh()
            }
        }
    }
}

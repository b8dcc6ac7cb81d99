/*
 * Shows a popup pager of recommended dramas, loads its content through DataCenter callbacks, and
 * leads the user into playback, either directly or after an ad, depending on checkNeedAd. Setting
 * a callback with no items calls requestData, which fills items and passes the drama ids to
 * RequestDataCallback. onDataLoaded, reachable through the companion's callOnDataLoaded, then
 * builds the pager, adjusts the layout and reports exposure. For VIP users, exposure also starts a
 * countdown that calls autoWatch when it reaches zero. currentPosition, items, dramas, the
 * adLoading flag and the Rx disposables are shared by all these paths.
 */
package com.syvetor.drama.view

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.BarUtils
import com.syvetor.basis.base.dialog.CoverPageLoadingDialog
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.widget.RoundImageView
import com.syvetor.drama.R
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.play.DramaPlayActivity
import com.syvetor.drama.util.UserUtil
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.JvmOverloads
import unnamed.AdConfig3
import unnamed.AdLoader3
import unnamed.AnimationImageLoader
import unnamed.DimenResolver
import unnamed.DramaItem
import unnamed.DramaTracker
import unnamed.SensorsTracker2
import unnamed.StringDecoder
import unnamed.UserInfo2

/**
 * Popup view that is usable from XML or code; all setup and data requests start in init, so they
 * begin as soon as the view is constructed.
 */
class NewUserTipView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleRes: Int = 0) : FrameLayout(context, attrs, defStyleRes) {

    companion object{
        @JvmField
        val TAG = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        // For the callbacks of this view (ShowDrama*, DramaListReceiver, FreeGetTextUpdater).
        fun callResetAdLoading(view: NewUserTipView) = view.resetAdLoading()

        fun callShowPendingToast(view: NewUserTipView) = view.showPendingToast()

        fun getActivityOf(view: NewUserTipView): Activity? = view.getActivity()

        /**
         * Returns the list object held in the field itself, so anything a caller adds to it is
         * what the adapter and every currentPosition lookup see.
         */
        fun getDramas(view: NewUserTipView): MutableList<DramaItem> = view.dramas

        fun getItems(view: NewUserTipView): List<UserInfo2.ConfigInfo.RecommendDrama> = view.items

        /**
         * Each call runs setupViewPager again, which builds a new adapter and registers one more
         * page change callback.
         */
        fun callOnDataLoaded(view: NewUserTipView, sourceType: Int, list: List<UserInfo2.ConfigInfo.RecommendDrama>) = view.onDataLoaded(sourceType, list)

        fun getFreeGetTextOf(view: NewUserTipView): TextView? = view.freeGetText
    }

    private var recyclerView: RecyclerView? = null
    /**
     * Index of the selected page, changed only in onPageSelected; every read of dramas checks it
     * against dramas.size, because dramas can be shorter than items.
     */
    private var currentPosition = 0
    private var adapter: RecyclerView.Adapter<NewUserTipHolder>? = null
    private var dramaAdHelper: AdLoader3? = null
    private var callback: Callback2? = null
    /**
     * Stays true until the first onPageSelected, so the initial setCurrentItem is not tracked as a
     * user click; every later selection is.
     */
    private var autoCheckEnable = true
    /**
     * Set from the status 1004 check in init; only when it is true does refreshTimeOutButton show
     * the auto-play countdown.
     */
    private var isVip = false
    private lateinit var rootView: View
    /**
     * Pending 500 ms timer from scheduleLoading that shows the loading dialog; disposing it
     * through cancelTimers before it fires means no dialog appears.
     */
    private var timeoutDisposable: Disposable? = null
    private var loadingDialog: CoverPageLoadingDialog? = null
    private var countdownDisposable: Disposable? = null
    /**
     * Seconds until auto-play, copied from the fast ad config's autoPlayDramaSec; it keeps its old
     * value, starting at 0, when the config comes back null.
     */
    private var remainingSeconds = 0.0

    /**
     * All these lazy lookups read rootView, so none may be touched before init assigns it; a
     * missing id gives null, and every use below is null-safe.
     */
    private val tipRootLayout : ViewGroup? by lazy {
        rootView.findViewById(R.id.tip_root_cl)
    }

    private val viewPager : ViewPager2? by lazy {
        rootView.findViewById(R.id.view_pager)
    }

    private val freeGetBtnLayout : View? by lazy {
        rootView.findViewById(R.id.free_get_btn_cl)
    }

    private val freeGetText : TextView? by lazy {
        rootView.findViewById(R.id.free_get_tv)
    }

    private val titleText : TextView? by lazy {
        rootView.findViewById(R.id.drama_new_user_tip_title_cl1)
    }

    private val videoIcon : ImageView? by lazy {
        rootView.findViewById(R.id.video_icon_iv)
    }

    private val titleLayout : ViewGroup? by lazy {
        rootView.findViewById(R.id.drama_new_user_tip_title_cl)
    }

    private val timeOutText : TextView? by lazy {
        rootView.findViewById(R.id.free_get_btn_time_out_tv)
    }

    /**
     * Recommendation configs; their count sets the number of pages, and their index lines up with
     * dramas.
     */
    private var items = mutableListOf<UserInfo2.ConfigInfo.RecommendDrama>()
    private var dramas = mutableListOf<DramaItem>()

    /**
     * Page shown first; requestData overwrites it with the last item whose center is 1, so centers
     * [0,1,1] give 2, and with no match it stays 1.
     */
    private var initialPosition = 1
    /**
     * Allows one ad load at a time: startWatchFlow claims it with compareAndSet, and only
     * resetAdLoading clears it.
     */
    private var adLoading = AtomicBoolean(false)

    init {
        // With attachToRoot true, inflate returns this FrameLayout itself, so rootView is this
        // view and the layout's children are added to it.
        rootView = LayoutInflater.from(context).inflate(R.layout.gz_drama_new_user_tip, this, true)

        freeGetText?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        titleText?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tipRootLayout?.setOnClickListener {
            onTipClick(it)
        }
        DataCenter.getInstance().getDramaSourceType {
            if (it == 1) {
                DataCenter.getInstance().getWithdrawGuideTest(GuideCallback(this@NewUserTipView))
            } else {
                freeGetText?.text =StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
        }
        // Status 1004 marks the user as VIP, which picks the alternate title background and lets
        // exposure start the countdown.
        DataCenter.getInstance().getWithdrawGuideTest {
            if (UserUtil.isStatus1004(it)) {
                setVip(true)
                titleLayout?.setBackgroundResource(R.drawable.drama_new_user_tip_title_bg2)
            } else {
                setVip(false)
                titleLayout?.setBackgroundResource(R.drawable.drama_new_user_tip_title_bg)
            }
        }
        // The video icon is visible only when watching will go through an ad first.
        checkNeedAd {
            if (it) {
                videoIcon?.visibility = View.VISIBLE
            } else {
                videoIcon?.visibility = View.GONE
            }
        }
        freeGetBtnLayout?.setOnClickListener {
            onWatchClick(this@NewUserTipView, it)
        }

        // The navigation bar is made black while the tip is shown; goToWatch sets it to white
        // again.
        val activity = this.context
        if (activity is Activity) {
            BarUtils.setNavBarColor(activity, ContextCompat.getColor(this.context, R.color.color_000000))
        }
    }

    /**
     * The margin is 0 only when nothing will show a description. For example, if every
     * recommendation is empty but the first argument is 1 and one drama has a gzdpDrama
     * description, the margin stays 20dp. An empty list counts as all empty. This mirrors
     * NewUserTipHolder.onBind, whose description fallback uses gzdpDrama only.
     */
    private fun updateTopMargin(i: Int, list: List<UserInfo2.ConfigInfo.RecommendDrama>) {
        val allEmpty = list.all {
            TextUtils.isEmpty(it.recommendation)
        }
        var isEmpty = allEmpty
        if (i == 1 && isEmpty) {
            for (drama in dramas) {
                if (!TextUtils.isEmpty(drama.gzdpDrama?.description)) {
                    isEmpty = false
                    break
                }
            }
        }
        val freeGetBtnLayout = freeGetBtnLayout
        if (freeGetBtnLayout != null) {
            // Assumes the button's parent gives MarginLayoutParams; assigning the params back is
            // what requests the new layout.
            val layoutParams = freeGetBtnLayout.layoutParams as MarginLayoutParams
            layoutParams.topMargin = if (isEmpty) 0 else DimenResolver.resolve(R.dimen.gz_dp_20)
            freeGetBtnLayout.layoutParams = layoutParams
        }
    }


    /**
     * An empty recommendation result ends the popup right away with a failed watch result, and no
     * pager is built; otherwise items is replaced and the ids are collected in list order.
     */
    private fun requestData() {
        DataCenter.getInstance().getNewUserRecommend {
            if (it.isEmpty()) {
                callback?.onWatchResult(this@NewUserTipView, false)
            } else {
                items.clear()
                items.addAll(it)

                val dramaIds = ArrayList<String>()
                for ((i, item) in it.withIndex()) {
                    dramaIds.add(item.dramaId)
                    if (item.center == 1) {
                        initialPosition = i
                    }
                }
                DataCenter.getInstance().getDramaSourceType(RequestDataCallback(dramaIds, this@NewUserTipView))
            }
        }
    }

    /**
     * Clears the flag so the next click can load an ad again, and drops any pending loading timer
     * and its dialog.
     */
    private fun resetAdLoading() {
        adLoading.set(false)
        cancelTimers()
    }

    /**
     * The caller's lambda receives the answer through NeedAdCallback, not directly.
     */
    private fun checkNeedAd(b: (Boolean) -> Unit) {
        DataCenter.getInstance().getWithdrawGuideTest(NeedAdCallback(b))
    }

    /**
     * Casts the context directly when it is an Activity, otherwise lets ActivityUtils resolve one
     * from it; the result can still be null.
     */
    private fun getActivity() : Activity? {
        return this.context as? Activity ?:
               ActivityUtils.getActivityByContext(this.context)
    }

    /**
     * The dialog is dismissed but kept in loadingDialog, so showLoadingDialog reuses the same
     * instance.
     */
    private fun cancelTimers() {
        timeoutDisposable?.dispose()
        loadingDialog?.dismiss()
    }

    /**
     * Emits 0, 1, 2 and so on, the first one after one second, delivered on the main thread to
     * onCountdownTick.
     */
    private fun startCountdown() {
        countdownDisposable = Observable.interval(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { tick ->
                    onCountdownTick(this, tick)
                }
    }

    private fun cancelCountdown() {
        countdownDisposable?.dispose()
    }

    /**
     * The dialog shows only if the ad load is still running after 500 ms; resetAdLoading disposes
     * the timer, so a fast load never shows it.
     */
    private fun scheduleLoading() {
        timeoutDisposable = Observable.timer(500, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { showLoadingDialog(this, it) }
    }

    /**
     * Countdown path: it reports the same button and click events as a manual tap, but signals
     * onAutoClick instead of onManualClick.
     */
    private fun autoWatch() {
        callback?.onAutoClick()
        val item = if (currentPosition < dramas.size) dramas[currentPosition] else null
        SensorsTracker2.trackDramaPopupButton(
            item,
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            currentPosition + 1,
            "",
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
        )
        DramaTracker.trackPopClick(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            item
        )
        checkNeedAd {
            if (it) {
                startWatchFlow()
            } else {
                goToWatch()
            }
        }
    }

    fun setVip(vip: Boolean) {
        this.isVip = vip
    }

    /**
     * success is true only for source type 1 with currentPosition inside dramas; other source
     * types go to onOtherSourceWatch and report false. The navigation bar is reset to white in
     * both cases before the result is sent.
     */
    fun goToWatch() {
        DataCenter.getInstance().getDramaSourceType {
            var success = false
            if (it == 1) {
                if (currentPosition < dramas.size) {
                    val item = dramas[currentPosition]
                    DramaPlayActivity.navigateToDramaPlay(
                        (item.gzdpDrama?.recordId ?: 0L).toString(),
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        currentPosition + 1,
                        "",
                        context
                    )
                    success = true
                }
            } else {
                callback?.onOtherSourceWatch()
            }

            val activity = this.context
            if (activity is Activity) {
                BarUtils.setNavBarColor(activity, ContextCompat.getColor(this.context, R.color.color_ffffff))
            }

            notifyWatchResult(success)
        }
    }

    /**
     * Stops the countdown and the loading timer so neither autoWatch nor the dialog can fire after
     * the view has left the window.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        cancelCountdown()
        cancelTimers()
    }

    private fun onDataLoaded(i: Int, list: List<UserInfo2.ConfigInfo.RecommendDrama>) {
        // 配置ViewPager
        setupViewPager()

        // 顶部边距
        updateTopMargin(i, list)

        // The host hears onContentReady at once, while exposure waits for the main service; item
        // is taken now, so exposure reports the page that is current at this moment.
        callback?.onContentReady(this)
        val item = if (currentPosition < dramas.size) dramas[currentPosition] else null
        ComponentManager.getInstance().getMainService().executeWhenReady {
            reportExposure(item, this@NewUserTipView)
        }

    }

    /**
     * Besides tracking the popup show, this is where the countdown begins, so auto-play never
     * starts before the main service is ready.
     */
    private fun reportExposure(
        item: DramaItem?,
        newUserTipView: NewUserTipView
    ) {
        SensorsTracker2.trackPopupName(
            item,
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            newUserTipView.currentPosition + 1,
            "",
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
        DramaTracker.trackPopShow(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            item
        )
        newUserTipView.refreshTimeOutButton()
    }

    /**
     * remain = remainingSeconds - 1 - tick. With 3.0 seconds the ticks show 2, 1 and 0, and the 0
     * at about three seconds triggers autoWatch. toInt truncates, so 3.5 gives 2.5, 1.5 and 0.5,
     * shown as 2, 1 and 0.
     */
    private fun onCountdownTick(newUserTipView: NewUserTipView, tick: Long) {
        val remain = newUserTipView.remainingSeconds - 1 - tick
        val remainSecond = remain.toInt()
        newUserTipView.timeOutText?.text = remainSecond.toString() + StringDecoder.decode(byteArrayOf(), byteArrayOf())
        if (remainSecond <= 0) {
            newUserTipView.cancelCountdown()
            newUserTipView.autoWatch()
        }
    }

    /**
     * Creates the dialog once and reuses it; getActivity()!! throws when the context resolves to
     * no Activity.
     */
    private fun showLoadingDialog(newUserTipView: NewUserTipView, it: Long?) {
        if (newUserTipView.loadingDialog == null) {
            newUserTipView.loadingDialog = CoverPageLoadingDialog(
                newUserTipView.getActivity()!!,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                true,
                false
            )
        }
        newUserTipView.loadingDialog?.show()
    }

    /**
     * A toast shows only when the fast ad config exists and its secondAdToast is non-empty.
     */
    private fun showPendingToast() {
        DataCenter.getInstance().getFastAdConfig {
            if (it!=null) {
                val toastText = it.secondAdToast
                if (toastText!=null) {
                    if (toastText.isNotEmpty()) {
                        DramaToastDialogView(context).showToast(toastText, 1000,1000)
                    }
                }
            }
        }
    }

    /**
     * The countdown is cancelled first so the auto path cannot also fire after a manual tap;
     * OnWatchAdCallback then picks an ad or direct playback.
     */
    private fun onWatchClick(newUserTipView: NewUserTipView, it: View?) {
        newUserTipView.cancelCountdown()
        newUserTipView.callback?.onManualClick()
        val item = if (newUserTipView.currentPosition < newUserTipView.dramas.size) newUserTipView.dramas[newUserTipView.currentPosition] else null
        SensorsTracker2.trackDramaPopupButton(
            item,
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            newUserTipView.currentPosition + 1,
            "",
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
        )
        DramaTracker.trackPopClick(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            item
        )
        newUserTipView.checkNeedAd(OnWatchAdCallback(newUserTipView))
        SensorsDataAutoTrackHelper.trackViewOnClick(it)
    }

    /**
     * The current drama becomes the ad listener target when it exists. Users who are neither
     * status 1002 nor 1004 get an ad loaded through AdLoader3. Those statuses go to
     * ShowDramaAction with the fast ad config.
     */
    internal fun startWatchFlow() {
        if (dramas.size > currentPosition) {
            DataCenter.getInstance().setAdListener(dramas[currentPosition])
        }
        DataCenter.getInstance().getWithdrawGuideTest {
            if (!UserUtil.isStatus1002(it) && !UserUtil.isStatus1004(it)) {
                val adConfig = AdConfig3()
                adConfig.setActivity(getActivity())
                adConfig.setAdPosition(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                dramaAdHelper = AdLoader3(adConfig)
                // If a load is already running, the new loader is kept in dramaAdHelper but never
                // loaded.
                if (adLoading.compareAndSet(false, true)) {
                    scheduleLoading()
                    // The listener is attached before load() so every result of this load reaches
                    // ShowDramaLoadCallback.
                    dramaAdHelper!!.setAdListener(ShowDramaLoadCallback(this@NewUserTipView, dramaAdHelper!!))

                    dramaAdHelper!!.load()
                }
            } else {
                DataCenter.getInstance().getFastAdConfig(ShowDramaAction(this, it))
            }
        }
    }

    /**
     * A ViewPager2's child 0 is its internal RecyclerView. The 70dp side padding with
     * clipToPadding off lets neighbour pages show beside the centre page, and offscreenPageLimit 1
     * keeps them laid out.
     */
    private fun setupViewPager() {
        viewPager?.let {
            it.offscreenPageLimit = 1
            val recyclerView = it.getChildAt(0) as RecyclerView
            val padding = DimenResolver.resolve(R.dimen.gz_dp_70)
            recyclerView.setPadding(padding, 0, padding, 0)
            recyclerView.clipToPadding = false
            this.recyclerView = recyclerView
            it.setPageTransformer(ViewPagerTransformer())
            it.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    val oldIndex = currentPosition
                    currentPosition = position
                    // The old holder loses its cover background at once; the new one is looked up
                    // after a post, since its holder may not be laid out yet when the selection
                    // changes.
                    this@NewUserTipView.recyclerView?.let {
                        val viewHolder = it.findViewHolderForAdapterPosition(oldIndex)
                        if (viewHolder is NewUserTipHolder) {
                            viewHolder.hideCoverBg()
                        }
                        it.post {
                            val newViewHolder = it.findViewHolderForAdapterPosition(currentPosition)
                            if (newViewHolder is NewUserTipHolder) {
                                newViewHolder.showCoverBg()
                            }
                        }
                    }
                    val dramaItem = if (currentPosition < dramas.size) dramas[currentPosition] else null
                    // The first selection only clears the flag; later selections are tracked as
                    // popup button clicks.
                    if (!this@NewUserTipView.autoCheckEnable) {
                        SensorsTracker2.trackDramaPopupButton(
                            dramaItem,
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                            currentPosition + 1,
                            "",
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        )
                        DramaTracker.trackPopClick(
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                            dramaItem
                        )

                    } else {
                        this@NewUserTipView.autoCheckEnable = false
                    }
                    // A show event is reported for every selection, the first one included, once
                    // the main service is ready.
                    ComponentManager.getInstance().getMainService().executeWhenReady {
                        SensorsTracker2.trackDramaShow(dramaItem,
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                            currentPosition + 1
                        )
                    }
                }
            })

            // The page count comes from items; a drama is looked up at the same index and is null
            // when dramas is shorter.
            adapter = object : RecyclerView.Adapter<NewUserTipHolder>() {
                override fun getItemCount(): Int {
                    return items.size
                }

                override fun onBindViewHolder(holder: NewUserTipHolder, position: Int) {
                    val item = if (position < dramas.size) dramas[position] else null
                    // A tap on a page behaves like the watch button, but is tracked as a drama
                    // enter. The tracked drama comes from the bound position, while the reported
                    // position is currentPosition + 1.
                    holder.itemView.setOnClickListener {
                        cancelCountdown()
                        callback?.onManualClick()

                        val sensorDrama = if (position < dramas.size) dramas[position] else null
                        val sourcePage = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        val displayPosition = currentPosition + 1
                        SensorsTracker2.trackDramaEnter(sensorDrama, sourcePage, displayPosition)
                        DramaTracker.trackPopClick(
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                            sensorDrama
                        )

                        checkNeedAd(OnBindItemClickCallback(this@NewUserTipView))
                        SensorsDataAutoTrackHelper.trackViewOnClick(it)
                    }
                    holder.onBind(items[position], item)
                }

                override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NewUserTipHolder {
                    val itemView =
                        LayoutInflater.from(parent.context).inflate(R.layout.gz_drama_new_user_tip_holder, parent, false)
                    return NewUserTipHolder(itemView)
                }
            }
            it.adapter = adapter
            it.setCurrentItem(initialPosition, false)
        }
    }

    /**
     * Pages shrink from 1.0 at the centre to 0.7 one page away, pivoting on the edge that faces
     * the centre so shrunk neighbours stay next to it. For example, position -0.5 gives 0.7 + 0.5
     * × 0.3 = 0.85 with the pivot on the right edge; pages beyond ±1 stay at 0.7.
     */
    class ViewPagerTransformer : ViewPager2.PageTransformer {
        private val MIN_SCALE = 0.7f
        private val DEFAULT_SCALE = 1.0f

        override fun transformPage(view: View, position: Float) {
            val pageWidth = view.width
            // The pivot starts at the centre, then every branch below moves pivotX to an edge.
            view.pivotY = (view.height / 2).toFloat()
            view.pivotX = (pageWidth / 2).toFloat()
            if (position < -1) { //[-Infinity,-1)
                view.scaleX = MIN_SCALE
                view.scaleY = MIN_SCALE
                view.pivotX = pageWidth.toFloat()
            } else if (position <= 1) { // [-1,1]
                if (position < 0) { //[-1,0)
                    val scaleFactor = MIN_SCALE + (1 + position) * (1 - MIN_SCALE)
                    view.scaleX = scaleFactor
                    view.scaleY = scaleFactor
                    view.pivotX = pageWidth.toFloat()
                } else { //[0,1]
                    val scaleFactor = MIN_SCALE + (1 - position) * (1 - MIN_SCALE)
                    view.scaleX = scaleFactor
                    view.scaleY = scaleFactor
                    view.pivotX = 0f
                }
            } else { // (1,+Infinity]
                view.pivotX = 0f
                view.scaleX = MIN_SCALE
                view.scaleY = MIN_SCALE
            }
        }

    }

    /**
     * The first call with no items starts the data load; a call after items are loaded reports a
     * failed watch result at once instead of reloading.
     */
    fun setCallback(callback: Callback2?) {
        this.callback = callback
        if (items.isEmpty()) {
            requestData()
        } else {
            notifyWatchResult(false)
        }
    }

    fun getCallback() = callback

    fun notifyWatchResult(isSuccess: Boolean) {
        callback?.onWatchResult(this, isSuccess)
    }

    class NewUserTipHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val descTv: TextView? by lazy {
            itemView.findViewById(R.id.fl_desc_tv)
        }

        private val coverRiv: RoundImageView? by lazy {
            itemView.findViewById(R.id.riv_drama_cover)
        }

        private val coverBgV: View? by lazy {
            itemView.findViewById(R.id.v_drama_cover_bg)
        }

        /**
         * The cover comes from gzdpDrama for source type 1 and from gzKsDrama's detail otherwise,
         * with an empty string when it is missing; a null dramaItem leaves the cover untouched.
         * The description uses the recommendation first, then the gzdpDrama description for source
         * type 1, and is hidden when both are empty.
         */
        fun onBind(bean: UserInfo2.ConfigInfo.RecommendDrama, dramaItem: DramaItem?) {
            dramaItem?.let {
                if (it.dramaSourceType == 1) {
                    AnimationImageLoader.loadImage(
                        itemView.context,
                        coverRiv,
                        it.gzdpDrama?.coverImage ?: ""
                    )
                } else {
                    AnimationImageLoader.loadImage(
                        itemView.context,
                        coverRiv,
                        it.gzKsDrama?.detail?.coverImage ?: ""
                    )
                }
            }
            val desc: String
            if (!TextUtils.isEmpty(bean.recommendation)) {
                desc = bean.recommendation
            } else if (dramaItem != null && dramaItem.dramaSourceType == 1 && !TextUtils.isEmpty(dramaItem.gzdpDrama?.description)) {
                desc = dramaItem.gzdpDrama?.description!!
            } else {
                desc = ""
            }
            descTv?.let {
                if (!TextUtils.isEmpty(desc)) {
                    it.text = desc
                    it.visibility = View.VISIBLE
                } else {
                    it.visibility = View.GONE
                }
            }
        }

        /**
         * INVISIBLE keeps the background's space, so changing pages does not shift the layout.
         */
        fun hideCoverBg() {
            coverBgV?.visibility = View.INVISIBLE
        }

        fun showCoverBg() {
            coverBgV?.visibility = View.VISIBLE
        }
    }

    /**
     * Setting a click listener makes the root clickable, so taps on the popup background stop here
     * and are only reported to SensorsData.
     */
    private fun onTipClick(it: View) {
        SensorsDataAutoTrackHelper.trackViewOnClick(it)
    }

    /**
     * onWatchResult is sent when the recommendations are empty, when setCallback finds items
     * already loaded, and at the end of goToWatch.
     */
    interface Callback2 {
        fun onContentReady(view: View)
        fun onOtherSourceWatch()
        fun onManualClick()
        fun onAutoClick()
        fun onWatchResult(view: View, isSuccess: Boolean)
    }

    /**
     * Non-VIP users never see the timer. For VIP users, the config's autoPlayDramaSec decides: a
     * positive value shows the whole seconds and starts the countdown, while 0 or less hides the
     * text. The countdown starts only if the timeout text view exists.
     */
    internal fun refreshTimeOutButton() {
        if (isVip) {
            DataCenter.getInstance().getFastAdConfig {
                it?.let {
                    remainingSeconds = it.autoPlayDramaSec
                }
                if (remainingSeconds > 0) {
                    timeOutText?.let {
                        it.visibility = View.VISIBLE
                        it.text = "${remainingSeconds.toInt()}${StringDecoder.decode(byteArrayOf(), byteArrayOf())}"
                        startCountdown()
                    }
                } else {
                    timeOutText?.visibility = View.GONE
                }
            }
        } else {
            timeOutText?.visibility = View.GONE
        }
    }
}

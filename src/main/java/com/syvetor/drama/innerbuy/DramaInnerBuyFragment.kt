/*
 * Runs an in-app purchase screen: a looping ViewPager2 carousel of dramas, a three-column grid of
 * membership goods, a choice of pay type, and a confirm button that starts payment through
 * DramaInnerBuyPresenter. The presenter answers through carouselDramasCallback, goodsListCallback
 * and orderWithCommodityCallback, which fill the lists, auto-select the first goods and settle a
 * payment. Selecting a goods item updates the shared selectedGoodsConfig and selectedPayType, and
 * the confirm path reads both. The isPaying flag lets only one payment run at a time, from
 * onConfirmClick until the order callback. Leaving can show a retention dialog once when the
 * user-group rule matches; every close ends in onCloseCallback.
 */
package com.syvetor.drama.innerbuy

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.BarUtils
import com.syvetor.basis.base.dialog.CoverPageLoadingDialog
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.widget.RoundImageView
import com.syvetor.drama.R
import com.syvetor.drama.constant.DramaRouterPath
import com.syvetor.drama.util.DramaStringUtil
import com.syvetor.drama.util.GridSpaceItemDecoration2
import com.syvetor.drama.util.UserGroupTestManager
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.JvmField
import unnamed.AppUtils2
import unnamed.BlurImageLoader
import unnamed.DecimalMath
import unnamed.DimenResolver
import unnamed.DramaItem
import unnamed.MainThreadExecutor
import unnamed.PrefsStore
import unnamed.RouteNavigator
import unnamed.SensorsEventTracker
import unnamed.StringDecoder
import unnamed.Toaster
import unnamed.UserInfo2

/**
 * Implements the presenter's callbacks. Click listeners registered in onViewCreated are also
 * reused by code that calls performClick, so they must exist before goods arrive.
 */
@Route(path = "/Drama/DramaInnerBuyFragment")
class DramaInnerBuyFragment : AbDramaInnerBuyFragment<DramaInnerBuyPresenter>(), unnamed.InnerBuyCallback {
    /**
     * Each view lookup is lazy and caches its first result. If it is first read while view is
     * still null, the null is kept for the fragment's life, so these must first be read after the
     * view exists.
     */
    private val backView by lazy { view?.findViewById<View>(R.id.back_view) }
    private val customerServiceView by lazy { view?.findViewById<View>(R.id.customer_service_view) }
    private val dramaCoverBgIv by lazy { view?.findViewById<ImageView>(R.id.drama_cover_bg_iv) }
    private val viewPager by lazy { view?.findViewById<ViewPager2>(R.id.view_pager) }
    private val dramaNameTv by lazy { view?.findViewById<TextView>(R.id.drama_name_tv) }
    private val dramaDescTv by lazy { view?.findViewById<TextView>(R.id.drama_desc_tv) }
    private val goodsRecyclerView by lazy { view?.findViewById<RecyclerView>(R.id.goods_recycler_view) }
    private val payWayOneAlipayCl by lazy { view?.findViewById<ConstraintLayout>(R.id.pay_way_one_alipay_cl)  }
    private val payWayOneWechatCl by lazy { view?.findViewById<ConstraintLayout>(R.id.pay_way_one_wechat_cl) }
    private val payWayTwoLl by lazy { view?.findViewById<LinearLayout>(R.id.pay_way_two_ll) }
    private val payWayTwoAlipayCl by lazy { view?.findViewById<ConstraintLayout>(R.id.pay_way_two_alipay_cl) }
    private val payWayTwoWechatCl by lazy { view?.findViewById<ConstraintLayout>(R.id.pay_way_two_wechat_cl) }
    private val payWayTwoAlipaySelectV by lazy { view?.findViewById<View>(R.id.pay_way_two_alipay_select_v) }
    private val payWayTwoWechatSelectV by lazy { view?.findViewById<View>(R.id.pay_way_two_wechat_select_v) }
    private val confirmTv by lazy { view?.findViewById<TextView>(R.id.confirm_tv) }
    private val protocolTextTv by lazy { view?.findViewById<TextView>(R.id.protocol_text_tv) }
    private val productDescTv by lazy { view?.findViewById<TextView>(R.id.product_desc_tv) }
    private val tvZfb1 by lazy { view?.findViewById<TextView>(R.id.tv_zfb1) }
    private val tvZfb2 by lazy { view?.findViewById<TextView>(R.id.tv_zfb2) }
    private val tvWx1 by lazy { view?.findViewById<TextView>(R.id.tv_wx1) }
    private val tvWx2 by lazy { view?.findViewById<TextView>(R.id.tv_wx2) }
    /**
     * An in-layout panel. onBackPressed asks it to close first, and the confirm path can route
     * memberType 1 goods through it.
     */
    private val dramaCustomer1Dialog by lazy { view?.findViewById<DramaCustomer1Dialog>(R.id.drama_customer_dialog) }
    /**
     * Built once on the first leave attempt and reused afterwards. Dismissed when a payment
     * succeeds.
     */
    var stayDialog: DramaInnerBuyStayDialog? = null

    /**
     * Filled by ARouter from the "activity_page_entry" route extra and passed to every tracking
     * call as the entry source.
     */
    @JvmField @Autowired(name = "activity_page_entry") var activityPageEntry = ""
    /**
     * Created in onViewCreated. Until then, cover loads in the carousel are skipped because of the
     * null-safe calls.
     */
    private var blurHelper: BlurImageLoader? = null
    private var mDramaItemList = mutableListOf<DramaItem>()
    /**
     * Replaced by centerPosition from carouselDramasCallback before the pager is built, then
     * applied without animation.
     */
    private var dramaDefaultSelectedPosition = 1
    private var viewPagerAdapter: RecyclerView.Adapter<InnerBuyDramaHolder>? = null
    private var viewPagerRecyclerView: RecyclerView? = null
    /**
     * The page index last reported by onPageSelected. The auto-loop advances from it, and the
     * wrap-around jumps test it.
     */
    private var dramaCurPosition = 0
    /**
     * True only until the first onPageSelected. That first selection arrives before the pager's
     * holders are laid out, so the highlight is posted instead of applied at once.
     */
    private var isInitSelected = true
    private var dramaLooper: Disposable? = null
    /**
     * Together with touchTimeMillis, this pauses the 3 s auto-advance while the user drags and for
     * 3 s after a drag starts.
     */
    private var isDramaDragging = false
    private var touchTimeMillis = 0L
    private var mGoodsList = mutableListOf<UserInfo2.MemberInfo.MemberGoods>()
    /**
     * Set only by the pay-way click listeners. 0 means none chosen, and onConfirmClick then
     * returns without paying when payMode is still -1.
     */
    private var selectedPayType = 0
    private var selectedGoodsConfig: UserInfo2.MemberInfo.MemberGoods? = null
    private var goodsAdapter: RecyclerView.Adapter<InnerBuyGoodsHolder>? = null
    /**
     * Adapter position of the highlighted goods cell, -1 before the first selection. Used to
     * un-highlight the previous cell.
     */
    private var mGoodsSelectedPosition = -1
    /**
     * Atomic so that compareAndSet in onConfirmClick admits a single payment. Only
     * orderWithCommodityCallback clears it, and onResume polls it.
     */
    private val isPaying = AtomicBoolean(false)
    /**
     * Text of the loading dialog, rebuilt every 300 ms by loadingV2DialogTitle.
     */
    private var loadingV2DialogTitleNew = ""
    private var paySuccessDialog: DramaPaySuccessDialog? = null
    /**
     * Makes the retention dialog appear at most once per fragment instance.
     */
    private var isHadShowStayDialog = false
    /**
     * Set on a successful order, so a later back press closes directly instead of offering the
     * retention dialog.
     */
    private var isPaySuccess = false
    /**
     * The delayed membership refresh queued by onResume. It is cancelled by a new confirm or by
     * the order callback, so it runs only if neither happens within 2 s.
     */
    private var onResumesCheckPayRunnable: Runnable? = null
    /**
     * Built on first use with context!!, so the first access must happen while the fragment is
     * attached, or it throws.
     */
    private val loadingV2Dialog: CoverPageLoadingDialog by lazy {
        CoverPageLoadingDialog(
            context!!,
            StringDecoder.decode(byteArrayOf(),byteArrayOf()),
            false,
            false
        )
    }
    /**
     * Main-looper handler that carries the self-repeating loading-text task. hideLoading and
     * onDestroy clear it.
     */
    private val loadingV2DialogHandler: Handler by lazy { Handler(Looper.getMainLooper()) }
    /**
     * 1 for payTypeOne and 2 for payTypeTwo, as sent to startPay. It keeps its last value after a
     * payment, and onResume reads it.
     */
    private var payMode = -1


    interface InnerBuyCallback {
        fun onInnerBuyClosed(fragment: Fragment, isPaySuccess: Boolean)
    }

    /**
     * Shows either the two-option pay row or a single pay view, depending on which pay types the
     * goods offers. It then selects one by calling performClick on the matching view, so the
     * listeners from onViewCreated set selectedPayType and the indicators. When the goods offers
     * neither type, the views and selectedPayType are left as they were.
     */
    private fun checkPayTypeViewShow(goods: UserInfo2.MemberInfo.MemberGoods) {
        if (goods.hasSecondPayType() && goods.hasFirstPayType()){
            payWayOneAlipayCl?.visibility = View.GONE
            payWayOneWechatCl?.visibility = View.GONE
            payWayTwoLl?.visibility = View.VISIBLE
            // A non-zero defaultPayType takes precedence. Otherwise the type chosen for the
            // previous goods is kept.
            if (null != selectedGoodsConfig){
                if (selectedGoodsConfig!!.defaultPayType != 0){
                    selectedPayType = selectedGoodsConfig!!.getDefaultPayType()
                    if (selectedPayType == UserInfo2.MemberInfo.MemberGoods.payTypeOne) {
                        // payTypeOne needs popup permission, the same check onConfirmClick makes.
                        // Example: default payTypeOne, no permission, and payTypes contains
                        // payTypeTwo, so selectedPayType becomes payTypeTwo and payWayTwoAlipayCl
                        // is clicked.
                        if (!AppUtils2.hasPopupPermission(context)) {
                            if (selectedGoodsConfig!!.payTypes.contains(UserInfo2.MemberInfo.MemberGoods.payTypeTwo)) {
                                selectedPayType =UserInfo2.MemberInfo.MemberGoods.payTypeTwo
                            }
                        }
                    }
                }
            }
            // Any other value, including the initial 0, falls back to payTypeOne, so the
            // two-option row always ends with one side selected.
            if (selectedPayType != UserInfo2.MemberInfo.MemberGoods.payTypeTwo && selectedPayType != UserInfo2.MemberInfo.MemberGoods.payTypeOne){
                selectedPayType = UserInfo2.MemberInfo.MemberGoods.payTypeOne
            }
            // The click must go to the view whose listener sets this same type: payWayTwoWechatCl
            // sets payTypeOne and payWayTwoAlipayCl sets payTypeTwo.
            if (selectedPayType == UserInfo2.MemberInfo.MemberGoods.payTypeOne){
                payWayTwoWechatCl?.performClick()
            } else {
                payWayTwoAlipayCl?.performClick()
            }
        }else if (goods.hasSecondPayType()){
            payWayOneAlipayCl?.visibility = View.VISIBLE
            payWayOneAlipayCl?.performClick()
            payWayOneWechatCl?.visibility = View.GONE
            payWayTwoLl?.visibility = View.GONE
        }
        else if(goods.hasFirstPayType()){
            payWayOneAlipayCl?.visibility = View.GONE
            payWayOneWechatCl?.visibility = View.VISIBLE
            payWayOneWechatCl?.performClick()
            payWayTwoLl?.visibility = View.GONE
        }
    }

    /**
     * Removing the handler callbacks first stops the 300 ms loop. Without this, the next tick
     * would call show() again after the dismiss.
     */
    private fun hideLoading() {
        loadingV2DialogHandler.removeCallbacksAndMessages(null)
        loadingV2Dialog.dismiss()
    }

    private fun hideStayDialog(){
        stayDialog?.dismiss()
    }

    /**
     * Schedules itself again on each run, so it repeats every 300 ms until the handler is cleared.
     * Each run grows the text by one dot, or resets it to the base text once it contains the given
     * marker. It then calls show(), so the dialog first appears 300 ms after showLoading.
     */
    private fun loadingV2DialogTitle() {
        loadingV2DialogHandler.postDelayed({
            if (loadingV2DialogTitleNew.contains(StringDecoder.decode(byteArrayOf(),byteArrayOf()))) {
                loadingV2DialogTitleNew = StringDecoder.decode(byteArrayOf(),byteArrayOf())
            } else {
                loadingV2DialogTitleNew += "."
            }
            loadingV2Dialog.showDesc(loadingV2DialogTitleNew)
            loadingV2Dialog.show()
            loadingV2DialogTitle()
        }, 300L)
    }

    /**
     * Every exit path ends here. It tracks the page exit, then hands this fragment and the success
     * flag to mInnerBuyCallback.onRemove. Nothing is notified if that callback is null.
     */
    private fun onCloseCallback(isPaySuccess: Boolean) {
        SensorsEventTracker.trackPageOnlyEvent51(activityPageEntry)
        mInnerBuyCallback?.onRemove(this, isPaySuccess)
    }

    /**
     * Any pending resume-time refresh is cancelled first, because a new payment attempt replaces
     * it. The checks run in order: popup permission for payTypeOne (with a toast), an attached
     * activity, a non-null goods, a known payMode, and no payment already running.
     */
    private fun onConfirmClick(payType: Int, goods: UserInfo2.MemberInfo.MemberGoods?) {
        onResumesCheckPayRunnable?.let { MainThreadExecutor.cancel(it) }
        if (payType == UserInfo2.MemberInfo.MemberGoods.payTypeOne) {
            if (!AppUtils2.hasPopupPermission(context)) {
                Toaster.show(context, StringDecoder.decode(byteArrayOf(),byteArrayOf()))
                return
            }
        }
        val activity = this.activity
        if (activity == null) {
            return
        }
        if (goods == null) {
            return
        }
        // Maps the goods pay-type constants to the mode numbers startPay expects.
        if (payType == UserInfo2.MemberInfo.MemberGoods.payTypeTwo) {
            payMode = 2
        } else if (payType == UserInfo2.MemberInfo.MemberGoods.payTypeOne) {
            payMode = 1
        }
        if (payMode == -1) {
            return
        }
        // Atomically claims the payment. A second tap before orderWithCommodityCallback returns
        // here, so startPay is never called twice concurrently.
        if (!isPaying.compareAndSet(false, true)) {
            return
        }
        StringDecoder.decode(byteArrayOf(),byteArrayOf())
        // Starts the order for the goods' commodityId, then shows the animated loading, which
        // orderWithCommodityCallback hides.
        presenter.startPay(activity, goods.commodityId, payMode)
        showLoading()
    }

    /**
     * 显示loading
     */
    private fun showLoading() {
        // Delegates to the animated variant only.
        showLoadingWithAni()
    }

    /**
     * 有动画loading
     */
    private fun showLoadingWithAni() {
        try {
            // Any exception is swallowed. This includes the lazy dialog throwing on a null
            // context, so the payment started just before goes on without a loading dialog.
            loadingV2DialogTitleNew = StringDecoder.decode(byteArrayOf(),byteArrayOf())
            loadingV2Dialog.showDesc(loadingV2DialogTitleNew)
            loadingV2DialogTitle()
        } catch (_: Exception) {
        }
    }


    /*展示支付成功dialog*/
    private fun showPaySuccessDialog() {
        // The dialog is created once and reused. If the activity is gone on the first call,
        // nothing is created and nothing is shown. Closing it reports the close with isPaySuccess
        // true.
        if (paySuccessDialog == null) {
            val activity = this.activity
            if (activity != null) {
                val dialog = DramaPaySuccessDialog(activity)
                paySuccessDialog = dialog
                dialog.closeRunnable = Runnable {
                    onCloseCallback(true)
                }
            }
        }
        paySuccessDialog?.show()
    }

    /**
     * 显示停留dialog
     */
    private fun showStayDialog() {
        // Builds the retention dialog once. Its callbacks track the button and then pay, leave or
        // stay, and the dialog is shown on every call.
        if (stayDialog == null) {
            val activity = this.activity
            if (activity != null) {
                val dialog = DramaInnerBuyStayDialog(activity)
                stayDialog = dialog
                // 优先取memberType为1的商品，否则取第一个
                val payGoods by lazy {
                    var finPayGoods: UserInfo2.MemberInfo.MemberGoods? = null
                    for (to in mGoodsList) {
                        if (to.memberType == 1) {
                            finPayGoods = to
                            break
                        }
                    }
                    if (finPayGoods == null) {
                        if (mGoodsList.isNotEmpty()) {
                            finPayGoods = mGoodsList[0]
                        }
                    }
                    return@lazy finPayGoods
                }
                payGoods?.let {
                    // Same price rule as the goods cells: firstPrice when non-empty, else
                    // unitPrice, else an empty string.
                    var nowPrice = if (!TextUtils.isEmpty(it.firstPrice)) it.firstPrice else it.unitPrice
                    if (nowPrice == null) {
                        nowPrice = ""
                    }
                    dialog.setOpenNowPrice(nowPrice)
                }
                // Pays for payGoods with payTypeTwo, whatever pay type is selected on the page.
                dialog.onPayCallback = Runnable {
                    SensorsEventTracker.trackPopupButtonClick(
                        activityPageEntry,
                        StringDecoder.decode(byteArrayOf(),byteArrayOf()),
                        StringDecoder.decode(byteArrayOf(),byteArrayOf())
                    )
                    payGoods?.let { to ->
                        onConfirmClick(UserInfo2.MemberInfo.MemberGoods.payTypeTwo, to)
                    }
                }
                dialog.onLeaveCallback = Runnable {
                    SensorsEventTracker.trackPopupButtonClick(
                        activityPageEntry,
                        StringDecoder.decode(byteArrayOf(),byteArrayOf()),
                        StringDecoder.decode(byteArrayOf(),byteArrayOf())
                    )
                    // Leaving closes the page as unpaid. The close button below only tracks, so
                    // the fragment stays open.
                    onCloseCallback(false)
                }
                dialog.onCloseCallback = Runnable {
                    SensorsEventTracker.trackPopupButtonClick(
                        activityPageEntry,
                        StringDecoder.decode(byteArrayOf(),byteArrayOf()),
                        StringDecoder.decode(byteArrayOf(),byteArrayOf())
                    )
                }
                dialog.onShowCallback = Runnable {
                    SensorsEventTracker.trackPopupEvent(
                        activityPageEntry,
                        StringDecoder.decode(byteArrayOf(),byteArrayOf())
                    )
                }
            }
        }
        stayDialog?.show()
    }

    /**
     * 让按钮有循环缩放的动画
     */
    private fun startConfirmBtnAnimator() {
        // The animation is created once and then restarted on each call. It scales the button from
        // 1.0 to 1.05 around its centre over 300 ms and reverses forever, so one grow-and-shrink
        // cycle takes 600 ms.
        confirmTv?.let {
            if (it.animation == null) {
                it.animation = ScaleAnimation(1f, 1.05f, 1f, 1.05f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
                it.animation.duration = 300L
                it.animation.repeatMode = Animation.REVERSE
                it.animation.repeatCount = Animation.INFINITE
            }
            // A running animation is cancelled first so that start() begins a fresh cycle.
            if (it.animation.hasStarted()) {
                it.animation.cancel()
            }
            it.animation.start()
        }
    }

    /**
     * 轮播短剧
     */
    private fun startDramaLoop() {
        // 3秒轮播一次
        dramaLooper?.dispose()
        // Any previous loop is disposed first, so repeated calls leave one timer. Ticks are
        // delivered on the main thread, so the pager is touched only there, even though this is
        // started from an executor.
        dramaLooper = Observable.interval(3000L, 3000L, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // Example: a drag starts at time t. The tick at t+2.5 s is skipped because less
                // than 3000 ms have passed, and the next tick at t+5.5 s advances.
                if (isDramaDragging || (touchTimeMillis > 0L && System.currentTimeMillis() - touchTimeMillis < 3000L)) {
                    StringDecoder.decode(byteArrayOf(),byteArrayOf()) + isDramaDragging + StringDecoder.decode(byteArrayOf(),byteArrayOf()) + (System.currentTimeMillis() - touchTimeMillis)
                    return@subscribe
                }
                // Advances by exactly one page and never past the last item. Going back to the
                // start is left to the idle-state jumps in onPageScrollStateChanged.
                val willPosition = dramaCurPosition + 1
                if (willPosition < (viewPagerAdapter?.itemCount ?: 0)) {
                    viewPager?.setCurrentItem(willPosition, true)
                }
            }
    }

    /**
     * An empty list leaves the current carousel and loop untouched. Otherwise the list is
     * replaced, the pager is rebuilt at centerPosition and the auto-loop is restarted.
     */
    override fun carouselDramasCallback(dramaItemList: List<DramaItem>, centerPosition: Int) {
        if (dramaItemList.isNotEmpty()) {
            dramaDefaultSelectedPosition = centerPosition
            mDramaItemList.clear()
            mDramaItemList.addAll(dramaItemList)
            setUpViewPager()
            ComponentManager.instance.executor().execute { startDramaLoop() }
        } else {
            StringDecoder.decode(byteArrayOf(),byteArrayOf())
        }
    }

    /**
     * An empty list is ignored. Otherwise the grid is rebuilt and, after layout, the first cell is
     * clicked. That runs the cell's own listener, so the first goods is highlighted and
     * goodsSelectedCallback fills in the pay and price views. If no holder exists yet at position
     * 0, nothing is selected.
     */
    override fun goodsListCallback(goodsList: List<UserInfo2.MemberInfo.MemberGoods>) {
        if (goodsList.isNotEmpty()) {
            mGoodsList.clear()
            mGoodsList.addAll(goodsList)
            setUpGoodsRecyclerView()
            goodsRecyclerView?.post {
                val viewHolder = goodsRecyclerView?.findViewHolderForAdapterPosition(0)
                if (viewHolder is InnerBuyGoodsHolder) {
                    viewHolder.itemView.performClick()
                }
            }
        }
    }

    private fun setUpGoodsRecyclerView() {
        goodsRecyclerView?.let { rv ->
            rv.layoutManager = object : GridLayoutManager(rv.context, 3) {
                override fun canScrollVertically(): Boolean = false
            }
            // 12 dp spacing in both directions between the three columns.
            rv.addItemDecoration(GridSpaceItemDecoration2(3, DimenResolver.getDimenPx(R.dimen.gz_dp_12), DimenResolver.getDimenPx(R.dimen.gz_dp_12)))
            goodsAdapter = object : RecyclerView.Adapter<InnerBuyGoodsHolder>() {
                override fun getItemCount(): Int {
                    return mGoodsList.size
                }

                override fun onBindViewHolder(holder: InnerBuyGoodsHolder, position: Int) {
                    // Highlights this cell and publishes its goods before clearing the old
                    // highlight. The old cell is reached only through its current holder, so an
                    // unbound cell keeps no stale state in this fragment.
                    holder.itemView.setOnClickListener {
                        holder.setSelected(true)
                        goodsSelectedCallback(mGoodsList[position])
                        TAG + StringDecoder.decode(byteArrayOf(),byteArrayOf()) + mGoodsSelectedPosition
                        if (mGoodsSelectedPosition >= 0 && mGoodsSelectedPosition != position) {
                            val unsHolder = rv.findViewHolderForAdapterPosition(mGoodsSelectedPosition)
                            if (unsHolder is InnerBuyGoodsHolder) {
                                unsHolder.setSelected(false)
                            }
                        }
                        // Stores the holder's current binding position, so the next click can find
                        // this cell to un-highlight it.
                        mGoodsSelectedPosition = holder.bindingAdapterPosition
                    }
                    holder.onBind(mGoodsList[position])
                    // Only the first cell feeds its countdown text to the fragment, and only under
                    // the group rule.
                    if (UserGroupTestManager.instance.matchGroupRule()) {
                        if (position == 0) {
                            holder.expireTimeCallback = DramaInnerBuyFragmentOnBindViewHolder2(this@DramaInnerBuyFragment)
                        }
                    }
                }

                override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InnerBuyGoodsHolder {
                    val itemView = LayoutInflater.from(parent.context)
                        .inflate(R.layout.gz_drama_inner_buy_goods_holder, parent, false)
                    return InnerBuyGoodsHolder(itemView)
                }

                // Countdowns run only while a cell is attached, because attach starts the timer
                // and detach stops it.
                override fun onViewAttachedToWindow(holder: InnerBuyGoodsHolder) {
                    super.onViewAttachedToWindow(holder)
                    holder.onViewAttachedToWindow()
                }

                override fun onViewDetachedFromWindow(holder: InnerBuyGoodsHolder) {
                    super.onViewDetachedFromWindow(holder)
                    holder.onViewDetachedFromWindow()
                }
            }
            rv.adapter = goodsAdapter
        }
    }

    private fun setUpViewPager() {
        viewPager?.let { vp ->
            vp.setOffscreenPageLimit(1)
            // ViewPager2 holds its RecyclerView as its first child. An 85 dp padding on each side
            // with clipToPadding off lets the adjacent pages show at the edges.
            val child = vp.getChildAt(0) as RecyclerView
            val pvh = DimenResolver.getDimenPx(R.dimen.gz_dp_85)
            child.setPadding(pvh, 0, pvh, 0)
            child.setClipToPadding(false)
            viewPagerRecyclerView = child
            vp.setPageTransformer(InnerBuyViewPagerTransformer())
            val viewPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {

                // A drag marks the start time used by the auto-loop. Any other state clears the
                // dragging flag but leaves the start time, so the 3 s pause still counts from the
                // drag start.
                override fun onPageScrollStateChanged(state: Int) {
                    super.onPageScrollStateChanged(state)
                    if (state == ViewPager2.SCROLL_STATE_DRAGGING) {
                        isDramaDragging = true
                        touchTimeMillis = System.currentTimeMillis()
                    } else {
                        isDramaDragging = false
                    }
                    var jumpPosition = -1
                    val itemCount = viewPagerAdapter?.itemCount ?: 0
                    // 停在首尾附近时无动画跳到对应位置，实现循环轮播
                    if (state == ViewPager2.SCROLL_STATE_IDLE && itemCount >= 6) {
                        if (dramaCurPosition == 0) {
                            jumpPosition = itemCount - 4
                        } else if (dramaCurPosition == 1) {
                            jumpPosition = itemCount - 3
                        } else if (dramaCurPosition == itemCount - 2) {
                            jumpPosition = 2
                        } else if (dramaCurPosition == itemCount - 1) {
                            jumpPosition = 3
                        }
                        if (jumpPosition != -1) {
                            vp.setCurrentItem(jumpPosition, false)
                        }
                    }
                }

                // Moves the cover-background overlay from the previous page to the new one. It
                // then shows the new drama's name, title and blurred cover above the pager.
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    val originPosition = dramaCurPosition
                    dramaCurPosition = position
                    viewPagerRecyclerView?.let {
                        val selectedHolder = it.findViewHolderForAdapterPosition(originPosition)
                        if (selectedHolder is InnerBuyDramaHolder) {
                            selectedHolder.hideCoverBg()
                        }
                        // At the first selection, triggered by the initial setCurrentItem, the
                        // holder is not laid out yet, so the lookup is posted until after layout.
                        if (isInitSelected) {
                            it.post {
                                val nowSelectedHolder = it.findViewHolderForAdapterPosition(dramaCurPosition)
                                if (nowSelectedHolder is InnerBuyDramaHolder) {
                                    nowSelectedHolder.showCoverBg()
                                }
                            }
                        } else {
                            val nowSelectedHolder = it.findViewHolderForAdapterPosition(dramaCurPosition)
                            if (nowSelectedHolder is InnerBuyDramaHolder) {
                                nowSelectedHolder.showCoverBg()
                            }
                        }
                    }
                    // The guard keeps an out-of-range position from indexing the list. The name
                    // and description fall back to empty text.
                    if (dramaCurPosition < mDramaItemList.size) {
                        val dramaItem: DramaItem? = mDramaItemList[dramaCurPosition]
                        dramaNameTv?.text = dramaItem?.dramaName() ?: ""
                        dramaDescTv?.text = dramaItem?.title() ?: ""
                        dramaCoverBgIv?.let { dv ->
                            if (!TextUtils.isEmpty(dramaItem?.coverUrl())) {
                                blurHelper?.showCached(dv, dramaItem?.coverUrl()!!)
                            }
                        }
                    }
                    if (isInitSelected) {
                        isInitSelected = false
                    }
                }
            }
            vp.registerOnPageChangeCallback(viewPageChangeCallback)
            viewPagerAdapter = object : RecyclerView.Adapter<InnerBuyDramaHolder>() {
                override fun getItemCount(): Int {
                    return mDramaItemList.size
                }

                override fun onBindViewHolder(holder: InnerBuyDramaHolder, position: Int) {
                    // A position beyond the list binds null, which leaves the holder's views
                    // unchanged.
                    holder.onBind(if (position < mDramaItemList.size) mDramaItemList[position] else null)
                }

                override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InnerBuyDramaHolder {
                    val itemView = LayoutInflater.from(parent.context)
                        .inflate(R.layout.gz_drama_inner_buy_drama_holder, parent, false)
                    return InnerBuyDramaHolder(itemView)
                }
            }
            vp.adapter = viewPagerAdapter
            // The initial jump is without animation and fires onPageSelected, which fills the
            // header for this item.
            vp.setCurrentItem(dramaDefaultSelectedPosition, false)
        }
    }

    /**
     * Binds one goods cell and draws its selected or unselected look. While attached, it runs a
     * once-a-second countdown in goodsOriginPriceTv, or shows the original price struck through
     * when no countdown applies.
     */
    class InnerBuyGoodsHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        private val goodsPriceSignTv: TextView? by lazy { itemView.findViewById<TextView>(R.id.goods_price_sign_tv) }
        private val goodsTagTv: TextView? by lazy { itemView.findViewById<TextView>(R.id.goods_tag_tv) }
        private val itemBgCl: ConstraintLayout? by lazy { itemView.findViewById<ConstraintLayout>(R.id.item_bg_cl) }
        private val goodsNameTv: TextView? by lazy { itemView.findViewById<TextView>(R.id.goods_name_tv) }
        private val goodsPriceTv: TextView? by lazy { itemView.findViewById<TextView>(R.id.goods_price_tv) }
        private val goodsOriginPriceTv: TextView? by lazy { itemView.findViewById<TextView>(R.id.goods_origin_price_tv) }
        /**
         * Both colours are parsed when the holder is constructed. An unparsable string would make
         * the holder's creation throw.
         */
        private val originPriceSelectedColor = Color.parseColor(StringDecoder.decode(byteArrayOf(),byteArrayOf()))
        private val originPriceUnSelectedColor = Color.parseColor(StringDecoder.decode(byteArrayOf(),byteArrayOf()))
        private var mBean: UserInfo2.MemberInfo.MemberGoods? = null
        private var timberDisposable: Disposable? = null
        var expireTimeCallback: ((String) -> Unit)? = null

        // 检测过期定时器
        private fun checkExpireTimber() {
            if ((mBean?.expireTime ?: 0L) <= System.currentTimeMillis()) {
                stopTimber()
                if (TextUtils.isEmpty(mBean?.originalPrice)) {
                    goodsOriginPriceTv?.paint?.flags = 0
                    goodsOriginPriceTv?.text = StringDecoder.decode(byteArrayOf(),byteArrayOf())
                } else {
                    goodsOriginPriceTv?.let {
                        it.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
                        it.text = StringDecoder.decode(byteArrayOf(),byteArrayOf())+mBean!!.originalPrice
                    }
                }
            } else {
                startTimber(mBean?.expireTime ?: 0L)
            }
        }

        /**
         * Under the group rule, memberType 1 goods count down to a deadline stored in PrefsStore
         * rather than the goods' own. Other goods show the original price straight away.
         */
        private fun checkExpireTimber2() {
            if (mBean?.memberType == 1) {
                // 检测时间是否过了
                val prefs = PrefsStore
                var exTime = prefs.getExpireTime()
                // A stored deadline that is 10 minutes (600000 ms) away or less, or already past,
                // is reset and read again before counting down.
                if (exTime - System.currentTimeMillis() <= 10L * 60L * 1000L) {     // 不超过10分钟，强制重启本地结束时间配置
                    StringDecoder.decode(byteArrayOf(),byteArrayOf())
                    StringDecoder.decode(byteArrayOf(),byteArrayOf())
                    prefs.resetExpireTime()
                    exTime = prefs.getExpireTime()
                }
                startTimber(exTime)
            } else {
                stopTimber()
                if (TextUtils.isEmpty(mBean?.originalPrice)) {
                    goodsOriginPriceTv?.paint?.flags = 0
                    goodsOriginPriceTv?.text = StringDecoder.decode(byteArrayOf(),byteArrayOf())
                } else {
                    goodsOriginPriceTv?.let {
                        it.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
                        it.text = StringDecoder.decode(byteArrayOf(),byteArrayOf())+mBean!!.originalPrice
                    }
                }
            }
        }

        @SuppressLint("")
        private fun startTimber(expireTime: Long) {
            // The first tick arrives after 1 s. Each assignment replaces the stored handle without
            // disposing the previous one, so calls must be paired with stopTimber through detach.
            timberDisposable = Observable.interval(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    val overTime = expireTime - System.currentTimeMillis()  // 时间差
                    if (overTime > 0L) {
                        // Whole days are cut off the display, and hours show only the remainder
                        // within a day. Example: 90061000 ms gives day 1, hour 25 - 24 = 1, minute
                        // 1501 - 1440 - 60 = 1 and second 1, shown as "01:01:01".
                        val day = overTime / (24L * 60L * 60L * 1000L)
                        val hour = (overTime / (60L * 60L * 1000L)) - (day * 24L)
                        val minute = (overTime / (60L * 1000L)) - (day * 24L * 60L) - (hour * 60L)
                        val second = (overTime / 1000L) - (day * 24L * 60L * 60L) - (hour * 60L * 60L) - (minute * 60L)
                        val showText = StringBuilder()
                            .append(if (hour < 10L) ("0$hour") else "$hour")
                            .append(':')
                            .append(if (minute < 10L) ("0$minute") else "$minute")
                            .append(':')
                            .append(if (second < 10L) ("0$second") else "$second")
                            .toString()
                        goodsOriginPriceTv?.let { tv ->
                            tv.paint.flags = 0
                            tv.text = showText
                        }
                        if (UserGroupTestManager.instance.matchGroupRule()) {
                            expireTimeCallback?.invoke(showText)
                        }
                    } else {
                        goodsOriginPriceTv?.let { tv ->
                            tv.paint.flags = 0
                            tv.text = StringDecoder.decode(byteArrayOf(),byteArrayOf())
                        }
                        if (UserGroupTestManager.instance.matchGroupRule()) {
                            expireTimeCallback?.invoke(StringDecoder.decode(byteArrayOf(),byteArrayOf()))
                        }
                        // Once the deadline passes, the text is replaced and the timer disposes
                        // itself, so no later ticks fire.
                        timberDisposable?.dispose()
                    }
                }
        }

        private fun stopTimber() {
            timberDisposable?.dispose()
        }

        @SuppressLint("UseCompatLoadingForDrawables")
        fun onBind(mBean: UserInfo2.MemberInfo.MemberGoods) {
            goodsPriceSignTv?.text = StringDecoder.decode(byteArrayOf(),byteArrayOf())
            this.mBean = mBean
            if (StringDecoder.decode(byteArrayOf(),byteArrayOf()) == mBean.icon) {
                goodsTagTv?.setCompoundDrawablesWithIntrinsicBounds(itemView.context.getDrawable(R.drawable.drama_inner_buy_hot), null, null, null)
            } else {
                goodsTagTv?.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            }
            if (TextUtils.isEmpty(mBean.tips)) {
                goodsTagTv?.visibility = View.GONE
            } else {
                goodsTagTv?.text = mBean.tips
                goodsTagTv?.visibility = View.VISIBLE
            }
            // 显示商品名
            val goodsInfo = if (!TextUtils.isEmpty(mBean.showCommodityName)) {
                mBean.showCommodityName
            } else {
                mBean.commodityName
            }
            goodsNameTv?.text = goodsInfo
            // 显示首次价格，如果没有，就显示unitPrice
            val nowPrice = if (!TextUtils.isEmpty(mBean.firstPrice)) {
                mBean.firstPrice
            } else {
                mBean.unitPrice
            } ?: ""
            goodsPriceTv?.text = nowPrice
        }

        /**
         * The group rule chooses the countdown source: the stored deadline or the goods'
         * expireTime.
         */
        fun onViewAttachedToWindow() {
            if (UserGroupTestManager.instance.matchGroupRule()) {
                checkExpireTimber2()
            } else {
                checkExpireTimber()
            }
        }

        fun onViewDetachedFromWindow() {
            stopTimber()
        }

        fun setSelected(select: Boolean) {
            if (select) {
                itemBgCl?.setBackgroundResource(R.drawable.drama_inner_buy_goods_selected_bg)
                goodsOriginPriceTv?.setTextColor(originPriceSelectedColor)
            } else {
                itemBgCl?.setBackgroundResource(R.drawable.drama_inner_buy_goods_unselected_bg)
                goodsOriginPriceTv?.setTextColor(originPriceUnSelectedColor)
            }
        }
    }

    /**
     * Inner, so it can reach the fragment's blurHelper for cover loading.
     */
    inner class InnerBuyDramaHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val playCountTv: TextView? by lazy { itemView.findViewById<TextView>(R.id.play_count_tv) }
        private val coverRiv: RoundImageView? by lazy { itemView.findViewById<RoundImageView>(R.id.cover_riv) }
        private val coverBgV: View? by lazy { itemView.findViewById<View>(R.id.cover_bg_v) }

        fun onBind(dramaItem: DramaItem?) {
            dramaItem?.let {
                val coverUrl = it.coverUrl()
                if (!TextUtils.isEmpty(coverUrl)) {
                    coverRiv?.let { iv ->
                        blurHelper?.load2(itemView.context, iv, coverUrl)
                    }
                }
                // heatNum is widened to Long and formatted by DecimalMath.formatCount.
                playCountTv?.text = DecimalMath.formatCount(it.heatNum.toLong())
            }
        }

        fun showCoverBg() {
            coverBgV?.visibility = View.VISIBLE
        }

        fun hideCoverBg() {
            // INVISIBLE rather than GONE keeps the overlay's space in the layout, so the page does
            // not shift.
            coverBgV?.visibility = View.INVISIBLE
        }
    }

    /**
     * Returns true on every path. An open customer panel is closed first. Otherwise the back press
     * follows the same rule as the close button: the retention dialog once under the group rule
     * and before any successful payment, else close.
     */
    override fun onBackPressed(): Boolean {
        dramaCustomer1Dialog?.let {
            if (it.hidePanel()) {
                return true
            }
        }
        if (UserGroupTestManager.instance.matchGroupRule() && !isHadShowStayDialog && !isPaySuccess) {
            isHadShowStayDialog = true
            showStayDialog()
        } else {
            onCloseCallback(false)
        }
        return true
    }

    override fun layoutResID(): Int {
        return R.layout.gz_drama_inner_buy_fragment
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the carousel timer and the loading-text loop so neither runs after destruction. It
        // then releases the blur cache and the success dialog.
        blurHelper?.clearCache()
        confirmTv?.clearAnimation()
        dramaLooper?.dispose()
        loadingV2DialogHandler.removeCallbacksAndMessages(null)
        paySuccessDialog?.dismiss()
        paySuccessDialog = null
    }

    /**
     * Only for payTypeOne payments. When the user returns while the payment is still open, this
     * waits 2 s and then, if still unsettled, asks the presenter to refresh the member state. Any
     * earlier pending check is cancelled, so at most one is queued.
     */
    override fun onResume() {
        super.onResume()
        if (payMode == 1) {
            onResumesCheckPayRunnable?.let { MainThreadExecutor.cancel(it) }
            if (isPaying.get()) {
                val runnable = Runnable {
                    if (isPaying.get()) {
                        presenter.startRefreshMemberUserTimer("")
                    }
                }
                onResumesCheckPayRunnable = runnable
                MainThreadExecutor.postDelayed(runnable, 2000L)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val prefs = PrefsStore
        // Records the session before the page is built. The last date is saved at the end of this
        // method.
        prefs.recordSession()
        // 消费根布局点击事件
        view.setOnClickListener {
        }
        activity?.let{
            BarUtils.setNavBarColor(it, ContextCompat.getColor(it, R.color.color_000000))
        }
        StringDecoder.decode(byteArrayOf(),byteArrayOf()) + activityPageEntry
        ComponentManager.instance.executor().execute {
            SensorsEventTracker.trackPageOnlyEvent1(activityPageEntry)
        }

        tvZfb1?.text = StringDecoder.decode(byteArrayOf(),byteArrayOf())
        tvZfb2?.text = StringDecoder.decode(byteArrayOf(),byteArrayOf())
        tvWx1?.text = StringDecoder.decode(byteArrayOf(),byteArrayOf())
        tvWx2?.text = StringDecoder.decode(byteArrayOf(),byteArrayOf())

        //关闭按钮
        backView?.setOnClickListener {
            // Same leave rule as onBackPressed: the retention dialog is shown at most once, and
            // never after a successful payment.
            if (UserGroupTestManager.instance.matchGroupRule() && !isHadShowStayDialog && !isPaySuccess) {
                isHadShowStayDialog = true
                showStayDialog()
            } else {
                onCloseCallback(false)
            }
        }
        customerServiceView?.setOnClickListener{
            RouteNavigator.navigateWithParams(DramaRouterPath.getPathDramaMain(),null)
        }

        //支付宝
        payWayOneAlipayCl?.setOnClickListener {
            selectedPayType = UserInfo2.MemberInfo.MemberGoods.payTypeTwo
        }
        payWayTwoAlipayCl?.setOnClickListener {
            selectedPayType = UserInfo2.MemberInfo.MemberGoods.payTypeTwo
            payWayTwoAlipaySelectV?.setBackgroundResource(R.drawable.drama_inner_buy_pay_way_selected)
            payWayTwoWechatSelectV?.setBackgroundResource(R.drawable.drama_inner_buy_pay_way_unselected)
        }

        //微信
        payWayOneWechatCl?.setOnClickListener {
            selectedPayType = UserInfo2.MemberInfo.MemberGoods.payTypeOne
        }
        payWayTwoWechatCl?.setOnClickListener {
            selectedPayType = UserInfo2.MemberInfo.MemberGoods.payTypeOne
            payWayTwoAlipaySelectV?.setBackgroundResource(R.drawable.drama_inner_buy_pay_way_unselected)
            payWayTwoWechatSelectV?.setBackgroundResource(R.drawable.drama_inner_buy_pay_way_selected)
        }

        // 确认按钮
        confirmTv?.setOnClickListener {
            // Tracking happens even when no goods is selected. In that case nothing else happens.
            SensorsEventTracker.trackGoodsEventThree(activityPageEntry, selectedGoodsConfig)
            selectedGoodsConfig?.let {
                // For memberType 1 goods, when isSupported, payment goes through the customer
                // panel. That panel calls back into onConfirmClick through the runnable given to
                // showViewOne below.
                if (it.memberType == 1 && UserGroupTestManager.instance.isSupported()) {
                    dramaCustomer1Dialog?.showItem(selectedGoodsConfig, activityPageEntry)
                } else {
                    onConfirmClick(selectedPayType, selectedGoodsConfig)
                }
            }
        }

        view.findViewById<View>(R.id.customer_service_view).setOnClickListener {
            DramaRouterPath.openDramaDetail(StringDecoder.decode(byteArrayOf(),byteArrayOf()))
        }

        // Created before the presenter requests, so the carousel can load covers when its callback
        // arrives.
        blurHelper = BlurImageLoader(8f, 0.8f)
        presenter.requestCarouselDramas()
        presenter.loadGoodsList()
        startConfirmBtnAnimator()
        activity?.let {
            // The runnable reads selectedPayType and selectedGoodsConfig when it runs, not now, so
            // it pays for whatever is selected at that time.
            dramaCustomer1Dialog?.showViewOne(it, Runnable {
                onConfirmClick(selectedPayType, selectedGoodsConfig)
            })
        }
        prefs.saveLastDate()
    }

    /**
     * Settles the payment started in onConfirmClick. The result type sent to tracking is a fixed
     * success string, the server message, or a fixed failure string.
     */
    override fun orderWithCommodityCallback(success: Boolean, value: String?) {
        onResumesCheckPayRunnable?.let { MainThreadExecutor.cancel(it) }
        StringDecoder.decode(byteArrayOf(),byteArrayOf())
        val type: String
        hideLoading()
        if (success) {
            // Marking success first keeps the retention dialog from appearing again. The open one
            // is dismissed before the success dialog is shown.
            isPaySuccess = true
            hideStayDialog()
            showPaySuccessDialog()
            type = StringDecoder.decode(byteArrayOf(),byteArrayOf())
        } else {
            if (TextUtils.isEmpty(value)) {
                val failedInfo = StringDecoder.decode(byteArrayOf(),byteArrayOf())
                Toaster.show(context, failedInfo)
                type = StringDecoder.decode(byteArrayOf(),byteArrayOf())
            } else {
                Toaster.show(context, value)
                type = value ?: ""
            }
        }
        // Releasing the flag here, after either outcome, allows the next confirm and makes
        // onResume stop polling.
        isPaying.set(false)
        SensorsEventTracker.trackGoodsEventWithDetail(activityPageEntry, selectedGoodsConfig, type)
    }

    override fun newBasePresenter(): DramaInnerBuyPresenter {
        // The presenter is attached to this fragment before the base class uses it.
        return DramaInnerBuyPresenter(this).apply { attachView(this@DramaInnerBuyFragment) }
    }

    /**
     * Called when a goods cell is clicked. It stores the goods, then updates the pay-type views,
     * the confirm button's price text, the protocol links and the product description, and finally
     * tracks the selection.
     */
    fun goodsSelectedCallback(selectedGoodsConfig: UserInfo2.MemberInfo.MemberGoods) {
        this.selectedGoodsConfig = selectedGoodsConfig
        checkPayTypeViewShow(selectedGoodsConfig)
        // 显示首次价格，如果没有，就显示unitPrice
        val nowPrice = if (!TextUtils.isEmpty(selectedGoodsConfig.firstPrice)) {
            selectedGoodsConfig.firstPrice
        } else {
            selectedGoodsConfig.unitPrice
        } ?: ""
        // The button shows the price from the same rule as the cells, followed by a fixed suffix.
        confirmTv?.text = StringBuilder().append(nowPrice).append(StringDecoder.decode(byteArrayOf(),byteArrayOf())).toString()
        // memberType 1 goods use the fixed link text and hide it when isSupported. All other goods
        // always show the single link text. LinkMovementMethod makes the link spans clickable, and
        // the transparent highlight hides the press colour.
        if (selectedGoodsConfig.memberType == 1) {
            if (UserGroupTestManager.instance.isSupported()) {
                protocolTextTv?.visibility = View.GONE
            } else {
                protocolTextTv?.visibility = View.VISIBLE
            }
            protocolTextTv?.text = DramaStringUtil.buildFixedLinkText()
            protocolTextTv?.movementMethod = LinkMovementMethod.getInstance()
            protocolTextTv?.highlightColor = Color.TRANSPARENT
        } else {
            protocolTextTv?.visibility = View.VISIBLE
            protocolTextTv?.text = DramaStringUtil.buildSingleLinkText()
            protocolTextTv?.movementMethod = LinkMovementMethod.getInstance()
            protocolTextTv?.highlightColor = Color.TRANSPARENT
        }
        // The description row is hidden when subDesc is empty, so stale text from a previous goods
        // never stays visible.
        if (!TextUtils.isEmpty(selectedGoodsConfig.subDesc)) {
            productDescTv?.let {
                it.text = selectedGoodsConfig.subDesc
                it.visibility = View.VISIBLE
            }
        } else {
            productDescTv?.visibility = View.GONE
        }
        ComponentManager.instance.executor().execute {
            SensorsEventTracker.trackGoodsEvent(activityPageEntry, selectedGoodsConfig)
        }
    }

    companion object {
        private val TAG: String = DramaInnerBuyFragment::class.java.simpleName
    }
}

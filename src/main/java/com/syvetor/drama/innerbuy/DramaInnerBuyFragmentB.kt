/*
 * Builds a membership purchase page: a looping carousel of dramas with a blurred backdrop, a fixed
 * list of user comments, a three-column grid of goods, pay-way selectors, an agreement toggle and
 * a pulsing confirm button. onViewCreated wires the clicks and asks the presenter for carousel
 * dramas and goods, which come back through carouselDramasCallback and goodsListCallback.
 * Selecting a goods runs goodsSelectedCallback, which stores selectedGoodsConfig and picks
 * selectedPayType. Confirm runs onConfirmClick, which sets payMode and isPaying before
 * presenter.startPay. The result arrives in orderWithCommodityCallback, which clears isPaying and
 * shows either a success dialog or retention dialogs.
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
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.BarUtils
import com.syvetor.basis.base.decoration.RecycleViewDivider
import com.syvetor.basis.base.dialog.CoverPageLoadingDialog
import com.syvetor.basis.base.dialog.LoadingV2Dialog
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.widget.RoundImageView
import com.syvetor.drama.R
import com.syvetor.drama.constant.DramaRouterPath
import com.syvetor.drama.model.InnerBuyCommentBean
import com.syvetor.drama.util.DramaStringUtil
import com.syvetor.drama.util.GridSpaceItemDecoration2
import com.syvetor.drama.util.UserGroupTestManager
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.JvmField
import unnamed.DecimalMath
import unnamed.AppContextHolder
import unnamed.TextStyleUtils
import unnamed.BlurImageLoader
import unnamed.DimenResolver
import unnamed.DramaItem
import unnamed.PrefsStore
import unnamed.InnerBuyCallback
import unnamed.AdLoader3
import unnamed.AdConfig3

import unnamed.AdEventListener
import unnamed.UserInfo2
import unnamed.SensorsEventTracker
import unnamed.MainThreadExecutor
import unnamed.RouteNavigator
import unnamed.DisplayUtils
import unnamed.Toaster
import unnamed.StringDecoder

@Route(path = "/Drama/DramaInnerBuyFragmentB")
class DramaInnerBuyFragmentB : AbDramaInnerBuyFragment<DramaInnerBuyPresenter>(), InnerBuyCallback {

    /**
     * Filled from the "activity_page_entry" route argument and passed as the page source to the
     * SensorsEventTracker calls in this class.
     */
    @JvmField
    @Autowired(name = "activity_page_entry")
    var activityPageEntry: String = ""

    /**
     * Read only in the failure branch of orderWithCommodityCallback, together with
     * isDeviceModelIn, to decide whether the play stay dialog is offered.
     */
    @JvmField
    @Autowired(name = "isNewUser")
    var isNewUser: Boolean = false

    override fun layoutResID() = R.layout.gz_drama_inner_buy_fragment_b

    /**
     * The presenter gets this fragment both as its constructor argument and as its attached view,
     * so results flow back into the callback overrides below.
     */
    override fun newBasePresenter() = DramaInnerBuyPresenter(this).also {
        it.attachView(this)
    }

    /**
     * Like the other lazy view lookups, this resolves on first access and keeps the result;
     * touching it before the view exists caches null for good, so it must first be read after
     * onCreateView.
     */
    private val backView: View? by lazy {
        view?.findViewById(R.id.back_view)
    }
    private val customerServiceView: View? by lazy {
        view?.findViewById(R.id.customer_service_view)
    }
    private val dramaCoverBgIv: ImageView? by lazy {
        view?.findViewById(R.id.drama_cover_bg_iv)
    }
    private val viewPager: ViewPager2? by lazy {
        view?.findViewById(R.id.view_pager)
    }
    private val dramaNameTv: TextView? by lazy {
        view?.findViewById(R.id.drama_name_tv)
    }
    private val dramaDescTv: TextView? by lazy {
        view?.findViewById(R.id.drama_desc_tv)
    }

    private val userCommentRecyclerView: RecyclerView? by lazy {
        view?.findViewById(R.id.user_comment_rv)
    }

    private val goodsRecyclerView: RecyclerView? by lazy {
        view?.findViewById(R.id.goods_recycler_view)
    }

    private val payWayOneAlipayCl: ConstraintLayout? by lazy {
        view?.findViewById(R.id.pay_way_one_alipay_cl)
    }
    private val payWayOneWechatCl: ConstraintLayout? by lazy {
        view?.findViewById(R.id.pay_way_one_wechat_cl)
    }

    private val payWayTwoLl: LinearLayout? by lazy {
        view?.findViewById(R.id.pay_way_two_ll)
    }
    private val payWayTwoAlipayCl: ConstraintLayout? by lazy {
        view?.findViewById(R.id.pay_way_two_alipay_cl)
    }
    private val payWayTwoWechatCl: ConstraintLayout? by lazy {
        view?.findViewById(R.id.pay_way_two_wechat_cl)
    }
    private val payWayTwoAlipaySelectV: View? by lazy {
        view?.findViewById(R.id.pay_way_two_alipay_select_v)
    }
    private val payWayTwoWechatSelectV: View? by lazy {
        view?.findViewById(R.id.pay_way_two_wechat_select_v)
    }


    private val confirmTv: TextView? by lazy {
        view?.findViewById(R.id.confirm_tv)
    }

    private val protocolTextTv: TextView? by lazy {
        view?.findViewById(R.id.protocol_text_tv)
    }

    private val productDescTv: TextView? by lazy {
        view?.findViewById(R.id.product_desc_tv)
    }

    private val productDescTv2: TextView? by lazy {
        view?.findViewById(R.id.product_desc_tv_2)
    }

    private val vProtocolSelect: View? by lazy {
        view?.findViewById(R.id.v_protocol_select)
    }

    private val tvAlipay: TextView? by lazy {
        view?.findViewById(R.id.tv_alipay)
    }

    private val tvWechat: TextView? by lazy {
        view?.findViewById(R.id.tv_wechat)
    }

    private val tvAlipay1: TextView? by lazy {
        view?.findViewById(R.id.tv_alipay1)
    }

    private val tvWechat1: TextView? by lazy {
        view?.findViewById(R.id.tv_wechat1)
    }
    /**
     * Looked up as a view inside this fragment's layout rather than created as a window; confirm,
     * onViewCreated and onBackPressed all go through it.
     */
    private val dramaCustomer1Dialog by lazy {
        view?.findViewById<DramaCustomer1Dialog>(R.id.drama_customer_dialog)
    }

    /**
     * Adapter for the carousel; its itemCount drives the auto-advance bound and the wrap-around
     * jumps.
     */
    private var viewPagerAdapter: RecyclerView.Adapter<InnerBuyDramaHolder>? = null
    /**
     * Backing list for the carousel, replaced as a whole on each non-empty carouselDramasCallback.
     */
    private val mDramaItemList = mutableListOf<DramaItem>()
    /**
     * Stays true until the first onPageSelected finishes, so only that first highlight is posted
     * instead of applied at once.
     */
    private var isInitSelected = true
    /**
     * Replaced by the centerPosition passed to carouselDramasCallback before setUpViewPager
     * selects it.
     */
    private var dramaDefaultSelectedPosition = 1 // 默认选中项

    private var blurHelper: BlurImageLoader? = null
    private var viewPagerRecyclerView: RecyclerView? = null
    /**
     * Set in onPageSelected; the auto-advance loop and the idle wrap-around both read it.
     */
    private var dramaCurPosition = 0
    private var dramaLooper: Disposable? = null
    /**
     * isDramaDragging and touchTimeMillis are set by the page scroll callback and make
     * startDramaLoop skip ticks while the user drags and for 3 seconds after a drag begins.
     */
    private var isDramaDragging: Boolean = false
    private var touchTimeMillis = 0L
    private var commentAdapter: RecyclerView.Adapter<InnerBuyCommentHolder>? = null
    private val mCommentList = mutableListOf<InnerBuyCommentBean>()
    private var goodsAdapter: RecyclerView.Adapter<InnerBuyGoodsHolder>? = null
    private val mGoodsList = mutableListOf<UserInfo2.MemberInfo.MemberGoods>()
    /**
     * -1 means nothing selected yet; after a click it holds the clicked holder's adapter position,
     * so the next click can deselect it.
     */
    private var mGoodsSelectedPosition = -1
    /**
     * Guards startPay against repeat taps; onConfirmClick sets it and only
     * orderWithCommodityCallback clears it.
     */
    private val isPaying = AtomicBoolean(false)


    // 当前选中的商品配置
    private var selectedGoodsConfig: UserInfo2.MemberInfo.MemberGoods? = null
    // 当前选中的支付方式
    private var selectedPayType = 0

    /**
     * The text of the pay loading dialog; loadingPayV2DialogTitle grows it one dot at a time.
     */
    private var loadingV2PayDialogTitleNew = ""

    /**
     * context!! throws if this lazy is first touched while the fragment is detached; it is built
     * on the first pay attempt.
     */
    private val loadingPayV2Dialog: CoverPageLoadingDialog by lazy {
        CoverPageLoadingDialog(
            context!!,
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            false,
            false
        )
    }

    /**
     * Carries the self-reposting pay title animation; hidePayLoading and onDestroy clear it.
     */
    private val loadingPayV2DialogHandler by lazy {
        Handler(Looper.getMainLooper())
    }


    /**
     * Created on the first qualifying payment failure; its callbacks are reassigned on every later
     * failure.
     */
    var dramaInnerPlayStayDialog: DramaInnerPlayStayDialog? = null
    var stayDialog: DramaInnerBuyStayDialog? = null
    /**
     * Lets back or the back view show the stay dialog at most once for this fragment instance.
     */
    private var isHadShowStayDialog = false

    // 是否同意协议
    private var isAgreeProtocol = false
    private var dramaPlayTipDialog: DramaPlayTipDialog? = null

    //支付成功弹窗
    private var paySuccessDialog: DramaPaySuccessDialog? = null
    /**
     * Set on a successful payment; after that, back closes the page instead of showing the stay
     * dialog.
     */
    private var isPaySuccess = false

    /**
     * Ad loader created by initDramaA, which runs only when dramaInnerPlayStayDialog is first
     * created.
     */
    private var dramaA: AdLoader3? = null

    private var loadingV2DialogTitleNew = ""

    private val loadingV2DialogHandler by lazy {
        Handler(Looper.getMainLooper())
    }

    /**
     * Separate from loadingV2DialogHandler, so the auto-hide delay survives hideLoading clearing
     * the other handler.
     */
    private val loadingV2DialogNoADHandler by lazy {
        Handler(Looper.getMainLooper())
    }


    /**
     * Not cancelable, so only hideLoading or the ad listener can dismiss it.
     */
    private val loadingV2Dialog: LoadingV2Dialog by lazy {
        LoadingV2Dialog(context!!, ContextCompat.getColor(context!!, R.color.color_000000)).also {
            it.setCancelable(false)
        }
    }
    /**
     * Delayed check posted in onResume; onConfirmClick and orderWithCommodityCallback cancel it so
     * no stale refresh starts.
     */
    private var onResumesCheckPayRunnable: Runnable? = null

    /**
     * -1 until the first onConfirmClick; 1 for payTypeOne and 2 for payTypeTwo. Only mode 1
     * triggers the onResume check.
     */
    private var payMode: Int = -1

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        PrefsStore.recordSession()
        // An empty click listener makes the root clickable, so touches on blank areas are consumed
        // here instead of reaching views behind the fragment.
        view.setOnClickListener {
        }

        activity?.let {
            BarUtils.setNavBarColor(it, ContextCompat.getColor(it, R.color.color_000000))
        }
        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + activityPageEntry
        // Hands the page entry to SensorsEventTracker through the component executor instead of
        // calling it inline.
        ComponentManager.instance.executor().execute {
            SensorsEventTracker.putPageEntry(activityPageEntry)
        }

        tvAlipay?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvAlipay1?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        tvWechat?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvWechat1?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        //默认不同意协议
        isAgreeProtocol = false
        vProtocolSelect?.setBackgroundResource(R.drawable.drama_inner_buy_protocol_unselect)
        vProtocolSelect?.setOnClickListener {
            // Flips the flag and the drawable together; a tracking event fires only when the box
            // becomes ticked.
            isAgreeProtocol = !isAgreeProtocol
            vProtocolSelect?.setBackgroundResource(
                if (isAgreeProtocol) R.drawable.drama_inner_buy_protocol_select
                else R.drawable.drama_inner_buy_protocol_unselect
            )
            if (isAgreeProtocol) {
                SensorsEventTracker.trackPageOnlyEvent55(activityPageEntry)
            }
        }
        // Same rule as onBackPressed: with the group rule matched, the stay dialog is shown once
        // before the page may close, and never after a successful payment.
        backView?.setOnClickListener {
            if (UserGroupTestManager.instance.matchGroupRule()
                && isHadShowStayDialog.not()
                && isPaySuccess.not()
            ) {
                isHadShowStayDialog = true
                showStayDialog()
                return@setOnClickListener
            }
            onCloseCallback(false)
        }

        customerServiceView?.setOnClickListener {
            RouteNavigator.navigateWithParams(DramaRouterPath.getPathDramaMain(), null)
        }
        // One-way rows only record the pay type because their row is the only visible choice; the
        // two-way rows below also swap the selection indicators.
        payWayOneAlipayCl?.setOnClickListener {
            selectedPayType = UserInfo2.MemberInfo.MemberGoods.payTypeTwo
        }
        // Also run by performClick from checkPayTypeViewShow, which keeps selectedPayType and the
        // indicator in step.
        payWayTwoAlipayCl?.setOnClickListener {
            selectedPayType = UserInfo2.MemberInfo.MemberGoods.payTypeTwo
            payWayTwoAlipaySelectV?.setBackgroundResource(R.drawable.drama_inner_buy_pay_way_selected)
            payWayTwoWechatSelectV?.setBackgroundResource(R.drawable.drama_inner_buy_pay_way_unselected)
        }
        payWayOneWechatCl?.setOnClickListener {
            selectedPayType = UserInfo2.MemberInfo.MemberGoods.payTypeOne
        }
        payWayTwoWechatCl?.setOnClickListener {
            selectedPayType = UserInfo2.MemberInfo.MemberGoods.payTypeOne
            payWayTwoAlipaySelectV?.setBackgroundResource(R.drawable.drama_inner_buy_pay_way_unselected)
            payWayTwoWechatSelectV?.setBackgroundResource(R.drawable.drama_inner_buy_pay_way_selected)
        }
        // Tracks the click, then branches on the selection. For memberType 1 with the test enabled
        // and the session in, agreement is required and a tip dialog asks for it. With the session
        // not in, dramaCustomer1Dialog takes the goods. With the test disabled, or for any other
        // memberType, payment starts directly. With no goods selected, only the tracking call
        // runs.
        confirmTv?.setOnClickListener {
            SensorsEventTracker.trackGoodsEventThree(activityPageEntry, selectedGoodsConfig)
            selectedGoodsConfig?.let {
                if (it.memberType == 1) {
                    if (UserGroupTestManager.instance.isEnabled()) {
                        if (UserGroupTestManager.instance.isSessionIn()) {
                            if (isAgreeProtocol) {
                                onConfirmClick(selectedPayType, selectedGoodsConfig)
                            } else {
                                // The tip dialog is built once, but its runnables are reassigned
                                // on every click, so they always use the current selection.
                                if (dramaPlayTipDialog == null) {
                                    activity?.let { hostActivity ->
                                        dramaPlayTipDialog = DramaPlayTipDialog(hostActivity)
                                    }
                                }
                                dramaPlayTipDialog?.cancelRunnable = Runnable {
                                    SensorsEventTracker.trackPopupButtonClick(
                                        activityPageEntry,
                                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                    )
                                }
                                dramaPlayTipDialog?.agreeRunnable = Runnable {
                                    SensorsEventTracker.trackPopupButtonClick(
                                        activityPageEntry,
                                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                    )
                                    // Agreeing in the dialog ticks the box too, so the next
                                    // confirm skips the dialog.
                                    isAgreeProtocol = true
                                    vProtocolSelect?.setBackgroundResource(R.drawable.drama_inner_buy_protocol_select)
                                    onConfirmClick(selectedPayType, selectedGoodsConfig)
                                }
                                SensorsEventTracker.trackPopupEvent(
                                    activityPageEntry,
                                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                )
                                dramaPlayTipDialog?.show()
                            }
                        } else {
                            dramaCustomer1Dialog?.showItem(
                                selectedGoodsConfig,
                                activityPageEntry
                            )
                        }
                    } else {
                        onConfirmClick(selectedPayType, selectedGoodsConfig)
                    }
                } else {
                    onConfirmClick(selectedPayType, it)
                }
            }
        }
        view.findViewById<View>(R.id.customer_service_view).setOnClickListener {
            RouteNavigator.navigateUri(StringDecoder.decode(byteArrayOf(), byteArrayOf()), it.context)
        }
        // Must exist before the carousel binds, because InnerBuyDramaHolder.onBind and
        // onPageSelected reach it through ?. and would skip the covers if it were null.
        blurHelper = BlurImageLoader(8F, 0.8F)

        // Both requests answer through carouselDramasCallback and goodsListCallback; nothing below
        // waits for them.
        presenter.requestCarouselDramas()
        presenter.loadGoodsList()

        startConfirmBtnAnimator()
        activity?.let {
            // The lambda passed here starts payment with whatever pay type and goods are selected
            // when the panel calls it back.
            dramaCustomer1Dialog?.showViewOne(it) {
                onConfirmClick(selectedPayType, selectedGoodsConfig)
            }
        }
        // The comments need no server data, so they are set up at once, unlike the goods and
        // carousel lists.
        setUpUserCommentRecyclerView()
        PrefsStore.saveLastDate()
    }

    override fun onResume() {
        super.onResume()
        // Only payMode 1 checks after returning to the page. Any earlier pending check is
        // cancelled first, so repeated resumes leave a single runnable.
        if(payMode == 1){
            onResumesCheckPayRunnable?.let {
                MainThreadExecutor.cancel(it)
            }
            if (isPaying.get()) {
                // Re-reads isPaying when it runs. If orderWithCommodityCallback arrived during the
                // 2000 ms, the runnable was cancelled or finds false and does nothing; otherwise
                // the presenter starts refreshing the member state.
                onResumesCheckPayRunnable = Runnable {
                    if (isPaying.get()) {
                        presenter.startRefreshMemberUserTimer("")
                    }
                }
                onResumesCheckPayRunnable?.let {
                    MainThreadExecutor.postDelayed(it, 2000)
                }
            }
        }

    }

    override fun carouselDramasCallback(
        dramaItemList: List<DramaItem>,
        centerPosition: Int
    ) {
        // An empty list leaves the carousel as it was; a non-empty one replaces the data, rebuilds
        // the pager and restarts the loop.
        if (dramaItemList.isNotEmpty()) {
            dramaDefaultSelectedPosition = centerPosition

            mDramaItemList.clear()
            mDramaItemList.addAll(dramaItemList)
            setUpViewPager()

            // 启动 drama 轮播
            ComponentManager.instance.executor().execute {
                // startDramaLoop disposes any earlier loop before subscribing, so repeated
                // callbacks keep a single timer.
                startDramaLoop()
            }
        } else {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
    }

    override fun goodsListCallback(goodsList: List<UserInfo2.MemberInfo.MemberGoods>) {
        // An empty list leaves the previous goods and selection in place.
        if (goodsList.isNotEmpty()) {
            mGoodsList.clear()
            mGoodsList.addAll(goodsList)
            setUpGoodsRecyclerView()
            // Posted so the grid has laid out holder 0. The simulated click runs the holder's
            // listener, which selects the first goods and calls goodsSelectedCallback.
            goodsRecyclerView?.post {
                goodsRecyclerView?.findViewHolderForAdapterPosition(0)?.let {
                    if (it is InnerBuyGoodsHolder) {
                        it.itemView.performClick()
                    }
                }
            }
        }
    }

    fun goodsSelectedCallback(selectedGoodsConfig: UserInfo2.MemberInfo.MemberGoods) {
        // Assigned before checkPayTypeViewShow because that method reads this.selectedGoodsConfig
        // to pick the default pay type.
        this.selectedGoodsConfig = selectedGoodsConfig
        checkPayTypeViewShow(selectedGoodsConfig)

        // firstPrice wins when non-empty, for example "9.9" over unitPrice "19.9"; with firstPrice
        // null or empty the unitPrice is used; with both null the button shows only the suffix.
        val unitPrice = (if (!TextUtils.isEmpty(selectedGoodsConfig.firstPrice)) {
            selectedGoodsConfig.firstPrice
        } else {
            selectedGoodsConfig.unitPrice
        }) ?: ""
        confirmTv?.text = unitPrice + StringDecoder.decode(byteArrayOf(), byteArrayOf())

        // For memberType 1 the layout depends on the test flags. Enabled with the session in, or
        // disabled: agreement views shown and subDesc in productDescTv2. Enabled with the session
        // not in: agreement views hidden and subDesc in productDescTv.
        if (selectedGoodsConfig.memberType == 1) {
            if (UserGroupTestManager.instance.isEnabled()) {
                if (UserGroupTestManager.instance.isSessionIn()) {
                    protocolTextTv?.visibility =  View.VISIBLE
                    vProtocolSelect?.visibility =  View.VISIBLE
                    productDescTv?.visibility =  View.GONE
                    if (!TextUtils.isEmpty(selectedGoodsConfig.subDesc)) {
                        productDescTv2?.text = selectedGoodsConfig.subDesc
                        productDescTv2?.visibility =  View.VISIBLE
                    } else {
                        productDescTv2?.visibility =  View.INVISIBLE
                    }
                } else {
                    protocolTextTv?.visibility =  View.GONE
                    vProtocolSelect?.visibility =  View.GONE
                    if (!TextUtils.isEmpty(selectedGoodsConfig.subDesc)) {
                        productDescTv?.text = selectedGoodsConfig.subDesc
                        productDescTv?.visibility =  View.VISIBLE
                    } else {
                        productDescTv?.visibility =  View.GONE
                    }
                    productDescTv2?.visibility =  View.INVISIBLE
                }
            } else {
                protocolTextTv?.visibility =  View.VISIBLE
                vProtocolSelect?.visibility =  View.VISIBLE
                productDescTv?.visibility =  View.GONE
                if (!TextUtils.isEmpty(selectedGoodsConfig.subDesc)) {
                    productDescTv2?.text = selectedGoodsConfig.subDesc
                    productDescTv2?.visibility =  View.VISIBLE
                } else {
                    productDescTv2?.visibility =  View.INVISIBLE
                }
            }
            // LinkMovementMethod makes the link spans clickable, and the transparent highlight
            // avoids a coloured flash on tap.
            protocolTextTv?.let {
                it.text = DramaStringUtil.buildSplitLinkText()
                it.movementMethod = LinkMovementMethod.getInstance()
                it.highlightColor = Color.TRANSPARENT
            }
        }else{
            productDescTv?.visibility =  View.GONE
            productDescTv2?.visibility =  View.INVISIBLE
            protocolTextTv?.visibility =  View.VISIBLE
            vProtocolSelect?.visibility =  View.GONE
            protocolTextTv?.let {
                it.text = DramaStringUtil.buildSingleLinkText()
                it.movementMethod = LinkMovementMethod.getInstance()
                it.highlightColor = Color.TRANSPARENT
            }
        }
        ComponentManager.instance.executor().execute {
            // 发送商品展示/选中神策事件
            SensorsEventTracker.trackGoodsEvent(activityPageEntry, selectedGoodsConfig)
        }
    }

    private fun setUpUserCommentRecyclerView() {
        // The list is rebuilt from three fixed entries, each stamped with yesterday's date in the
        // decoded pattern.
        val dateFormatter = SimpleDateFormat(StringDecoder.decode(byteArrayOf(), byteArrayOf()), Locale.getDefault())
        // 获取昨天的日期并格式化
        val calendar = Calendar.getInstance()
        // Calendar.add rolls across month and year boundaries, so on the first of January it
        // yields the previous year's last day.
        calendar.add(Calendar.DAY_OF_YEAR, -1)
        val yesterdayDate = dateFormatter.format(calendar.time)

        mCommentList.clear()
        mCommentList.add(
            InnerBuyCommentBean(
                R.drawable.drama_inner_buy_user_head_1,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                yesterdayDate + StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
        )
        mCommentList.add(
            InnerBuyCommentBean(
                R.drawable.drama_inner_buy_user_head_2,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                yesterdayDate + StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
        )
        mCommentList.add(
            InnerBuyCommentBean(
                R.drawable.drama_inner_buy_user_head_3,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                yesterdayDate + StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
        )
        userCommentRecyclerView?.let {
            // Vertical scrolling is disabled so the list lays out all its rows and scrolls with
            // the page instead of by itself.
            it.layoutManager = object : LinearLayoutManager(it.context) {
                override fun canScrollVertically(): Boolean = false
            }
            it.addItemDecoration(
                RecycleViewDivider(
                    it.context,
                    1, DisplayUtils.dpToPx(1f),
                    DisplayUtils.dpToPx(16f), DisplayUtils.dpToPx(16f),
                    Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                )
            )
            // Binds straight from mCommentList; the list is filled before the adapter is attached,
            // so no notify call is needed.
            commentAdapter = object : RecyclerView.Adapter<InnerBuyCommentHolder>() {
                override fun getItemCount(): Int {
                    return mCommentList.size
                }

                override fun onBindViewHolder(holder: InnerBuyCommentHolder, position: Int) {
                    holder.onBind(mCommentList[position])
                }

                override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InnerBuyCommentHolder {
                    val itemView = LayoutInflater.from(parent.context).inflate(
                        R.layout.gz_drama_inner_buy_user_comment_holder,
                        parent,
                        false
                    )
                    return InnerBuyCommentHolder(itemView)
                }
            }
            it.adapter = commentAdapter
        }
    }

    private fun setUpGoodsRecyclerView() {
        goodsRecyclerView?.let {
            // Three columns with vertical scrolling off, so every goods row is laid out inside the
            // page.
            it.layoutManager = object : GridLayoutManager(it.context, 3) {
                override fun canScrollVertically(): Boolean = false
            }
            it.addItemDecoration(
                GridSpaceItemDecoration2(
                    3,
                    DimenResolver.getDimenPx(R.dimen.gz_dp_12),
                    DimenResolver.getDimenPx(R.dimen.gz_dp_12),
                )
            )
            goodsAdapter = object : RecyclerView.Adapter<InnerBuyGoodsHolder>() {
                override fun getItemCount(): Int {
                    return mGoodsList.size
                }

                override fun onBindViewHolder(holder: InnerBuyGoodsHolder, position: Int) {
                    // position is the one captured at bind time, while the stored index uses
                    // bindingAdapterPosition. Example: with 0 selected, clicking item 2 selects
                    // holder 2, deselects holder 0 if it is on screen, and stores 2. Clicking the
                    // selected item again skips the deselect.
                    holder.itemView.setOnClickListener {
                        holder.setSelected(true)
                        goodsSelectedCallback(mGoodsList[position])
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + mGoodsSelectedPosition
                        if (mGoodsSelectedPosition >= 0 && mGoodsSelectedPosition != position) {
                            goodsRecyclerView?.findViewHolderForAdapterPosition(mGoodsSelectedPosition)?.let { viewHolder ->
                                if (viewHolder is InnerBuyGoodsHolder) {
                                    viewHolder.setSelected(false)
                                }
                            }
                        }
                        mGoodsSelectedPosition = holder.bindingAdapterPosition
                    }
                    holder.onBind(mGoodsList[position])
                    // The first item under the group rule gets one callback object and the others
                    // get another; both receive this fragment and are handed each countdown string
                    // the holder produces.
                    if (UserGroupTestManager.instance.matchGroupRule() && position == 0) {
                        holder.expireTimeCallback = DramaInnerBuyFragmentBOnBindViewHolder3(this@DramaInnerBuyFragmentB)
                    } else {
                        holder.expireTimeCallback = DramaInnerBuyFragmentBOnBindViewHolder2(this@DramaInnerBuyFragmentB)
                    }
                }

                override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InnerBuyGoodsHolder {
                    val itemView = LayoutInflater.from(parent.context).inflate(
                        R.layout.gz_drama_inner_buy_goods_holder_b,
                        parent,
                        false
                    )
                    return InnerBuyGoodsHolder(itemView)
                }

                // 使用实时倒计时方式start timer
                override fun onViewAttachedToWindow(holder: InnerBuyGoodsHolder) {
                    super.onViewAttachedToWindow(holder)
                    // Starting the timer on attach and stopping it on detach means only holders on
                    // screen tick.
                    holder.onViewAttachedToWindow()
                }

                // 和RecycleView onViewAttachedToWindow对应的解除时间监听，防止内存泄漏
                override fun onViewDetachedFromWindow(holder: InnerBuyGoodsHolder) {
                    super.onViewDetachedFromWindow(holder)
                    holder.onViewDetachedFromWindow()
                }
            }
            it.adapter = goodsAdapter
        }
    }

    private fun setUpViewPager() {
        viewPager?.apply {
            // 缓存其它drama项
            this.offscreenPageLimit = 1
            // viewPager的内部recycleView进行padding处理
            this.getChildAt(0).let {
                // ViewPager2's only child is its internal RecyclerView; the cast throws if that
                // ever changes.
                it as RecyclerView
                // Equal side padding with clipToPadding off lets the neighbouring pages show at
                // both edges around the centred one.
                val padd = DimenResolver.getDimenPx(R.dimen.gz_dp_92)
                it.setPadding(padd, 0, padd, 0)
                it.clipToPadding = false
                viewPagerRecyclerView = it
            }
            // 自定义ViewPager页面变换器
            this.setPageTransformer(InnerBuyViewPagerTransformerB())
            this.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageScrollStateChanged(state: Int) {
                    super.onPageScrollStateChanged(state)
                    this@DramaInnerBuyFragmentB.apply {
                        // Any state other than dragging clears the flag, while touchTimeMillis
                        // keeps the last drag start for the 3-second pause in startDramaLoop.
                        if (state == ViewPager2.SCROLL_STATE_DRAGGING) {
                            this.isDramaDragging = true
                            this.touchTimeMillis = System.currentTimeMillis()
                        } else {
                            this.isDramaDragging = false
                        }

                        val itemCount = viewPagerAdapter?.itemCount ?: 0
                        // With at least 6 pages, settling on one of the two pages at either end
                        // jumps without animation. Example with 10 pages: 0 goes to 6, 1 to 7, 8
                        // to 2 and 9 to 3.
                        if (state == ViewPager2.SCROLL_STATE_IDLE && itemCount >= 6) {
                            if (dramaCurPosition == 0) {
                                viewPager?.setCurrentItem(itemCount - 4, false)
                            } else if (dramaCurPosition == 1) {
                                viewPager?.setCurrentItem(itemCount - 3, false)
                            } else if (dramaCurPosition == itemCount - 2) {
                                viewPager?.setCurrentItem(2, false)
                            } else if (dramaCurPosition == itemCount - 1) {
                                viewPager?.setCurrentItem(3, false)
                            }
                        }
                    }
                }

                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    this@DramaInnerBuyFragmentB.apply {
                        // Captured before overwriting so the previous page's overlay can be
                        // hidden.
                        val lastPosition = this.dramaCurPosition
                        this.dramaCurPosition = position

                        // 此处滑动背景更换
                        viewPagerRecyclerView?.let {
                            // 前一个和当前设置前景色处理
                            it.findViewHolderForAdapterPosition(lastPosition)?.let {
                                if (it is InnerBuyDramaHolder) {
                                    it.hideCoverBg()
                                }
                            }
                            if (isInitSelected) {
                                // 首次选中时延后刷新前景色
                                it.post {
                                    // On the first selection, triggered by setCurrentItem inside
                                    // setUpViewPager, the holder may not be laid out yet, hence
                                    // the post.
                                    it.findViewHolderForAdapterPosition(dramaCurPosition)?.let {
                                        if (it is InnerBuyDramaHolder) {
                                            it.showCoverBg()
                                        }
                                    }
                                }
                            } else {
                                // 中间项正常刷新前景色
                                it.findViewHolderForAdapterPosition(dramaCurPosition)?.let {
                                    if (it is InnerBuyDramaHolder) {
                                        it.showCoverBg()
                                    }
                                }
                            }
                        }

                        // Bounds check so a position beyond the list leaves the title, description
                        // and backdrop unchanged.
                        if (dramaCurPosition < mDramaItemList.size) {
                            val dramaItem = mDramaItemList[dramaCurPosition]
                            this.dramaNameTv?.text = dramaItem.title().orEmpty()
                            this.dramaDescTv?.text = dramaItem.gzdpDrama?.description.orEmpty()
                            this.dramaCoverBgIv?.apply {
                                if (dramaItem.coverUrl()?.isNotEmpty() == true) {
                                    // The blurred cover of the centred drama becomes the page
                                    // backdrop; an empty or null URL keeps the old one.
                                    blurHelper?.showCached(this, dramaItem.coverUrl()!!)
                                }
                            }
                        }

                        // 第一遍完成
                        if (isInitSelected) {
                            isInitSelected = false
                        }
                    }
                }
            })

            viewPagerAdapter = object : RecyclerView.Adapter<InnerBuyDramaHolder>() {
                override fun getItemCount(): Int = mDramaItemList.size

                override fun onBindViewHolder(holder: InnerBuyDramaHolder, position: Int) {
                    // getOrNull lets onBind receive null for a position past the list, which
                    // onBind then ignores.
                    holder.onBind(mDramaItemList.getOrNull(position))
                }

                override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InnerBuyDramaHolder {
                    val itemView = LayoutInflater.from(parent.context).inflate(
                        R.layout.gz_drama_inner_buy_drama_holder,
                        parent,
                        false
                    )
                    return InnerBuyDramaHolder(itemView)
                }
            }
            // Set before selecting the default item, because ViewPager2 ignores setCurrentItem
            // while it has no adapter or no items.
            this.adapter = viewPagerAdapter

            // 设置好adapter之后，选中默认项
            this.setCurrentItem(dramaDefaultSelectedPosition, false)
        }
    }

    private fun startDramaLoop() {
        dramaLooper?.dispose()
        // Ticks every 3000 ms after a 3000 ms delay, delivered on the main thread where the pager
        // may be touched.
        dramaLooper = Observable
            .interval(3000, 3000, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // 关键：检查是否正在滑动
                if (!this@DramaInnerBuyFragmentB.isDramaDragging && (touchTimeMillis <= 0 || (System.currentTimeMillis() - touchTimeMillis) >= 3000)) {
                    // 自动滑动到下一项
                    val nextItem = dramaCurPosition + 1
                    // The last page is never passed; with 6 or more pages the idle jump has
                    // already moved the carousel back from the ends.
                    if (nextItem < (viewPagerAdapter?.itemCount ?: 0)) {
                        this@DramaInnerBuyFragmentB.viewPager?.setCurrentItem(nextItem, true)
                    }
                } else {
                    // 正在滑动，跳过本次自动滑动
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + isDramaDragging +
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + (System.currentTimeMillis() - touchTimeMillis)
                }
            }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the cached blur images, the button pulse, the carousel timer, the pay loading
        // animation and the success dialog when the fragment is destroyed.
        blurHelper?.clearCache()
        confirmTv?.clearAnimation()
        dramaLooper?.dispose()
        loadingPayV2DialogHandler.removeCallbacksAndMessages(null)
        paySuccessDialog?.dismiss()
        paySuccessDialog = null
    }

    override fun orderWithCommodityCallback(success: Boolean, value: String?) {
        // Cancels the onResume check first, so a result that has arrived stops a refresh that is
        // now unneeded.
        onResumesCheckPayRunnable?.let {
            MainThreadExecutor.cancel(it)
        }
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        hidePayLoading()
        // payCallbackResult becomes the string sent to tracking at the end: a decoded marker on
        // success, or the error text on failure.
        val payCallbackResult = if (success) {
            isPaySuccess = true
            // On success any retention dialog is closed, so the success dialog is the only one
            // left on screen.
            dramaInnerPlayStayDialog?.let {
                if(it.isShowing){
                    it.dismissNoAnimation()
                }
            }
            hideStayDialog()
            showPaySuccessDialog()
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        } else {
            // A failure with no message shows the default text; otherwise the server's message is
            // both shown and tracked.
            val errorMsg = if (TextUtils.isEmpty(value)) {
                Toaster.show(context, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            } else {
                Toaster.show(context, value)
                value ?: ""
            }
            // The play stay dialog is offered only for new users on matching device models whose
            // selected goods has memberType 1.
            if (UserGroupTestManager.instance.isDeviceModelIn() && isNewUser) {
                selectedGoodsConfig?.let {
                    if (it.memberType == 1) {
                        if (dramaInnerPlayStayDialog == null) {
                            activity?.let { hostActivity ->
                                dramaInnerPlayStayDialog = DramaInnerPlayStayDialog(hostActivity)
                            }
                            initDramaA()
                        }
                        // Picks the first goods with memberType 1 as the offer price. Example:
                        // goods types [2, 1, 1] give the second item; with none of type 1 the
                        // first item is used, and with an empty list nothing is set.
                        var selectedMonthConfig: UserInfo2.MemberInfo.MemberGoods? = null
                        for (memberGoods in mGoodsList) {
                            if (memberGoods.memberType == 1) {
                                selectedMonthConfig = memberGoods
                                break
                            }
                        }
                        if(selectedMonthConfig == null && mGoodsList.isNotEmpty()){
                            selectedMonthConfig = mGoodsList[0]
                        }
                        selectedMonthConfig?.let { monthConfig ->
                            val unitPrice = if (!TextUtils.isEmpty(monthConfig.firstPrice)) {
                                monthConfig.firstPrice
                            } else {
                                monthConfig.unitPrice
                            }
                            dramaInnerPlayStayDialog!!.openNowPrice = unitPrice ?: ""
                        }
                        // The button text uses the selected goods' price, while openNowPrice above
                        // may come from another goods.
                        val unitPrice1 = (if (!TextUtils.isEmpty(it.firstPrice)) {
                            it.firstPrice
                        } else {
                            it.unitPrice
                        }) ?: ""
                        dramaInnerPlayStayDialog?.onCloseCallback = Runnable {
                            SensorsEventTracker.trackPopupButtonClick(
                                activityPageEntry,
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            )
                        }
                        dramaInnerPlayStayDialog?.onPayCallback = Runnable {
                            SensorsEventTracker.trackPopupButtonClick(
                                activityPageEntry,
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            )
                            // Retries with payTypeTwo whatever pay type was selected before.
                            onConfirmClick(UserInfo2.MemberInfo.MemberGoods.payTypeTwo, selectedGoodsConfig)
                        }
                        dramaInnerPlayStayDialog?.onLookGGUseCallback = Runnable {
                            SensorsEventTracker.trackPopupButtonClick(
                                activityPageEntry,
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            )
                            // Shows the animated loading dialog while the ad loads; the ad
                            // listener in showDramaA hides it.
                            showLoadingWithAni()
                            showDramaA()
                        }
                        dramaInnerPlayStayDialog?.onShowCallback = Runnable {
                            SensorsEventTracker.trackPopupEvent(
                                activityPageEntry,
                                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            )
                        }
                        dramaInnerPlayStayDialog?.buttonDesc =
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + unitPrice1

                        dramaInnerPlayStayDialog?.show()
                    }
                }
            }
            errorMsg
        }
        // Cleared after the dialogs are set up; the dialog's pay button needs it false, and that
        // runs only when the user taps it later.
        isPaying.set(false)
        SensorsEventTracker.trackGoodsEventWithDetail(activityPageEntry, selectedGoodsConfig, payCallbackResult)
    }

    private fun onConfirmClick(payType: Int, goods: UserInfo2.MemberInfo.MemberGoods?) {
        onResumesCheckPayRunnable?.let {
            MainThreadExecutor.cancel(it)
        }
        // payTypeOne is refused with a toast when AppContextHolder.hasPopupPermission reports
        // false, before any state changes.
        if(payType == UserInfo2.MemberInfo.MemberGoods.payTypeOne &&
            !AppContextHolder.hasPopupPermission(context)){
            Toaster.show(context, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            return
        }
        activity?.let { activity ->
            val currGoods = goods ?: return@let
            if (payType == UserInfo2.MemberInfo.MemberGoods.payTypeTwo) {
                payMode = 2
            }else if(payType == UserInfo2.MemberInfo.MemberGoods.payTypeOne){
                payMode = 1
            }
            if (payMode == -1) {
                return@let
            }
            // 判断防重复支付
            if (isPaying.compareAndSet(false, true)) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                presenter.startPay(activity, currGoods.commodityId, payMode)
                // The loading dialog is shown after startPay has been called.
                showPayLoading()
            }
        }
    }

    private fun showPayLoading() {
        showLoadingPayWithAni()
    }

    private fun startConfirmBtnAnimator() {
        confirmTv?.let {
            if (it.animation == null) {
                // Scales from 1.0 to 1.05 around the centre for 300 ms, then reverses, repeating
                // forever, so one pulse takes 600 ms.
                val animation = ScaleAnimation(
                    1.0f, 1.05f, 1.0f, 1.05f,
                    Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f
                ).also { animation ->
                    animation.duration = 300
                    animation.repeatMode = Animation.REVERSE
                    animation.repeatCount = Animation.INFINITE
                }
                it.animation = animation
            }
            // Cancels a running animation first, so calling this again restarts the pulse from the
            // beginning.
            if (it.animation.hasStarted()) {
                it.animation.cancel()
            }
            it.animation.start()
        }
    }

    /**
     * A nested class, not an inner one, so it holds no fragment reference; it reports countdown
     * text only through expireTimeCallback.
     */
    class InnerBuyGoodsHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val goodsTagTv: TextView? by lazy {
            itemView.findViewById(R.id.goods_tag_tv)
        }

        private val itemBgCl: ConstraintLayout? by lazy {
            itemView.findViewById(R.id.item_bg_cl)
        }
        private val goodsNameTv: TextView? by lazy {
            itemView.findViewById(R.id.goods_name_tv)
        }
        private val goodsPriceTv: TextView? by lazy {
            itemView.findViewById(R.id.goods_price_tv)
        }

        private val goodsOriginPriceTv: TextView? by lazy {
            itemView.findViewById(R.id.goods_origin_price_tv)
        }

        private val goodsPriceSignTv: TextView? by lazy {
            itemView.findViewById(R.id.goods_price_sign_tv)
        }

        /**
         * Both colours are parsed once per holder and swapped by setSelected.
         */
        private val originPriceSelectedColor = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        private val originPriceUnSelectedColor = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))

        private var mBean: UserInfo2.MemberInfo.MemberGoods? = null
        /**
         * Holds the current countdown subscription; stopTimber and the expiry branch dispose it.
         */
        private var timberDisposable: Disposable? = null
        /**
         * Set by the adapter on each bind; startTimber calls it only when the group rule or the
         * device model check matches.
         */
        var expireTimeCallback: ((String) -> Unit)? = null

        /**
         * 可用查询检查逻辑
         */
        private fun checkExpireTimber() {
            // A null expireTime counts as 0, so it is already expired. Expired goods stop the
            // timer and show either the struck-through original price or the decoded text when no
            // original price exists.
            if ((mBean?.expireTime ?: 0L) <= System.currentTimeMillis()) {
                stopTimber()
                if (TextUtils.isEmpty(mBean?.originalPrice)) {
                    goodsOriginPriceTv?.paint?.flags = 0
                    goodsOriginPriceTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                } else {
                    goodsOriginPriceTv?.paint?.flags = Paint.STRIKE_THRU_TEXT_FLAG
                    goodsOriginPriceTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + mBean!!.originalPrice
                }
            } else {
                startTimber(mBean?.expireTime ?: 0L)
            }
        }

        private fun checkExpireTimber2() {
            // Only memberType 1 counts down, and it uses the expiry kept in PrefsStore rather than
            // the goods' own field.
            if (mBean != null && mBean!!.memberType == 1) {
                var expireTime = PrefsStore.getExpireTime()
                // 剩余不足10分钟时重置过期时间
                if (expireTime - System.currentTimeMillis() <= 10 * 60 * 1000) {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    PrefsStore.resetExpireTime()
                    expireTime = PrefsStore.getExpireTime()
                }
                startTimber(expireTime)
            } else {
                stopTimber()
                if (TextUtils.isEmpty(mBean?.originalPrice)) {
                    goodsOriginPriceTv?.paint?.flags = 0
                    goodsOriginPriceTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                } else {
                    goodsOriginPriceTv?.paint?.flags = Paint.STRIKE_THRU_TEXT_FLAG
                    goodsOriginPriceTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + mBean!!.originalPrice
                }
            }
        }

        @SuppressLint("")
        private fun startTimber(expireTime: Long) {
            // interval emits after its first 1-second period, so for the first second the view
            // keeps whatever checkExpire set.
            timberDisposable = Observable
                .interval(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    val sub = expireTime - System.currentTimeMillis()
                    if (sub > 0) {
                        // Days are taken out and not shown. Example: 90,061,000 ms gives day 1,
                        // hour 25-24=1, min 1501-1440-60=1 and s 90061-86400-3600-60=1, shown as
                        // "01:01:01".
                        val day = sub / (24 * 60 * 60 * 1000)
                        val hour = sub / (60 * 60 * 1000) - day * 24
                        val min = sub / (60 * 1000) - day * 24 * 60 - hour * 60
                        val s = sub / 1000 - day * 24 * 60 * 60 - hour * 60 * 60 - min * 60
                        // Values below 10 get a leading zero so each field has two digits.
                        val timberText = "${if (hour < 10) {"0$hour"} else hour}:${if (min < 10) {"0$min"} else min}:${if (s < 10) {"0$s"} else s}"
                        // Clearing the paint flags removes the strike-through used for the
                        // original price.
                        goodsOriginPriceTv?.paint?.flags = 0
                        goodsOriginPriceTv?.text = timberText
                        val logic = UserGroupTestManager.instance
                        if (logic.matchGroupRule()) {
                            expireTimeCallback?.invoke(timberText)
                        }else if (logic.isDeviceModelIn()) {
                            expireTimeCallback?.invoke(timberText)
                        }
                    } else {
                        goodsOriginPriceTv?.paint?.flags = 0
                        goodsOriginPriceTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        val logic = UserGroupTestManager.instance
                        if (logic.matchGroupRule()) {
                            expireTimeCallback?.invoke(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        }else if (logic.isDeviceModelIn()) {
                            expireTimeCallback?.invoke(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        }
                        // On reaching zero the holder shows the decoded end text, notifies the
                        // callback once and stops its own subscription.
                        timberDisposable?.dispose()
                    }
                }
        }

        private fun stopTimber() {
            timberDisposable?.dispose()
        }

        @SuppressLint("UseCompatLoadingForDrawables")
        fun onBind(mBean: UserInfo2.MemberInfo.MemberGoods) {
            this.mBean = mBean
            // A matching icon value adds the hot drawable at the left of the tag; any other value
            // clears all four compound drawables.
            if (StringDecoder.decode(byteArrayOf(), byteArrayOf()) == mBean.icon) {
                goodsTagTv?.setCompoundDrawablesWithIntrinsicBounds(
                    itemView.context.getDrawable(R.drawable.drama_inner_buy_hot), // left
                    null,
                    null,
                    null,
                )
            } else {
                goodsTagTv?.setCompoundDrawablesWithIntrinsicBounds(
                    null, // left
                    null,
                    null,
                    null,
                )
            }

            // An empty tips value hides the tag, and GONE lets the layout close the gap.
            if (TextUtils.isEmpty(mBean.tips)) {
                goodsTagTv?.visibility = View.GONE
            } else {
                goodsTagTv?.text = mBean.tips
                goodsTagTv?.visibility = View.VISIBLE
            }

            goodsPriceSignTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            // 如果有显示商品名称字段，则用它，否则用普通的商品名称
            goodsNameTv?.text = if (!TextUtils.isEmpty(mBean.showCommodityName)) mBean.showCommodityName else mBean.commodityName
            // 如果有首单价格则是首单，没有就普通单价
            val unitPrice = if (!TextUtils.isEmpty(mBean.firstPrice)) {
                mBean.firstPrice
            } else {
                mBean.unitPrice
            }
            // Same price rule as the confirm button: firstPrice when non-empty, otherwise
            // unitPrice, otherwise empty.
            goodsPriceTv?.text = unitPrice ?: ""

            TextStyleUtils.applyGradientText(
                goodsPriceTv,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
        }

        fun onViewAttachedToWindow() {
            // The group rule picks the stored-expiry countdown; otherwise the goods' own
            // expireTime decides.
            if (UserGroupTestManager.instance.matchGroupRule()) {
                checkExpireTimber2()
            }else{
                checkExpireTimber()
            }
        }

        fun onViewDetachedFromWindow() {
            stopTimber()
        }

        /**
         * Switches both the card background and the colour of the original price line, so the two
         * always change together.
         */
        fun setSelected(select: Boolean) {
            if (select) {
                itemBgCl?.setBackgroundResource(R.drawable.drama_inner_buy_goods_selected_bg_b)
                goodsOriginPriceTv?.setTextColor(originPriceSelectedColor)
            } else {
                itemBgCl?.setBackgroundResource(R.drawable.drama_inner_buy_goods_unselected_bg_b)
                goodsOriginPriceTv?.setTextColor(originPriceUnSelectedColor)
            }
        }
    }

    class InnerBuyCommentHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val userHeadIv: ImageView? by lazy {
            itemView.findViewById(R.id.user_head_iv)
        }

        private val userNameTv: TextView? by lazy {
            itemView.findViewById(R.id.user_name_tv)
        }
        private val userCommentTv: TextView? by lazy {
            itemView.findViewById(R.id.user_comment_tv)
        }
        private val timeTv: TextView? by lazy {
            itemView.findViewById(R.id.time_tv)
        }

        fun onBind(bean: InnerBuyCommentBean) {
            userHeadIv?.setImageResource(bean.headResId)
            userNameTv?.text = bean.name
            userCommentTv?.text = bean.comment
            timeTv?.text = bean.time
        }
    }

    /**
     * An inner class, so it can use the fragment's blurHelper to load covers.
     */
    inner class InnerBuyDramaHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val coverRiv: RoundImageView? by lazy {
            itemView.findViewById(R.id.cover_riv)
        }
        private val playCountTv: TextView? by lazy {
            itemView.findViewById(R.id.play_count_tv)
        }

        private val coverBgV: View? by lazy {
            itemView.findViewById(R.id.cover_bg_v)
        }

        /**
         * A null item leaves the holder's views as they were.
         */
        fun onBind(dramaItem: DramaItem?) {
            dramaItem?.apply {
                this@DramaInnerBuyFragmentB.let {
                    if (this.coverUrl()?.isNotEmpty() == true) {
                        coverRiv?.let { cover ->
                            it.blurHelper?.load2(itemView.context, cover, this.coverUrl()!!)
                        }
                    }
                }
                // The heat number is shown through DecimalMath.formatCount.
                playCountTv?.text = DecimalMath.formatCount(this.heatNum)
            }
        }

        /**
         * onPageSelected shows this overlay on the centred page and hides it on the page it
         * leaves.
         */
        fun showCoverBg() {
            coverBgV?.visibility = View.VISIBLE
        }

        fun hideCoverBg() {
            coverBgV?.visibility = View.INVISIBLE
        }
    }

    override fun onBackPressed(): Boolean {
        // An open panel in dramaCustomer1Dialog is closed first, and that alone consumes the back
        // press.
        dramaCustomer1Dialog?.let {
            if (it.hidePanel()) {
                return true
            }
        }
        // Returns true in every branch, so the host never handles back itself; the page closes
        // only through onCloseCallback.
        if (UserGroupTestManager.instance.matchGroupRule()
            && isHadShowStayDialog.not()
            && isPaySuccess.not()
        ) {
            isHadShowStayDialog = true
            showStayDialog()
        } else {
            onCloseCallback(false)
            return true
        }
        return true
    }

    private fun showStayDialog() {
        // Built once with the price and callbacks fixed at creation, so later goods changes do not
        // update it. If there is no activity, it stays null and show does nothing.
        if (stayDialog == null) {
            activity?.let { hostActivity ->
                stayDialog = DramaInnerBuyStayDialog(hostActivity)
                // Same choice as in the failure path: the first memberType 1 goods, else the first
                // goods, else none.
                var selectedMonthConfig: UserInfo2.MemberInfo.MemberGoods? = null
                for (memberGoods in mGoodsList) {
                    if (memberGoods.memberType == 1) {
                        selectedMonthConfig = memberGoods
                        break
                    }
                }
                if(selectedMonthConfig == null && mGoodsList.isNotEmpty()){
                    selectedMonthConfig = mGoodsList[0]
                }
                selectedMonthConfig?.let { monthConfig ->
                    val unitPrice = if (!TextUtils.isEmpty(monthConfig.firstPrice)) {
                        monthConfig.firstPrice
                    } else {
                        monthConfig.unitPrice
                    }
                    stayDialog!!.setOpenNowPrice(unitPrice ?: "")
                }
                stayDialog!!.onPayCallback = Runnable {
                    SensorsEventTracker.trackPopupButtonClick(
                        activityPageEntry,
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    )
                    // Pays for the offered goods with payTypeTwo, not for the grid selection; with
                    // no goods nothing starts.
                    selectedMonthConfig?.let { it1 -> onConfirmClick(UserInfo2.MemberInfo.MemberGoods.payTypeTwo, it1)}
                }
                stayDialog!!.onLeaveCallback = Runnable {
                    SensorsEventTracker.trackPopupButtonClick(
                        activityPageEntry,
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    )
                    // Leaving from the dialog closes the page as not paid.
                    onCloseCallback(false)
                }
                stayDialog!!.onCloseCallback = Runnable {
                    SensorsEventTracker.trackPopupButtonClick(
                        activityPageEntry,
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    )
                }
                stayDialog!!.onShowCallback = Runnable {
                    SensorsEventTracker.trackPopupEvent(
                        activityPageEntry,
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    )
                }
            }
        }
        stayDialog?.show()
    }

    private fun hideStayDialog() {
        stayDialog?.dismiss()
    }

    private fun onCloseCallback(isPaySuccess: Boolean) {
        SensorsEventTracker.trackPageOnlyEvent51(activityPageEntry)
        // mInnerBuyCallback comes from the base class; it is asked to remove this fragment along
        // with the paid flag.
        mInnerBuyCallback?.onRemove(this, isPaySuccess)
    }


    // 显示支付成功弹窗
    private fun showPaySuccessDialog() {
        if (paySuccessDialog == null) {
            activity?.let { hostActivity ->
                paySuccessDialog = DramaPaySuccessDialog(hostActivity)
                // Set only when the dialog is built, so closing it always removes the page as
                // paid.
                paySuccessDialog!!.closeRunnable = Runnable {
                    onCloseCallback(true)
                }
            }
        }
        paySuccessDialog?.show()
    }

    private fun loadingPayV2DialogTitle() {
        // Every 300 ms the title grows by one dot until it contains the decoded marker and is
        // reset; the dialog is shown again and the block reposts itself. hidePayLoading ends the
        // loop.
        loadingPayV2DialogHandler.postDelayed({
            if (loadingV2PayDialogTitleNew.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                loadingV2PayDialogTitleNew = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            } else {
                loadingV2PayDialogTitleNew += "."
            }
            loadingPayV2Dialog.showDesc(loadingV2PayDialogTitleNew)
            loadingPayV2Dialog.show()
            // 递归调用 修改UI
            loadingPayV2DialogTitle()
        }, 300)
    }

    private fun hidePayLoading() {
        // Removing every callback on the handler stops the self-reposting title loop before the
        // dialog is dismissed.
        loadingPayV2DialogHandler.removeCallbacksAndMessages(null)
        loadingPayV2Dialog.dismiss()
    }

    private fun initDramaA() {
        // Built with the host activity and a decoded position id; showDramaA attaches the listener
        // before showing.
        dramaA = AdLoader3(
            AdConfig3().apply {
                setActivity(activity)
                setPositionId(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            }
        )
    }

    private fun loadingV2DialogTitle() {
        // Same dot animation as the pay title, for loadingV2Dialog; hideLoading and showLoading
        // stop it by clearing this handler.
        loadingV2DialogHandler.postDelayed({
            if (loadingV2DialogTitleNew.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                loadingV2DialogTitleNew = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            } else {
                loadingV2DialogTitleNew += "."
            }
            loadingV2Dialog.setHint(loadingV2DialogTitleNew)
            loadingV2Dialog.show()
            // 递归调用 修改UI
            loadingV2DialogTitle()
        }, 300)
    }

    private fun showLoadingWithAni() {
        // Exceptions from the dialog are swallowed, so a failed show leaves the page as it was.
        try {
            loadingV2DialogTitleNew = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            loadingV2Dialog.setHint(loadingV2DialogTitleNew)
            loadingV2DialogTitle()
        } catch (e: Exception) {
        }
    }

    private fun hideLoading() {
        try {
            loadingV2DialogHandler.removeCallbacksAndMessages(null)
            loadingV2Dialog.setHint("")
            loadingV2Dialog.dismiss()
        } catch (e: Exception) {
        }
    }

    private fun showDramaA() {
        dramaA?.let {
            // The listener is set on each show. Closing the ad hides the loading, calls
            // showAdWithoutTip and removes the page as paid. An error hides the loading and
            // briefly shows a hint.
            it.setAdListener(object : AdEventListener() {

                override fun onAdClosed() {
                    super.onAdClosed()
                    hideLoading()
                    it.showAdWithoutTip(activity)
                    onCloseCallback(true)
                }

                override fun onAdShown() {
                    super.onAdShown()
                }

                override fun onAdError(code: String?) {
                    super.onAdError(code)
                    hideLoading()
                    showLoadingAutoHide(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                }

                override fun onAdClicked() {
                    super.onAdClicked()
                }
            })
            // The ad load and show start here; every visible result comes back through the
            // listener above.
            it.showWithDefaultTimeout()
        }
    }

    private fun showLoading(hint: String) {
        try {
            // Cancels any running title animation, then shows the fixed hint 300 ms later.
            loadingV2DialogHandler.removeCallbacksAndMessages(null)
            loadingV2DialogHandler.postDelayed({
                loadingV2Dialog.setHint(hint)
                loadingV2Dialog.show()
            }, 300)
        } catch (e: Exception) {
        }
    }

    private fun showLoadingAutoHide(hint: String) {
        showLoading(hint)
        loadingV2DialogNoADHandler.removeCallbacksAndMessages(null)
        // Example: the hint appears at 300 ms and hideLoading removes it at 1000 ms. A second call
        // within that time restarts both delays.
        loadingV2DialogNoADHandler.postDelayed({
            hideLoading()
        }, 1000)
    }

    private fun showLoadingPayWithAni() {
        try {
            // Resets the title before the first tick, so each payment's animation starts from the
            // same text.
            loadingV2PayDialogTitleNew = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            loadingPayV2Dialog.showDesc(loadingV2PayDialogTitleNew)
            loadingPayV2DialogTitle()
        } catch (e: Exception) {
        }
    }

    private fun checkPayTypeViewShow(selectedGoodsConfig: UserInfo2.MemberInfo.MemberGoods) {
        // Both types show the two-way row; the default pay type applies when defaultPayType is
        // non-zero. A payTypeOne default without popup permission falls back to payTypeTwo when
        // the goods lists it. Any other value becomes payTypeOne, and performClick applies the
        // choice.
        if (selectedGoodsConfig.hasSecondPayType() && selectedGoodsConfig.hasFirstPayType()) {
            payWayOneAlipayCl?.visibility = View.GONE
            payWayOneWechatCl?.visibility = View.GONE
            payWayTwoLl?.visibility = View.VISIBLE
            if(this.selectedGoodsConfig != null && this.selectedGoodsConfig!!.defaultPayType != 0){
                selectedPayType = this.selectedGoodsConfig!!.getDefaultPayType()
                // Example: default payTypeOne, no popup permission and payTypes containing
                // payTypeTwo give payTypeTwo, so the payWayTwoAlipayCl row is clicked.
                if(selectedPayType == UserInfo2.MemberInfo.MemberGoods.payTypeOne && !AppContextHolder.hasPopupPermission(context) && this.selectedGoodsConfig!!.payTypes.contains(UserInfo2.MemberInfo.MemberGoods.payTypeTwo)){
                    selectedPayType = UserInfo2.MemberInfo.MemberGoods.payTypeTwo
                }
            }
            if(selectedPayType != UserInfo2.MemberInfo.MemberGoods.payTypeTwo && selectedPayType != UserInfo2.MemberInfo.MemberGoods.payTypeOne){
                selectedPayType = UserInfo2.MemberInfo.MemberGoods.payTypeOne
            }
            if(selectedPayType == UserInfo2.MemberInfo.MemberGoods.payTypeOne){
                payWayTwoWechatCl?.performClick()
            }else{
                payWayTwoAlipayCl?.performClick()
            }
        } else if (selectedGoodsConfig.hasSecondPayType()) {
            payWayOneAlipayCl?.visibility = View.VISIBLE
            payWayOneAlipayCl?.performClick()
            payWayOneWechatCl?.visibility = View.GONE
            payWayTwoLl?.visibility = View.GONE
        } else if (selectedGoodsConfig.hasFirstPayType()) {
            payWayOneAlipayCl?.visibility = View.GONE
            payWayOneWechatCl?.visibility = View.VISIBLE
            payWayOneWechatCl?.performClick()
            payWayTwoLl?.visibility = View.GONE
        }
    }
}

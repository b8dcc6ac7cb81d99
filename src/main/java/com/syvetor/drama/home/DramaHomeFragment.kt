/*
 * Builds the drama home screen: a search bar, a balance and level header, a horizontal
 * recent-watch list and a tabbed pager of drama categories. onViewCreated registers with EventBus,
 * wires the views in initView, shows the loading view and calls requestData. The presenter answers
 * through the DramaHomeView callbacks, which refill dramaListByHeatList or recentWatchList and
 * then rebuild the tabs or notify the list adapter. A pull-to-refresh sets isRefresh, and the
 * first of the category, balance or history callbacks to arrive closes the refresh header.
 * onResume re-requests balance, user info, level and mode, then forwards the resume to every
 * recent-watch holder tracked in pageItemViewHolder.
 */
package com.syvetor.drama.home

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.widget.SpaceItemDecoration
import com.syvetor.drama.R
import com.syvetor.drama.base.BasePresenterFragment
import com.syvetor.drama.base.BaseViewHolder
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.play.DramaPlayActivity
import com.syvetor.drama.search.DramaSearchActivity
import com.syvetor.drama.util.DramaUtil
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import com.blankj.utilcode.util.ActivityUtils
import unnamed.DimenResolver
import unnamed.DramaItem
import unnamed.DramaListItem
import unnamed.DramaHomeTopProvider
import unnamed.DramaHomeView
import unnamed.SensorsTracker2
import unnamed.UserInfo2
import com.bumptech.glide.Glide
import unnamed.AnimationImageLoader
import unnamed.DramaEventSubscriberD
import unnamed.SearchStat
import unnamed.StringDecoder

class DramaHomeFragment : BasePresenterFragment<DramaHomePresenter>(), DramaHomeView, DramaHomeTopProvider {
    private val TAG = StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    )

    /**
     * Each view below is looked up on first access from the fragment's root view and then cached
     * by lazy, so the first access must happen once the view exists; a lookup made while view is
     * null caches null for good.
     */
    private val refreshLayout: SmartRefreshLayout? by lazy { view?.findViewById(R.id.refresh_layout) }

    private val searchLl: LinearLayout? by lazy { view?.findViewById(R.id.search_ll) }
    private val searchTv: TextView? by lazy { view?.findViewById(R.id.search_tv) }

    private val amountTv: TextView? by lazy { view?.findViewById(R.id.amount_tv) }
    private val recentWatchTitleTv: TextView? by lazy { view?.findViewById(R.id.recent_watch_title_tv) }

    private val recentWatchRecyclerView: RecyclerView? by lazy { view?.findViewById(R.id.recent_watch_recycler_view) }
    private val dramaViewPager: ViewPager2? by lazy { view?.findViewById(R.id.drama_view_pager) }

    private val tabLayout: TabLayout? by lazy { view?.findViewById(R.id.drama_tab_layout) }
    private val withdrawTv: TextView? by lazy { view?.findViewById(R.id.withdraw_tv) }

    private val pageLoadingView: View? by lazy { view?.findViewById(R.id.page_loading) }

    private val userLevelCl: ViewGroup? by lazy { view?.findViewById(R.id.user_level_cl) }
    private val userHeadIv: ImageView? by lazy { view?.findViewById(R.id.user_head_iv) }
    private val userLevelNumTv: TextView? by lazy { view?.findViewById(R.id.user_level_num_tv) }
    private val userLevelTextTv: TextView? by lazy { view?.findViewById(R.id.user_level_text_tv) }

    private val myPocketTextTv: TextView? by lazy { view?.findViewById(R.id.my_pocket_text_tv) }
    private val amountUnitTv: TextView? by lazy { view?.findViewById(R.id.amount_unit_tv) }

    /**
     * Created in initRecentWatchRecyclerView and null until then, or for good if the recycler view
     * is absent, which is why every notify call uses a safe call.
     */
    private var recentWatchAdapter: RecyclerView.Adapter<RecentWatchHolder>? = null
    /**
     * Backs the recent-watch adapter; it is changed only in dramaListHistoryCallback, and each
     * change is paired with the matching notifyItemRange call.
     */
    private val recentWatchList = ArrayList<DramaItem>()
    /**
     * Category list behind both the tabs and the pager; it is handed to each detail fragment and
     * refilled in allDramaListByHeatTypeCallback.
     */
    private val dramaListByHeatList = ArrayList<DramaListItem>()
    /**
     * Detail fragments keyed by pager position, read by getCacheFragment.
     */
    private var fragments = HashMap<Int, DramaHomeDetailFragment>()
    /**
     * Tab widths: dp80 for the first tab, dp69 for middle tabs, dp49 for the last tab.
     */
    private val dp80 = DimenResolver.getDimenPx(R.dimen.gz_dp_80)
    private val dp69 = DimenResolver.getDimenPx(R.dimen.gz_dp_69)
    private val dp49 = DimenResolver.getDimenPx(R.dimen.gz_dp_49)

    /**
     * Set by the pull-to-refresh listener so that only the first callback after a refresh closes
     * the header.
     */
    private var isRefresh = false

    /**
     * Finishes the refresh animation at most once per pull, because the flag is cleared right
     * after, so later callbacks in the same round do nothing.
     */
    private fun checkRefresh() {
        if (isRefresh) {
            refreshLayout?.finishRefresh()
            isRefresh = false
        }
    }

    /**
     * Returns the cached fragment for a pager position or creates one for that category's typeName
     * and gives it the category list; position must be a valid index of dramaListByHeatList, which
     * the pager's item count guarantees.
     */
    private fun getCacheFragment(position: Int): Fragment {
        var f = fragments[position]
        if (f == null) {
            f = DramaHomeDetailFragment.newInstance(dramaListByHeatList[position].typeName)
            f.dramaList = dramaListByHeatList


        }
        return f
    }

    /**
     * Sets up the horizontal recent-watch list, whose adapter reads recentWatchList directly and
     * keeps pageItemViewHolder in step with the holders in use.
     */
    private fun initRecentWatchRecyclerView() {
        recentWatchRecyclerView?.let { recyclerView ->
            recyclerView.layoutManager =
                LinearLayoutManager(recyclerView.context, LinearLayoutManager.HORIZONTAL, false)
            recentWatchAdapter = object : RecyclerView.Adapter<RecentWatchHolder>() {
                override fun getItemCount(): Int {
                    return recentWatchList.size
                }

                override fun onBindViewHolder(holder: RecentWatchHolder, position: Int) {
                    holder.onBind(recentWatchList[position], position)
                    // Removing before adding keeps each holder in the list only once when it is
                    // bound again, and moves it to the end.
                    pageItemViewHolder.remove(holder)
                    pageItemViewHolder.add(holder)
                }

                override fun onCreateViewHolder(
                    parent: ViewGroup,
                    viewType: Int
                ): RecentWatchHolder {
                    val view = LayoutInflater.from(parent.context).inflate(
                        R.layout.gz_drama_holder_recent_watch,
                        parent,
                        false
                    )
                    val holder = RecentWatchHolder(view)

                    // A new holder is tracked right away and also gets the recycler view it
                    // belongs to.
                    pageItemViewHolder.add(holder)
                    holder.recyclerView = recyclerView
                    return holder
                }

                override fun onViewRecycled(holder: RecentWatchHolder) {
                    super.onViewRecycled(holder)
                    // Recycled holders are dropped so that scroll-stop and resume calls only reach
                    // items that are still bound.
                    pageItemViewHolder.remove(holder)
                }
            }
            recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    //停止滚动
                    if (newState == 0) {
                        if (recyclerViewOnScrollStateChangedLastState != 0) {
                            for (holder in pageItemViewHolder) {
                                holder.onScrollStop()
                            }
                        }
                    }
                    // Stored after the check so that the next event compares against this one.
                    recyclerViewOnScrollStateChangedLastState = newState
                }
            })
            recyclerView.adapter = recentWatchAdapter
            recyclerView.setHasFixedSize(true)
            recyclerView.addItemDecoration(
                SpaceItemDecoration(
                    DimenResolver.getDimenPx(R.dimen.gz_dp_8),
                    DimenResolver.getDimenPx(R.dimen.gz_dp_12),
                    DimenResolver.getDimenPx(R.dimen.gz_dp_8)
                )
            )
        }
    }

    /**
     * Adds one tab per category, installs a pager adapter over dramaListByHeatList and links the
     * two with TabLayoutMediator, which also styles each tab by its position.
     */
    private fun initTabLayout() {
        tabLayout?.let {
            for (i in dramaListByHeatList.indices) {
                val tab = it.newTab()

                // Returning true consumes the long press so that it has no further effect on the
                // tab.
                tab.view.setOnLongClickListener {
                    true
                }
                tab.view.setOnClickListener {
                    SensorsDataAutoTrackHelper.trackViewOnClick(it)
                }
                it.addTab(tab)
            }
        }

        if (dramaViewPager != null) {
            // Keeps one page on each side of the current one alive.
            dramaViewPager?.offscreenPageLimit = 1
            // FragmentStateAdapter(this) uses this fragment's child fragment manager and
            // lifecycle, and pages are built through getCacheFragment.
            dramaViewPager?.adapter = object : FragmentStateAdapter(this) {
                override fun createFragment(position: Int): Fragment {
                    return getCacheFragment(position)
                }

                override fun getItemCount(): Int {
                    return dramaListByHeatList.size
                }
            }
        }

        if (tabLayout != null && dramaViewPager != null) {
            TabLayoutMediator(tabLayout!!, dramaViewPager!!,
                TabLayoutMediator.TabConfigurationStrategy { tab, position ->
                    tab.text = (dramaListByHeatList[position].typeName)
                    tab.setCustomView(R.layout.gz_drama_home_tab)
                    tab.customView?.let {
                        val tabContent = it.findViewById<RelativeLayout>(R.id.tab_content)
                        val lineView = it.findViewById<View>(R.id.line)
                        // The first tab is left-aligned, the last right-aligned and the rest
                        // centered; e.g. with three categories, positions 0, 1 and 2 get widths
                        // dp80, dp69 and dp49, and only the last hides its divider line. With a
                        // single category the position 0 branch wins.
                        if (position == 0) {
                            (tabContent.layoutParams as FrameLayout.LayoutParams).gravity =
                                Gravity.LEFT or Gravity.CENTER_VERTICAL
                            it.layoutParams.width = dp80
                            lineView.visibility = View.VISIBLE
                        } else
                            if (position == dramaListByHeatList.size - 1) {
                                (tabContent.layoutParams as FrameLayout.LayoutParams).gravity =
                                    Gravity.RIGHT or Gravity.CENTER_VERTICAL
                                it.layoutParams.width = dp49
                                lineView.visibility = View.INVISIBLE
                            } else {
                                (tabContent.layoutParams as FrameLayout.LayoutParams).gravity =
                                    Gravity.CENTER
                                it.layoutParams.width = dp69
                                lineView.visibility = View.VISIBLE
                            }
                        // Needed so the new width and gravity take effect on a custom view that is
                        // already in place.
                        it.requestLayout()
                    }
                    // Position 0 starts styled as selected, matching the pager's initial page.
                    updateTabTextView(tab, position == 0)
                }
            ).attach()

            // Keeps the bold, colored, underlined style on the selected tab only as the selection
            // moves.
            tabLayout?.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    tab?.let {
                        updateTabTextView(it, true)
                    }
                    SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab)
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                    tab?.let {
                        updateTabTextView(it, false)
                    }
                }

                override fun onTabReselected(tab: TabLayout.Tab?) {

                }
            })
        }
    }

    /**
     * Sets the header labels, the refresh and click listeners, then builds the recent-watch list.
     */
    private fun initView() {
        userLevelTextTv?.text = StringDecoder.decode(
            byteArrayOf(), byteArrayOf()
        )
        myPocketTextTv?.text = StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )
        amountUnitTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        amountTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        withdrawTv?.text = StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )
        recentWatchTitleTv?.text = StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )
        refreshLayout?.setRefreshHeader(ClassicsHeader(context))
        refreshLayout?.setOnRefreshListener {
            // The data is requested before the flag is set; both happen on the main thread, so the
            // callbacks still see the flag.
            requestData()
            isRefresh = true
        }
        searchLl?.setOnClickListener {
            SearchStat.trackSearchClick()
            activity?.let { activity ->
                DramaSearchActivity.startActivity(
                    activity
                )
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(it)

        }

        userLevelCl?.setOnClickListener {
            // Stays true when activity is null, so the presenter is still called in that case.
            var needWithdraw = true
            activity?.let {
                val wechatOpenId = ComponentManager.getInstance()
                    .getAccountService().getUserInfo().wechatOpenId
                // Skip the presenter only when the check passes and the id matches the constant
                if (ActivityUtils.isActivityAlive(it) && StringDecoder.decode(
                        byteArrayOf(), byteArrayOf()
                    ) == wechatOpenId
                ) {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    needWithdraw = false
                }
            }
            if (needWithdraw) {
                presenter.checkLoginAndFetch()
            }


            SensorsDataAutoTrackHelper.trackViewOnClick(it)

        }
        withdrawTv?.setOnClickListener {
            // Withdrawal starts only if DataCenter reports the current balance can be withdrawn;
            // activity is read when the callback runs and may by then be null.
            DataCenter.getInstance().requestCurrentBalanceCouldWithDraw {
                if (it) {
                    ComponentManager.getInstance().getWithdrawService()
                        .startWithdraw(activity)
                }
            }

            SensorsDataAutoTrackHelper.trackViewOnClick(it)

        }
        initRecentWatchRecyclerView()
    }

    /**
     * Two independent requests whose results arrive in allDramaListByHeatTypeCallback and
     * dramaListHistoryCallback.
     */
    private fun requestData() {
        presenter.requestAllDramaListByHeatType()
        presenter.requestDramaListHistory()
    }

    /**
     * Uses the title of the first drama in the first category as the search bar text and as
     * DramaUtil's source value; it does nothing if the list is empty, the first category has no
     * dramas, or the title is null or empty.
     */
    private fun setNumOneDramaName(dramaTypeList: List<DramaListItem>) {
        if (dramaTypeList.isNotEmpty()) {
            if (dramaTypeList[0].dramaList.isNullOrEmpty())
                return
            val dramaName = dramaTypeList[0].dramaList[0].gzdpDrama.title
            dramaName?.let {
                if (it.isNotEmpty()) {
                    DramaUtil.setSourceValue(it)
                    searchTv?.text = it
                }

            }
        }

    }

    /**
     * Styles a tab's custom view: bold text, one color and a visible underline when selected, and
     * normal text, another color and a hidden underline otherwise; android.R.id.text1 is the
     * TextView that TabLayout fills with tab.text in a custom view.
     */
    private fun updateTabTextView(tab: TabLayout.Tab, isSelect: Boolean) {
        tab.customView?.let {
            if (isSelect) {
                val tabSelectTv = it.findViewById<TextView>(android.R.id.text1)
                val underLine = it.findViewById<View>(R.id.under_line)
                tabSelectTv.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                tabSelectTv.setTextColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
                underLine.visibility = View.VISIBLE
            } else {
                val tabSelectTv = it.findViewById<TextView>(android.R.id.text1)
                val underLine = it.findViewById<View>(R.id.under_line)
                underLine.visibility = View.INVISIBLE
                tabSelectTv.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                tabSelectTv.setTextColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
            }
        }
    }

    /**
     * Replaces the category list contents, then rebuilds tabs and pager, so the list must be
     * filled before initTabLayout reads its size.
     */
    override fun allDramaListByHeatTypeCallback(dramaTypeList: List<DramaListItem>) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        checkRefresh()
        dramaListByHeatList.clear()
        dramaListByHeatList.addAll(dramaTypeList)
        initTabLayout()
        // Hides the loading view shown in onViewCreated.
        hideLoading()
        setNumOneDramaName(dramaTypeList)
    }

    override fun balanceInfoCallback(balanceInfo: UserInfo2.BalanceInfo) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        checkRefresh()
        // The balance is shown as the server sends it, with no formatting here.
        amountTv?.text = balanceInfo.showBalance
    }

    override fun dramaListHistoryCallback(dramaList: List<DramaItem>) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        checkRefresh()

        // A new history whose first item has the same drama id and episode number as the current
        // first item is treated as unchanged and skipped, even if later items differ; e.g. current
        // first item id 7 episode 3 versus new first item id 7 episode 3 returns here.
        if (dramaList.isNotEmpty() && recentWatchList.size > 0 && recentWatchList[0].gzdpDrama.id ==
            dramaList[0].gzdpDrama.id && recentWatchList[0].gzdpDrama.episodeNo == dramaList[0].gzdpDrama.episodeNo
        ) {
            return
        }
        // All old rows are removed and then all new rows inserted, each with its own notification,
        // so the adapter's count matches recentWatchList at every step.
        if (recentWatchList.isNotEmpty()) {
            val size = recentWatchList.size
            recentWatchList.clear()
            recentWatchAdapter?.notifyItemRangeRemoved(0, size)
        }
        val size = dramaList.size
        if (size != 0) {
            recentWatchList.addAll(dramaList)
            recentWatchAdapter?.notifyItemRangeInserted(0, size)
        }

        // The section title and list are hidden together when there is no history.
        if (recentWatchList.isEmpty()) {
            recentWatchTitleTv?.visibility = View.GONE
            recentWatchRecyclerView?.visibility = View.GONE
        } else {
            recentWatchTitleTv?.visibility = View.VISIBLE
            recentWatchRecyclerView?.visibility = View.VISIBLE
        }
    }

    /**
     * Sums the refresh layout's top and the recent-watch title's top, each relative to its own
     * parent, with 0 for a missing view; e.g. 120 + 300 gives 420.
     */
    override fun getDramaDataTop(): Int {
        return (refreshLayout?.top ?: 0) + (recentWatchTitleTv?.top ?: 0)
    }

    override fun hideLoading() {
        pageLoadingView?.visibility = View.GONE
    }

    override fun layoutResID(): Int {
        return R.layout.gz_drama_home_fragment
    }

    /**
     * Creates the presenter and links it back to this view before returning it.
     */
    override fun newBasePresenter(): DramaHomePresenter {
        presenter = DramaHomePresenter()
        presenter.view = this
        return presenter
    }

    /**
     * Data that can change while the screen is hidden is requested again on each resume.
     */
    override fun onResume() {
        super.onResume()
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        presenter.requestBalanceInfo()
        presenter.loadUserInfo(true)
        presenter.checkAndRefreshUserLevel()
        presenter.requestUserMode()

        // Only holders still bound to the recent-watch list receive the resume.
        for (holder in pageItemViewHolder) {
            holder.onResume()
        }

    }

    /**
     * Runs on the main thread for each posted DramaEventSubscriberD event and reloads the balance.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshBalanceEvent(il: DramaEventSubscriberD) {
        presenter?.requestBalanceInfo()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registration lets refreshBalanceEvent receive posted events.
        EventBus.getDefault().register(this)

        initView()
        // The loading view stays up until allDramaListByHeatTypeCallback hides it.
        showLoading()
        requestData()
    }

    override fun showLoading() {
        pageLoadingView?.visibility = View.VISIBLE
    }

    /**
     * A null or empty URL shows the default head icon; otherwise Glide loads the URL cropped to a
     * circle.
     */
    override fun userBindInfoCallback(userIconUrl: String?) {
        if (userIconUrl.isNullOrEmpty()) {
            userHeadIv?.setImageResource(R.drawable.drama_user_head_default_icon)
        } else {
            userHeadIv?.let {
                Glide.with(it.context).load(userIconUrl).apply(RequestOptions.bitmapTransform(CircleCrop())).into(it)
            }
        }
    }

    override fun userLevelCallback(userLevel: Int) {
        userLevelNumTv?.text = userLevel.toString()
    }

    override fun userModeCallback(userMode: String?) {
        // The level header is shown only when DataCenter finds its marker in the user mode; a null
        // mode is passed to it unchanged.
        if (DataCenter.getInstance().containsLotteryMarker(userMode)) {
            userLevelCl?.visibility = View.VISIBLE
        } else {
            userLevelCl?.visibility = View.GONE
        }
    }

    /**
     * Starts at -1, not idle, so the first idle event also counts as a stop.
     */
    private var recyclerViewOnScrollStateChangedLastState = -1
    /**
     * Recent-watch holders currently created or bound, used for scroll-stop and resume calls.
     */
    private val pageItemViewHolder = ArrayList<BaseViewHolder>()

    /**
     * Holder for one recent-watch item: cover, title, last watched episode and total episodes.
     */
    class RecentWatchHolder(itemView: View) : BaseViewHolder(itemView) {
        val coverRiv: ImageView? by lazy { itemView.findViewById(R.id.cover_riv) }
        val titleTv: TextView? by lazy { itemView.findViewById(R.id.title_tv) }
        val watchedNoTv: TextView? by lazy { itemView.findViewById(R.id.watched_no_tv) }
        val totalNoTv: TextView? by lazy { itemView.findViewById(R.id.total_no_tv) }

        @SuppressLint("")
        override fun onBind(data: DramaItem, position: Int) {
            super.onBind(data, position)
            moduleName = StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
            // The holder's order is 1-based, e.g. position 0 gives 1.
            moduleOrder = position + 1
            AnimationImageLoader.loadImage(itemView.context, coverRiv, data.gzdpDrama.coverImage)
            titleTv?.text = data.gzdpDrama.title
            // The watched label is a fixed prefix followed by lastViewNo; the total is the episode
            // count turned into text.
            watchedNoTv?.text = StringDecoder.decode(
                byteArrayOf(), byteArrayOf()
            ) + data.lastViewNo + ""
            totalNoTv?.text = "" + data.gzdpDrama.totalEpisodes + ""
            // The tag holds the 0-based adapter position for later lookup from the view.
            itemView.tag = position
            // A tap records the entry with a 1-based position, then opens the player with the
            // drama id as a string, the same 1-based position and an empty string.
            itemView.setOnClickListener {
                SensorsTracker2.trackDramaEnter(data, StringDecoder.decode(byteArrayOf(), byteArrayOf()), position + 1)
                it?.let {
                    DramaPlayActivity.navigateToDramaPlay(data.gzdpDrama.id.toString(), StringDecoder.decode(byteArrayOf(), byteArrayOf()), position + 1, "", itemView.context)
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(it)

            }
        }

    }
}

/*
 * Builds a drama home screen: a pull-to-refresh page with a horizontal strip of recently watched
 * dramas, a balance view pushed below the status bar, and a tab bar paired with a ViewPager2 of
 * per-category detail fragments. onViewCreated wires the views, shows the loading view and asks
 * the presenter for the category list. The presenter answers through
 * allDramaListByHeatTypeCallback, which stores the categories and, once the operate-mode lookup
 * answers, builds tabs and pages and hides the loading view. onResume separately requests the
 * watch history, which dramaListHistoryCallback writes into recentWatchList, the list the strip's
 * adapter reads. isRefresh links a pull gesture to the next data callback, which ends the refresh
 * animation.
 */
package com.syvetor.drama.home

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.TextPaint
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.widget.SpaceItemDecoration
import com.syvetor.drama.R
import com.syvetor.drama.base.BasePresenterFragment
import com.syvetor.drama.base.BaseViewHolder
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.play.DramaBalanceView
import com.syvetor.drama.play.DramaPlayActivity
import com.syvetor.drama.search.DramaSearchActivity
import com.syvetor.drama.util.OperateModeUtil
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

import unnamed.AnimationImageLoader
import unnamed.DimenResolver
import unnamed.DramaHomeView
import unnamed.DramaItem
import unnamed.DramaListItem
import unnamed.DramaTracker
import unnamed.LoadingView
import unnamed.SearchEventTracker
import unnamed.SensorsTracker2
import unnamed.StatusBarHelper
import unnamed.StringDecoder
import unnamed.UserInfo2

class DramaHomeFragmentB : BasePresenterFragment<DramaHomePresenter>(), DramaHomeView, LoadingView {
    private val TAG: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    /**
     * Each view is looked up lazily from the fragment's root view and the result is cached,
     * including null, so the first read must happen after the view exists; initView runs from
     * onViewCreated for that reason.
     */
    private val refreshLayout: SmartRefreshLayout? by lazy {
        view?.findViewById(R.id.refresh_layout)
    }

    private val searchIconV: View? by lazy {
        view?.findViewById(R.id.search_icon_v)
    }

    private val recentWatchTitleTv: TextView? by lazy {
        view?.findViewById(R.id.recent_watch_title_tv)
    }

    private val recentWatchRecyclerView: RecyclerView? by lazy {
        view?.findViewById(R.id.recent_watch_recycler_view)
    }

    private val dramaViewPager: ViewPager2? by lazy {
        view?.findViewById(R.id.drama_view_pager)
    }

    private val tabLayout: TabLayout? by lazy {
        view?.findViewById(R.id.drama_tab_layout)
    }

    private val pageLoadingView: View? by lazy {
        view?.findViewById(R.id.page_loading)
    }

    private val dramaBalanceView: DramaBalanceView? by lazy {
        view?.findViewById(R.id.drama_balance_view)
    }

    /**
     * Set by the pull-to-refresh listener and cleared by checkRefresh, so only a callback that
     * follows a pull gesture finishes the refresh header.
     */
    private var isRefresh = false

    // 最近观看集合
    private val recentWatchList = mutableListOf<DramaItem>()

    // 按热播类型分组的所有短剧集合
    private val dramaListByHeatList = mutableListOf<DramaListItem>()
    /**
     * Keyed by tab position; getCacheFragment reads it before creating a new detail fragment.
     */
    private var fragments = HashMap<Int, DramaHomeDetailFragmentB>()
    /**
     * Stays null until initRecentWatchRecyclerView runs; until then the notify calls in
     * dramaListHistoryCallback are skipped through the safe calls.
     */
    private var recentWatchAdapter: RecyclerView.Adapter<DramaHomeFragment.RecentWatchHolder>? = null

    /**
     * Pixel sizes resolved once when the fragment is constructed; dp73 and dp56 are the fixed tab
     * widths used when tabs are not spaced by measured text.
     */
    private val dp73 = DimenResolver.resolve(R.dimen.gz_dp_73)
    private val dp56 = DimenResolver.resolve(R.dimen.gz_dp_56)
    private val dp49 = DimenResolver.resolve(R.dimen.gz_dp_49)

    /**
     * ViewHolder
     */
    private val pageItemViewHolder = mutableListOf<BaseViewHolder>()

    /**
     * Creates the presenter and points it back at this fragment, which receives its results
     * through the DramaHomeView callbacks.
     */
    override fun newBasePresenter(): DramaHomePresenter {
        presenter = DramaHomePresenter()
        presenter.view = this
        return presenter
    }

    /**
     * Replaces the strip's contents with the new history, unless the first items of the old and
     * new lists match by dramaId and episodeNo.
     */
    override fun dramaListHistoryCallback(dramaList: List<DramaItem>) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        checkRefresh()
        // Only the head items are compared: old [A ep3, B] and new [A ep3, C] count as unchanged
        // and the update is skipped, while an empty new list always goes on to clear the strip.
        if (dramaList.isNotEmpty() && recentWatchList.size > 0 && recentWatchList[0].gzdpDrama.dramaId == dramaList[0].gzdpDrama.dramaId && recentWatchList[0].gzdpDrama.episodeNo == dramaList[0].gzdpDrama.episodeNo) {
            return
        }
        // The old items are removed and announced before the insert, so the adapter's count
        // matches recentWatchList at each notify call.
        if (recentWatchList.isNotEmpty()) {
            val removeSize = recentWatchList.size
            recentWatchList.clear()
            recentWatchAdapter?.notifyItemRangeRemoved(0, removeSize)
        }

        val insertCount = dramaList.size
        if (insertCount != 0) {
            recentWatchList.addAll(dramaList)
            recentWatchAdapter?.notifyItemRangeInserted(0, insertCount)
        }
        // With no history at all, both the title and the list are hidden rather than showing an
        // empty row.
        if (recentWatchList.isEmpty()) {
            recentWatchTitleTv?.visibility = View.GONE
            recentWatchRecyclerView?.visibility = View.GONE
        } else {
            recentWatchTitleTv?.visibility = View.VISIBLE
            recentWatchRecyclerView?.visibility = View.VISIBLE
        }
    }

    override fun balanceInfoCallback(balanceInfo: UserInfo2.BalanceInfo) {

    }

    /**
     * Stores the category list, then lets the operate-mode lookup decide whether to retry loading
     * or to build the tabs.
     */
    override fun allDramaListByHeatTypeCallback(dramaTypeList: List<DramaListItem>) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        checkRefresh()
        dramaListByHeatList.clear()
        dramaListByHeatList.addAll(dramaTypeList)

        // When frequency is 5, the data load is started again through DataCenter with a retry
        // object for this fragment, and in that path no tabs are built and the loading view stays
        // visible. Otherwise both adType branches run the same steps: resume the tracker, build
        // tabs and pages, hide the loading view.
        OperateModeUtil.instance.getAllOperateMode { adType, frequency ->
            if (frequency == 5) {
                DataCenter.instance.loadDramaInfo(DramaListHeatTypeRetry(this))
            } else {
                if (adType == 4) {
                    ComponentManager.getInstance().statisticsRelay.onResume {
                        DramaTracker.onResume()
                    }
                    initTabLayout()
                    hideLoading()
                } else {
                    ComponentManager.getInstance().statisticsRelay.onResume {
                        DramaTracker.onResume()
                    }
                    initTabLayout()
                    hideLoading()
                }
            }
        }

    }

    override fun layoutResID(): Int {
        return R.layout.gz_drama_home_fragment_b
    }

    override fun userModeCallback(userMode: String?) {

    }

    override fun userLevelCallback(userLevel: Int) {

    }

    /**
     * initView must run before requestData so the refresh listener, the adapter and the view
     * lookups are in place before any callback arrives.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        showLoading()
        requestData()
    }

    private fun initView() {
        recentWatchTitleTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        refreshLayout?.setRefreshHeader(ClassicsHeader(context))
        // A pull gesture requests the categories again; the flag makes the next checkRefresh call
        // end the header animation.
        refreshLayout?.setOnRefreshListener {
            requestData()
            isRefresh = true
        }
        searchIconV?.setOnClickListener {
            SearchEventTracker.trackAdShow()
            activity?.let { DramaSearchActivity.startActivity(it) }
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        initRecentWatchRecyclerView()
        // The balance view's top margin is set to the status bar height so it sits below the bar;
        // the cast requires its parent to be a ConstraintLayout.
        dramaBalanceView?.apply {
            val lp = this.layoutParams as ConstraintLayout.LayoutParams
            lp.topMargin = StatusBarHelper.getStatusBarHeight(activity)
            requestLayout()
        }
    }

    private fun requestData() {
        presenter.requestAllDramaListByHeatType()
    }

    /**
     * Called at the start of both data callbacks, so the refresh header stops as soon as either
     * answer arrives after a pull.
     */
    private fun checkRefresh() {
        if (isRefresh) {
            refreshLayout?.finishRefresh()
            isRefresh = false
        }
    }

    /**
     * Adds the refresh layout's top to the title's top, each relative to its own parent, with 0
     * for a missing view; for example tops of 0 and 120 px give 120.
     */
    override fun getDramaDataTop(): Int {
        return (refreshLayout?.top ?: 0) + (recentWatchTitleTv?.top ?: 0)
    }

    override fun userBindInfoCallback(userIconUrl: String?) {
    }

    /**
     * Binds one DramaItem into the cover, title, watched-episode and total-episode views of a
     * recent-watch row.
     */
    class RecentWatchHolder : BaseViewHolder {
        constructor(itemView: View) : super(itemView)

        private val coverRivDelegate by lazy {
            itemView.findViewById<ImageView>(R.id.cover_riv)
        }

        private val titleTvDelegate by lazy {
            itemView.findViewById<TextView>(R.id.title_tv)
        }

        private val watchedNoTvDelegate by lazy {
            itemView.findViewById<TextView>(R.id.watched_no_tv)
        }

        private val totalNoTvDelegate by lazy {
            itemView.findViewById<TextView>(R.id.total_no_tv)
        }


        val coverRiv: ImageView?
            get() = coverRivDelegate
        val titleTv: TextView?
            get() = titleTvDelegate
        val watchedNoTv: TextView?
            get() = watchedNoTvDelegate
        val totalNoTv: TextView?
            get() = totalNoTvDelegate

        @SuppressLint("")
        override fun onBind(dramaItem: DramaItem, position: Int) {
            super.onBind(dramaItem, position)
            this.moduleName = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            // moduleOrder and the click's order are 1-based, so the item at adapter position 0
            // reports order 1.
            this.moduleOrder = position + 1
            AnimationImageLoader.loadImage(itemView.context, coverRiv, dramaItem.gzdpDrama.coverImage)
            titleTv?.text = dramaItem.gzdpDrama.title
            watchedNoTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + dramaItem.lastViewNo.toString() + ""
            totalNoTv?.text = "" + dramaItem.gzdpDrama.total + ""
            // The position is stored on the row view as its tag.
            itemView.tag = position
            // A click first sends the drama-enter event with the module name and order, then opens
            // the player for this drama's id.
            itemView.setOnClickListener { view ->
                val moduleName = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val order = position + 1
                SensorsTracker2.trackDramaEnter(dramaItem, moduleName, order)
                if (view != null) {
                    DramaPlayActivity.navigateToDramaPlay(dramaItem.gzdpDrama.dramaId.toString(), StringDecoder.decode(byteArrayOf(), byteArrayOf()), order, "", itemView.context)
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
        }

    }

    /**
     * Sets up the horizontal recent-watch list; its adapter reads recentWatchList directly, so
     * every change to that list must be paired with a matching notify call.
     */
    private fun initRecentWatchRecyclerView() {
        recentWatchRecyclerView?.let {
            it.layoutManager = LinearLayoutManager(it.context, LinearLayoutManager.HORIZONTAL, false)

            recentWatchAdapter = object : RecyclerView.Adapter<DramaHomeFragment.RecentWatchHolder>() {
                override fun getItemCount(): Int {
                    return recentWatchList.size
                }

                // Removing before adding keeps each holder in pageItemViewHolder only once, even
                // when a holder already added in onCreateViewHolder is bound again.
                override fun onBindViewHolder(holder: DramaHomeFragment.RecentWatchHolder, position: Int) {
                    holder.onBind(recentWatchList[position], position)
                    pageItemViewHolder.remove(holder)
                    pageItemViewHolder.add(holder)
                }

                override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DramaHomeFragment.RecentWatchHolder {
                    // Each new holder is tracked right away and given the RecyclerView it belongs
                    // to.
                    val holder = DramaHomeFragment.RecentWatchHolder(LayoutInflater.from(parent.context).inflate(R.layout.gz_drama_holder_recent_watch, parent, false))
                    pageItemViewHolder.add(holder)
                    holder.recyclerView = it
                    return holder
                }

                // A recycled holder no longer shows an item, so it stops receiving scroll-stop and
                // resume calls.
                override fun onViewRecycled(holder: DramaHomeFragment.RecentWatchHolder) {
                    super.onViewRecycled(holder)
                    pageItemViewHolder.remove(holder)
                }
            }

            it.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // onScrollStop fires only on a change into IDLE: DRAGGING, SETTLING, IDLE
                    // fires once, a repeated IDLE does not, and the starting value of -1 lets the
                    // first IDLE event fire.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE && recyclerViewOnScrollStateChangedLastState != RecyclerView.SCROLL_STATE_IDLE) {
                        pageItemViewHolder.forEach { holder ->
                            holder.onScrollStop()
                        }
                    }
                    recyclerViewOnScrollStateChangedLastState = newState
                }
            })
            it.adapter = recentWatchAdapter
            it.setHasFixedSize(true)
            val space8 = DimenResolver.resolve(R.dimen.gz_dp_8)
            val space12 = DimenResolver.resolve(R.dimen.gz_dp_12)
            // Adds item spacing built from the 8 dp and 12 dp dimensions.
            it.addItemDecoration(SpaceItemDecoration(space8, space12, space8))
        }

    }

    private var recyclerViewOnScrollStateChangedLastState = -1

    /**
     * Builds one tab per category, attaches a FragmentStateAdapter sized by dramaListByHeatList,
     * then links tabs and pages with TabLayoutMediator; it expects dramaListByHeatList to be
     * filled first.
     */
    fun initTabLayout() {
        tabLayout?.let {
            for (i in 0 until dramaListByHeatList.size) {
                val tab = tabLayout?.newTab()
                tab?.view?.setOnLongClickListener {
                    return@setOnLongClickListener true
                }
                tab?.view?.setOnClickListener {
                    SensorsDataAutoTrackHelper.trackViewOnClick(it)
                }
                tab?.let { it1 -> tabLayout?.addTab(it1) }
            }
        }
        dramaViewPager?.apply {
            // Keeps one page on each side of the current page alive.
            offscreenPageLimit = 1
            adapter = object : FragmentStateAdapter(this@DramaHomeFragmentB) {
                override fun createFragment(position: Int): Fragment {
                    return getCacheFragment(position)
                }

                override fun getItemCount(): Int {
                    return dramaListByHeatList.size
                }

            }
        }

        // With at most five categories, the tab titles are measured at 15 dp text size and the
        // space left over is split evenly. For example, a 1000 px tab bar with 4 tabs and 400 px
        // of text gives a 150 px left margin to every tab after the first.
        if (tabLayout != null && dramaViewPager != null) {
            val tabTotalSize = dramaListByHeatList.size
            var perTabWidth = 0
            var textWidth = 0f
            // A tab bar that has not been laid out reports width 0, which makes perTabWidth
            // negative and sends every tab down the fixed-width path below.
            val tabViewWidth = tabLayout?.width ?: 0
            if (tabTotalSize <= 5) {
                val textPaint = TextPaint()
                textPaint.textSize = DimenResolver.resolve(R.dimen.gz_dp_15).toFloat()
                dramaListByHeatList.forEach {
                    textWidth += textPaint.measureText(it.typeName)
                }
                perTabWidth = if (tabTotalSize > 0) ((tabViewWidth - textWidth) / tabTotalSize).toInt() else 0
            }

            // Run by the mediator for each page position: it sets the title and custom layout,
            // hides the line view, sizes the tab, then styles position 0 as selected.
            val tabConfigurationStrategy = TabLayoutMediator.TabConfigurationStrategy { tab, position ->
                tab.text = dramaListByHeatList[position].typeName
                tab.setCustomView(R.layout.gz_drama_home_tab)
                val tabView = tab.customView
                tabView?.let {
                    val content = tabView.findViewById<RelativeLayout>(R.id.tab_content)
                    val line = tabView.findViewById<View>(R.id.line)
                    line.visibility = View.GONE
                    if (tabTotalSize <= 5 && perTabWidth > 0 && textWidth > 0f) {
                        if (position == 0) {
                            val lp = content.layoutParams as FrameLayout.LayoutParams
                            lp.width = ViewGroup.LayoutParams.WRAP_CONTENT
                        } else {
                            val lp = content.layoutParams as FrameLayout.LayoutParams
                            lp.width = ViewGroup.LayoutParams.WRAP_CONTENT
                            lp.leftMargin = perTabWidth
                        }
                    } else {
                        if (position == 0) {
                            val lp = content.layoutParams as FrameLayout.LayoutParams
                            lp.gravity = Gravity.LEFT or Gravity.CENTER_VERTICAL
                            tabView.layoutParams.width = dp73
                        } else {
                            val lp = content.layoutParams as FrameLayout.LayoutParams
                            lp.gravity = Gravity.CENTER
                            tabView.layoutParams.width = dp56
                        }
                    }
                    tabView.requestLayout()
                }
                updateTabTextView(tab, position == 0)
            }
            // Both views were checked for null above, so the non-null assertion on the pager holds
            // here.
            tabLayout?.let { TabLayoutMediator(it, dramaViewPager!!, tabConfigurationStrategy).attach() }

            // Keeps the bold text, color and underline in step with selection; reselecting a tab
            // changes nothing.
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
     * Selected tabs get bold text and a visible underline; unselected ones get normal text and an
     * INVISIBLE underline, which keeps its space so the tab does not change height. Both views are
     * looked up inside the tab's custom view.
     */
    private fun updateTabTextView(teb: TabLayout.Tab, isSelect: Boolean) {
        val tabView = teb.customView
        tabView?.let {
            if (isSelect) {
                val tabTv = tabView.findViewById<TextView>(android.R.id.text1)
                val underView = tabView.findViewById<View>(R.id.under_line)
                tabTv.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                tabTv.setTextColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
                underView.visibility = View.VISIBLE
            } else {
                val tabTv = tabView.findViewById<TextView>(android.R.id.text1)
                val underView = tabView.findViewById<View>(R.id.under_line)
                underView.visibility = View.INVISIBLE
                tabTv.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                tabTv.setTextColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
            }
        }
    }


    /**
     * Returns the fragment stored for this position if there is one; otherwise it creates a detail
     * fragment from the category's typeName and position and hands it dramaListByHeatList.
     */
    private fun getCacheFragment(tabPosition: Int): Fragment {
        var fragment = fragments[tabPosition]
        if (fragment == null) {
            fragment = DramaHomeDetailFragmentB.newInstance(dramaListByHeatList[tabPosition].typeName, tabPosition)
            fragment.dramaList = dramaListByHeatList
        }
        return fragment
    }

    override fun hideLoading() {
        pageLoadingView?.visibility = View.GONE
    }

    override fun showLoading() {
        pageLoadingView?.visibility = View.VISIBLE
    }

    /**
     * Each resume requests the watch history again, tells every tracked holder the page resumed,
     * and refreshes the balance view.
     */
    override fun onResume() {
        super.onResume()
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        presenter.requestDramaListHistory()
        pageItemViewHolder.forEach { it.onResume() }
        dramaBalanceView?.refresh()
    }
}

/*
 * Shows a slide-up dialog listing one drama's episodes in pages of 21, paired one-to-one with tabs
 * in a TabLayout/ViewPager2 pair. init fills the header from the drama data and wires the area
 * that dismisses and routes elsewhere. It also shows or hides a view group by operate mode and
 * builds one TabEpisodePageFragment per page. An episode tap closes the dialog without animation
 * and passes that episode to onEpisodeClickListener, while cancelling passes null. The companion
 * show builds, shows and returns the dialog, so callers do not need to call show themselves.
 */
package com.syvetor.drama.play

import android.graphics.Color
import android.graphics.Typeface
import android.view.View
import android.view.animation.AnimationSet
import android.widget.TextView

import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.BarUtils
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.syvetor.basis.base.dialog.AnimationDialog
import com.syvetor.drama.R
import com.syvetor.drama.constant.DramaRouterPath
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.OperateModeUtil

import org.greenrobot.eventbus.EventBus

import unnamed.AnimationHelper
import unnamed.DramaEvent
import unnamed.DramaItem
import unnamed.ListChunker
import unnamed.StringDecoder

/**
 *   SelectEpisodeDialog 选择集数弹窗
 */
class SelectEpisodeDialog(
    val activity: FragmentActivity,
    val dramaItem: DramaItem,
    var onEpisodeClickListener: (DramaItem.Episode?) -> Unit,
    var onTicketContentClickListener: () -> Unit,
    var onTabChangeClickListener: () -> Unit
) : AnimationDialog(activity, R.style.drama_common_animation_dialog) {

    /**
     * Kept as a field so the mediator built in init stays reachable after init returns.
     */
    private var tabLayoutMediator: TabLayoutMediator? = null

    override fun init() {
        // Sets the navigation bar colour and visibility through BarUtils while the dialog is open.
        window?.let { window1 ->
            BarUtils.setNavBarColor(
                window1,
                ContextCompat.getColor(
                    window1.context,
                    R.color.color_ffffff
                )
            )
            BarUtils.setNavBarVisibility(window1, false)
        }
        val title = findViewById<TextView>(R.id.drama_title)
        val type = findViewById<TextView>(R.id.drama_episode_total)
        val ticketCount = findViewById<TextView>(R.id.current_tickect_count)
        val tabLayout = findViewById<TabLayout>(R.id.tab_episode_layout)
        val viewPager2 = findViewById<ViewPager2>(R.id.tab_episode_view_pager)
        val group = findViewById<Group>(R.id.g_tickect)
        findViewById<TextView>(R.id.drama_mine_desc)?.let { descView ->
            descView.text =  StringDecoder.decode(
                byteArrayOf(

                ),
                byteArrayOf(

                )
            )
        }

        findViewById<TextView>(R.id.tv_more_tickect_desc)?.let { descView ->
            descView.text = StringDecoder.decode(
                byteArrayOf(

                ),
                byteArrayOf(

                )
            )
        }

        // The view lookups may be null, so each header view is filled only when the layout
        // contains it.
        if (title != null) {
            title.text = dramaItem.gzdpDrama.title
        }
        if (type != null) {
            // A status of 0 selects the total-followed-by-suffix form; any other status puts the
            // decoded prefix first and ends with "集".
            type.text =
                if (dramaItem.gzdpDrama.status == 0) dramaItem.gzdpDrama.total.toString() + StringDecoder.decode(
                    byteArrayOf(

                    ),
                    byteArrayOf(

                    )
                ) else StringDecoder.decode(
                    byteArrayOf(

                    ),
                    byteArrayOf(

                    )
                ) + dramaItem.gzdpDrama.total + "集"
        }
        // Tapping this area dismisses with animation, notifies the caller, posts DramaEvent(1) on
        // EventBus and then lets openFuLiPage supply a channel for the route. Dismiss does not
        // fire the cancel listener, so onEpisodeClickListener is not called with null on this
        // path.
        findViewById<View>(R.id.ticket_content)?.let {
            it.setOnClickListener {
                dismiss()
                onTicketContentClickListener.invoke()
                EventBus.getDefault().post(DramaEvent(1))
                // The route gets one string extra built as channel, a decoded separator and the
                // drama id, plus one boolean extra set to true.
                DramaRouterPath.openFuLiPage { channel ->
                    ARouter.getInstance()
                        .build(
                            StringDecoder.decode(
                                byteArrayOf(

                                ),
                                byteArrayOf(

                                )
                            )
                        )
                        .withString(
                            StringDecoder.decode(
                                byteArrayOf(

                                ),
                                byteArrayOf(

                                )
                            ),
                            channel + StringDecoder.decode(
                                byteArrayOf(

                                ),
                                byteArrayOf(

                                )
                            ) + dramaItem.gzdpDrama.dramaId
                        )
                        .withBoolean(
                            StringDecoder.decode(
                                byteArrayOf(

                                ),
                                byteArrayOf(

                                )
                            ), true
                        )
                        .navigation()
                }
            }
        }

        // Operate modes 4 and 5 hide the group with INVISIBLE, which keeps its space in the
        // layout; every other mode shows it.
        OperateModeUtil.instance.getOperateMode {

            if (it == 4 || it == 5) {
                group?.visibility = View.INVISIBLE
            } else {
                group?.visibility = View.VISIBLE
            }
        }

        // Only the callback's first argument is shown in the count view; msg is ignored.
        DataCenter.instance.requestUserMovieTicket { code, msg ->
            ticketCount?.text = "" + code
        }

        val episodes = dramaItem.episodes
        // Split the episodes into tabs of 21 each
        val chunked = ListChunker.chunked(episodes, 21)
        // Holds one title-and-fragment pair per chunk; the adapter and the mediator both index it
        // by the same position.
        val episodeTabs = mutableListOf<EpisodeTab>()
        val currentIndex = dramaItem.gzdpDrama.current
        // Counts chunks whose last episode index is below the current one, which gives the tab to
        // open when chunks are in ascending order. For example, 50 episodes numbered 1 to 50 give
        // chunks ending at 21, 42 and 50. A current index of 30 passes only the first check, so
        // select becomes 1 and the second tab opens. A current index of 21 leaves select at 0,
        // because 21 < 21 is false.
        var select = 0
        chunked.forEachIndexed { index, list ->
            val size = list.size
            val episodeIndex = list.get(size - 1).episodeIndex
            // The tab title is "first-last" for a chunk with several episodes, such as "22-42",
            // and just the single index for a one-episode chunk, such as "43".
            val last = if (size > 1) {
                list[0].episodeIndex.toString() + "-" + episodeIndex.toString()
            } else {
                list.get(0).episodeIndex.toString()
            }
            if (episodeIndex < currentIndex) {
                select++
            }
            val fragment = TabEpisodePageFragment()
            // Each fragment gets its own mutable copy of the chunk rather than the chunk list
            // itself.
            fragment.episodes = mutableListOf<DramaItem.Episode>().apply {
                addAll(list)
            }
            fragment.currentIndex = currentIndex
            // Picking an episode closes the dialog without the out animation before reporting it.
            fragment.onItemClickListener = {
                dismissNoAnimation()
                onEpisodeClickListener.invoke(it)
            }
            episodeTabs.add(EpisodeTab(last, fragment))
        }

        val episodeTabAdapter = EpisodeTabAdapter(activity, episodeTabs)
        viewPager2?.adapter = episodeTabAdapter
        // Captured as a val so the mediator lambda and the posted runnable read a fixed value.
        val tabSelect = select
        // Both views must exist in the layout, since they are force-unwrapped here.
        tabLayoutMediator= TabLayoutMediator(
            tabLayout!!,
            viewPager2!!
        ) { tab, position ->
            tab.setCustomView(R.layout.gz_drama_detail_select_episode_tab)

            updateTabTextView(tab, position == tabSelect)
            tab.text = episodeTabs.get(position).title
            // Returning true consumes long presses on the tab.
            tab.view.setOnLongClickListener { true }
            tab.view.setOnClickListener {

            }
        }
        tabLayoutMediator?.attach()
        // The jump to the computed tab waits until the pager has been laid out. The listener is
        // added after the jump, so the first tab's highlight comes from the position check in the
        // mediator callback, and the listener styles every later change.
        viewPager2.post {
            viewPager2.setCurrentItem(tabSelect)
            tabLayout.addOnTabSelectedListener( object :  TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    tab?.let { tab1 ->
                        updateTabTextView(tab1, true)
                    }
                    // Runs on every selection the listener sees, whether from a swipe or a tab
                    // tap.
                    onTabChangeClickListener.invoke()
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                    tab?.let { tab1 ->
                        updateTabTextView(tab1, false)
                    }
                }

                override fun onTabReselected(tab: TabLayout.Tab?) {

                }

            } )
        }

        // Back presses and outside touches cancel the dialog, and the caller then receives null
        // instead of an episode.
        setOnCancelListener {
            onEpisodeClickListener.invoke(null)
        }
    }

    /**
     * Selected tabs get bold text, the selected colour and a visible underline. Unselected ones
     * get normal text, the other colour and an INVISIBLE underline that keeps its space. Both
     * branches expect the custom tab layout to contain android.R.id.text1 and R.id.under_line.
     */
    private fun updateTabTextView(tab: TabLayout.Tab, isSelect: Boolean) {
        if (isSelect) {
            val pageTitleView = tab.customView!!.findViewById<View>(android.R.id.text1) as TextView
            val selectIndicator = tab.customView!!.findViewById<View>(R.id.under_line)
            pageTitleView.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            pageTitleView.setTextColor(
                Color.parseColor(
                    StringDecoder.decode(
                        byteArrayOf(

                        ),
                        byteArrayOf(

                        )
                    )
                )
            )
            selectIndicator.visibility = View.VISIBLE
        } else {
            val pageTitleView = tab.customView!!.findViewById<View>(android.R.id.text1) as TextView
            val selectIndicator = tab.customView!!.findViewById<View>(R.id.under_line)
            pageTitleView.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            pageTitleView.setTextColor(
                Color.parseColor(
                    StringDecoder.decode(
                        byteArrayOf(

                        ),
                        byteArrayOf(

                        )
                    )
                )
            )
            selectIndicator.visibility = View.INVISIBLE
        }
    }
    /**
     * Serves the fragments prebuilt in init instead of creating new ones, so the page count equals
     * the number of chunks.
     */
    class EpisodeTabAdapter(activity: FragmentActivity, var tabs: List<EpisodeTab>) :
        FragmentStateAdapter(activity) {

        override fun getItemCount(): Int {
            return tabs.size
        }

        override fun createFragment(position: Int): TabEpisodePageFragment {
            return tabs[position].fragment
        }
    }
    class EpisodeTab(var title: String, var fragment: TabEpisodePageFragment)

    override fun getLayoutResource(): Int {
        return R.layout.gz_drama_detail_select_episode_dialog
    }

    /**
     * The dialog slides up on show and slides down on animated dismiss.
     */
    override fun getInAnimation(): AnimationSet? {
        return AnimationHelper.createSlideUpAnimation(
            context
        )
    }

    override fun getOutAnimation(): AnimationSet? {
        return AnimationHelper.createSlideDownAnimation(
            context
        )
    }

    companion object {
        fun show(
            activity: FragmentActivity,
            dramaItem: DramaItem,
            onEpisodeClickListener: (DramaItem.Episode?) -> Unit,
            onTicketContentClickListener: () -> Unit,
            onTabChangeClickListener: () -> Unit
        ): SelectEpisodeDialog {
            // apply lets the dialog call show on itself and return itself from inside the block.
            SelectEpisodeDialog(
                activity, dramaItem, onEpisodeClickListener, onTicketContentClickListener,
                onTabChangeClickListener
            ).apply {
                show()
                return this
            }
        }
    }
}

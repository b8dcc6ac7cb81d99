/*
 * Shows a drama's episodes as a three-column grid and reports taps back to the host. The host sets
 * the public episodes, currentIndex and onItemClickListener properties. When the view is created,
 * the fragment asks DataCenter to refresh its data. Only when that refresh calls back does it
 * build the adapter, using the Boolean it receives and the current property values. The adapter
 * then chooses each cell's background and title colour from the current index, that Boolean and
 * the episode's lock state.
 */
package com.syvetor.drama.play

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.syvetor.basis.base.fragment.LayoutBaseFragment
import com.syvetor.drama.R
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.GridSpaceItemDecoration
import unnamed.DimenResolver
import unnamed.DramaItem
import unnamed.StringDecoder

class TabEpisodePageFragment : LayoutBaseFragment() {

    var episodes: List<DramaItem.Episode>? = null
    var currentIndex: Int? = null
    var onItemClickListener: ((DramaItem.Episode?) -> Unit)? = null
    /**
     * Holds the Boolean delivered by refreshAllData; it is copied into the adapter when the
     * adapter is built, so later changes do not reach an existing adapter.
     */
    private var memberUserWhetherItWorks = false
    private var tabEpisodePageAdapter: TabEpisodePageAdapter? = null

    /**
     * Takes currentIndex and the flag as fixed constructor values, so a changed selection needs a
     * new adapter.
     */
    class TabEpisodePageAdapter(
        val currentIndex: Int?,
        val memberUserWhetherItWorks: Boolean
    ) : BaseQuickAdapter<DramaItem.Episode, BaseViewHolder>(
        R.layout.gz_fragment_tab_episode_page_item
    ) {
        public override fun convert(holder: BaseViewHolder, item: DramaItem.Episode?) {
            // Null items are skipped without binding.
            item ?: return
            item.episodeText?.let {
                holder.setText(R.id.tv_title, it)
            }
            // The branches are checked in order, so the current episode always gets the select
            // background even when the flag is set; for example, with currentIndex 4 and the flag
            // true, episode 4 is drawn as selected and every other episode takes the unlock
            // background.
            if (item.episodeIndex == currentIndex) {
                holder.setBackgroundRes(
                    R.id.fl_item,
                    R.drawable.gz_fragment_tab_episode_page_select_item
                )
                holder.setTextColor(
                    R.id.tv_title, Color.parseColor(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    )
                )
            } else if (memberUserWhetherItWorks) {
                holder.setTextColor(
                    R.id.tv_title, Color.parseColor(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    )
                )
                holder.setBackgroundRes(
                    R.id.fl_item,
                    R.drawable.gz_fragment_tab_episode_page_unlock_item
                )
            } else if (item.locked) {
                holder.setTextColor(
                    R.id.tv_title, Color.parseColor(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    )
                )
                holder.setBackgroundRes(
                    R.id.fl_item,
                    R.drawable.gz_fragment_tab_episode_page_unlock_item
                )
            } else {
                holder.setTextColor(
                    R.id.tv_title, Color.parseColor(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    )
                )
                holder.setBackgroundRes(
                    R.id.fl_item, R.drawable.gz_fragment_tab_episode_page_unlock_item
                )
            }
        }
    }

    override fun layoutResID() = R.layout.gz_fragment_tab_episode_page

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val rvContent = view.findViewById<RecyclerView>(R.id.rv_content)
        // All setup runs inside the callback, so the grid shows nothing until the refresh reports
        // back.
        DataCenter.getInstance().refreshAllData {
            this.memberUserWhetherItWorks = it
            // Reads currentIndex and episodes as they are when the callback runs, not when the
            // view was created.
            tabEpisodePageAdapter = TabEpisodePageAdapter(currentIndex, memberUserWhetherItWorks)
            tabEpisodePageAdapter?.setNewData(episodes)
            // The span count of 3 matches the GridLayoutManager below, and every spacing value
            // comes from gz_dp_8.
            rvContent.addItemDecoration(
                GridSpaceItemDecoration(
                    3,
                    DimenResolver.getDimensionPixelSize(R.dimen.gz_dp_8),
                    DimenResolver.getDimensionPixelSize(R.dimen.gz_dp_8),
                    DimenResolver.getDimensionPixelSize(R.dimen.gz_dp_8),
                    DimenResolver.getDimensionPixelSize(R.dimen.gz_dp_8))
            )
            // The position indexes into the same episodes list that was passed to setNewData, so
            // taps map to the shown item; the listener gets null when episodes is null.
            tabEpisodePageAdapter?.setOnItemClickListener { _, _, position ->
                onItemClickListener?.invoke(episodes?.get(position))
            }
            rvContent.layoutManager = GridLayoutManager(context, 3)
            rvContent.adapter = tabEpisodePageAdapter
        }
    }
}

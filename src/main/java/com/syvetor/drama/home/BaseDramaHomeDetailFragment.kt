/*
 * Shared base for drama home detail fragments that can show a full-width case-number footer at the
 * end of a grid list. When the switch config's case-number flag is on, checkCaseNumberItemAdd
 * appends a placeholder item to mDramaList. Both getRecyclerViewItemViewType and the span lookup
 * from getGridLayoutManager then treat the list's last position as that footer. So the placeholder
 * must be added after the real items, or a real item would get the footer type and span. The
 * footer holder builds its text from content delivered by the user settings store.
 */
package com.syvetor.drama.home

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.drama.R
import com.syvetor.drama.base.BasePresenterFragment
import com.syvetor.drama.base.BaseViewHolder
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import unnamed.DramaHomeDetailView
import unnamed.DramaItem
import unnamed.StringDecoder
import unnamed.UserSettingsStore

abstract class BaseDramaHomeDetailFragment : BasePresenterFragment<DramaHomeDetailPresenter>(),
    DramaHomeDetailView {
    val holderTypeDefault: Int = 0x01
    val holderTypeCaseNumber = 0x02

    val mDramaList: MutableList<DramaItem> = mutableListOf()
    /**
     * Appends a blank DramaItem as the footer slot only when the flag is on. Each call appends
     * another item, and only the final position is typed as the footer.
     */
    fun checkCaseNumberItemAdd() {
        if (ComponentManager.getInstance().switchConfig.isCaseNumberEnabled) {
            mDramaList.add(DramaItem())
        }
    }

    /**
     * For example, with the flag on and 5 items, position 4 returns holderTypeCaseNumber and
     * positions 0–3 return holderTypeDefault. An empty list never yields the footer type. This
     * must match the span lookup below, which uses the same last-position test.
     */
    fun getRecyclerViewItemViewType(position: Int) =
        if (ComponentManager.getInstance().switchConfig.isCaseNumberEnabled) {
            if (mDramaList.size > 0 && mDramaList.size - 1 == position) {
                holderTypeCaseNumber
            } else {
                holderTypeDefault
            }
        } else {
            holderTypeDefault
        }

    fun isHolderTypeCaseNumber(viewType: Int): Boolean {
        return viewType == holderTypeCaseNumber
    }

    fun getDramaCaseNumberHolder(parent: ViewGroup): BaseViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(
            R.layout.gz_drama_holder_home_detail_case_number,
            parent,
            false
        )
        return DramaCaseNumberHolder(itemView)
    }

    fun getGridLayoutManager(spanCount: Int): GridLayoutManager {
        val gridLayoutManager = GridLayoutManager(context, spanCount)
        if (ComponentManager.getInstance().switchConfig.isCaseNumberEnabled) {
            // The last item is the case-number footer and takes the whole row.
            val lookup = object : GridLayoutManager.SpanSizeLookup() {
                // For example, with spanCount 3 and 7 items, position 6 gets 3 spans and every
                // other position gets 1. The span count is read at call time, so a later change to
                // the manager's spanCount is still honoured.
                override fun getSpanSize(position: Int): Int {
                    return if (mDramaList.size > 0 && mDramaList.size - 1 == position) {
                        gridLayoutManager.spanCount
                    } else 1
                }
            }
            gridLayoutManager.spanSizeLookup = lookup
        }
        return gridLayoutManager
    }

    inner class DramaCaseNumberHolder(itemView: View) : BaseViewHolder(itemView) {
        val caseNumberTv: TextView? by lazy { itemView.findViewById<TextView>(R.id.tv_case_number) }
        override fun onBind(dramaItem: DramaItem, position: Int) {
            super.onBind(dramaItem, position)
            // The text is the delivered content placed between two fixed decoded strings. The
            // click listener is only set inside this callback, so the footer is not clickable
            // until the store delivers content. Each click opens the store's route and reports the
            // click to the analytics helper.
            UserSettingsStore.instance.subscribe { content: String ->
                caseNumberTv?.text =
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + content +
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                caseNumberTv?.setOnClickListener {
                    UserSettingsStore.instance.navigateToRoute()
                    SensorsDataAutoTrackHelper.trackViewOnClick(it)
                }
            }
        }

    }
}

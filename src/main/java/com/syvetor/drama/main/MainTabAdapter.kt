/*
 * Binds each tab item's text, text color and icon into the tab layout, choosing the selected or
 * unselected look from the item's isFlag.
 */
package com.syvetor.drama.main

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.syvetor.drama.R
import unnamed.FragmentState

class MainTabAdapter :
    BaseQuickAdapter<FragmentState, BaseViewHolder>(R.layout.gz_drama_main_tab_item) {

    override fun convert(holder: BaseViewHolder, item: FragmentState) {
        holder.setText(R.id.drama_tab_text, item.tag)
        // When isFlag is false, the text color comes from rank and the icon from normalIcon.
        holder.setTextColor(
            R.id.drama_tab_text,
            if (item.isFlag) item.selectedTextColor else item.rank
        )
        holder.setImageResource(
            R.id.drama_tab_icon,
            if (item.isFlag) item.selectedIcon else item.normalIcon
        )
    }
}

/*
 * Replaces the view's drama list with the delivered list, then reports the view's items as loaded
 * for its source type.
 */
package com.syvetor.drama.view

import unnamed.DramaItem

/**
 * 类说明：保存剧目列表并回调数据加载完成。
 */
internal class DramaListReceiver(private val view: NewUserTipView, private val sourceType: Int) : (List<DramaItem>) -> Unit {
    override fun invoke(list: List<DramaItem>) {
        // The list is cleared before addAll so that each delivery replaces the old list instead of
        // appending to it.
        NewUserTipView.getDramas(view).clear()
        NewUserTipView.getDramas(view).addAll(list)
        NewUserTipView.callOnDataLoaded(view, sourceType, NewUserTipView.getItems(view))
    }
}

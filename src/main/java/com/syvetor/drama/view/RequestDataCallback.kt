package com.syvetor.drama.view

import com.syvetor.drama.datacenter.DataCenter

/** The drama source is known: fetches the details of the recommended dramas and hands them to the tip view. */
internal class RequestDataCallback(private val dramaIds: ArrayList<String>, private val view: NewUserTipView) : (Int?) -> Unit {
    override fun invoke(sourceType: Int?) {
        // A drama's source type is 1 unless told otherwise (DramaItem.dramaSourceType).
        DataCenter.getInstance().requestDramaDetails(dramaIds, DramaListReceiver(view, sourceType ?: 1))
    }
}

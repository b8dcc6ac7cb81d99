/*
 * Fetches the full drama list from DataCenter and passes it to the attached view. destroy nulls
 * the view, so results that arrive afterwards are dropped.
 */
package com.syvetor.drama.home

import com.syvetor.drama.datacenter.DataCenter
import unnamed.BasePresenter
import unnamed.DramaHomeDetailView

class DramaHomeDetailPresenter : BasePresenter {
    var view: DramaHomeDetailView? = null

    override fun resume() {
    }

    override fun pause() {
    }

    override fun destroy() {
        view = null
    }

    fun requestAllDramaListByHeatType() {
        DataCenter.getInstance().fetchAllDramaList { list ->
            view?.allDramaListByHeatTypeCallback(list)
        }
    }
}

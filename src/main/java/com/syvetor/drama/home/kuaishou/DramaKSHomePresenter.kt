/*
 * Fetches the balance from DataCenter and passes it to the attached view; destroy clears the view,
 * so any later result is dropped.
 */
package com.syvetor.drama.home.kuaishou

import com.syvetor.drama.datacenter.DataCenter
import unnamed.BasePresenter
import unnamed.DramaKSHomeView

class DramaKSHomePresenter: BasePresenter {
    var view: DramaKSHomeView? = null
    override fun resume() {
    }

    override fun pause() {
    }

    override fun destroy() {
        view = null
    }

    fun requestBalanceInfo() {
        DataCenter.getInstance().getBalanceInfo {
            view?.balanceInfoCallback(it)
        }
    }
}

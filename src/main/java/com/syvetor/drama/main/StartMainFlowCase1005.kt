/*
 * Handles the login check for status 1005 by starting a new-user red pocket request on the main
 * service when the flag is true. A false flag does nothing, and the Int argument is never read.
 */
package com.syvetor.drama.main

import android.app.Activity

import com.syvetor.basis.componentprovider.ComponentManager

import unnamed.StringDecoder

class StartMainFlowCase1005(
    private val presenter: DramaMainPresenter,
    private val activity: Activity
) : (Boolean, Int) -> Unit {
    override fun invoke(isLogin: Boolean, mainType: Int) {
        if (isLogin) {
            val mainService = ComponentManager.getInstance().main()
            mainService.execute {
                presenter.newUserDialog?.showNewUserRedPocketLoadingView()
                // The start time is stored before the request is sent, and the finish action is
                // registered as the fallback only after the request is issued.
                DramaMainPresenter.setLoadStartTime(presenter, System.currentTimeMillis())
                DramaMainPresenter.requestNewUserRedPocket(
                    presenter, activity,
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    AdResultCallback(presenter, activity),
                    AdTimeoutCallback(presenter)
                )
                DramaMainPresenter.setFallbackAction(presenter, StartMainFlowFinishAction(presenter, activity))
            }
        }
    }
}

/*
 * When p1 is true, runs four steps on the main component's executor: it shows the red pocket
 * loading view, stamps startTimeMillis, starts a compare load with success and failure callbacks,
 * and registers a user-info-ready callback. A false p1 does nothing, and version is not read.
 */
package com.syvetor.drama.main

import android.app.Activity
import com.syvetor.basis.componentprovider.ComponentManager
import unnamed.StringDecoder

class MainFlowLoadCallback(
    private val presenter: DramaMainPresenter,
    private val activity: Activity,
) : Function2<Boolean, Int, Unit> {
    override fun invoke(
        p1: Boolean,
        version: Int,
    ) {
        if (p1) {
            val mainService = ComponentManager.getInstance().main()
            mainService.execute {
                presenter.newUserDialog?.showNewUserRedPocketLoadingView()
                // Stamped before startCompareLoad, so it marks when this attempt began.
                presenter.startTimeMillis = System.currentTimeMillis()
                presenter.startCompareLoad(activity, StringDecoder.decode(byteArrayOf(), byteArrayOf()), MainFlowAdSuccess(presenter),
                    MainFlowAdFailure(presenter))
                presenter.whenUserInfoReady(MainFlowUserInfoReady(presenter))
            }
        }
    }
}

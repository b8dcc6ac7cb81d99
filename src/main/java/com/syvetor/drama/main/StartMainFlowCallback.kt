/*
 * Routes the outcome of a start-up user check, by its status code, into one of four paths: a
 * red-pocket check, an ad-backed loading flow run on the main executor, a further new-user lookup,
 * or a plain tip. Each path reads or updates state held on the presenter.
 */
package com.syvetor.drama.main

import android.app.Activity
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.drama.util.UserUtil
import unnamed.StringDecoder

class StartMainFlowCallback(
    private val presenter: DramaMainPresenter, private val activity: Activity
) : Function2<Boolean, Int, Unit> {
    override fun invoke(result: Boolean, state: Int) {
        val str = StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )
        val str2 = StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        ) + state
        // Reached only when result is true and the status is 1; the flag is already false when
        // checkNewUserRedPocket runs.
        if (result && UserUtil.isStatus1(state)) {
            UserUtil.newUserFlag = false
            presenter.checkNewUserRedPocket()
        } else if (result && (UserUtil.isStatus5(state) || UserUtil.isStatus6(state) || UserUtil.isStatus8(
                state
            ))
        ) {
            val str3 = StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
            val str3x = StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
            // Statuses 5, 6 and 8 also need a true result; startTimeMillis is stamped just before
            // waitForAd starts.
            ComponentManager.getInstance().main()
                .execute {
                    presenter.newUserDialog?.showNewUserRedPocketLoadingView()
                    presenter.startTimeMillis = System.currentTimeMillis()
                    presenter.waitForAd(
                        activity,
                        StringDecoder.decode(
                            byteArrayOf(),
                            byteArrayOf()
                        ),
                        CompareLoadSuccess(presenter, activity),
                        CompareLoadFailure(presenter)
                    )
                    presenter.runWhenUserReady(AdReadyCallback(presenter, activity))
                }
        } else if (UserUtil.isStatus7(state)) {
            val str7 = StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
            val str7x = StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
            // Status 7 matches whatever result is, so a false result with status 7 still reaches
            // this lookup.
            UserUtil.isNewUser(StartMainFlowBoolHandler(presenter, activity))
        } else {
            // Every other case lands here, including a false result with status 1, 5, 6 or 8.
            presenter.newUserDialog?.showNewUserTip(false)
        }
    }
}

/*
 * Logs a background event, swaps the loading view for the red pocket dialog and starts the
 * comparison loads, in the same order as the false branch of StartMainFlowBoolHandler. The dialog
 * calls are skipped when newUserDialog is null, but startCompareLoadFor and both
 * ACompareLoadCenter loads still run.
 */
package com.syvetor.drama.main

import android.app.Activity

import com.syvetor.drama.a.ACompareLoadCenter

import unnamed.DramaTracker
import unnamed.UserGroupStrings
import unnamed.StringDecoder

class StartMainFlowFailureAction(
    private val presenter: DramaMainPresenter,
    private val activity: Activity
) : () -> Unit {
    override fun invoke() {
        // Tracking comes first, so the event is logged before any of the UI or load steps run.
        DramaTracker.trackAppBackground()
        presenter.newUserDialog?.dismissNewUserRedPocketLoadingView()
        presenter.newUserDialog?.showNewUserRedPocketDialog(true)
        DramaMainPresenter.startCompareLoadFor(presenter, activity, UserGroupStrings.resolveHint(), true)
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        ACompareLoadCenter.getInstance().startLoad(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity
        )
        ACompareLoadCenter.getInstance().startLoad(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity
        )
    }
}

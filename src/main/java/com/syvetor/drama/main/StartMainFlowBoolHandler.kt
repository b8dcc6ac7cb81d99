/*
 * Reacts to a Boolean result by closing the presenter's red pocket loading view and then starting
 * comparison loads for the activity. Both branches call startCompareLoadFor with the hint from
 * UserGroupStrings.resolveHint(), then ask the shared ACompareLoadCenter instance to load twice
 * with decoded keys. The false branch also reopens the red pocket dialog and passes true as the
 * last argument.
 */
package com.syvetor.drama.main

import android.app.Activity

import com.syvetor.drama.a.ACompareLoadCenter

import unnamed.UserGroupStrings
import unnamed.StringDecoder

class StartMainFlowBoolHandler(
    private val presenter: DramaMainPresenter,
    private val activity: Activity
) : (Boolean) -> Unit {
    override fun invoke(isNewUser: Boolean) {
        if (isNewUser) {
            // The safe call skips the dismissal when the presenter has no dialog, but the loads
            // below still start either way.
            presenter.newUserDialog?.dismissNewUserRedPocketLoadingView()
            // last argument left to its default value
            DramaMainPresenter.startCompareLoadFor(presenter, activity, UserGroupStrings.resolveHint())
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
        } else {
            // With no dialog, both of these calls are skipped, yet startCompareLoadFor and both
            // loads still run.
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
}

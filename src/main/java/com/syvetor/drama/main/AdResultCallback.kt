/*
 * Handles the Boolean result of an ad load in the new-user red pocket flow. Both branches first
 * hide the red pocket loading view. Success continues into the presenter's main flow, while
 * failure reopens the red pocket dialog and restarts the compare load. Each branch then starts two
 * loads on the shared ACompareLoadCenter instance for the same activity.
 */
package com.syvetor.drama.main

import android.app.Activity
import com.syvetor.drama.a.ACompareLoadCenter
import unnamed.StringDecoder
import unnamed.UserGroupStrings

class AdResultCallback(private val presenter: DramaMainPresenter, private val activity: Activity) : Function1<Boolean, Unit> {
    override fun invoke(success: Boolean){
        if(success){
            presenter.newUserDialog?.dismissNewUserRedPocketLoadingView()
            // The hint is taken from UserGroupStrings.resolveHint() at call time, not from a
            // stored value.
            presenter.runMainFlow(activity, UserGroupStrings.resolveHint())
            // 解码结果未被使用
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            ACompareLoadCenter.getInstance().startLoad(StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity)
            ACompareLoadCenter.getInstance().startLoad(StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity)
        }else{
            presenter.newUserDialog?.dismissNewUserRedPocketLoadingView()
            presenter.newUserDialog?.showNewUserRedPocketDialog(true)
            // retryAll is set only on this failure path; the hint is resolved the same way as on
            // the success path.
            presenter.startCompareLoadFor(activity, UserGroupStrings.resolveHint(), retryAll = true)
            // 解码结果未被使用
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            ACompareLoadCenter.getInstance().startLoad(StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity)
            ACompareLoadCenter.getInstance().startLoad(StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity)
        }
    }
}

package com.syvetor.basis.componentprovider.withdraw

import android.app.Activity
import com.syvetor.drama.web.DramaCommonWebView

/** The withdrawal the screens reach through ComponentManager: the app's withdraw page in its H5 float window. */
class WithdrawService : IWithdrawService {

    override fun startWithdraw(activity: Activity) = DramaCommonWebView.getInstance().openWithdrawPage(activity)
}

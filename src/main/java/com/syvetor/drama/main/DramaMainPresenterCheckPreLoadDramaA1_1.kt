package com.syvetor.drama.main

import android.app.Activity
import com.syvetor.drama.util.TabSwitchUtil
import com.syvetor.drama.util.UserUtil
import unnamed.MainThreadExecutor

/** Operate mode 1: users in the tab-ad group (status 2001) get the tab-switch ad preloaded, as in mode 5. */
class DramaMainPresenterCheckPreLoadDramaA1_1(private val activity: Activity) : (Int) -> Unit {
    override fun invoke(status: Int) {
        if (UserUtil.isStatus2001(status)) {
            MainThreadExecutor.postDelayed({
                TabSwitchUtil.getInstance().preLoadTabSwitchAd(activity)
            }, 3000L)
        }
    }
}

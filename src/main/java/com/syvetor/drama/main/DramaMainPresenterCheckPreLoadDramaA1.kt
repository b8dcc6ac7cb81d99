/*
 * Routes an integer status code to one of three pre-load steps. Code 1 asks DataCenter for the
 * withdraw guide test with a follow-up callback, and code 4 asks for the lottery-and-level version
 * check. Code 5 schedules a tab switch ad pre-load. Any other code does nothing.
 */
package com.syvetor.drama.main

import android.app.Activity
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.TabSwitchUtil
import com.syvetor.drama.util.UserUtil
import unnamed.MainThreadExecutor

/**
 * 检查预加载剧广告1
 */
class DramaMainPresenterCheckPreLoadDramaA1(private val activity: Activity) : Function1<Int, Unit> {

    override fun invoke(it: Int) {
        when (it) {
            1 -> {
                DataCenter.getInstance().getWithdrawGuideTest(DramaMainPresenterCheckPreLoadDramaA1_1(activity))
            }
            4 -> {
                DataCenter.getInstance().isLotteryAndLevelWithdrawVersion(PreLoadTabAd1(activity))
            }
            5 -> {
                val userStatus = DataCenter.getInstance().getWithdrawGuideStatus()
                if (UserUtil.isStatus2001(userStatus)) {
                    // The pre-load runs on the main thread 3000 ms later, after this call has
                    // returned, and the activity stays referenced until then.
                    MainThreadExecutor.postDelayed({
                        TabSwitchUtil.getInstance().preLoadTabSwitchAd(activity)
                    }, 3000L)
                }
            }
        }
    }

}

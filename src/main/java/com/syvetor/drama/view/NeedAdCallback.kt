package com.syvetor.drama.view

import com.syvetor.drama.util.UserUtil

/** Whether watching goes through an ad: not for the withdraw-guide groups 1002 and 1004 (as startWatchFlow decides). */
class NeedAdCallback(private val callback: (Boolean) -> Unit) : (Int) -> Unit {
    override fun invoke(status: Int) {
        callback(!UserUtil.isStatus1002(status) && !UserUtil.isStatus1004(status))
    }
}

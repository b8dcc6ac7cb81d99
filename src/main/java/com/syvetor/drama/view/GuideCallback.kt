package com.syvetor.drama.view

import com.syvetor.drama.util.UserUtil

/** The withdraw-guide status is known: VIP users (1004) get the countdown on the free-watch button. */
class GuideCallback(private val view: NewUserTipView) : (Int) -> Unit {
    override fun invoke(status: Int) {
        view.setVip(UserUtil.isStatus1004(status))
        view.refreshTimeOutButton()
    }
}

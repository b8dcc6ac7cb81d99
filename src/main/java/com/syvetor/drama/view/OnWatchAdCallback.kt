package com.syvetor.drama.view

/** The watch button: through the ad when one is needed, else straight to the drama. */
class OnWatchAdCallback(private val view: NewUserTipView) : (Boolean) -> Unit {
    override fun invoke(needAd: Boolean) {
        if (needAd) view.startWatchFlow() else view.goToWatch()
    }
}

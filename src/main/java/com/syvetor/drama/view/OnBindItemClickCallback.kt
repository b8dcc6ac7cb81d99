package com.syvetor.drama.view

/** A tap on a recommended drama: through the ad when one is needed, else straight to the drama. */
class OnBindItemClickCallback(private val view: NewUserTipView) : (Boolean) -> Unit {
    override fun invoke(needAd: Boolean) {
        if (needAd) view.startWatchFlow() else view.goToWatch()
    }
}

package com.syvetor.drama.home

import unnamed.DramaTracker

/** The VIP home's drama info is loaded: show the type tabs and drop the loading view. */
class DramaListHeatTypeRetry(private val fragment: DramaHomeFragmentB) : (Boolean) -> Unit {
    override fun invoke(loaded: Boolean) {
        DramaTracker.onResume()
        fragment.initTabLayout()
        fragment.hideLoading()
    }
}

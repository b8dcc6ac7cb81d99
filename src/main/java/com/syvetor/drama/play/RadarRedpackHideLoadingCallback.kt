/*
 * Callback that only hides the play activity's loading view.
 */
package com.syvetor.drama.play

/**
 * 雷达红包隐藏loading回调
 */
class RadarRedpackHideLoadingCallback(private val activity: DramaPlayActivity) : () -> Unit{
    override fun invoke() {
        activity.hideLoading()
    }
}

package com.syvetor.drama.play

/**
 * Queries the progress red envelope again.
 */
internal class ProgressRedpackRefreshCallback(private val activity: DramaPlayActivity) : () -> Unit {
    override fun invoke() {
        activity.presenter.queryEarnProgressRedEnvelope()
    }
}

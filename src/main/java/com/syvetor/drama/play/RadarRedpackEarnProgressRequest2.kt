/*
 * Asks the play screen's presenter to re-query red-packet earning progress, and needs that
 * presenter to be a DramaPlayPresenter.
 */
package com.syvetor.drama.play

/**
 * 雷达红包刷新收益进度请求
 */
class RadarRedpackEarnProgressRequest2(private val activity: DramaPlayActivity) : () -> Unit{

    override fun invoke() {
        (activity.presenter as DramaPlayPresenter).queryEarnProgressRedEnvelope()
    }
}

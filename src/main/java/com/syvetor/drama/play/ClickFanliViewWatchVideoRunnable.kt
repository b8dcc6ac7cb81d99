package com.syvetor.drama.play

/** 返利翻倍弹窗看视频：记录按钮后播放返利视频。 */
class ClickFanliViewWatchVideoRunnable(private val host: RadarRedPacketsView, private val add: String) : () -> Unit {
    override fun invoke() {
        host.textCallback?.invoke(add)
        host.startWatchVideo()
    }
}

package com.syvetor.drama.play

/** 雷达红包飞回后恢复转盘。 */
class StartRadarDismissCallback(private val host: RadarRedPacketsView) : () -> Unit {
    override fun invoke() {
        resumeCirqueOf(host)
    }
}

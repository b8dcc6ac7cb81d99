package com.syvetor.drama.play

/** 返利翻倍弹窗关闭：记录按钮并恢复转盘。 */
class ClickFanliViewCloseRunnable(private val host: RadarRedPacketsView, private val add: String) : () -> Unit {
    override fun invoke() {
        host.errorCallback?.invoke(add)
        resumeCirqueOf(host)
    }
}

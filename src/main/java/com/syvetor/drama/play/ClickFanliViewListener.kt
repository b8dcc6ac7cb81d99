/*
 * Fills the double-it dialog with a rebate amount and its close and watch-video actions, fires the
 * host's start callback, pauses the cirque, then shows the dialog.
 */
package com.syvetor.drama.play

/** 返利结果回调：配置翻倍弹窗的余额与按钮回调，暂停转盘后展示弹窗。 */
class ClickFanliViewListener(private val host: RadarRedPacketsView) : Function1<String, Unit> {
      override fun invoke(add: String) {
            getDoubleItDialogOf(host).addBalance = add
            getDoubleItDialogOf(host).closeRunnable = com.syvetor.drama.play.ClickFanliViewCloseRunnable(host, add)
            getDoubleItDialogOf(host).watchVideoRunnable = com.syvetor.drama.play.ClickFanliViewWatchVideoRunnable(host, add)
            // startCallback is nullable, so when it is unset only this report is skipped.
            host.startCallback?.invoke(add)
            pauseCirqueOf(host)
            getDoubleItDialogOf(host).show()
        }
      }

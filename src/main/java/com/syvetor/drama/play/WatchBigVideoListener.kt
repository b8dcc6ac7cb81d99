/*
 * Handles the balance result of watching the big video. A null balance posts a failure event, runs
 * the close function and resumes the cirque. Any other value fills the balance-number dialog,
 * reports it and shows it with the cirque paused.
 */
package com.syvetor.drama.play

import com.syvetor.basis.componentprovider.syh.bean.ValidCache
import org.greenrobot.eventbus.EventBus
import unnamed.DramaEventSubscriberE
import unnamed.StringDecoder

/** 大视频奖励回调：无奖励时发送失败事件并恢复转盘，否则展示奖励弹窗。 */
class WatchBigVideoListener(
    private val showRadarRedPacketsDialogCloseFun: () -> Unit,
    private val host: RadarRedPacketsView,
    private val validCache: ValidCache,
    private val active: Boolean
) : Function1<String?, Unit> {
      override fun invoke(balance: String?) {
            if (balance == null) {
                EventBus.getDefault().post(DramaEventSubscriberE().apply {
                    // Code -1 marks this as a failure for EventBus subscribers of this event type.
                    code = -1
                    message = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                })
                showRadarRedPacketsDialogCloseFun.invoke()
                resumeCirqueOf(host)
            } else {
                getBalanceNumTextOf(host).awardNumber = balance
                getBalanceNumTextOf(host).closeRunnable =
                    WatchBigVideoCloseRunnable(host, validCache, active, showRadarRedPacketsDialogCloseFun, balance)
                getBalanceNumTextOf(host).goRunnable =
                    WatchBigVideoGoRunnable(host, validCache, active, showRadarRedPacketsDialogCloseFun, balance)
                // The award callback receives the cache value as text and the active flag, but not
                // the balance itself.
                host.awardClickCallback?.invoke(validCache.cacheValue.toString(), active)
                pauseCirqueOf(host)
                getBalanceNumTextOf(host).show()
            }
        }
      }

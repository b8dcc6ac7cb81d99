/*
 * Acts as a FrameLayout host for the balance display and forwards every BalanceViewHost call to
 * one child view. The child is chosen during construction. Operate mode 5 gives DramaBalanceView2.
 * Otherwise DataCenter picks DramaBalanceView3 or DramaBalanceView1 depending on
 * isLotteryAndLevelWithdrawVersion. While the view is attached, it listens on EventBus and
 * refreshes its child on the main thread.
 */
package com.syvetor.drama.play

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.OperateModeUtil

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import unnamed.BalanceViewHost
import unnamed.DramaEventSubscriberD
import unnamed.UserInfo4

/**
 * 短剧整体的 余额 view
 * 处理是否显示
 */
class DramaBalanceView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
) : FrameLayout(context, attrs), BalanceViewHost {

    /**
     * Stays null until a selection callback adds a child. Until then, the forwarded calls do
     * nothing and onBackPressed returns false.
     */
    private var childView: BalanceViewHost? = null

    override fun showBalance() {
        childView?.showBalance()
    }

    override fun setLoading(loading: Boolean) {
        childView?.setLoading(loading)
    }

    override fun showAtLocation(
        parent: ViewGroup?,
        gravity: IntArray?,
        position: IntArray?,
        info: UserInfo4
    ) {
        // The container becomes visible even when no child has been added yet.
        visibility = View.VISIBLE
        childView?.showAtLocation(parent, gravity, position, info)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Registration is paired with the unregister in onDetachedFromWindow, so events reach the
        // view only while it is attached.
        EventBus.getDefault().register(this)
    }

    override fun onBackPressed(): Boolean {
        return childView?.onBackPressed() ?: false
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        EventBus.getDefault().unregister(this)
    }

    override fun refresh() {
        childView?.refresh()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshBalanceEvent(event: DramaEventSubscriberD) {
        refresh()
    }

    /**
     * childView is declared above this block, so its null initializer has already run and cannot
     * overwrite a child assigned by a callback that runs immediately.
     */
    init {
        OperateModeUtil.getInstance().getOperateMode {
            if (it == 5) {
                val view = DramaBalanceView2(context)
                childView = view
                addView(view)
            } else {
                val dataCenter = DataCenter.getInstance()
                dataCenter.isLotteryAndLevelWithdrawVersion(object : IDataCallback {
                    override fun isLotteryAndLevelWithdrawVersion(result: Boolean) {
                        if (result){
                            val view = DramaBalanceView3(context)
                            childView = view
                            addView(view)
                        }else{
                            val view = DramaBalanceView1(context)
                            childView = view
                            addView(view)
                        }
                    }
                })
            }

        }



    }
}

/*
 * Does the same as DoubleItSuccessFirstLambda for a later success: it shows the red envelope view,
 * animates the amount added to the balance, shows the new-user tip after 1 second and hides the
 * view after 3 seconds.
 */
package com.syvetor.drama.main

import android.view.View

import unnamed.MainThreadExecutor
import unnamed.ProgressRedpackBean
import unnamed.DecimalMath
import unnamed.UserInfo2

class DoubleItSuccessSecondLambda(
    private val fragment: DramaMainFragment,
    private val redPackBean: ProgressRedpackBean,
    private val ivRedPocketPosition: IntArray?
) : (UserInfo2.BalanceInfo) -> Unit {
    override fun invoke(it: UserInfo2.BalanceInfo) {
        fragment.doubleItRedEnvelopeView?.visibility = View.VISIBLE
        fragment.doubleItRedEnvelopeView?.run {
            // The animation starts from the shown balance minus the amount, so a balance of 2.00
            // and an amount of 0.50 start at 1.50.
            this.playRedpackAddAnimation(
                DecimalMath.subtractToDecimal(it.showBalance, redPackBean.amount.toString()).toString(),
                redPackBean.amount.toString(), ivRedPocketPosition,
                1.0f
            )
        }
        MainThreadExecutor.postDelayed({
            fragment.showNewUserTip(true)
        }, 1000)
        // Runs 2 seconds after the tip, and does nothing if the view is null by then.
        MainThreadExecutor.postDelayed({
            // 动画结束后，全部隐藏
            fragment.doubleItRedEnvelopeView?.visibility = View.INVISIBLE
        }, 3000L)
    }
}

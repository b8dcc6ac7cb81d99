package com.syvetor.drama.play

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import com.syvetor.drama.R
import com.syvetor.drama.datacenter.DataCenter
import unnamed.BalanceViewHost
import unnamed.DecimalMath

/**
 * Wallet bar of the lottery / level-withdraw version (DramaBalanceView picks it for those users): the
 * bar of DramaBalanceView1 showing the user's balance, refreshed from the data center.
 */
class DramaBalanceView3 @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
) : FrameLayout(context, attrs), BalanceViewHost {

    private val tvBalanceNum: TextView by lazy { findViewById(R.id.tv_balance_num) }

    init {
        inflate(context, R.layout.gz_drama_balance_1, this)
    }

    override fun refresh() {
        DataCenter.getInstance().getBalanceInfo { info ->
            tvBalanceNum.text = DecimalMath.formatDouble(info.balance)
        }
    }
}

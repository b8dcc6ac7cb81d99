/*
 * Looks up the activity's balance view by id on each invocation and casts it to BalanceViewHost.
 */
package com.syvetor.drama.play

import com.syvetor.drama.R
import unnamed.BalanceViewHost

internal class DramaBalanceViewProvider(val activity: DramaPlayActivity) : () -> BalanceViewHost {
    override fun invoke(): BalanceViewHost {
        return activity.findViewById<android.view.View>(R.id.drama_balance_view) as BalanceViewHost
    }
}

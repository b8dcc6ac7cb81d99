package com.syvetor.basis.componentprovider.withdraw;

import android.app.Activity;

/** Withdrawal of the user's balance. */
public interface IWithdrawService {

    /** Opens the withdrawal page over {@code activity}. */
    void startWithdraw(Activity activity);
}

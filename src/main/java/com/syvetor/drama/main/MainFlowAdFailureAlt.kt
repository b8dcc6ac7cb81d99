/*
 * As MainFlowAdFailure, but hides the dialog's second loading view before showing the red-packet
 * dialog.
 */
package com.syvetor.drama.main

class MainFlowAdFailureAlt(private val presenter: DramaMainPresenter) : () -> Unit {
    override fun invoke() {
        presenter.newUserDialog?.dismissNewUserRedPocketLoadingView2()
        presenter.newUserDialog?.showNewUserRedPocketDialog(true)
    }
}

/*
 * On ad failure, hides the red-packet loading view and shows the red-packet dialog, if a dialog
 * exists.
 */
package com.syvetor.drama.main

class MainFlowAdFailure(private val presenter: DramaMainPresenter) : () -> Unit {
    override fun invoke() {
        presenter.newUserDialog?.dismissNewUserRedPocketLoadingView()
        presenter.newUserDialog?.showNewUserRedPocketDialog(true)
    }
}

/*
 * As MainFlowAdSuccess, but hides the dialog's second loading view first.
 */
package com.syvetor.drama.main

class MainFlowAdSuccessAlt(private val presenter: DramaMainPresenter) : () -> Unit {
    override fun invoke() {
        presenter.newUserDialog?.dismissNewUserRedPocketLoadingView2()
        presenter.tryShowRedPocketFor()
    }
}

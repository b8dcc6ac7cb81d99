/*
 * Ad loaded: hides the red-packet loading view, then tries showing the red packet.
 */
package com.syvetor.drama.main

class MainFlowAdSuccess(private val presenter: DramaMainPresenter) : () -> Unit {
    override fun invoke() {
        presenter.newUserDialog?.dismissNewUserRedPocketLoadingView()
        presenter.tryShowRedPocketFor()
    }
}

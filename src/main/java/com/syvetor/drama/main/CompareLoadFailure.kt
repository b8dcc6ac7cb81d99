package com.syvetor.drama.main

/** No ad: the loading view goes and the red packet shows without one. */
class CompareLoadFailure(private val presenter: DramaMainPresenter) : () -> Unit {
    override fun invoke() {
        presenter.newUserDialog?.dismissNewUserRedPocketLoadingView()
        presenter.newUserDialog?.showNewUserRedPocketDialog(true)
    }
}

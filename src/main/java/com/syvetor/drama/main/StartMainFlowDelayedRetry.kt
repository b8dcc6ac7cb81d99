/*
 * Shows the red pocket dialog at once, then tries to show the red pocket for the presenter again
 * after 200 ms on the main thread.
 */
package com.syvetor.drama.main

import unnamed.MainThreadExecutor

class StartMainFlowDelayedRetry(
    private val presenter: DramaMainPresenter
) : () -> Unit {
    override fun invoke() {
        presenter.newUserDialog?.showNewUserRedPocketDialog(true)
        MainThreadExecutor.postDelayed({
            DramaMainPresenter.tryShowRedPocketFor(presenter)
        }, 200L)
    }
}

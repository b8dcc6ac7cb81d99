/*
 * Runs the presenter's red-packet attempt, tryShowRedPocketFor, each time it is invoked.
 */
package com.syvetor.drama.main

class MainFlowUserInfoReady(private val presenter: DramaMainPresenter) : () -> Unit {
    override fun invoke() {
        presenter.tryShowRedPocketFor()
    }
}

/*
 * Same as MainFlowUserInfoReady: each call runs the presenter's tryShowRedPocketFor.
 */
package com.syvetor.drama.main

class MainFlowUserInfoReadyAlt(private val presenter: DramaMainPresenter) : () -> Unit {
    override fun invoke() {
        presenter.tryShowRedPocketFor()
    }
}

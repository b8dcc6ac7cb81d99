/*
 * Handles a failed award request: unless quiet, it tells the presenter's new-user dialog the award
 * failed, passing null as the result.
 */
package com.syvetor.drama.main

import unnamed.StringDecoder

/**
 * 领取奖励2
 */
class DramaMainPresenterReceiveAward2(
    private val quiet: Boolean,
    private val presenter: DramaMainPresenter,
) : Function1<String, Unit> {

    override fun invoke(errorText: String) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        if (!quiet) {
            presenter.newUserDialog?.receiveAward(false, null)
        }
    }

}

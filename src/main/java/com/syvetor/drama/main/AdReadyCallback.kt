package com.syvetor.drama.main

import android.app.Activity

/** The user info is there: open the loaded ad if it is ready. */
class AdReadyCallback(private val presenter: DramaMainPresenter, private val activity: Activity) : () -> Unit {
    override fun invoke() {
        presenter.tryShowRedPocketFor()
    }
}

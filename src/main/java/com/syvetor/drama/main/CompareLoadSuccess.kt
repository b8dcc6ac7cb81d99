package com.syvetor.drama.main

import android.app.Activity

/** The ad is loaded: the loading view goes, the best ad opens once the user info is there. */
class CompareLoadSuccess(private val presenter: DramaMainPresenter, private val activity: Activity) : () -> Unit {
    override fun invoke() {
        presenter.newUserDialog?.dismissNewUserRedPocketLoadingView()
        presenter.tryShowRedPocketFor()
    }
}

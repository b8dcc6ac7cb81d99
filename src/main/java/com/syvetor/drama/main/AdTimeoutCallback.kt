/*
 * On timeout, shows the red pocket dialog at once, then posts a call to tryShowRedPocketFor
 * through MainThreadExecutor with a 200 ms delay.
 */
package com.syvetor.drama.main

import unnamed.MainThreadExecutor

class AdTimeoutCallback(private val presenter: DramaMainPresenter) : Function0<Unit>{
    override fun invoke(){
        presenter.newUserDialog?.showNewUserRedPocketDialog(true)
        MainThreadExecutor.postDelayed({
            presenter.tryShowRedPocketFor()
        }, 200L)
    }
}

/*
 * When p1 is true, posts showNewUserRedPocketDialog(true) to the main component's executor. A
 * false p1 does nothing, and p2 is not read.
 */
package com.syvetor.drama.main

import com.syvetor.basis.componentprovider.ComponentManager

class RedPocketDialogCallback(private val presenter: DramaMainPresenter) : Function2<Boolean, Int, Unit>{
    override fun invoke(p1: Boolean, p2: Int) {
        if (p1) {
            ComponentManager.getInstance().main().execute {
                presenter.newUserDialog?.showNewUserRedPocketDialog(true)
            }
        }
    }
}

/*
 * Decides, from a new-user flag and a status code, whether the presenter's new-user dialog shows
 * its float window.
 */
package com.syvetor.drama.main

import unnamed.StringDecoder

/**
 * 检查显示浮窗1-1
 */
class DramaMainPresenterCheckShowFloatWindow1_1(
    private val presenter: DramaMainPresenter
) : Function2<Boolean, Int, Unit> {

    override fun invoke(isNewUser: Boolean, status: Int) {
        // Only a new user with status 2 skips the window. For example, (false, 2) or (true, 1)
        // both show it, and a null dialog shows nothing.
        if (isNewUser && status == 2) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        } else {
            presenter.newUserDialog?.showFloatWindow()
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
    }

}

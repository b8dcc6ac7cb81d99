/*
 * Sets the view's free-get text from a user status, choosing one of two decoded strings.
 */
package com.syvetor.drama.view

import unnamed.StringDecoder

/**
 * 类说明：根据用户状态更新免费领取文案。
 */
internal class FreeGetTextUpdater(private val view: NewUserTipView) : (Int) -> Unit {
    override fun invoke(status: Int) {
        if (com.syvetor.drama.util.UserUtil.isStatus1004(status)) {
            // The ?. call skips the update when the view has no text view.
            NewUserTipView.getFreeGetTextOf(view)?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        } else {
            NewUserTipView.getFreeGetTextOf(view)?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
    }
}

package com.syvetor.drama.main

/** Whether the new-user tip is to show, handed to the main screen's callback. */
class CheckNewUserTipCallback(private val callback: (Boolean) -> Unit) : (Boolean) -> Unit {
    override fun invoke(show: Boolean) {
        callback(show)
    }
}

/*
 * Adapts a Boolean sync callback: whatever syncSucceeded is, it posts center.retryCount and
 * center.totalPages, read on the main thread, to callback.
 */
package com.syvetor.drama.datacenter

import unnamed.MainThreadExecutor

class MovieTicketCallback(
    private val callback: (Int, Int) -> Unit,
    private val center: DataCenter
) : (Boolean) -> Unit {
    override fun invoke(syncSucceeded: Boolean) {
        MainThreadExecutor.post {
            deliverTicket(callback, center)
        }
    }

    private fun deliverTicket(f: (Int, Int) -> Unit, center: DataCenter) {
        f.invoke(center.retryCount, center.totalPages)
    }
}

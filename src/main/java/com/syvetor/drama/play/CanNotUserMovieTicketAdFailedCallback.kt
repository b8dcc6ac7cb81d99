/*
 * Stateless singleton ad-failure handler; it receives the Boolean and does nothing.
 */
package com.syvetor.drama.play

object CanNotUserMovieTicketAdFailedCallback : ((Boolean) -> Unit) {
    override fun invoke(result: Boolean) { }
}

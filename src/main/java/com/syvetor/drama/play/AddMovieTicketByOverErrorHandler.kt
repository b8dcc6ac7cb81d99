/*
 * Failure callback that ignores the error message and does nothing.
 */
package com.syvetor.drama.play

/**
 * 失败回调，这里不做处理。
 */
object AddMovieTicketByOverErrorHandler : Function1<String, Unit> {
    override fun invoke(msg: String) {
    }
}

/*
 * Creates a fresh SuccessMovieTicketDramaDialog3 bound to the given activity on each invoke.
 */
package com.syvetor.drama.play

internal class SuccessMovieTicketDramaDialog3Factory(private val activity: DramaPlayActivity) : Function0<SuccessMovieTicketDramaDialog3> {
    override fun invoke(): SuccessMovieTicketDramaDialog3 {
        return SuccessMovieTicketDramaDialog3(activity)
    }
}

/*
 * Creates a fresh SuccessMovieTicketDramaDialog5 bound to the given activity on each invoke.
 */
package com.syvetor.drama.play

internal class SuccessMovieTicketDramaDialog5Factory(private val activity: DramaPlayActivity) : Function0<SuccessMovieTicketDramaDialog5> {
    override fun invoke(): SuccessMovieTicketDramaDialog5 {
        return SuccessMovieTicketDramaDialog5(activity)
    }
}

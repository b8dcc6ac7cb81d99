/*
 * Creates a fresh SuccessMovieTicketDramaDialog1 bound to the given activity on each invoke.
 */
package com.syvetor.drama.play

internal class SuccessMovieTicketDramaDialog1Factory(private val activity: DramaPlayActivity) : Function0<SuccessMovieTicketDramaDialog1> {
    override fun invoke(): SuccessMovieTicketDramaDialog1 {
        return SuccessMovieTicketDramaDialog1(activity)
    }
}

/*
 * Creates a fresh SuccessMovieTicketDramaDialog2 bound to the given activity on each invoke.
 */
package com.syvetor.drama.play

internal class SuccessMovieTicketDramaDialog2Factory(private val activity: DramaPlayActivity) : Function0<SuccessMovieTicketDramaDialog2> {
    override fun invoke(): SuccessMovieTicketDramaDialog2 {
        return SuccessMovieTicketDramaDialog2(activity)
    }
}

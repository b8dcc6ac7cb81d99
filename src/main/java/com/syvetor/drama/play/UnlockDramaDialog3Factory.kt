/*
 * Creates a new UnlockDramaDialog3 for the given activity on every invoke.
 */
package com.syvetor.drama.play

internal class UnlockDramaDialog3Factory(private val activity: DramaPlayActivity) : Function0<UnlockDramaDialog3> {
    override fun invoke(): UnlockDramaDialog3 {
        return UnlockDramaDialog3(activity)
    }
}

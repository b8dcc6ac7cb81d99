/*
 * Creates a new UnlockDramaDialog2 for the given activity on every invoke.
 */
package com.syvetor.drama.play

internal class UnlockDramaDialog2Factory(private val activity: DramaPlayActivity) : Function0<UnlockDramaDialog2> {
    override fun invoke(): UnlockDramaDialog2 {
        return UnlockDramaDialog2(activity)
    }
}

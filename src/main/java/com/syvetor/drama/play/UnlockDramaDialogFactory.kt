/*
 * Creates a new UnlockDramaDialog for the given activity on every invoke.
 */
package com.syvetor.drama.play

internal class UnlockDramaDialogFactory(private val activity: DramaPlayActivity) : Function0<UnlockDramaDialog> {
    override fun invoke(): UnlockDramaDialog {
        return UnlockDramaDialog(activity)
    }
}

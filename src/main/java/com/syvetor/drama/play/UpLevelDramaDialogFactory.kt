/*
 * Creates a new UpLevelDramaDialog for the given activity on every invoke.
 */
package com.syvetor.drama.play

internal class UpLevelDramaDialogFactory(private val activity: DramaPlayActivity) : Function0<UpLevelDramaDialog> {
    override fun invoke(): UpLevelDramaDialog {
        return UpLevelDramaDialog(activity)
    }
}

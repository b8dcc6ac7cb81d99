/*
 * Builds a new DramaOverDramaDialog for the activity on every invocation.
 */
package com.syvetor.drama.play

class DramaOverDramaDialog2(val activity: DramaPlayActivity) : () -> DramaOverDramaDialog {
    override fun invoke(): DramaOverDramaDialog {
        return DramaOverDramaDialog(activity)
    }
}

/*
 * Ignores its Boolean argument and only hides the activity's loading indicator.
 */
package com.syvetor.drama.play

internal class KpUnlockResultHandler(private val activity: DramaPlayActivity) :
    (Boolean) -> Unit {
    override fun invoke(code: Boolean) {
        activity.hideLoading()
    }
}

/*
 * Reschedules the activity's up-level dialog runnable on the main thread whenever the ad closes,
 * fails or errors, after the base class has handled the event.
 */
package com.syvetor.drama.play

import unnamed.AdListener5
import unnamed.MainThreadExecutor
import unnamed.RecordInfo

internal class UpLevelDramaDialogCallback(private val dramaActivity: DramaPlayActivity) : AdListener5(){
    override fun onAdClosed() {
        super.onAdClosed()
        // Removing first leaves at most one pending copy even if several ad callbacks arrive. The
        // 1 ms delay runs the runnable on a later main-loop pass.
        MainThreadExecutor.remove(dramaActivity.upLevelDramaDialogRunnable)
        MainThreadExecutor.postDelayed(dramaActivity.upLevelDramaDialogRunnable, 1L)
    }

    override fun onAdFailed(code: String?) {
        super.onAdFailed(code)
        MainThreadExecutor.remove(dramaActivity.upLevelDramaDialogRunnable)
        MainThreadExecutor.postDelayed(dramaActivity.upLevelDramaDialogRunnable, 1L)
    }

    override fun onAdError(recordInfo: RecordInfo?) {
        super.onAdError(recordInfo)
        MainThreadExecutor.remove(dramaActivity.upLevelDramaDialogRunnable)
        MainThreadExecutor.postDelayed(dramaActivity.upLevelDramaDialogRunnable, 1L)
    }
}

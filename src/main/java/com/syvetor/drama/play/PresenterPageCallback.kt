/*
 * Ad holder that wraps another holder and passes lifecycle events on to it. Before each forwarded
 * call it copies its own dramaAd onto the wrapped holder, so the inner holder works with the
 * current ad. On failure and on completion it also asks the presenter, through MainThreadExecutor,
 * to preload the unlock ad for the activity.
 */
package com.syvetor.drama.play

import android.app.Activity
import com.syvetor.drama.a.style.CPOnSPage
import unnamed.MainThreadExecutor

class PresenterPageCallback(
    private val holder: CPOnSPage.DramaAdHolder,
    private val presenter: DramaPlayPresenter,
    private val activity: Activity
) : CPOnSPage.DramaAdHolder() {
    override fun onStop() {
        super.onStop()
        // The ad is copied before holder.onStop runs, so the wrapped holder acts on the ad this
        // callback was given.
        holder.dramaAd = dramaAd
        holder.onStop()
    }

    override fun onStart() {
        super.onStart()
        holder.dramaAd = dramaAd
        holder.onStart()
    }

    override fun onFailure(code: String?) {
        super.onFailure(code)
        holder.dramaAd = dramaAd
        holder.onFailure(code)
        MainThreadExecutor.execute { runWithActivity(presenter,activity) }
    }

    override fun onComplete() {
        // Unlike the other events, completion is not forwarded to the wrapped holder; only the
        // preload is scheduled.
        super.onComplete()
        MainThreadExecutor.execute { runWithActivityDelayed(presenter,activity) }
    }

    companion object {
        private fun runWithActivity(presenter: DramaPlayPresenter, it: Activity) {
            presenter.preloadUnLockShowKpaAd(it)
        }

        private fun runWithActivityDelayed(presenter: DramaPlayPresenter, it: Activity) {
            presenter.preloadUnLockShowKpaAd(it)
        }
    }
}

/*
 * Receives a callback and passes it the current ad id from the activity's presenter.
 */
package com.syvetor.drama.play

import kotlin.jvm.internal.Lambda

class ApplyRadarRedpackBeanLambda1(
    private val activity: DramaPlayActivity
) : Lambda<Unit>(1),
    Function1<Function1<String?, Unit>, Unit> {
    override fun invoke(it: Function1<String?, Unit>) {
        // The as cast throws if the presenter is not a DramaPlayPresenter.
        it.invoke((activity.presenter as DramaPlayPresenter).getCurrentAdId())
    }
}

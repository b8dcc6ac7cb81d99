/*
 * Applies the earn-progress result to the host. A null result is ignored, and the progress red
 * packet takes priority over the radar red packet; at most one of them is applied.
 */
package com.syvetor.drama.play

import unnamed.EarnProgressResult

/** @see com.syvetor.drama.play.DramaPlayPresenter */
class QueryEarnProgressRedEnvelopeCallback(
    private val presenter: DramaPlayPresenter
) : (EarnProgressResult?) -> Unit {

    override fun invoke(result: EarnProgressResult?) {
        if (result == null) return
        if (result.progressRedpack != null) {
            presenter.host?.applyProgressRedpackBean(result.progressRedpack)
        } else if (result.radarRedpack != null) {
            presenter.host?.applyRadarRedpackBean(result.radarRedpack)
        }
    }

}

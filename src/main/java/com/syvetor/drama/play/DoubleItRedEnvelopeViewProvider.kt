/*
 * Looks up the activity's large-payout DoubleItRedEnvelopeView by id on each call.
 */
package com.syvetor.drama.play

import com.syvetor.drama.R

class DoubleItRedEnvelopeViewProvider(private val activity: DramaPlayActivity) : Function0<DoubleItRedEnvelopeView> {



    override operator fun invoke(): DoubleItRedEnvelopeView {
        return activity.findViewById(R.id.double_it_red_envelope_view_large_payouts_model)
    }
}

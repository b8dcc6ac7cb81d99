/*
 * Looks up the activity's RadarRedPacketsView by its layout id each time this function object is
 * invoked.
 */
package com.syvetor.drama.play

import com.syvetor.drama.R

internal class DoubleItRedEnvelopeViewLargeRebateModel2(val activity: DramaPlayActivity) : () -> RadarRedPacketsView {
    override fun invoke(): RadarRedPacketsView {
        return activity.findViewById<RadarRedPacketsView>(R.id.double_it_red_envelope_view_large_rebate_model)
    }
}

/*
 * When the flag is true, reports a pop-up click for the held drama. StrongNetWithdrawLambda
 * creates an instance and passes it to UserUtil.isWithdrawGuideTestGroup.
 */
package com.syvetor.drama.main

import unnamed.DramaItem
import unnamed.DramaTracker
import unnamed.StringDecoder

class StrongNetSecondDramaLambda(private val firstDrama: DramaItem) : (Boolean) -> Unit {
    override fun invoke(isChecked: Boolean) {
        if (isChecked) {
            DramaTracker.trackPopClick(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                firstDrama
            )
        }
    }
}

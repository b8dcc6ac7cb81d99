/*
 * Stores the response on the AwardResult it was built with, then posts that same object to
 * successCallback on the main thread.
 */
package com.syvetor.drama.datacenter

import unnamed.AwardResult
import unnamed.MainThreadExecutor

//    领取结果
class ReceiveAward2Callback(
    private val receiveAwardBean: AwardResult,
    private val successCallback: ((awardResul: AwardResult?) -> Unit)?,
) : (String) -> Unit {
    override fun invoke(response: String) {
        // The response is set before posting, so the callback sees it.
        receiveAwardBean.response = response
        MainThreadExecutor.post {
            successCallback?.invoke(receiveAwardBean)
        }
    }
}

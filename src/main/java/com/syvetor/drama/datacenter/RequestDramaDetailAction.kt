/*
 * Turns a list result into a single-item callback on the main thread, passing the first item, or
 * null when the list is null or empty.
 */
package com.syvetor.drama.datacenter

import unnamed.DramaItem
import unnamed.MainThreadExecutor

class RequestDramaDetailAction(
    private val successCallback: (DramaItem?) -> Unit
) : (List<DramaItem>?) -> Unit {

    override fun invoke(result: List<DramaItem>?) {
        MainThreadExecutor.post {
            if (result.isNullOrEmpty()) {
                successCallback.invoke(null)
                return@post
            }

            successCallback.invoke(result[0])
        }
    }

}

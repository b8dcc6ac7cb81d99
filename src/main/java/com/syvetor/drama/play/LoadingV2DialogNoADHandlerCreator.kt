/*
 * A factory that returns a new Handler on the main looper each call.
 */
package com.syvetor.drama.play

import android.os.Handler
import android.os.Looper

object LoadingV2DialogNoADHandlerCreator : Function0<Handler> {
    override fun invoke(): Handler {
        return Handler(Looper.getMainLooper())
    }
}

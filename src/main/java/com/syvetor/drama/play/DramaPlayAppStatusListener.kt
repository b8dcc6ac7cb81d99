/*
 * Reports a quit state to SensorsTracker2 each time the app goes to the background; coming back to
 * the foreground does nothing.
 */
package com.syvetor.drama.play

import android.app.Activity
import com.blankj.utilcode.util.Utils
import unnamed.SensorsTracker2
import unnamed.StringDecoder

/**
 * @ClassName DramaPlayAppStatusListener.kt
 */
class DramaPlayAppStatusListener(private val activity: DramaPlayActivity): Utils.OnAppStatusChangedListener {

    override fun onForeground(activity: Activity?) {

    }

    override fun onBackground(activity: Activity?) {
        // Reads from the held play activity through this, not from the callback's own activity
        // parameter.
        SensorsTracker2.trackQuitState(this.activity.dramaItem,
                this.activity.moduleName,
                this.activity.moduleOrder,
                this.activity.searchKeywords,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }
}

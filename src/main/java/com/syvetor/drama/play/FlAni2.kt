package com.syvetor.drama.play

import android.widget.FrameLayout
import com.syvetor.drama.R

internal class FlAni2(val activity: DramaPlayActivity) : () -> FrameLayout {
    override fun invoke(): FrameLayout {
        // Returns the activity's fl_ani FrameLayout, looked up by id on every invocation.
        return activity.findViewById<FrameLayout>(R.id.fl_ani)
    }
}

package com.syvetor.drama.play

import android.view.View
import com.syvetor.drama.R

internal class IvDramaPlayLockEpisode2(val activity: DramaPlayActivity) : () -> View {
    override fun invoke(): View {
        // Returns the activity's iv_drama_play_lock_episode view, found by id each time it is
        // invoked.
        return activity.findViewById<View>(R.id.iv_drama_play_lock_episode)
    }
}

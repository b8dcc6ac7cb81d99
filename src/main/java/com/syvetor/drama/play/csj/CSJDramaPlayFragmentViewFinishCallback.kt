package com.syvetor.drama.play.csj

import unnamed.DramaItem
import unnamed.SensorsTracker2

/** The episode's view-finish report was taken: track how long it was watched. */
class CSJDramaPlayFragmentViewFinishCallback(
    private val dramaItem: DramaItem,
    private val current: Int,
    private val fragment: CSJDramaPlayFragment,
    private val currentTime: Long
) : (Int) -> Unit {
    override fun invoke(result: Int) {
        SensorsTracker2.trackViewDuration(dramaItem, fragment.moduleName, fragment.moduleOrder, fragment.searchKeywords, currentTime)
    }
}

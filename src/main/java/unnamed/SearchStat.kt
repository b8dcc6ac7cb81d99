package unnamed

/** The search statistics of the home tab. */
object SearchStat {
    /** The search box's click: the search tracker's first event, which DramaHomeFragmentB sends from its search icon. */
    fun trackSearchClick() = SearchEventTracker.trackAdShow()
}

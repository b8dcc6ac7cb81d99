package unnamed

/** Tracks the show of a popup over a drama. */
object DramaItemTracker {
    @JvmStatic
    fun trackPopShow(popName: String, dramaItem: DramaItem?) {
        SensorsTracker2.trackPopupName(dramaItem, "", 0, "", popName)
    }
}

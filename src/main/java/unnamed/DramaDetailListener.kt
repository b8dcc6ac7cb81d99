package unnamed

/** The play page's side of a drama detail request: the drama found, the player listener for it, the widget made. */
interface DramaDetailListener {
    fun requestDramaDetailResult(dramaItem: DramaItem?)

    fun requestDramaDetailOnIGZDPDramaListener(dramaItem: DramaItem): DpDramaListener

    fun requestDramaDetailResultDpWidget(gzDPWidget: DpWidgetDetail)
}

package unnamed

/** A home tab page listing the dramas of one heat type. */
interface DramaHomeDetailView {
    fun allDramaListByHeatTypeCallback(dramaList: List<DramaListItem>)
}

package unnamed

/** What DramaSearchPresenter hands to the search screen. */
interface SearchView {
    fun searchDramaTipCallback(list: List<DramaItem>)
    fun searchRecordListCallback(list: List<String>)
    fun searchDramaResultCallback(list: List<DramaItem>)
    fun allSeeDramaListCallback(list: List<DramaItem>)
    fun guestYouLikeDramaListCallback(list: List<DramaItem>)
}

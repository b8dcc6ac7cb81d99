package unnamed

/** A page with a loading state over its drama content. */
interface LoadingView : DramaHomeTopProvider {
    fun showLoading()
    fun hideLoading()
}

package unnamed

/** Presenter of an MVP screen: the screen forwards its lifecycle to it. */
interface BasePresenter {
    fun resume()
    fun pause()
    fun destroy()
}

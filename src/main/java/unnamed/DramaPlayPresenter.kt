package unnamed

/** Presenter of the Kuaishou play fragment; the page drives the content SDK itself, so it keeps no state. */
class DramaPlayPresenter : BasePresenter {
    override fun destroy() {}

    override fun pause() {}

    override fun resume() {}
}

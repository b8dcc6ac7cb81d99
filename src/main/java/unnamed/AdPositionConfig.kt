package unnamed

/** The tab-switch ad's first position: the full-screen page's (its id is one of the app's hidden strings). */
object AdPositionConfig {
    @JvmStatic
    fun getFirstPosition(): String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
}

package unnamed

/** Makes a lazily created value (the views a custom view looks up on first use). */
object LazyFactory {
    @JvmStatic
    fun <T> create(initializer: () -> T): Lazy<T> = lazy(initializer)
}

package unnamed

/** Extension interceptors of the debug toolkit of [SdkController]. */
interface ExtInterceptor {
    /** Proxy that hands the toolkit's interceptors to the app's HTTP client. */
    interface Proxy
}

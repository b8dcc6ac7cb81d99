package unnamed

/** Network interceptor of the debug toolkit of [SdkController]. */
interface KitInterceptor

package unnamed

/** Hears the debug toolkit of [SdkController]. */
interface SdkCallback

package unnamed

/** Listeners of the debug toolkit of [SdkController]. */
interface ListenerRegistry {
    /** Hears the toolkit's events. */
    interface Callback
}

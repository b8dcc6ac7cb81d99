package unnamed

/** Sticky EventBus event to the main screen: [action] names the tab to switch to. */
class DramaEventSubscriberA(action: String?) {
    val action: String = action ?: ""
}

package unnamed

/** EventBus event: show a loading hint (code, message) on the player. */
class DramaEventSubscriberE {
    var code: Int = 0
    var message: String = ""
}

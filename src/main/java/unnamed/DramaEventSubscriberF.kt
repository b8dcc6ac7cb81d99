package unnamed

/** EventBus event: the withdraw guide finished; the player refreshes its withdraw state on resume. */
class DramaEventSubscriberF

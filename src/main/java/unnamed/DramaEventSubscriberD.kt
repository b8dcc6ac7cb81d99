package unnamed

/** EventBus event: the balance changed, views showing it reload it. */
class DramaEventSubscriberD

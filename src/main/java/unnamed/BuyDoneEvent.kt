package unnamed

/** EventBus event: the inner-buy (VIP) page closed after a purchase attempt. */
class BuyDoneEvent

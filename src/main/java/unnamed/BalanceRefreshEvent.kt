package unnamed

/** EventBus event: the balance changed, the player asks for the movie tickets again. */
class BalanceRefreshEvent

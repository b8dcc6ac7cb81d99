package unnamed

/** EventBus event of the player: state 1 = the user's balance/tickets changed (refresh), 0 = the player pauses/locks. */
class DramaEvent(val state: Int)

package unnamed

/** EventBus event of the radar red packet: state 1 = pause the video, 0 = play on. */
class PlayStateEvent(val state: Int)

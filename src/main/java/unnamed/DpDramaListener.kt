package unnamed

/**
 * Listener of the Pangle drama player (content SDK): the page decides which episodes are locked and hears the
 * play events. videoContent carries the SDK's values of the current episode.
 */
abstract class DpDramaListener {
    /** Handed over with a locked episode; the page calls it once the episode is unlocked. */
    interface Callback {
        fun onDramaRewardArrived()
    }

    open fun shouldBlockEpisode(dramaScript: DramaScript?, index: Int, videoContent: Map<String, Any>?): Boolean = false

    open fun onEpisodeRequest(dramaScript: DramaScript?, videoRewardCallback: Callback?, videoContent: Map<String, Any>?) {}

    open fun onVideoPlay(videoContent: Map<String, Any>?) {}

    open fun onVideoResume(videoContent: Map<String, Any>?) {}

    open fun onVideoPause(videoContent: Map<String, Any>?) {}

    open fun onVideoComplete(errorCode: Int, videoContent: Map<String, Any>?) {}

    open fun onVideoEnd(videoContent: Map<String, Any>?) {}

    open fun onVideoProgress(index: Int, current: Long) {}
}

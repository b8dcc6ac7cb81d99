package unnamed

/** Answer of the earn-progress query: the player shows the progress red packet, else the radar one. */
class EarnProgressResult(
    val progressRedpack: ProgressRedpackBean? = null,
    val radarRedpack: RadarRedpackBean? = null,
)

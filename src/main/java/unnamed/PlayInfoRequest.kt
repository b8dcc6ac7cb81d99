package unnamed

/** Report of the episode being played. */
class PlayInfoRequest {
    var dramaId: String = ""
    var episodeNo: Int = 0
    var episodeCount: Int = 0
    var sourceType: Int = 0
}

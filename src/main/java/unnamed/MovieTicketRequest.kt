package unnamed

/**
 * Request to add movie tickets (unlocks) for a drama: the play record DataCenter.requestDramaPlayInfo sends, under the
 * names the presenter fills (id = dramaId, count = the episode, total = episodeCount, source = extra).
 */
class MovieTicketRequest : PlayRecord() {
    var id: String
        get() = dramaId ?: ""
        set(value) { dramaId = value }
    var count: Int
        get() = episodeId
        set(value) { episodeId = value }
    var total: Int
        get() = episodeCount
        set(value) { episodeCount = value }
    var source: String
        get() = extra ?: ""
        set(value) { extra = value }
}

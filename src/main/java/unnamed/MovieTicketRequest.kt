package unnamed

/** Request to add movie tickets (unlocks) for a drama. */
class MovieTicketRequest {
    var id: String = ""
    var count: Int = 0
    var total: Int = 0
    var source: String = ""
    var type: Int = 0
}

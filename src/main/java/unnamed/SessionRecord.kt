package unnamed

/** Visit streak of the user, saved as JSON by [PrefsStore]. */
class SessionRecord {
    var consecutiveDays: Int = 0
    var lastTime: Long = 0L
    var totalCount: Int = 0
}

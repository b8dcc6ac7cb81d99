package unnamed

/** The radar red packet of the player: a countdown circle that pays a reward on each full turn. */
class RadarRedpackBean {
    var id: Int = 0
    var dramaId: Int = 0
    /** 0 = active */
    var status: Int = 0
    var progress: Progress? = null

    class Progress {
        var total: Int = 0
        var current: Int = 0
        /** length of one turn */
        var duration: Int = 0
    }
}

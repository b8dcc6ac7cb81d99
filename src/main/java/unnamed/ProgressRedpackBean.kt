package unnamed

/** The progress red packet of the player: the packet fills up while the user watches. */
class ProgressRedpackBean {
    var id: Int = 0
    var status: Int = 0
    var amount: Double = 0.0
    var balance: Double = 0.0
    var redpackId: Int = 0
    var redpackAmount: Double = 0.0
    var progress: Progress = Progress()

    class Progress {
        var id: Int = 0
        var total: Int = 0
        var current: Int = 0
        /** the amount of each step */
        var amounts: List<Double> = emptyList()
        /** the amounts shown on the packet */
        var values: List<Double> = emptyList()
    }
}

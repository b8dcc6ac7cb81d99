package unnamed

/** A rebate (fanli) offer of the radar red packet: the reward of the ad cache behind it. */
class FanliInfo {
    var reward: Reward = Reward()

    class Reward {
        var data: Any? = null
        var amount: Double = 0.0
    }
}

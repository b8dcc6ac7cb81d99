package unnamed

import android.view.ViewGroup

/**
 * The wallet (balance) bar of the player. DramaBalanceView wraps one of its variants (DramaBalanceView1/2).
 * The variants name the reward animation differently (playRewardAnimation, onMovieTicketSuccess); the callers'
 * names lead to them through the defaults below.
 */
interface BalanceViewHost {
    fun showBalance() {}

    fun setLoading(loading: Boolean) {}

    fun refresh() {}

    /** After the withdraw page: the bar shows the balance and withdraw state anew. */
    fun refreshWithdrawState() {
        refresh()
    }

    fun onBackPressed(): Boolean = false

    fun clearPendingRewards() {}

    fun setRewardLoading(loading: Boolean) {}

    fun setClickEnable(enable: Boolean) {}

    fun showWithdrawHint() {}

    fun showAtLocation(parent: ViewGroup?, gravity: IntArray?, position: IntArray?, info: UserInfo4) {
        playRewardAnimation(parent, gravity, position, info)
    }

    fun playRewardAnimation(flAni: ViewGroup?, ivMoveTickectLocation: IntArray?, ivRedPocketLocation: IntArray?, movieTicketBalanceBean: UserInfo4) {
        onMovieTicketSuccess(flAni, ivMoveTickectLocation, ivRedPocketLocation, movieTicketBalanceBean)
    }

    fun onMovieTicketSuccess(group: ViewGroup?, ivMoveTickectLocation: IntArray?, ivMoveBalanceLocation: IntArray?, userInfo: UserInfo4) {}

    fun showBalanceAnimation(flAni: ViewGroup?, start: IntArray?, end: IntArray?, info: UserInfo4) {
        showAtLocation(flAni, start, end, info)
    }

    fun playBalanceAnimation(flAni: ViewGroup?, start: IntArray?, end: IntArray?, info: UserInfo4) {
        showAtLocation(flAni, start, end, info)
    }

    fun startAnimation(flAni: ViewGroup?, start: IntArray?, end: IntArray?, info: UserInfo4) {
        showAtLocation(flAni, start, end, info)
    }
}

package com.syvetor.drama.play

/**
 * Answer of DataCenter.isLotteryAndLevelWithdrawVersion: whether the user is on the lottery / level-withdraw version.
 * The data center calls back with (result, level); this callback hands on the result.
 */
interface IDataCallback : (Boolean, Int) -> Unit {
    fun isLotteryAndLevelWithdrawVersion(result: Boolean)

    override fun invoke(result: Boolean, level: Int) = isLotteryAndLevelWithdrawVersion(result)
}

package com.syvetor.drama.datacenter

import io.reactivex.ObservableEmitter
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean
import unnamed.DecimalMath
import unnamed.MainThreadExecutor
import unnamed.StringDecoder
import unnamed.UserInfo2

class DataCenter {

    private var cachedIndex: Int? = null

    private var activityBean: UserInfo2.ConfigInfo? = null

    private var loadState: Int = 0

    private var amountText: String? = null

    private var awardRecords: List<UserInfo2.WithdrawInfo>? = null

    private var userLevel: Int = 0

    private val isFetching = AtomicBoolean()

    private val pendingCallbacks = CopyOnWriteArrayList<(Boolean) -> Unit>()

    // Scales the amount either by the withdraw ratio config matching the user's config id
    // or by the ad-times rate, depending on which markers amountText carries.
    private fun computeDisplayAmount(balanceInfo: UserInfo2.BalanceInfo, amount: String): String {
        var formatAmount = amount
        amountText?.let {
            if (it.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf())) || it.contains(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                val configId = balanceInfo.userWithdrawInfo?.configId
                if (configId != null) {
                    val configIdLog = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + configId
                    val amountLog = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + amount
                    val assignConfig = balanceInfo.withdrawBalanceRatioConfigs
                    assignConfig?.forEachIndexed { _, ratioConfig ->
                        if (ratioConfig != null && ratioConfig.configId == configId) {
                            val ratioConfigLog = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + ratioConfig
                            val cashbackRatub = if (balanceInfo.userWithdrawInfo.cashbackRatio != Double.MIN_VALUE) {
                                BigDecimal(balanceInfo.userWithdrawInfo.cashbackRatio).multiply(BigDecimal(0.01))
                            } else {
                                BigDecimal(ratioConfig.cashbackRate).multiply(BigDecimal(0.01))
                            }
                            val withdrawRatub = BigDecimal(ratioConfig.withdrawRatio).multiply(BigDecimal(0.01))

                            val cashbackRate = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + cashbackRatub
                            val withdrawRatio = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + withdrawRatub

                            activityBean?.let { config ->
                                val addMinEcpm = DecimalMath.divideStrings(config.minEcpm, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                                if (!DecimalMath.isGreaterThan(amount, addMinEcpm)) {
                                    formatAmount = addMinEcpm
                                }
                            }
                            val ecpm = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + formatAmount

                            var estimate =
                                BigDecimal(formatAmount).multiply(cashbackRatub).setScale(4, RoundingMode.HALF_UP)
                                    .toString()
                            val estimateLog = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + estimate

                            activityBean?.let { config ->
                                if (DecimalMath.isGreaterThan(estimate, config.maxBalanceAward)) {
                                    estimate = config.maxBalanceAward
                                }
                            }

                            val cappedEstimateLog = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + estimate

                            val amountDec =
                                BigDecimal(estimate).divide(
                                    withdrawRatub,
                                    4,
                                    RoundingMode.HALF_UP
                                ).toString()

                            val amountDecLog = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + amountDec

                            return DecimalMath.formatNumberString(amountDec)
                        }
                    }
                }
            } else if (containsLotteryMarker(amountText)) {
                val amountTextLog = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + amountText
                val amountLog = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + amount
                val cashbackRatio = BigDecimal(balanceInfo.cashbackRate).multiply(BigDecimal(0.01))
                val cashbackRatioLog = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + cashbackRatio

                var rewardBonus =
                    BigDecimal(amount).multiply(cashbackRatio)
                        .setScale(4, RoundingMode.HALF_UP).toString()
                val rewardBonusLog = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + rewardBonus

                balanceInfo.adTimesRedpackRateReverses?.firstOrNull { balanceInfo.adTimes + 1 >= it.adTimes }?.let { rateReverse ->

                    val redpackRate = BigDecimal(rateReverse.redpackRate)
                    val addDoubleLabel = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + redpackRate

                    val addDouble =
                        BigDecimal(rewardBonus).multiply(redpackRate)
                            .setScale(
                                4,
                                RoundingMode.HALF_UP
                            ).toString()
                    val addDoubleLog = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + addDouble

                    rewardBonus = DecimalMath.multiplyToDecimal(addDouble, StringDecoder.decode(byteArrayOf(), byteArrayOf())).toString()

                    val add = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + rewardBonus
                    val addPrize = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + rewardBonus
                }

                val format = DecimalMath.formatNumberString(rewardBonus)

                return format
            }
        }

        return DecimalMath.formatNumberString(amount)
    }

    companion object {
        const val MIN_TIME = Long.MIN_VALUE

        private val holder: DataCenter by lazy { DataCenter() }

        private fun requestAllDramaList(
            instance: DataCenter,
            baseTimeMs: Long,
            it: ObservableEmitter<Boolean>
        ) {
            instance.checkExpiry(baseTimeMs) { isSuccess ->
                MainThreadExecutor.post {
                    it.onNext(isSuccess)
                }
            }
        }

        fun getInstance(): DataCenter {
            return holder
        }
    }
}

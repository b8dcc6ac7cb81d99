package unnamed

/** What DramaKSHomePresenter hands to the Kuaishou home page. */
interface DramaKSHomeView {
    fun balanceInfoCallback(balanceInfo: UserInfo2.BalanceInfo)
}

/*
 * Callbacks through which the home page receives each loaded result, such as history, user
 * details, balance and dramas by heat type, on top of LoadingView.
 */
package unnamed

/** What DramaHomePresenter hands to the home page. */
interface DramaHomeView : LoadingView {
    fun dramaListHistoryCallback(dramaList: List<DramaItem>)
    fun userModeCallback(userMode: String?)
    fun userLevelCallback(userLevel: Int)
    fun userBindInfoCallback(userIconUrl: String?)
    fun balanceInfoCallback(balanceInfo: UserInfo2.BalanceInfo)
    fun allDramaListByHeatTypeCallback(dramaTypeList: List<DramaListItem>)
}

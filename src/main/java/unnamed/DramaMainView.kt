package unnamed

/** What DramaMainPresenter asks of the main screen (the new-user red packet flow, tabs, tips, float window). */
interface DramaMainView {
    fun showTabPage(mainTabs: List<FragmentState>)
    fun showNewUserRedPocketDialog(enableOpenTimber: Boolean)
    fun newUserRedPocketDialogIsDismiss(): Boolean
    fun startNewUserRedPocketDialogOpenTimber()
    fun pauseNewUserRedPocketDialogOpenTimber()
    fun resumeNewUserRedPocketDialogOpenTimber()
    fun showNewUserRedPocketLoadingView()
    fun dismissNewUserRedPocketLoadingView()
    fun showNewUserRedPocketLoadingView2()
    fun dismissNewUserRedPocketLoadingView2()
    fun receiveAward(isBackPressed: Boolean, result: AwardResult?)
    fun showNewUserTip(show: Boolean)
    fun showNewUserUnLockSuccessTip()
    fun goToInnerBuyPage(isNewUser: Boolean)
    fun showFloatWindow()
}

/*
 * Finishes a movie ticket addition: attaches the drama to the response, reports true to the
 * callback, then notifies the presenter's host if one is set.
 */
package com.syvetor.drama.play

import unnamed.DramaItem
import unnamed.UserInfo4

/**
 * 观影券添加成功时处理
 */
class AddMovieTicketSuccessHandler(
    val dramaItem: DramaItem,
    val unLockCurrent: Int,
    val addMovieTicketCallBack: (success: Boolean) -> Unit,
    val presenter: DramaPlayPresenter,
    val current: Int
) :
    Function1<UserInfo4, Unit> {

    override operator fun invoke(info: UserInfo4){
        info.profile = dramaItem
        // The episode is looked up by unLockCurrent, not by current.
        val episode = dramaItem.getEpisode(unLockCurrent)
        addMovieTicketCallBack.invoke(true)
        presenter.host?.addMovieTicketSuccess(info, current, episode)
    }
}

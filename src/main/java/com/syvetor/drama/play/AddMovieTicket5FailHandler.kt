/*
 * Handles a failed movie-ticket add. It looks up the episode at unLockCurrent, reports false to
 * the caller's callback, then gives the host view the error message and the current position.
 */
package com.syvetor.drama.play

import unnamed.DramaItem

/**
 * 观影券添加失败时处理
 */
class AddMovieTicket5FailHandler(
    val dramaItem: DramaItem,
    val unLockCurrent: Int,
    val addMovieTicketCallBack: (success: Boolean) -> Unit,
    val presenter: DramaPlayPresenter,
    val current: Int
) : Function1<String, Unit> {

    override operator fun invoke(msg: String){
        val episode = dramaItem.getEpisode(unLockCurrent)
        addMovieTicketCallBack.invoke(false)
        // host is nullable, so the view is not told when no host is attached, but the callback
        // above has already fired.
        presenter.host?.addMovieTicketError(msg, current, episode)
    }
}

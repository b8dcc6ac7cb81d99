package com.syvetor.drama.play

/** @see com.syvetor.drama.play.DramaPlayPresenter */
object ReceiveAwardErrorLogCallback : (String) -> Unit {

    override fun invoke(msg: String) {
        // Errors are ignored
    }
}

/*
 * Handles the result code when the new-user tip dialog presses its button by itself.
 */
package com.syvetor.drama.main

import com.syvetor.drama.util.UserUtil
import unnamed.StringDecoder

/**
 * 首页新人提示弹窗 自动点按钮 回调消息
 */
class NewUserTipAutoBtnLambda(private val fragment: DramaMainFragment) : (Int) -> Unit {
    override fun invoke(code: Int) {
        // Only a code matching isStatus1004 claims the award, and other codes are ignored; the
        // cast throws at runtime if the presenter is not a DramaMainPresenter.
        if (UserUtil.isStatus1004(code)) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            // 点击领取奖励按钮
            (fragment.presenter as DramaMainPresenter).receiveAward(true)
        }
    }
}

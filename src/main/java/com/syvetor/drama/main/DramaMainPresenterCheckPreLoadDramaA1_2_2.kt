/*
 * Starts an ACompareLoadCenter load on the stored activity when a boolean check reports true,
 * using a key that StringDecoder produces.
 */
package com.syvetor.drama.main

import android.app.Activity
import com.syvetor.drama.a.ACompareLoadCenter
import unnamed.StringDecoder

/**
 * 检查预加载剧广告2
 */
class DramaMainPresenterCheckPreLoadDramaA1_2_2(private val activity: Activity) : Function1<Boolean, Unit> {

    override fun invoke(isWithdrawAndLv: Boolean) {
        // A false result loads nothing.
        if (isWithdrawAndLv) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            ACompareLoadCenter.getInstance().startLoad(StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity)
        }
    }

}

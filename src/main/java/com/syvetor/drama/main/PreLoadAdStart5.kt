/*
 * Preloads a single ad slot through ACompareLoadCenter when invoked with true; unlike the other
 * preloaders it takes only the flag.
 */
package com.syvetor.drama.main

import android.app.Activity
import com.syvetor.drama.a.ACompareLoadCenter
import unnamed.StringDecoder

/**
 * 开启时预加载一个广告位
 */
class PreLoadAdStart5(private val activity: Activity) : Function1<Boolean, Unit> {

    override fun invoke(isOpen: Boolean) {
        if (!isOpen) {
            return
        }
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // One load request is made with the held activity.
        ACompareLoadCenter.getInstance().startLoad(StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity)
    }
}

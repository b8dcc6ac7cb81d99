/*
 * Preloads ad slots when called with an open flag. invoke decodes slot keys with StringDecoder and
 * hands each one, with the held activity, to the ACompareLoadCenter singleton.
 */
package com.syvetor.drama.main

import android.app.Activity
import com.syvetor.drama.a.ACompareLoadCenter
import unnamed.StringDecoder

/**
 * 开启时预加载三个广告位
 */
class PreLoadAdStart1(private val activity: Activity) : Function2<Boolean, Int, Unit> {

    override fun invoke(isOpen: Boolean, abGroup: Int) {
        // A closed flag returns before any decoding or loading, so no request is made.
        if (!isOpen) {
            return
        }
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // Three startLoad calls, one per slot, are issued in this order with the same activity.
        ACompareLoadCenter.getInstance().startLoad(StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity)
        ACompareLoadCenter.getInstance().startLoad(StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity)
        ACompareLoadCenter.getInstance().startLoad(StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity)
    }
}

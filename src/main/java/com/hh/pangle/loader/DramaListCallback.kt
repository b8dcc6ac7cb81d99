/*
 * Adapts the SDK drama-list callback to a Kotlin function that is called once per outcome: with
 * the converted dramas on success, or an empty list on error.
 */
package com.hh.pangle.loader

import com.bytedance.sdk.dp.DPDrama
import com.bytedance.sdk.dp.IDPWidgetFactory
import unnamed.DramaScript
import unnamed.StringDecoder

class DramaListCallback(val callback: (List<DramaScript>) -> Unit) : IDPWidgetFactory.DramaCallback {
    override fun onError(code: Int, msg: String?) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + code +
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + msg
        callback(arrayListOf())
    }

    override fun onSuccess(dataList: MutableList<out DPDrama>?, params: Map<String, *>?) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + dataList
        // A null list becomes an empty list, and mapNotNull drops any null that convert returns.
        callback(dataList?.map { DramaLoader.convert(it) }?.mapNotNull { it } ?: arrayListOf())
    }

}

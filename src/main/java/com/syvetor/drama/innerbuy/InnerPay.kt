/*
 * Wraps member-goods lookup and purchase behind one shared, lazily created instance.
 * queryCommodityList hands the goods list from DataCenter straight to the caller. startPay sends a
 * single-item pay request to the inner-buy service from ComponentManager and turns its two JSON
 * callbacks into string results. One decoded field of a non-null first-callback payload goes to
 * callback, and every other outcome goes to failureCallback.
 */
package com.syvetor.drama.innerbuy

import android.app.Activity

import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.componentprovider.syh.ISyhInnerBuyService
import com.syvetor.drama.datacenter.DataCenter

import org.json.JSONObject

import unnamed.ResultCallback
import unnamed.StringDecoder
import unnamed.UserInfo2

class InnerPay private constructor(){
    companion object {
        /**
         * Kotlin's default lazy is synchronized, so concurrent first accesses still create a
         * single instance.
         */
        val instance by lazy { InnerPay() }
    }

    /**
     * 查询商品列表
     */
    fun queryCommodityList(callback: ResultCallback<List<UserInfo2.MemberInfo.MemberGoods>>) {
        DataCenter.getInstance().getMemberGoodsConfigs() {
            callback.onResult(it)
        }
    }

    /**
     * 拉起支付
     */
    fun startPay(
        activity: Activity, commodityId: String, @ISyhInnerBuyService.PayMode payMode: Int,
        callback: ResultCallback<String>,
        failureCallback: ResultCallback<String>
    ) {
        ComponentManager.getInstance().getSyhInnerBuyService().pay(
            activity, ISyhInnerBuyService.PayRequest().also { request ->
                request.setCommodityId(commodityId)
                // Every purchase is for exactly one unit of the commodity.
                request.setCount(
                    1
                )
            }, payMode, object : ResultCallback<JSONObject?> {
                override fun onResult(result: JSONObject?) {
                    // A null payload in the first callback still counts as a failure and reports a
                    // fixed decoded message.
                    if (result != null) {
                        // optString returns an empty string when the key is absent, so callback
                        // can receive empty text.
                        callback.onResult(result.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
                    } else {
                        failureCallback.onResult(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    }
                }
            }, object : ResultCallback<JSONObject?> {
                // Every result of this second callback, null or not, is routed to failureCallback.
                override fun onResult(result: JSONObject?) {
                    if (result != null) {
                        failureCallback.onResult(result.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
                    } else {
                        failureCallback.onResult(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    }
                }
            }
        )
    }

    /**
     * Scans the list in order and returns the first entry whose commodityId matches. Later
     * duplicates are never reached, and an empty list or no match gives null.
     */
    private fun findCommodity(
        commodityId: String,
        list: List<UserInfo2.MemberInfo.MemberGoods>
    ): UserInfo2.MemberInfo.MemberGoods? {
        for (mg in list) {
            if (mg.commodityId == commodityId) {
                return mg
            }
        }
        return null
    }
}

/*
 * Fetches the current user's profile and drives the WeChat login flow through the account service
 * obtained from ComponentManager. loadUserInfo either answers from a JSON cache held by
 * JsonCacheStore or requests fresh data, writing successful results back to that cache before
 * handing them to the caller. requestLogin checks popup permission, authorizes through WeChat,
 * uploads the returned account info, and on upload success calls loadUserInfo with refresh false
 * so the profile comes from the network. Every failure on the login path shows a toast; only
 * cancel and auth errors also pass null to the callback.
 */
package com.syvetor.drama.datacenter

import android.text.TextUtils
import com.alibaba.fastjson.JSON
import com.syvetor.basis.componentprovider.ComponentManager
import org.json.JSONObject
import unnamed.AccountInfo2
import unnamed.AppUtils2
import unnamed.AuthListener
import unnamed.JsonCacheStore
import unnamed.StringDecoder
import unnamed.Toaster
import unnamed.UserInfo3
import unnamed.UserInfoCallback

/**
 * One shared instance is reached through instance and created lazily, and thread-safely, on first
 * access.
 */
class UserCenter {

    companion object {
        private val dataCenter: UserCenter by lazy { UserCenter() }
        val instance: UserCenter
            get() = dataCenter

        const val MODE_DEFAULT: Int = 1
        const val MODE_REFRESH: Int = 2

        private const val INTERVAL_SHORT: Long = 30000L
        private const val INTERVAL_LONG: Long = 600000L
        private const val MAX_TIME: Long = Long.MAX_VALUE
        private const val MIN_TIME: Long = Long.MIN_VALUE

        private val HIDDEN_TEXT: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }


    fun loadUserInfo(refresh: Boolean, callback: ((UserInfo3?) -> Unit)?) {
        if (refresh) {
            // 优先使用缓存的用户信息，缓存为空时再走接口
            val json = JSONObject()
            json.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            // An empty or missing cache entry falls through to the network request below, as does
            // any call with refresh false.
            val cacheData = JsonCacheStore.read(json)
            if (!TextUtils.isEmpty(cacheData)) {
                // The cached text is parsed back into UserInfo3 with fastjson, the same library
                // that serializes it on write.
                val info = JSON.parseObject(cacheData, UserInfo3::class.java)
                callback?.invoke(info)
                return
            }
        }
        val accountService = ComponentManager.getInstance().getAccountService()
        accountService.requestUserInfo(object : UserInfoCallback {
            override fun onSuccess(userInfo: UserInfo3?) {
                // A null profile ends here without invoking the callback or writing the cache.
                if (userInfo == null) return
                val json = JSONObject()
                json.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                // The profile is serialized with fastjson and rewrapped as an org.json object, so
                // it nests inside the write request as an object rather than as a string.
                json.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), JSONObject(JSON.toJSONString(userInfo)))
                JsonCacheStore.write(json)
                callback?.invoke(userInfo)
            }

            // The callback is not invoked on error, so the caller receives no result at all.
            override fun onError(msg: String?) {
                // 失败时不做处理
            }
        })
    }

    fun requestLogin(callback: ((UserInfo3?) -> Unit)?) {
        // Without popup permission the flow stops after a toast and the callback is never called.
        if (!AppUtils2.hasPopupPermission(AppUtils2.getApplication())) {
            Toaster.show(AppUtils2.getApplication(), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            return
        }

        val accountService = ComponentManager.getInstance().getAccountService()
        accountService.authWechat(AppUtils2.getApplication(), object : AuthListener {
            override fun onResult(userInfo: AccountInfo2?) {
                if (userInfo == null) {
                    Toaster.show(AppUtils2.getApplication(), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    return
                }
                // Upload success reloads with refresh false, bypassing the cache so the profile is
                // fetched from the network and cached; upload failure only shows a toast and
                // leaves the callback uncalled.
                ComponentManager.getInstance().getAccountService().uploadAuthInfo(userInfo, { jsonObject ->
                    loadUserInfo(false, callback)
                }, { exception ->
                    Toaster.show(AppUtils2.getApplication(), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                })
            }

            override fun onCancel() {
                Toaster.show(AppUtils2.getApplication(), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                callback?.invoke(null)
            }

            override fun onError(message: String?) {
                Toaster.show(AppUtils2.getApplication(), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                callback?.invoke(null)
            }

        })
    }

}

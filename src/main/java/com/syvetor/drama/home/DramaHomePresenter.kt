/*
 * Drives the drama home screen by forwarding DataCenter results (history, user mode, balance,
 * level and the full list) to the attached view, and by running the account login chain.
 * checkLoginAndFetch authorises through the account service, uploads the result, then reloads user
 * info from the network. loadUserInfo can serve a copy cached in JsonCacheStore, and it writes
 * fresh network results back to that cache. Every successful path ends in updateUserBindInfo,
 * whose userInfoLoaded flag limits the named bind-info callback to one delivery until an empty
 * mobile resets it. destroy nulls the view, so later callbacks are ignored.
 */
package com.syvetor.drama.home

import android.content.Context
import android.text.TextUtils
import com.alibaba.fastjson.JSON
import com.android.volley.VolleyError
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.drama.datacenter.DataCenter
import org.json.JSONObject
import unnamed.AccountInfo2
import unnamed.AppUtils2
import unnamed.AuthListener
import unnamed.BasePresenter
import unnamed.DramaHomeView
import unnamed.JsonCacheStore
import unnamed.StringDecoder
import unnamed.Toaster
import unnamed.UserInfo3
import unnamed.UserInfoCallback

class DramaHomePresenter : BasePresenter {
    var view: DramaHomeView? = null

    override fun resume() {

    }

    override fun pause() {
    }

    override fun destroy() {
        view = null
    }


    fun checkLoginAndFetch() {
        // userInfoLoaded becomes true only after a user with a non-empty mobile has been applied,
        // so a bound user is not asked to authorise again. Missing popup permission, a null auth
        // result, a cancel and an auth error each show a toast and stop the chain.
        if (userInfoLoaded) return
        if (AppUtils2.hasPopupPermission(AppUtils2.getApplication())) {
            ComponentManager.getInstance().getAccountService().authWechat(AppUtils2.getApplication(),
                object : AuthListener {
                    override fun onResult(info: AccountInfo2?) {
                        if (info != null) {
                            fetchUserInfoWith(this@DramaHomePresenter, AppUtils2.getApplication(), info)
                        } else {
                            Toaster.show(
                                AppUtils2.getApplication(),
                                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            )
                        }
                    }

                    override fun onCancel() {
                        Toaster.show(
                            AppUtils2.getApplication(),
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        )
                    }

                    override fun onError(errorMessage: String?) {
                        Toaster.show(
                            AppUtils2.getApplication(),
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        )
                    }
                })
        } else {
            Toaster.show(AppUtils2.getApplication(), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
    }

    private fun fetchUserInfo(context: Context, info: AccountInfo2) {
        // On upload success, reloadUserInfo ignores the returned JSON and calls
        // loadUserInfo(false), which forces a network fetch instead of the cache. On failure,
        // showErrorToast shows a fixed message.
        ComponentManager.getInstance().getAccountService().uploadAuthInfo(
            info, { obj: JSONObject -> reloadUserInfo(this, obj) }) { volleyError: VolleyError ->
            showErrorToast(context, volleyError)
        }
    }

    /**
     * Set only by updateUserBindInfo: true after a non-empty mobile is applied, and back to false
     * when a user arrives with an empty mobile.
     */
    private var userInfoLoaded = false

    /**
     * This and the other request methods pass the DataCenter result to the view only if it is
     * still attached.
     */
    fun requestDramaListHistory() {
        DataCenter.getInstance().requestDramaList { list ->
            view?.dramaListHistoryCallback(list)
        }
    }

    fun requestUserMode() {
        DataCenter.getInstance().getUserMode {
            view?.userModeCallback(it)
        }
    }

    /**
     * With cache true, the cached entry is read first. If it is non-empty and parses to a non-null
     * UserInfo3, that copy is applied and the method returns without a network call. An empty
     * entry or a null parse falls through to the request. With cache false, the request always
     * runs.
     */
    fun loadUserInfo(cache: Boolean) {
        if (cache) {
            val request = JSONObject()
            request.put(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
            val result = JsonCacheStore.get(request)
            if (!TextUtils.isEmpty(result)) {
                JSON.parseObject(result, UserInfo3::class.java)?.let {
                    applyUserInfo(this, it)
                    return
                }
            }
        }
        ComponentManager.getInstance().getAccountService().requestUserInfo(object : UserInfoCallback {
            override fun onSuccess(userInfo: UserInfo3?) {
                // A null user is dropped, and onError does nothing, so in both cases the view gets
                // no bind-info callback.
                if (userInfo == null) return
                val request2 = JSONObject()
                request2.put(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                )
                // The user is stored as a nested JSONObject built from its fastjson string. It is
                // written to the cache before being applied, so a later loadUserInfo(true) can
                // return it without a request.
                request2.put(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    JSONObject(JSON.toJSONString(userInfo))
                )
                JsonCacheStore.put(request2)
                applyUserInfo(this@DramaHomePresenter, userInfo)
            }

            override fun onError(msg: String?) {}
        })
    }

    fun checkAndRefreshUserLevel() {
        DataCenter.getInstance().getUserMode {
            // The level is fetched only when DataCenter finds the lottery marker in the user mode.
            // Otherwise the view gets no userLevelCallback.
            if (DataCenter.getInstance().containsLotteryMarker(it)) {
                DataCenter.getInstance().fetchUserExpAndLevel { userLevel ->
                    view?.userLevelCallback(userLevel)
                }
            }
        }
    }

    private fun updateUserBindInfo(userInfo: UserInfo3) {
        // An empty or null mobile always sends "" to the view and clears the flag. A non-empty
        // mobile sends nickName, or defaultName when nickName is null or empty, but only on the
        // first such update. A second update with a mobile sends nothing until an empty one resets
        // the flag.
        if (userInfo.mobile.isNullOrEmpty()) {
            if (userInfoLoaded) {
                userInfoLoaded = false
            }
            view?.userBindInfoCallback("")
        } else {
            if (!userInfoLoaded) {
                userInfoLoaded = true
                view?.userBindInfoCallback(
                    if (userInfo.nickName.isNullOrEmpty())
                        userInfo.defaultName
                    else
                        userInfo.nickName
                )
            }
        }
    }

    fun requestBalanceInfo() {
        DataCenter.getInstance().getBalanceInfo {
            view?.balanceInfoCallback(it)
        }
    }

    fun requestAllDramaListByHeatType() {
        DataCenter.getInstance().fetchAllDramaList { list ->
            view?.allDramaListByHeatTypeCallback(list)
        }
    }

    /**
     * These helpers take the presenter as a parameter and call its private members.
     * fetchUserInfoWith is invoked from the anonymous AuthListener, and reloadUserInfo ignores
     * object2.
     */
    companion object {
        private fun showErrorToast(context: Context, error: VolleyError) {
            val message = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            Toaster.show(context, message)
        }

        fun fetchUserInfoWith(
            `object`: DramaHomePresenter,
            context: Context,
            info: AccountInfo2
        ) {
            `object`.fetchUserInfo(context, info)
        }

        fun reloadUserInfo(`object`: DramaHomePresenter, object2: JSONObject) {
            `object`.loadUserInfo(false)
        }

        fun applyUserInfo(`object`: DramaHomePresenter, userInfo: UserInfo3) {
            `object`.updateUserBindInfo(userInfo)
        }
    }


}

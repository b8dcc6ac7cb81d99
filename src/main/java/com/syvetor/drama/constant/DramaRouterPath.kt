/*
 * Builds the app's page addresses once, when the object is first used, and opens pages through
 * ARouter. Each address starts from one of two prefixes: a base URL chosen by whether
 * DeviceInfoHelper reports a demo source, or a source id from DeviceInfoHelper for the current
 * debug flag. Each prefix is joined with StringDecoder.decode segments, and some also add the
 * product id or device identifier. The getters return these fixed strings, and the open and jump
 * methods pass one as a string extra to an ARouter destination. The withdraw jump chains
 * OperateModeUtil and DataCenter callbacks, and each step decides whether to route or to show
 * DramaCommonWebView.
 */
package com.syvetor.drama.constant

import android.app.Activity
import android.text.TextUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.OperateModeUtil
import com.syvetor.drama.web.DramaCommonWebView
import org.json.JSONObject
import unnamed.AnalyticsTracker
import unnamed.AppUtils2
import unnamed.ConfigConstants
import unnamed.DebugConfig
import unnamed.DecimalMath
import unnamed.DeviceInfoHelper
import unnamed.StringDecoder

object DramaRouterPath {

    /** The object itself, as its callers reach it. */
    @JvmField
    val instance: DramaRouterPath = this

    /**
     * Must stay above ROUTE_BASE and the init block. Kotlin runs object initializers in textual
     * order, and selectBaseUrl reads both base URLs, so moving them lower would let it read them
     * before they are assigned.
     */
    private val BASE_URL_ONLINE = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val BASE_URL_DEBUG = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    /**
     * Fixed once at initialization, so a later change in what isDemoSource reports does not alter
     * it.
     */
    private val ROUTE_BASE = selectBaseUrl() + StringDecoder.decode(byteArrayOf(), byteArrayOf())
    /**
     * These eleven paths have no initializers. The init block below assigns each exactly once,
     * which Kotlin requires for a val assigned there.
     */
    private val PATH_WITHDRAW_INFO: String
    private val PATH_PREFIX_WITH_GUIDE: String
    private val PATH_OPERATE_WITHDRAW: String
    private val PATH_HOST_SWITCH: String
    private val PATH_WITHDRAW_GUIDE: String
    private val PATH_USER_MAIN: String
    private val PATH_ROUTE_A: String
    private val PATH_ROUTE_B: String
    private val PATH_DRAMA_HOME: String
    private val PATH_DRAMA_MAIN: String
    private val PATH_FORWARD_BASE: String

    /**
     * 根据来源选择基础地址
     */
    private fun selectBaseUrl(): String {
        return if (DeviceInfoHelper.isDemoSource()) BASE_URL_DEBUG else BASE_URL_ONLINE
    }

    fun getPathDramaHome(): String {
        return PATH_DRAMA_HOME
    }

    fun getPathWithdrawInfo(): String {
        return PATH_WITHDRAW_INFO
    }

    fun getPathUserMain(): String {
        return PATH_USER_MAIN
    }

    fun getPathForwardGuide(): String {
        return PATH_FORWARD_BASE
    }

    fun getRouteWithDeviceId(): String {
        // Built on every call, unlike the stored paths, so the device identifier is read each
        // time. The order is route base, segment, product id, segment, device identifier.
        return ROUTE_BASE + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + ConfigConstants.PRODUCT_ID + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + DeviceInfoHelper.getDeviceIdentifier(AppUtils2.getApplication())
    }

    fun getPathOperateWithdraw(): String {
        return PATH_OPERATE_WITHDRAW
    }

    /**
     * 跳转到提现页面，不显示引导
     */
    fun jumpToWithDrawGuide(activity: Activity?) {
        jumpToWithDrawShowGuide(activity, false)
    }

    init {
        // The source choice is read once and shared by the two base-derived paths, so both always
        // use the same base.
        val selectedBase = selectBaseUrl()
        PATH_WITHDRAW_INFO = selectedBase + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + ConfigConstants.PRODUCT_ID
        PATH_PREFIX_WITH_GUIDE = selectedBase + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + ConfigConstants.PRODUCT_ID
        // The other nine paths share a prefix from getSourceId for the current debug flag rather
        // than the base URL; they differ only in their StringDecoder.decode suffix.
        PATH_OPERATE_WITHDRAW = DeviceInfoHelper.getSourceId(DebugConfig.isDebugEnabled()) + StringDecoder.decode(byteArrayOf(), byteArrayOf())
        PATH_HOST_SWITCH = DeviceInfoHelper.getSourceId(DebugConfig.isDebugEnabled()) + StringDecoder.decode(byteArrayOf(), byteArrayOf())
        PATH_WITHDRAW_GUIDE = DeviceInfoHelper.getSourceId(DebugConfig.isDebugEnabled()) + StringDecoder.decode(byteArrayOf(), byteArrayOf())
        PATH_USER_MAIN = DeviceInfoHelper.getSourceId(DebugConfig.isDebugEnabled()) + StringDecoder.decode(byteArrayOf(), byteArrayOf())
        PATH_ROUTE_A = DeviceInfoHelper.getSourceId(DebugConfig.isDebugEnabled()) + StringDecoder.decode(byteArrayOf(), byteArrayOf())
        PATH_ROUTE_B = DeviceInfoHelper.getSourceId(DebugConfig.isDebugEnabled()) + StringDecoder.decode(byteArrayOf(), byteArrayOf())
        PATH_DRAMA_HOME = DeviceInfoHelper.getSourceId(DebugConfig.isDebugEnabled()) + StringDecoder.decode(byteArrayOf(), byteArrayOf())
        PATH_DRAMA_MAIN = DeviceInfoHelper.getSourceId(DebugConfig.isDebugEnabled()) + StringDecoder.decode(byteArrayOf(), byteArrayOf())
        PATH_FORWARD_BASE = DeviceInfoHelper.getSourceId(DebugConfig.isDebugEnabled()) + StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    fun openDramaDetail(dramaId: String) {
        // An empty id falls back to the bare main path. For example, "" gives PATH_DRAMA_MAIN,
        // while "42" gives PATH_DRAMA_MAIN, then a segment, then "42".
        val pathOfConcern = if (!TextUtils.isEmpty(dramaId)) {
            PATH_DRAMA_MAIN + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + dramaId
        } else {
            PATH_DRAMA_MAIN
        }
        // The path travels as a string extra together with a true flag, the same shape every
        // navigation here uses.
        ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), pathOfConcern)
                .withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true)
                .navigation()
    }

    fun getPathDramaMain(): String {
        return PATH_DRAMA_MAIN
    }

    fun getPathHostSwitch(): String {
        return PATH_HOST_SWITCH
    }

    fun getPathWithdrawGuide(): String {
        return PATH_WITHDRAW_GUIDE
    }

    fun getBaseUrlOnline(): String {
        return BASE_URL_ONLINE
    }

    fun buildWebPath(webUrl: String): String {
        return PATH_FORWARD_BASE + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + webUrl
    }

    fun getRouteBase(): String {
        return ROUTE_BASE
    }

    fun jumpToWithDrawShowGuide(activity: Activity?, showGuide: Boolean) {
        // Operate mode is checked first, and mode 5 takes precedence over every user-mode check
        // below.
        OperateModeUtil.getInstance().getOperateMode { operateMode ->
            if (operateMode == 5) {
                // Only this branch records an AnalyticsTracker snapshot before navigating.
                AnalyticsTracker.trackSnapshot()
                ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), getPathOperateWithdraw() + StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        .withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true)
                        .navigation()
                return@getOperateMode
            }
            // The user mode arrives through a callback, and every later decision happens inside
            // it.
            DataCenter.getInstance().getUserMode { userMode ->
                if (userMode != null) {
                    // The tag check runs before the lottery-marker check, so a mode matching both
                    // routes to the drama home page.
                    if (DataCenter.getInstance().containsModeTag(userMode)) {
                        ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                                .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), getPathDramaHome())
                                .withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true)
                                .navigation()
                        return@getUserMode
                    }
                    if (DataCenter.getInstance().containsLotteryMarker(userMode)) {
                        // With a null activity the web view cannot be shown, and no other route is
                        // taken, so the call does nothing.
                        if (activity != null) {
                            // When showGuide is true, the options sent to the web view are worked
                            // out from withdraw and balance data first.
                            if (showGuide) {
                                DataCenter.getInstance().queryWithdrawInfo { withdrawInfo ->
                                    if (withdrawInfo == null) {
                                        // With no withdraw info, the web view gets its flag set to
                                        // false.
                                        val jSONObject = JSONObject()
                                        jSONObject.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), false)
                                        DramaCommonWebView.getInstance().show(activity, jSONObject)
                                    } else {
                                        DataCenter.getInstance().getBalanceInfo { balanceInfo ->
                                            val z = DecimalMath.isGreaterThan(withdrawInfo.withdrawAmount, balanceInfo.showBalance)
                                            val jSONObject2 = JSONObject()
                                            jSONObject2.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), !z)
                                            DramaCommonWebView.getInstance().show(activity, jSONObject2)
                                        }
                                    }
                                }
                            } else {
                                // Without the guide, the web view is shown with null options and
                                // no data is queried.
                                DramaCommonWebView.getInstance().show(activity, null)
                            }
                        }
                    }
                    // A non-null mode that matches neither tag nor marker also ends here, with no
                    // navigation.
                    return@getUserMode
                }
                // Reached only when the user mode is null.
                ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), getPathRouteB())
                        .withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true)
                        .navigation()
            }
        }
    }

    fun getPathPrefixWithGuide(): String {
        return PATH_PREFIX_WITH_GUIDE
    }

    fun getPathRouteB(): String {
        return PATH_ROUTE_B
    }

    fun getBaseUrlDebug(): String {
        return BASE_URL_DEBUG
    }

    fun getPathRouteB2(): String {
        return PATH_ROUTE_A
    }

    /** The Fuli tab's page: its tab-mask events apply while the Fuli tab shows. */
    fun getPrimaryMaskPath(): String = PATH_WITHDRAW_GUIDE

    /** The Mine tab's page (getPathRouteB2): its tab-mask events apply while the Mine tab shows. */
    fun getSecondaryMaskPath(): String = PATH_ROUTE_A

    /** The Fuli page whose opening is tracked (the withdraw guide). */
    fun sensorsTrackPath(): String = PATH_WITHDRAW_GUIDE

    fun openFuLiPage(callback: (String) -> Unit) {
        // Only reports the chosen path to the callback and navigates nowhere itself; operate mode
        // 5 selects the operate-withdraw path.
        OperateModeUtil.getInstance().getOperateMode { operateMode ->
            callback(if (operateMode == 5) getPathOperateWithdraw() else getPathWithdrawGuide())
        }
    }

    fun openPathPrefixPage() {
        // The device identifier is appended on each call. Two boolean extras follow the path,
        // false then true.
        ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), PATH_PREFIX_WITH_GUIDE + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + DeviceInfoHelper.getDeviceIdentifier(AppUtils2.getApplication()))
                .withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), false)
                .withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true)
                .navigation()
    }

    fun openPathWithdrawInfo() {
        // Same shape as openPathPrefixPage, but built on the withdraw-info path.
        ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), PATH_WITHDRAW_INFO + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + DeviceInfoHelper.getDeviceIdentifier(AppUtils2.getApplication()))
                .withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), false)
                .withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true)
                .navigation()
    }
}

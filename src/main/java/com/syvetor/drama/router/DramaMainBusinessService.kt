/*
 * Implements the main-page business hooks of the drama module and registers them with ARouter
 * under a route path so other components can look the service up. The lifecycle callbacks share a
 * few fields. handleIntent captures an intent extra, and onMainShown posts it once as a sticky
 * EventBus event. onMainResume stores a timestamp and schedules a delayed notification refresh,
 * which onMainPause cancels before running the inner-buy check. That check compares the time
 * elapsed since the stored timestamp with a group weight in minutes. handleBack consumes back
 * presses and suppresses that check until its return callback clears the flag; other hooks copy
 * config JSON into UserGroupTestManager or answer brand and channel questions.
 */
package com.syvetor.drama.router

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.BarUtils
import com.syvetor.basis.base.fragment.LayoutBaseFragment
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.componentprovider.main.IMainBusinessService
import com.syvetor.basis.componentprovider.main.SensorMainBusinessService
import com.syvetor.drama.R
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.debug.DramaDebug
import com.syvetor.drama.innerbuy.DramaInnerBuyActivity
import com.syvetor.drama.notification.DramaNotificationManagement
import com.syvetor.drama.permission.DramaCheckPermissionActivity
import com.syvetor.drama.util.UserGroupTestManager
import com.syvetor.drama.util.UserUtil
import com.talratra.guang.debugtools.model.DebugModel
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import unnamed.AppPrefs
import unnamed.AppUtils2
import unnamed.BusinessListener
import unnamed.ChannelUtil
import unnamed.ComplianceReporter
import unnamed.ConfigConstants
import unnamed.DateUtils
import unnamed.DeviceChannelChecker
import unnamed.DramaEventSubscriberA
import unnamed.DramaTracker
import unnamed.MainPageConfig
import unnamed.MainThreadExecutor
import unnamed.PermissionCallback
import unnamed.PrefsStore
import unnamed.ResultHolder
import unnamed.ReturnCallback
import unnamed.SdkBuilder
import unnamed.StatusBarHelper
import unnamed.StringDecoder
import unnamed.TabInfo

@Route(path = "/main_business/service/main")
class DramaMainBusinessService : SensorMainBusinessService() {

    /**
     * Set by onMainShown once it has scheduled the post, and reset by handleIntent, so each
     * handled intent leads to at most one scheduled post.
     */
    private var eventPosted: Boolean = false
    /**
     * String extra read from the activity's intent in handleIntent; it is null when there is no
     * activity or no such extra, and then the scheduled post sends nothing.
     */
    private var pendingExtra: String? = null
    /**
     * True from handleBack until clearPendingNavigation runs; while it is true,
     * jumpToDramaInnerBuyActivity returns at once without any checks.
     */
    private var navigationPending: Boolean = false
    /**
     * Created by handleBack only when none exists and exposed through getReturnCallback; invoking
     * it runs clearPendingNavigation, which sets it back to null so a later back press creates a
     * new one.
     */
    private var cancelTask: ReturnCallback? = null
    /**
     * True between onMainPause and the next onMainResume; the delayed notification refresh reads
     * it when it fires and skips the refresh if a pause happened meanwhile.
     */
    private var paused: Boolean = false

    /**
     * Main-looper handler created on first use; both resume and pause clear every callback on it,
     * so at most one delayed refresh is pending at a time.
     */
    private val openNotificationNotifyMaxHandler: Handler by lazy { Handler(Looper.getMainLooper()) }

    override fun getReturnCallback(): ReturnCallback? {
        return cancelTask
    }

    override fun isAvailable(): Boolean {
        return true
    }

    override fun getDefaultState(): Boolean? {
        return null
    }

    /**
     * Interception depends only on the stored agreement flag, not on the url: every url is
     * intercepted until the agreement is stored.
     */
    override fun shouldInterceptUrl(url: String?): Boolean {
        return !AppPrefs.getInstance().isAgreedStored()
    }

    /**
     * Notifications are initialized on stop only after the agreement is stored.
     */
    override fun onMainStop(activity: Activity?) {
        if (AppPrefs.getInstance().isAgreedStored()) {
            DramaNotificationManagement.getInstance().initNotification()
        }

        // The stat is read before recordVisit below, so the positive-count check sees the visits
        // stored before this stop, and a missing stat leaves newUser unchanged.
        PrefsStore.loadStat()?.let { stat ->
            if (stat.count > 0) {
                UserUtil.newUser = false
            }
        }

        PrefsStore.recordVisit()
    }

    /**
     * The SDK is built with the application context and a decoded app id, and it is started only
     * after build has returned.
     */
    override fun initSdk() {
        SdkBuilder.Builder(AppUtils2.getApplication())
            .withAppId(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            .build()
        SdkBuilder.start()
    }

    /**
     * Runs the runnable at once on the calling thread; the activity argument is not used.
     */
    override fun runWithActivity(activity: Activity, runnable: Runnable) {
        runnable.run()
    }

    override fun onMainResume() {
        super.onMainResume()

        paused = false

        // The notification refresh is scheduled only while the feature flag is enabled; the
        // timestamp below is stored either way.
        if (AppPrefs.getInstance().isFeatureEnabled()) {
            // Clearing pending callbacks first keeps repeated resumes from stacking several
            // delayed refreshes.
            openNotificationNotifyMaxHandler.removeCallbacksAndMessages(null)
            val delayTime = 5000L
            // The refresh runs 5000 ms after the resume, and only if no pause has set the paused
            // flag in that time.
            openNotificationNotifyMaxHandler.postDelayed({
                if (!paused) {
                    DramaNotificationManagement.getInstance().observeDataRefresh()
                }
            }, delayTime)
        }

        val now = System.currentTimeMillis()
        val nowText = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + DateUtils.getCurrentDateTime(now)
        // This resume time is what jumpToDramaInnerBuyActivity later reads back as the last active
        // time when it measures elapsed minutes.
        PrefsStore.setTimestamp(now)
    }

    override fun parseExtraConfig(data: JSONObject?) {
    }

    override fun handleIntent(activity: Activity?, intent: Intent?) {
        // Each new intent re-arms onMainShown so it schedules one post for this intent.
        eventPosted = false
        pendingExtra = if (activity != null) {
            activity.intent?.getStringExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        } else {
            null
        }
    }

    override fun onMainShown(activity: Activity?) {
        if (!eventPosted) {
            // The post runs on a later main-looper turn and reads pendingExtra only then, so a
            // handleIntent call in between replaces the value that gets sent.
            Handler(Looper.getMainLooper()).post {
                if (pendingExtra != null) {
                    // A sticky post keeps the event for subscribers that register after it is
                    // sent.
                    EventBus.getDefault().postSticky(DramaEventSubscriberA(pendingExtra))
                }
            }
            // The flag is set right after scheduling, even when the extra is null, so later
            // onMainShown calls for the same intent do nothing.
            eventPosted = true
        }
    }

    override fun resetTracking() {
        DramaTracker.reset()
    }

    override fun runWithCallbacks(activity: Activity?, run: Runnable?, r1: Runnable?) {

    }

    override fun release() {
    }

    override fun getMainPageConfig(): MainPageConfig? {
        return null
    }

    /**
     * Applies the light status-bar style, hides the status bar, and colors the navigation bar with
     * the color_ffffff resource.
     */
    override fun hideStatusBar(activity: Activity) {
        StatusBarHelper.setLightStatusBar(activity)

        BarUtils.setStatusBarVisibility(activity, false)
        BarUtils.setNavBarColor(activity, ContextCompat.getColor(activity, R.color.color_ffffff))
    }

    override fun parseUserGroupConfig(data: JSONObject?) {
        // A null data or a missing nested object leaves the manager untouched; otherwise ten
        // string fields are copied, each set to "" when its key is absent.
        data?.optJSONObject(StringDecoder.decode(byteArrayOf(), byteArrayOf())).let {
            if (it != null) {
                UserGroupTestManager.getInstance().setCohortTag(it.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), ""))
                UserGroupTestManager.getInstance().setRegion(it.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), ""))
                UserGroupTestManager.getInstance().setTestGroupId(it.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), ""))
                UserGroupTestManager.getInstance().setDeviceId(it.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), ""))
                UserGroupTestManager.getInstance().setOsVersion(it.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), ""))
                UserGroupTestManager.getInstance().setAbTestKey(it.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), ""))
                UserGroupTestManager.getInstance().setDeviceModel(it.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), ""))
                UserGroupTestManager.getInstance().setAppVersion(it.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), ""))
                UserGroupTestManager.getInstance().setUserSegment(it.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), ""))
                UserGroupTestManager.getInstance().setSessionId(it.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), ""))
            }
        }
    }

    override fun isWidgetEnabled(): Boolean {
        return false
    }

    override fun createTabFragment(id: Activity?, data: TabInfo?, back: IMainBusinessService.Callback?) {
        // Once the agreement is stored, a tab whose alternateUrl has the decoded prefix gets a
        // routed fragment carrying that url; otherwise, or when that route yields no
        // LayoutBaseFragment, a fixed-route fragment is used. A null data returns without a
        // callback.
        if (AppPrefs.getInstance().isAgreedStored()) {
            if (data != null) {
                data.alternateUrl?.let { host ->
                    if (host.startsWith(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                        val userInfoFragment = ARouter.getInstance()
                            .build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                            .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), host)
                            .navigation()
                        if (userInfoFragment is LayoutBaseFragment) {
                            back?.onFragmentCreated(userInfoFragment)
                            // Returning here keeps the fixed-route fragment below from also being
                            // delivered for the same tab.
                            return
                        }
                    }
                }
                val agreementSettingsFragment = ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), byteArrayOf())).navigation()
                if (agreementSettingsFragment is LayoutBaseFragment) {
                    back?.onFragmentCreated(agreementSettingsFragment)
                }
            }
            return
        }

        // Before the agreement, a url with either decoded prefix goes to a fixed route that
        // carries the url as an extra, and any other url is routed directly as a Uri. A null url
        // or a result that is not a LayoutBaseFragment never reaches the callback.
        if (data?.url != null) {
            val url = data.url
            if (url.startsWith(StringDecoder.decode(byteArrayOf(), byteArrayOf())) || url.startsWith(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                val settingsFragment = ARouter.getInstance()
                    .build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), data.url)
                    .navigation()
                if (settingsFragment is LayoutBaseFragment) {
                    back?.onFragmentCreated(settingsFragment)
                }
            } else {
                val targetFragment = ARouter.getInstance().build(Uri.parse(data.url)).navigation()
                if (targetFragment is LayoutBaseFragment) {
                    back?.onFragmentCreated(targetFragment)
                }
            }
        }
    }

    override fun createFragment(data: TabInfo?): LayoutBaseFragment? {
        return null
    }

    override fun checkPermission(callback: PermissionCallback?) {
        // When permission is needed, onRequest fires before the request starts and the result goes
        // through the PermissionResultCallback wrapper; otherwise onGranted fires at once.
        if (DramaCheckPermissionActivity.needRequestPermission(AppUtils2.getApplication())) {
            callback?.onRequest()
            DramaCheckPermissionActivity.requestPermission(PermissionResultCallback(callback))
        } else {
            callback?.onGranted()
        }
    }

    override fun onFragmentResult(activity: Int, msg: Int, b: Intent?) {
    }

    override fun getDebugModel(): DebugModel? {
        return DramaDebug.createDebugModel()
    }

    override fun onMainCreate(activity: Activity?, bundle: Bundle?) {
    }

    /**
     * Pause marks the state, drops any pending notification refresh, and then tries the inner-buy
     * jump.
     */
    override fun onMainPause() {
        paused = true

        openNotificationNotifyMaxHandler.removeCallbacksAndMessages(null)
        jumpToDramaInnerBuyActivity()
    }

    override fun handleBack(): Boolean {
        // Repeated back presses reuse one return callback instead of replacing it.
        if (cancelTask == null) {
            cancelTask = ReturnCallback { clearPendingNavigation(this) }
        }
        // The back press is always consumed; the main route opens after 100 ms, and the pending
        // flag blocks the inner-buy jump until the return callback runs.
        MainThreadExecutor.executeDelayed({ navigateToMainActivity() }, 100L)
        navigationPending = true
        return true
    }

    override fun getStateHolder(): ResultHolder<Boolean>? {
        return null
    }

    override fun parseSwitchConfig(data: JSONObject?) {
        // A null data or a missing nested object does nothing. Otherwise the enabled flag is
        // stored, defaulting to true, and one of three compliance degrees is reported: agreed and
        // active, agreed and inactive, or not agreed.
        data?.optJSONObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))?.let {
            UserGroupTestManager.getInstance().setEnabled(it.optBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true))

            if (AppPrefs.getInstance().isAgreedStored()) {
                if (UserGroupTestManager.getInstance().isActive()) {
                    ComplianceReporter.reportComplianceDegree(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                } else {
                    ComplianceReporter.reportComplianceDegree(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                }
            } else {
                ComplianceReporter.reportComplianceDegree(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            }
        }
    }

    override fun getBrandSupport(): Boolean? {
        // Returns true or null and never false. With 274, true needs a matching configValue44 and
        // brand group two; with 275, two configValue44 values need group two, a third accepts
        // group two or three, and any other value gives null.
        when (ConfigConstants.configValue10) {
            274 -> {
                return if (StringDecoder.decode(byteArrayOf(), byteArrayOf()) == ConfigConstants.configValue44 && DeviceChannelChecker.isBrandGroupTwo(AppUtils2.getApplication())) {
                    true
                } else {
                    null
                }
            }
            275 -> {
                return when (ConfigConstants.configValue44) {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> {
                        if (DeviceChannelChecker.isBrandGroupTwo(AppUtils2.getApplication())) {
                            true
                        } else {
                            null
                        }
                    }
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> {
                        if (DeviceChannelChecker.isBrandGroupTwo(AppUtils2.getApplication())) {
                            true
                        } else if (DeviceChannelChecker.isBrandGroupThree(AppUtils2.getApplication())) {
                            true
                        } else {
                            null
                        }
                    }
                    else -> null
                }
            }
            else -> return null
        }
    }

    /**
     * The status bar is made visible before it is made transparent.
     */
    override fun showTransparentStatusBar(activity: Activity) {
        BarUtils.setStatusBarVisibility(activity, true)
        BarUtils.transparentStatusBar(activity)
    }

    override fun setSwitchState(n1: Boolean) {
    }

    override fun isTeenModeEnabled(): Boolean {
        return false
    }

    override fun onMainStart(activity: Activity?) {
    }

    override fun isTargetBrandChannel(): Boolean {
        // Both conditions must hold: the device is in brand group one and configValue44 equals the
        // decoded value.
        return DeviceChannelChecker.isBrandGroupOne(AppUtils2.getApplication()) && ConfigConstants.configValue44.equals(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }

    override fun isWhitelistedChannel(): Boolean {
        // The channel is compared with five decoded values in turn, and the first match returns
        // true; no match returns false.
        val channel = ChannelUtil.getChannel(AppUtils2.getApplication())
        if (StringDecoder.decode(byteArrayOf(), byteArrayOf()) == channel) {
            return true
        }
        if (StringDecoder.decode(byteArrayOf(), byteArrayOf()) == channel) {
            return true
        }
        if (StringDecoder.decode(byteArrayOf(), byteArrayOf()) == channel) {
            return true
        }
        if (StringDecoder.decode(byteArrayOf(), byteArrayOf()) == channel) {
            return true
        }
        if (StringDecoder.decode(byteArrayOf(), byteArrayOf()) == channel) {
            return true
        }
        return false
    }

    override fun setBusinessListener(listener: BusinessListener?) {
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    }

    override fun getExtraTag(): String {
        // The decoded tag is returned only for a matching configValue44; otherwise the result is
        // "".
        return if (StringDecoder.decode(byteArrayOf(), byteArrayOf()) == ConfigConstants.configValue44) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        } else {
            ""
        }
    }

    override fun isSplashEnabled(): Boolean {
        return false
    }

    override fun init(context: Context?) {
    }

    override fun isGuideEnabled(): Boolean {
        return false
    }

    // Opens the inner-buy page once the configured number of minutes has passed since the last resume.
    private fun jumpToDramaInnerBuyActivity() {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())

        // Set by handleBack; skipping here keeps the pause that comes with back navigation from
        // opening the purchase page.
        if (navigationPending) {
            return
        }

        if (AppPrefs.getInstance().isFeatureEnabled()) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            // The jump needs four checks in order: the feature flag, a VIP result from
            // checkMembership, a matching group rule, and a false result from
            // checkMemberStatusQuick; any failure ends the path with nothing shown.
            DataCenter.getInstance().checkMembership { isVip ->
                if (isVip) {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    if (UserGroupTestManager.getInstance().matchGroupRule()) {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        DataCenter.getInstance().checkMemberStatusQuick { isMember: Boolean ->
                            if (!isMember) {
                                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                val lastActiveTime = PrefsStore.getTimestamp()
                                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                val lastActiveText = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + DateUtils.getCurrentDateTime(lastActiveTime)
                                // The group weight is treated as minutes in the comparison below.
                                val cancelWindow = UserGroupTestManager.getInstance().getGroupWeight()
                                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                val cancelWindowText = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + cancelWindow
                                val now = System.currentTimeMillis()
                                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                val nowTime = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + DateUtils.getCurrentDateTime(now)
                                // For example, a weight of 30 gives 30 * 60 * 1000 = 1,800,000 ms;
                                // a pause 20 minutes after the last resume (1,200,000 ms) shows
                                // nothing, while one 31 minutes after shows the page. A weight of
                                // 0 passes whenever the stored time is not in the future.
                                if (now - lastActiveTime >= cancelWindow * 60 * 1000) {
                                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                    ComponentManager.getInstance().navigator.navigateAsync {
                                        // The stack check and the navigation run on the main
                                        // thread inside the async navigator callback.
                                        MainThreadExecutor.execute {
                                            // An inner-buy page already in the activity stack
                                            // blocks a second one, so repeated pauses do not stack
                                            // copies.
                                            if (!ActivityUtils.isActivityExistsInStack(DramaInnerBuyActivity::class.java)) {
                                                val activityList = ActivityUtils.getActivityList()
                                                // With two or more activities the second-to-last
                                                // list entry is used, with exactly one that
                                                // activity, and with none null is passed to
                                                // navigation.
                                                val currentActivity = if (activityList.isNotEmpty()) {
                                                    if (activityList.size > 1) {
                                                        activityList[activityList.size - 2]
                                                    } else {
                                                        activityList[0]
                                                    }
                                                } else {
                                                    null
                                                }

                                                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                                StringDecoder.decode(byteArrayOf(), byteArrayOf())

                                                ARouter.getInstance()
                                                    .build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                                                    .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                                                    .navigation(currentActivity)
                                            }
                                        }
                                    }
                                }
                            } else {
                                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            }
                        }
                    } else {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    }
                } else {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                }
            }
        } else {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
    }

    companion object {

        private val constantKey: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        /**
         * Clears the back-navigation block and the callback, then runs the inner-buy check at
         * once, so the check skipped during back navigation happens now.
         */
        private fun clearPendingNavigation(service: DramaMainBusinessService) {
            service.navigationPending = false
            service.cancelTask = null
            service.jumpToDramaInnerBuyActivity()
        }

        private fun navigateToMainActivity() {
            // Routes to a fixed path with 0, 0 transition animations, so the switch shows no
            // animation.
            ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), byteArrayOf())).withTransition(0, 0).navigation()
        }
    }
}

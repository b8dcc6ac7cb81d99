/*
 * Routes an ad preload by user group and open flag. A group accepted by AmplitudeMonitor's
 * checkUserPermission goes to AmplitudeMonitor.start when the flag is open, and handling stops
 * there. Otherwise UserUtil status checks decide the path. Groups matching status 5, 9, 10, 1, 2
 * or 4 get the slot load, dialog and 30 s tab-switch preload when open, or a 3 s tab-switch
 * preload when closed. Groups matching none of these get the 3 s preload only for status 7, and
 * other groups get nothing.
 */
package com.syvetor.drama.main

import android.app.Activity
import com.syvetor.drama.a.ACompareLoadCenter
import com.syvetor.drama.a.style.CPOnSPage
import com.syvetor.drama.util.TabSwitchUtil
import com.syvetor.drama.util.UserUtil
import unnamed.ActivityReporter
import unnamed.AmplitudeMonitor
import unnamed.BackgroundExecutor2
import unnamed.StringDecoder
import unnamed.UserGroupStrings

/**
 * 按用户分组预加载广告
 */
class PreLoadTabAd1(private val activity: Activity) : Function2<Boolean, Int, Unit> {

    override fun invoke(isOpen: Boolean, abGroup: Int) {
        // This check runs first, so a group it accepts never reaches the UserUtil branches, even
        // with a closed flag.
        if (AmplitudeMonitor.create().checkUserPermission(abGroup)) {
            if (isOpen) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                AmplitudeMonitor.create().start(activity, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            }
            return
        }

        // For example, a group matching status 1 takes the branches below, while one matching only
        // status 7 takes the nested 3000 ms preload whatever the flag.
        if (!UserUtil.isStatus5(abGroup) && !UserUtil.isStatus9(abGroup) &&
            !UserUtil.isStatus10(abGroup) && !UserUtil.isStatus1(abGroup) &&
            !UserUtil.isStatus2(abGroup) && !UserUtil.isStatus4(abGroup)) {
            // 未命中以上分组时仅延迟预加载Tab切换广告
            if (UserUtil.isStatus7(abGroup)) {
                BackgroundExecutor2.runDelayed({
                    ActivityReporter.report(activity, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    TabSwitchUtil.instance.preLoadTabSwitchAd(activity)
                }, 3 * 1000L)
            }
        } else if (isOpen) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val tag = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + UserGroupStrings.resolveHint()
            ACompareLoadCenter.getInstance().startLoad(StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity)
            CPOnSPage.showAsDialog(activity, UserGroupStrings.resolveHint())
            BackgroundExecutor2.runDelayed({
                ActivityReporter.report(activity, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                TabSwitchUtil.instance.preLoadTabSwitchAd(activity)
            }, 30 * 1000L)
        } else {
            // A listed group with a closed flag gets the same 3000 ms delay as the status 7 path.
            BackgroundExecutor2.runDelayed({
                ActivityReporter.report(activity, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                TabSwitchUtil.instance.preLoadTabSwitchAd(activity)
            }, 3 * 1000L)
        }
    }
}

/*
 * Picks a preload path by the open flag. When the flag is closed, it schedules a report and a
 * tab-switch ad preload on BackgroundExecutor2 after 3 seconds. When open, it starts one slot
 * load, shows CPOnSPage as a dialog, then schedules the same report and preload after 30 seconds.
 */
package com.syvetor.drama.main

import android.app.Activity
import com.syvetor.drama.a.ACompareLoadCenter
import com.syvetor.drama.a.style.CPOnSPage
import com.syvetor.drama.util.TabSwitchUtil
import unnamed.ActivityReporter
import unnamed.BackgroundExecutor2
import unnamed.StringDecoder
import unnamed.UserGroupStrings

/**
 * 开启时预加载广告并延迟30秒预加载Tab切换广告，未开启时延迟3秒预加载Tab切换广告
 */
class PreLoadAdStart4(private val activity: Activity) : Function2<Boolean, Int, Unit> {

    override fun invoke(isOpen: Boolean, abGroup: Int) {
        if (!isOpen) {
            // The delay is 3 * 1000 = 3000 ms, and the return below keeps the open-flag work from
            // running.
            BackgroundExecutor2.runDelayed({
                ActivityReporter.report(activity, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                TabSwitchUtil.instance.preLoadTabSwitchAd(activity)
            }, 3 * 1000L)
            return
        }
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val tag = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + UserGroupStrings.resolveHint()
        ACompareLoadCenter.getInstance().startLoad(StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity)
        CPOnSPage.showAsDialog(activity, UserGroupStrings.resolveHint())
        // The delay here is 30 * 1000 = 30 000 ms, ten times the closed-flag case, and it is
        // scheduled after the load and dialog calls.
        BackgroundExecutor2.runDelayed({
            ActivityReporter.report(activity, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            TabSwitchUtil.instance.preLoadTabSwitchAd(activity)
        }, 30 * 1000L)
    }
}

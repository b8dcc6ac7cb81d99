/*
 * Drives an ad position through AdLoader3 and checks the tip shown with it. showAd puts an
 * AdTipView on top of the page's content and removes it after 3 s; showDialogWithTip shows a
 * Dialog2 that no timer closes. loadedAd registers one ad source, saves its source list and a
 * position config, reloads the cache, marks the source loaded and loads the position, then waits
 * for the first listener event. Set-up and tear-down swap blankj's app and reset the store and the
 * manager's singleton, so each test starts afresh.
 */
package com.syvetor.basis.widget

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.blankj.utilcode.util.Utils
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.talratra.guang.adcore.ad.data.PositionConfigBean
import org.junit.After
import com.syvetor.web.view.webdialog.Dialog2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import unnamed.AdListener5
import unnamed.AdLoader3
import unnamed.AdSourceConfig
import unnamed.AdSourceConfigCache
import unnamed.AdSourceManager
import unnamed.MmkvProvider2
import unnamed.PangleAdapter
import unnamed.PositionConfigProvider
import unnamed.SdkManager
import unnamed.StringDecoder
import java.time.Duration

/** The tip an ad position shows with its ad (AdLoader3): a bar over the top of the page, or a dialog. */
@RunWith(RobolectricTestRunner::class)
class AdTipTest {

    /**
     * Kept so tear-down can give blankj back the app it held before knowThisApp replaced it.
     */
    private val blankjApp = Utils.getApp()

    // the tip goes on blankj's top activity: blankj must know this test's app
    @Before
    fun knowThisApp() = Utils.init(RuntimeEnvironment.getApplication())

    @After
    fun clearStores() {
        // Restoring blankj's app undoes knowThisApp before the stores are cleared.
        Utils.init(blankjApp)
        MmkvProvider2.getMmkv(StringDecoder.decode(byteArrayOf(), byteArrayOf())).clearAll()
        // the sources loaded here stay in the manager's one instance, which outlives the test
        AdSourceManager::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    }

    // a CSJ reward position, set up as in AdPositionShowTest (the server's source list and position config are hidden)
    private fun loadedAd(activity: Activity, events: MutableList<String>): AdLoader3 {
        val app = RuntimeEnvironment.getApplication()
        TTAdSdk.init(app, TTAdConfig.Builder().build())
        // The same key appears as platform in the saved source list and as adPlatform in the
        // position item below; together they tie position 3003 to this adapter.
        AdSourceManager.registerConfig(AdSourceConfig().apply { sourceKey = "CSJ"; adapterClass = PangleAdapter::class.java })
        PositionConfigProvider.saveAdSourceJson("""[{"platform":"CSJ","appId":"5001"}]""")
        // The cache is reloaded after the JSON is saved and before the manager loads its sources,
        // so the manager reads the list just saved.
        AdSourceConfigCache.reload(app)
        AdSourceManager.getInstance(SdkManager.getConfig()).loadConfiguredSources()
        AdSourceManager.getInstance(SdkManager.getConfig()).getSource("CSJ")!!.markLoaded()
        PositionConfigProvider.savePositionConfig("3003", PositionConfigBean().apply {
            bidConfigs = arrayListOf()
            // With bidConfigs empty and a single adConfig item, slot-3 on CSJ is the only ad the
            // position is given.
            adConfig = arrayListOf(PositionConfigBean.PositionConfigItem().apply { adId = "slot-3"; adPlatform = "CSJ"; adType = 2 })
        })
        val ad = AdLoader3(activity, "3003", object : AdListener5() {
            override fun onAdLoaded() { events += "loaded" }
            override fun onAdClosed() { events += "closed" }
        })
        ad.load()
        // Returns as soon as any listener event has arrived, whether loaded or closed.
        waitFor { events.isNotEmpty() }
        return ad
    }

    /**
     * Polls for up to 10 s of wall time, draining the main looper between 20 ms sleeps so that
     * other threads can post to it. On timeout the loop just ends, and the asserts that follow
     * report the failure.
     */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun tipShowsOverTheTopOfThePageForThreeSeconds() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val events = mutableListOf<String>()
        val ad = loadedAd(activity, events)
        ad.showAd(activity, "watch to the end for the reward")
        // The tip is checked only once the ad has reported closed.
        waitFor { "closed" in events }
        val content = activity.findViewById<ViewGroup>(android.R.id.content)
        // The tip is expected as the last, and so top-most, child of the content view.
        val tip = content.getChildAt(content.childCount - 1)
        assertTrue(tip is AdTipView)
        assertEquals("watch to the end for the reward", (tip as AdTipView).text.toString())
        // Three seconds of looper time must remove every AdTipView from the content.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertTrue((0 until content.childCount).none { content.getChildAt(it) is AdTipView })
    }

    @Test
    fun dialogTipStaysUntilTapped() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val events = mutableListOf<String>()
        val ad = loadedAd(activity, events)
        ad.showDialogWithTip(activity, "reward on its way")
        waitFor { "closed" in events }
        // getLatestDialog returns the last dialog shown, which here must be the tip's Dialog2.
        val dialog = ShadowDialog.getLatestDialog() as Dialog2
        // A full minute of looper time shows that no timer closes the dialog.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1))
        assertTrue(dialog.isShowing)
        // The message is taken as the first child of the dialog's content view.
        val message = dialog.findViewById<View>(android.R.id.content).let { (it as ViewGroup).getChildAt(0) as TextView }
        assertEquals("reward on its way", message.text.toString())
        // Tapping the message alone must close the dialog.
        message.performClick()
        assertFalse(dialog.isShowing)
    }
}

/*
 * Builds news feed fragments from the DPSdk factory, either as a tabbed feed or as a single
 * channel, and wraps the SDK callbacks so that usage reports tagged with a ContentConfig are sent
 * along the way. Each create method sends one report right after the fragment is obtained.
 * NewsListenerProxy forwards every news callback to its delegate, handles sharing itself, and adds
 * reports on item clicks and on the first finished refresh. AdListenerProxy runs the base class
 * and then the delegate for most ad callbacks, and on an ad show copies a string sourceId from the
 * params into the config before reporting. In the single-channel path both proxies hold the same
 * config object, so that write shows up in later news reports too.
 */
package unnamed

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.bytedance.sdk.dp.DPSdk
import com.bytedance.sdk.dp.DPWidgetNewsParams
import com.bytedance.sdk.dp.IDPAdListener
import com.bytedance.sdk.dp.IDPNativeData
import com.bytedance.sdk.dp.IDPNewsListener
import com.talratra.guang.content.base.model.ContentConfig

/**
 * Holds no state; every call builds new listener instances, so fragments made by one factory share
 * nothing but the config object the caller passes in.
 */
class NewsFragmentFactory {

    /**
     * The ad listener here is PassThroughAdListener, so ad events on the tabbed feed send no
     * reports and never write config.sourceId.
     */
    fun createNewsTabs2(config: ContentConfig): Fragment {
        return DPSdk.factory().createNewsTabs(
            DPWidgetNewsParams.obtain()
                .listener(NewsListenerProxy(config, TabsNewsListener()))
                .adListener(PassThroughAdListener())
        ).fragment.also {
            // Runs through also, so the fragment is still what gets returned; the report fires
            // once per creation, not when the fragment is shown.
            ReportUtil.newBuilder(StringCipher.decrypt(byteArrayOf(), byteArrayOf())).withContent(config).send()
        }
    }

    /**
     * The category goes to channelCategory with the refresh animation turned on. The same config
     * reaches both proxies, so a sourceId set by an ad show appears in later click and refresh
     * reports for this fragment.
     */
    fun createNewsOneTab2(category: String, config: ContentConfig): Fragment {
        return DPSdk.factory().createNewsOneTab(
            DPWidgetNewsParams.obtain().channelCategory(category)
                .showRefreshAnim(true)
                .listener(NewsListenerProxy(config, OneTabNewsListener()))
                .adListener(AdListenerProxy(config, EmptyAdListener()))
        ).fragment.also {
            ReportUtil.newBuilder(StringCipher.decrypt(byteArrayOf(), byteArrayOf())).withContent(config).send()
        }
    }

    /**
     * The callback runs at once on the calling thread with a fragment that is never null here,
     * even though its type allows null.
     */
    fun loadOneTabNews(category: String, config: ContentConfig, callback: (Fragment?) -> Unit) {
        callback(createNewsOneTab2(category, config))
    }

    /**
     * Same as loadOneTabNews but for the tabbed feed; the callback is called synchronously with a
     * non-null fragment.
     */
    fun loadTabbedNews(config: ContentConfig, callback: (Fragment?) -> Unit) {
        callback(createNewsTabs2(config))
    }

    /**
     * No overrides, so every callback keeps the base class default; it only serves as the proxy's
     * delegate.
     */
    class OneTabNewsListener : IDPNewsListener()

    class TabsNewsListener : IDPNewsListener()

    /**
     * Used as the delegate of AdListenerProxy, so delegate calls there add nothing beyond the base
     * defaults.
     */
    class EmptyAdListener : IDPAdListener()

    /**
     * Every callback is passed on to the delegate except share. Both fields are var, so the config
     * used in reports or the delegate can be swapped after construction.
     */
    class NewsListenerProxy(
        var config: ContentConfig,
        var delegate: IDPNewsListener
    ) : IDPNewsListener() {

        // Only the first finished refresh is reported.
        private var firstRefresh: Boolean = true

        /**
         * Sharing is handled here and never forwarded. Two entries are read from params and both
         * cast to String; the one read first becomes the second argument. If a cast fails, the
         * exception is caught and nothing is shared. True is returned in every case, including
         * null params.
         */
        override fun onDPNewsClickShare(params: MutableMap<String, Any>?): Boolean {
            params?.let {
                try {
                    val value = it[StringCipher.decrypt(byteArrayOf(), byteArrayOf())]
                    AppUtils2.shareText(
                        it[StringCipher.decrypt(byteArrayOf(), byteArrayOf())] as String,
                        value as String,
                    )
                } catch (e: Exception) {

                }
            }
            return true;
        }

        override fun onDPNewsDetailEnter(params: MutableMap<String, Any>?) {
            delegate.onDPNewsDetailEnter(params)
        }

        override fun onDPNewsDetailExit(params: MutableMap<String, Any>?) {
            delegate.onDPNewsDetailExit(params)
        }

        override fun onDPNewsDetailExitOnce(params: MutableMap<String, Any>?) {
            delegate.onDPNewsDetailExitOnce(params)
        }

        override fun onDPNewsDetailLoad() {
            delegate.onDPNewsDetailLoad()
        }

        override fun onDPNewsFavor(params: MutableMap<String, Any>?, data: IDPNativeData?) {
            delegate.onDPNewsFavor(params, data)
        }

        override fun onDPNewsFilter(params: MutableList<MutableMap<String, Any>>?): MutableList<Long>? {
            return delegate.onDPNewsFilter(params)
        }

        /**
         * The report is sent and the click recorded before the delegate is called, so both happen
         * even if the delegate throws.
         */
        override fun onDPNewsItemClick(params: MutableMap<String, Any>?) {
            ReportUtil.newBuilder(StringCipher.decrypt(byteArrayOf(), byteArrayOf())).withContent(config).send()
            ContentClickRecorder.record(config)
            delegate.onDPNewsItemClick(params)
        }

        override fun onDPNewsLike(params: MutableMap<String, Any>?, data: IDPNativeData?) {
            delegate.onDPNewsLike(params, data)
        }

        override fun onDPNewsOtherA(params: MutableMap<String, Any>?) {
            delegate.onDPNewsOtherA(params)
        }

        override fun onDPNewsOtherB(params: MutableMap<String, Any>?) {
            delegate.onDPNewsOtherB(params)
        }

        override fun onDPNewsOtherC(params: MutableMap<String, Any>?) {
            delegate.onDPNewsOtherC(params)
        }

        override fun onDPNewsOtherD(params: MutableMap<String, Any>?) {
            delegate.onDPNewsOtherD(params)
        }

        override fun onDPNewsOtherE(params: MutableMap<String, Any>?) {
            delegate.onDPNewsOtherE(params)
        }

        override fun onDPNewsScrollTop(params: MutableMap<String, Any>?) {
            delegate.onDPNewsScrollTop(params)
        }

        override fun onDPNewsVideoDetailOrientation(params: MutableMap<String, Any>?) {
            delegate.onDPNewsVideoDetailOrientation(params)
        }

        /**
         * firstRefresh belongs to this proxy instance, so each fragment reports only its first
         * finished refresh; every refresh is still forwarded to the delegate.
         */
        override fun onDPRefreshFinish() {
            if (firstRefresh) {
                firstRefresh = false
                ReportUtil.newBuilder(StringCipher.decrypt(byteArrayOf(), byteArrayOf())).withContent(config).send()
            }
            delegate.onDPRefreshFinish()
        }

        override fun onDPRefreshStart() {
            delegate.onDPRefreshStart()
        }

        override fun onDPRelatedNewsClick(params: MutableMap<String, Any>?) {
            delegate.onDPRelatedNewsClick(params)
        }

        /**
         * The sticky view comes wholly from the delegate; with the empty listeners that is the
         * base class default.
         */
        override fun onDPStickView(context: Context, container: ViewGroup?): View? {
            return delegate.onDPStickView(context, container)
        }

        override fun onDPVideoContinue(params: MutableMap<String, Any>?) {
            delegate.onDPVideoContinue(params)
        }

        override fun onDPVideoOver(params: MutableMap<String, Any>?) {
            delegate.onDPVideoOver(params)
        }

        override fun onDPVideoPause(params: MutableMap<String, Any>?) {
            delegate.onDPVideoPause(params)
        }

        override fun onDPVideoPlay(params: MutableMap<String, Any>?) {
            delegate.onDPVideoPlay(params)
        }

    }

    /**
     * In each forwarding override the base class runs first, then the delegate, so any base
     * behaviour happens before delegate code.
     */
    class AdListenerProxy(
        var config: ContentConfig,
        var delegate: IDPAdListener
    ) : IDPAdListener() {
        override fun onDPAdClicked(params: MutableMap<String, Any>?) {
            super.onDPAdClicked(params)
            delegate.onDPAdClicked(params)
        }

        override fun onDPAdFillFail(params: MutableMap<String, Any>?) {
            super.onDPAdFillFail(params)
            delegate.onDPAdFillFail(params)
            params?.let {
                StringCipher.decrypt(byteArrayOf(), byteArrayOf())
                val message = StringCipher.decrypt(byteArrayOf(), byteArrayOf()) + it
                Unit
            }
        }

        override fun onDPAdPlayComplete(params: MutableMap<String, Any>?) {
            super.onDPAdPlayComplete(params)
            delegate.onDPAdPlayComplete(params)
        }

        override fun onDPAdPlayContinue(params: MutableMap<String, Any>?) {
            super.onDPAdPlayContinue(params)
            delegate.onDPAdPlayContinue(params)
        }

        override fun onDPAdPlayPause(params: MutableMap<String, Any>?) {
            super.onDPAdPlayPause(params)
            delegate.onDPAdPlayPause(params)
        }

        override fun onDPAdPlayStart(params: MutableMap<String, Any>?) {
            super.onDPAdPlayStart(params)
            delegate.onDPAdPlayStart(params)
        }

        override fun onDPAdRequest(params: MutableMap<String, Any>?) {
            super.onDPAdRequest(params)
            params?.let {
                StringCipher.decrypt(byteArrayOf(), byteArrayOf())
                val message = StringCipher.decrypt(byteArrayOf(), byteArrayOf()) + it
                Unit
            }
        }


        override fun onDPAdRequestFail(code: Int, msg: String?, params: MutableMap<String, Any>?) {
            super.onDPAdRequestFail(code, msg, params)
            delegate.onDPAdRequestFail(code, msg, params)
            params?.let {
                StringCipher.decrypt(byteArrayOf(), byteArrayOf())
                val message = StringCipher.decrypt(byteArrayOf(), byteArrayOf()) + it +
                    StringCipher.decrypt(byteArrayOf(), byteArrayOf()) + code +
                    StringCipher.decrypt(byteArrayOf(), byteArrayOf()) + msg
                Unit
            }
        }

        override fun onDPAdRequestSuccess(params: MutableMap<String, Any>?) {
            super.onDPAdRequestSuccess(params)
            delegate.onDPAdRequestSuccess(params)
            params?.let {
                StringCipher.decrypt(byteArrayOf(), byteArrayOf())
                val message = StringCipher.decrypt(byteArrayOf(), byteArrayOf()) + it
                Unit
            }
        }

        /**
         * The builder is created first, but withContent is applied only after the sourceId update,
         * so this report already carries the new value. If params is null or the entry isn't a
         * String, the earlier sourceId stays and the report is still sent.
         */
        override fun onDPAdShow(params: MutableMap<String, Any>?) {
            super.onDPAdShow(params)
            delegate.onDPAdShow(params)
            val event = ReportUtil.newBuilder(StringCipher.decrypt(byteArrayOf(), byteArrayOf()))
            params?.let {
                it[StringCipher.decrypt(byteArrayOf(), byteArrayOf())]?.let { sourceId ->
                    if (sourceId is String) {
                        // This writes to the shared config, so the value outlasts this callback
                        // and tags every later report built from it.
                        config.sourceId = sourceId
                    }
                }
            }
            event.withContent(config).send()
        }
    }


    /**
     * Each override only calls super, so it behaves exactly like the base IDPAdListener and sends
     * no reports.
     */
    class PassThroughAdListener : IDPAdListener() {

        override fun onDPAdClicked(params: MutableMap<String, Any>?) {
            super.onDPAdClicked(params)
        }

        override fun onDPAdFillFail(params: MutableMap<String, Any>?) {
            super.onDPAdFillFail(params)
        }

        override fun onDPAdPlayComplete(params: MutableMap<String, Any>?) {
            super.onDPAdPlayComplete(params)
        }

        override fun onDPAdPlayContinue(params: MutableMap<String, Any>?) {
            super.onDPAdPlayContinue(params)
        }

        override fun onDPAdPlayPause(params: MutableMap<String, Any>?) {
            super.onDPAdPlayPause(params)
        }

        override fun onDPAdPlayStart(params: MutableMap<String, Any>?) {
            super.onDPAdPlayStart(params)
        }

        override fun onDPAdRequest(params: MutableMap<String, Any>?) {
            super.onDPAdRequest(params)
        }


        override fun onDPAdRequestFail(code: Int, msg: String?, params: MutableMap<String, Any>?) {
            super.onDPAdRequestFail(code, msg, params)
        }

        override fun onDPAdRequestSuccess(params: MutableMap<String, Any>?) {
            super.onDPAdRequestSuccess(params)
        }

        override fun onDPAdShow(params: MutableMap<String, Any>?) {
            super.onDPAdShow(params)
        }
    }

}

/*
 * Builds a draw-feed widget from the DPSdk factory and returns a DrawPageState that holds it. The
 * same state object is passed into DrawListener, so the listener and the caller share it, and page
 * moves are made relative to its pageIndex. The widget and its fragment are stored on the state
 * only after createDraw returns, so both can be null.
 */
package unnamed

import androidx.fragment.app.Fragment
import com.bytedance.sdk.dp.DPSdk
import com.bytedance.sdk.dp.DPWidgetDrawParams
import com.bytedance.sdk.dp.IDPWidget

class DrawWidgetLoader {

    fun loadDrawWidget(
        isRefreshEnable: Boolean = true,
        progressStyle: Int = 2,
        imageVideoListener: DrawWidgetListener
    ): DrawPageState {
        val state = DrawPageState()
        val widget = DPSdk.factory().createDraw(
            DPWidgetDrawParams.obtain()
                //是否开启下拉刷新
                .enableRefresh(isRefreshEnable)
                //进度条样式
                .progressBarStyle(progressStyle)
                .drawContentType(1)
                .drawChannelType(1)
                .showGuide(false)
                //隐藏关注
                .hideFollow(true)
                //隐藏频道名称
                .hideChannelName(true)
                // 隐藏关闭按钮
                .hideClose(true, null)
                //短视频刷剧listener
                .listener(DrawListener(imageVideoListener, state))
                //短视频广告监听
                .adListener(DrawAdListener())
        )
        // DrawListener already holds this state, so widget and fragment stay null until this
        // assignment runs; a null widget also leaves fragment null.
        return state.apply {
            this.widget = widget
            this.fragment = widget?.fragment
        }
    }

    class DrawPageState : DrawWidgetListener.PageChangeListener {
        /**
         * Starts at -1, so goToNextPage before any update requests page 0 and goToPreviousPage
         * requests -2.
         */
        var pageIndex = -1
        var widget: IDPWidget? = null

        var fragment: Fragment? = null
        /**
         * Any exception from setCurrentPage is discarded, and a null widget makes this a no-op.
         */
        override fun goToPreviousPage() {
            try {
                widget?.setCurrentPage(pageIndex - 1)

            } catch (e: Exception) {

            }
        }

        override fun goToNextPage() {
            try {
                widget?.setCurrentPage(pageIndex + 1)
            } catch (e: Exception) {

            }
        }

        override fun pause() {
        }

        override fun resume() {
        }

    }
}

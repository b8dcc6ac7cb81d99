package unnamed

import org.greenrobot.eventbus.EventBus

/**
 * EventBus event to the main screen: show or hide the mask over the tab bar ([maskColor] "#rrggbb",
 * fading in [animatorDuration] ms) for the page [pagePath].
 */
class DramaEventSubscriberB(
    val show: Boolean,
    val maskColor: String?,
    val animatorDuration: Long,
    val pagePath: String?
) {
    companion object {
        /** A tab switch leaves the page that asked for the mask: hide it. */
        @JvmStatic
        fun onTabSelected(position: Int) {
            EventBus.getDefault().post(DramaEventSubscriberB(false, "", 0, ""))
        }
    }
}

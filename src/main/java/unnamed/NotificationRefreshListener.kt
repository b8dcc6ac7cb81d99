package unnamed

import com.syvetor.drama.notification.DramaNotificationManagement

/** A data refresh: the notification, when it is showing, is refreshed silently. Gets the drama source type (2: Kuaishou, no notification). */
class NotificationRefreshListener(private val management: DramaNotificationManagement) : (Int?) -> Unit {
    override fun invoke(sourceType: Int?) {
        management.onVibrateSettingChecked(sourceType)
    }
}

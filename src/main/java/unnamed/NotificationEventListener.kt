package unnamed

import com.syvetor.drama.notification.DramaNotificationManagement

/** A remote config event: the notification is posted again silently (vibrate settings). Gets the drama source type (2: Kuaishou, no notification). */
class NotificationEventListener(private val management: DramaNotificationManagement) : (Int?) -> Unit {
    override fun invoke(sourceType: Int?) {
        management.onVibrateSetting(sourceType)
    }
}

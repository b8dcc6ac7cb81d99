package unnamed

import com.syvetor.drama.notification.DramaNotificationManagement

/** New drama data: the notification is posted again with sound. Gets the drama source type (2: Kuaishou, no notification). */
class NotificationDataListener(private val management: DramaNotificationManagement) : (Int?) -> Unit {
    override fun invoke(sourceType: Int?) {
        management.onSoundSetting(sourceType)
    }
}

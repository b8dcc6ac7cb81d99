package unnamed

import com.syvetor.drama.notification.DramaNotificationManagement

/** The notification's own action: cancel it (not for source type 2). */
object DataSyncTask : (Int?) -> Unit {
    override fun invoke(sourceType: Int?) {
        DramaNotificationManagement.cancelNotification(sourceType)
    }
}

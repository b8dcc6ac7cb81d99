package unnamed

import com.syvetor.drama.notification.DramaNotificationRemoteViews

/** Hands the drama list to the notification views, which show its first drama. */
class DramaListListener(
    private val views: DramaNotificationRemoteViews,
    private val callback: ResultCallback4<Boolean>
) : (List<DramaItem>) -> Unit {
    override fun invoke(dramaItems: List<DramaItem>) {
        views.onDramaListResult(callback, dramaItems)
    }
}

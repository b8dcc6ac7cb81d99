/*
 * run blocks on Glide's submit().get(), so it must not be called on the main thread. The bitmap
 * goes into one image view of the RemoteViews, and the same notification is then posted again
 * under its id.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.widget.RemoteViews;

import com.bumptech.glide.Glide;

/** Loads a notification's picture off the main thread, puts it into the custom view and shows the notification again. */
public class CustomImageTask implements Runnable {
    private final NotificationHelper helper;
    private final Context context;
    private final String url;
    private final NotificationManager manager;
    private final int notifyId;
    private final Notification notification;
    private final RemoteViews views;
    private final int imageViewId;

    public CustomImageTask(NotificationHelper helper, Context context, String url, NotificationManager manager, int notifyId,
                           Notification notification, RemoteViews views, int imageViewId) {
        this.helper = helper;
        this.context = context;
        this.url = url;
        this.manager = manager;
        this.notifyId = notifyId;
        this.notification = notification;
        this.views = views;
        this.imageViewId = imageViewId;
    }

    @Override
    public void run() {
        try {
            // With no size given, submit() loads the picture at its original size.
            Bitmap bitmap = Glide.with(context.getApplicationContext()).asBitmap().load(url).submit().get();
            views.setImageViewBitmap(imageViewId, bitmap);
            manager.notify(notifyId, notification);
        } catch (Exception e) {
            // On any failure the error is logged with the helper's class name and the url, and the
            // shown notification is left as it was.
            ErrorLogger.logError(helper.getClass().getSimpleName(), e, url);
        }
    }
}

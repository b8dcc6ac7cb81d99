/*
 * Forwards ContentObserver change events to one replaceable listener. Events whose uri is null are
 * dropped. The Handler given to the constructor decides which thread onChange runs on, so the
 * listener is called on that thread.
 */
package unnamed;

import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;

/**
 * description ：监听 uri
 */
public class UriChangeObserver extends ContentObserver {
    public interface OnUriChangeListener {
        void onUriChanged(boolean selfChange, Uri uri);
    }

    public UriChangeObserver(Handler handler) {
        super(handler);
    }


    /**
     * Setting this to null stops forwarding without unregistering the observer.
     */
    private OnUriChangeListener listener;

    public void setListener(OnUriChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onChange(boolean selfChange, Uri uri) {
        // The super call runs before the check, so events with a null uri still reach the base
        // class.
        super.onChange(selfChange, uri);
        if (listener != null && uri != null) {
            listener.onUriChanged(selfChange, uri);
        }
    }


}

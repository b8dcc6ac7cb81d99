/*
 * Shows PermissionTipActivity after a short delay, carrying a message text. showTip first calls
 * cancelTip, then stores the text and posts message 1 to a handler on the main looper 500 ms
 * later. When the message fires, the handler starts the activity from the application context with
 * the stored text as an extra. cancelTip removes the queued message and posts a sticky
 * PermissionTipEvent on the default EventBus.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.talratra.guang.pack.activity.PermissionTipActivity;

import org.greenrobot.eventbus.EventBus;

public class PermissionTipScheduler {
    /**
     * The handler and both methods use the literal 1 rather than this field.
     */
    private final int TIP_MESSAGE_ID = 1;
    /**
     * Read when the message fires, not when it is posted, so calling showTip again before the 500
     * ms pass replaces the text.
     */
    private String pendingMessage;
    private Handler tipHandler;

    public PermissionTipScheduler() {
        this.tipHandler = new TipHandler(Looper.getMainLooper());
    }

    /**
     * Static accessor the inner handler uses to read the stored text.
     */
    public static String getPendingMessage(PermissionTipScheduler permissionTipScheduler) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        String str = permissionTipScheduler.pendingMessage;
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1709279394518L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public class TipHandler extends Handler {
        public TipHandler(Looper looper) {
            super(looper);
        }

        @Override // android.os.Handler
        public void handleMessage(Message message) {
            long jCurrentTimeMillis = System.currentTimeMillis();
            // Only message 1 is acted on; any other code does nothing.
            if (message.what == 1) {
                Context application = SdkManager.getApplication();
                Intent intent = new Intent();
                // The value equals Intent.FLAG_ACTIVITY_NEW_TASK, which startActivity needs when
                // it is called from the application context rather than from an activity.
                intent.addFlags(268435456);
                intent.setClass(application, PermissionTipActivity.class);
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), PermissionTipScheduler.getPendingMessage(PermissionTipScheduler.this));
                application.startActivity(intent);
            }
            long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
            if (jCurrentTimeMillis2 > 1709279394518L) {
                System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public void cancelTip() {
        long jCurrentTimeMillis = System.currentTimeMillis();
        this.tipHandler.removeMessages(1);
        EventBus.getDefault().postSticky(new PermissionTipActivity.PermissionTipEvent());
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1709279394518L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void showTip(String str) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        // Cancelling first drops any queued message, so only the latest tip fires. The sticky
        // event is posted before the new message is scheduled.
        cancelTip();
        this.pendingMessage = str;
        // Posting through obtainMessage with code 1 lets cancelTip remove this exact message by
        // code. Calling showTip again within the 500 ms restarts the wait.
        this.tipHandler.sendMessageDelayed(this.tipHandler.obtainMessage(1), 500L);
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1709279394518L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}

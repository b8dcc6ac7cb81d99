package unnamed;

import android.content.Context;
import android.content.Intent;

public class AdLauncher extends BaseApplicationHolder implements AdLifecycleListener {

    private void launchActivity(Context cxt, Class<?> clazz, Intent intent) {
        long prevTimestamp = System.currentTimeMillis();

        if (intent == null) {
            intent = new Intent();
        }
        intent.setClass(cxt, clazz);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppUtils4.startActivitySafely(cxt, intent);

        long timeSpent = System.currentTimeMillis() - prevTimestamp;
        if (timeSpent > 1709279394723L) {
            System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void preloadAd(Context context) {
        long prevTimestamp = System.currentTimeMillis();

        AppIdentityReporter.reportCachedIdentity(context);

        long timeSpent = System.currentTimeMillis() - prevTimestamp;
        if (timeSpent > 1709279394723L) {
            System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void showAd(Context context) {
        long prevTimestamp = System.currentTimeMillis();

        AppIdentityReporter.reportPrimaryIdentity(context);

        long timeSpent = System.currentTimeMillis() - prevTimestamp;
        if (timeSpent > 1709279394723L) {
            System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}

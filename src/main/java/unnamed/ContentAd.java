/*
 * Declares a content ad that joins initialization, state listening and event listening with an
 * availability check. It also supplies DefaultContentAd, which loads and shows nothing: loadInfo
 * and show only write a decoded message through Logger, and isAvailable always returns false.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.talratra.guang.content.base.model.ContentConfig;

public interface ContentAd extends AdInitializer, ContentStateListener, ContentEventListener {

    boolean isAvailable();

    final class DefaultContentAd extends AdInitializer.DefaultAdInitializer implements ContentAd {

        @Override
        public void loadInfo(Context context, final ContentParams pageInfo, final ContentConfig contentConfig) {
            // Each method times its own body in milliseconds and prints the elapsed time with a
            // decoded suffix only when it exceeds the long constant.
            long start = System.currentTimeMillis();
            Logger.logInfoAndSave(StringDecoder.decode(new byte[]{}, new byte[]{}));
            long cost = System.currentTimeMillis() - start;
            if (cost > 1709279399683L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void show(final Activity activity, final CacheConfig cacheConfig, final ContentConfig contentConfig) {
            long start = System.currentTimeMillis();
            Logger.logInfoAndSave(StringDecoder.decode(new byte[]{}, new byte[]{}));
            long cost = System.currentTimeMillis() - start;
            if (cost > 1709279399683L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public boolean isAvailable() {
            long start = System.currentTimeMillis();
            long cost = System.currentTimeMillis() - start;
            if (cost > 1709279399683L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // Always false, so the default implementation reports that it is never ready.
            return false;
        }
    }
}

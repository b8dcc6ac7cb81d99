/*
 * Combines the AdInitializer and ContentEventListener contracts into one interface, with a nested
 * final implementation that inherits default ad setup and only logs a decoded message when content
 * is shown.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.content.base.model.ContentConfig;

public interface ContentCallbacks extends AdInitializer, ContentEventListener {
    final class TimedContentCallbacks extends AdInitializer.DefaultAdInitializer implements ContentCallbacks {
        @Override
        public void onShow(Activity activity, CacheConfig adOptions, ContentConfig contentConfig) {
            long t = System.currentTimeMillis();
            // The activity, options and content config arguments are unused; only this log call
            // does work.
            Logger.logInfoAndSave(StringDecoder.decode(new byte[]{}, new byte[]{}));
            t = System.currentTimeMillis() - t;
            if (t > 1709279399684L) {
                System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}

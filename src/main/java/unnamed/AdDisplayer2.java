/*
 * Declares four page lifecycle callbacks, each taking an Activity or Context plus a configuration
 * object, and provides a nested implementation that reacts to none of them. Each NoOpListener
 * method reads the clock twice and prints the difference with a decoded suffix only when it
 * exceeds a fixed threshold. No argument is read, so callers may pass any value, including null.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

public interface AdDisplayer2 {

    /**
     * Use this where a callback is required but no reaction is wanted; it has no fields, so one
     * instance can serve any number of callers.
     */
    public static class NoOpListener implements AdDisplayer2 {
        @Override // unnamed.AdDisplayer2
        public void onPageShown(Activity activity, CacheConfig adOptions) {
            long jCurrentTimeMillis = System.currentTimeMillis();
            // This is the milliseconds between the two clock reads, compared with the fixed
            // threshold below; otherwise the method returns with no effect.
            long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
            if (jCurrentTimeMillis2 > 1709279394745L) {
                System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override // unnamed.AdDisplayer2
        public void onPageBound(Activity activity, ContentParams adConfig3) {
            long jCurrentTimeMillis = System.currentTimeMillis();
            long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
            if (jCurrentTimeMillis2 > 1709279394745L) {
                System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override // unnamed.AdDisplayer2
        public void onPageClosed(Activity activity, ContentConfig2 adParams) {
            long jCurrentTimeMillis = System.currentTimeMillis();
            long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
            if (jCurrentTimeMillis2 > 1709279394745L) {
                System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override // unnamed.AdDisplayer2
        public void onPageAttached(Context context, ContentParams adConfig3) {
            long jCurrentTimeMillis = System.currentTimeMillis();
            long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
            if (jCurrentTimeMillis2 > 1709279394745L) {
                System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * This is the only callback that receives a plain Context; the other three require an
     * Activity.
     */
    void onPageAttached(Context context, ContentParams adConfig3);

    /**
     * It is still implemented by NoOpListener with the same timing-only body as the rest.
     */
    @Deprecated
    void onPageBound(Activity activity, ContentParams adConfig3);

    void onPageClosed(Activity activity, ContentConfig2 adParams);

    void onPageShown(Activity activity, CacheConfig adOptions);
}

/*
 * Defines a content module contract that extends AdInitializer and ContentCallbacks2 and adds
 * isEnabled(). It also provides DefaultContentModule, whose launch only writes a log entry and
 * whose isEnabled always reports false.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.content.base.model.ContentConfig;

public interface ContentModule extends AdInitializer, ContentCallbacks2
{
    /**
     * Overrides only launch and isEnabled; everything else comes from DefaultAdInitializer.
     */
    public static final class DefaultContentModule extends AdInitializer.DefaultAdInitializer implements ContentModule
    {
        @Override
        public void launch(Activity activity, ContentConfig2 adParams, ContentConfig contentConfig)
        {
            long start = System.currentTimeMillis();
            Logger.logInfoAndSave(StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1709279399683L) {System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        }

        @Override
        public boolean isEnabled()
        {
            long start = System.currentTimeMillis();
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1709279399683L) {System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}
            return false;
        }
    }

    boolean isEnabled();
}

/*
 * Declares a content host that combines ad initialization with content callbacks, plus a default
 * implementation whose showContent only logs a decoded message and displays nothing.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.content.base.model.ContentConfig;

public interface ContentHost extends AdInitializer, ContentCallbacks2 {
    public static final class ContentHostImpl extends DefaultAdInitializer implements ContentHost {

        @Override
        public void showContent(Activity activity, ContentConfig2 adParams, ContentConfig contentParams) {
            Logger.logInfoAndSave(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}

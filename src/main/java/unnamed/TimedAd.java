/*
 * Subclass of TtFeedAdLoader that calls showAd on the activity each time onActivityResumed runs;
 * its constructor passes every argument straight to the superclass.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

public class TimedAd extends TtFeedAdLoader {

    public TimedAd(Context context, AdLoaderBase adLoader, PositionConfigBean.PositionConfigItem configItem, AdListener2 adListenerProxy, ViewState state, String token) {
        super(context, adLoader, configItem, adListenerProxy, state, token);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        long start = System.currentTimeMillis();
        // Runs on every resume call, so showAd is invoked again each time the activity resumes.
        showAd(activity);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1709279394115L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}

/*
 * Subclass of the Ks native-ad loader that reports itself as AdSourceType.INTERACTION and shows
 * through the inherited showNativeAd. The constructor forwards every argument unchanged to
 * KsNativeAdLoader.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

public class InteractionAd extends KsNativeAdLoader {

    public InteractionAd(Context context, AdLoaderBase adRequest, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener2 adListener, ViewState viewState, String tag) {
        super(context, adRequest, positionConfigItem, adListener, viewState, tag);
    }

    @Override
    public AdSourceType getAdSourceType() {
        long t = System.currentTimeMillis();
        AdSourceType r = AdSourceType.INTERACTION;
        long time = System.currentTimeMillis() - t;
        if (time > 1709279394694L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}) );
        }
        return r;
    }

    /**
     * Delegates straight to showNativeAd with the same activity, so display follows the parent's
     * native-ad path.
     */
    @Override
    public void doShow(Activity activity) {
        long t = System.currentTimeMillis();
        this.showNativeAd(activity);
        long time = System.currentTimeMillis() - t;
        if (time > 1709279394694L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}) );
        }
    }
}

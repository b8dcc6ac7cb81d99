/*
 * Subclass of BaiduInterstitialAd that only overrides getAdSourceType to report
 * AdSourceType.SPLASH. The constructor passes every argument straight to the parent, so loading
 * and showing behave as the parent's do.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

public class SplashAd2 extends BaiduInterstitialAd {

    public SplashAd2(Context context, AdLoaderBase adRequest, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener2 adListener2, ViewState viewState, String tag) {
        super(context, adRequest, positionConfigItem, adListener2, viewState, tag);
    }

    @Override
    public AdSourceType getAdSourceType() {
        long t = System.currentTimeMillis();
        AdSourceType r = AdSourceType.SPLASH;
        long time = System.currentTimeMillis() - t;
        if (time > 1709279394598L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

}

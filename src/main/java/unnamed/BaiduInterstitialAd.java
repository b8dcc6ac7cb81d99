package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

/**
 * The Baidu interstitial loader that AdLoaderFactory6 makes for position ad type 10 (and, as {@link SplashAd2}, type 15).
 * The first commit names it only there, and no Baidu interstitial loader stands in this tree; so, like the core's other
 * loaders without a source loader, it takes the core's own path (PositionAdWrapper): it records the position and hands
 * on to the next loader.
 */
public class BaiduInterstitialAd extends PositionAdWrapper {
    public BaiduInterstitialAd(Context context, AdLoaderBase source, PositionConfigBean.PositionConfigItem item,
                               AdListener2 listener, ViewState callback, String tag) {
        super(context, source, item, listener, callback, tag);
    }
}

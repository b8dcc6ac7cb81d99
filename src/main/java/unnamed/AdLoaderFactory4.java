/*
 * Picks the loader class for an ad request. The request's ad-type string is checked against one
 * decoded constant first, and only then is the position config's integer ad type mapped to a
 * loader class. Each loader is built with the same six arguments. Any request type or config code
 * that is not matched yields null, so callers must handle a null loader.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdLoaderFactory4 {

    public static AdLoader createLoader(Context context, AdLoaderBase adRequest, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener2 listener, ViewState adCallback, String logTag) {
        AdLoader adLoader = null;
        // A null request falls back to an empty string, so the equals check below cannot throw a
        // NullPointerException.
        String adType = adRequest != null ? adRequest.getAdType() : "";
        // A missing config gives -1, which matches no case, so the method returns null.
        int configType = positionConfigItem != null ? positionConfigItem.getAdType() : -1;
        // The config code is only looked at when the request's type equals this decoded value; any
        // other type skips the switch and returns null.
        if (adType.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            // Each integer code selects one loader class, for example 8 gives SplashAdapter and 22
            // gives SplashAdSource.
            switch (configType) {
                case 3:
                    adLoader = new NativeExpressAdProvider(context, adRequest, positionConfigItem, listener, adCallback, logTag);
                    break;
                case 6:
                    adLoader = new RewardVideoAdapter(context, adRequest, positionConfigItem, listener, adCallback, logTag);
                    break;
                case 7:
                    adLoader = new GdtNativeAd2(context, adRequest, positionConfigItem, listener, adCallback, logTag);
                    break;
                case 8:
                    adLoader = new SplashAdapter(context, adRequest, positionConfigItem, listener, adCallback, logTag);
                    break;
                case 9:
                    adLoader = new GdtInterstitialAd(context, adRequest, positionConfigItem, listener, adCallback, logTag);
                    break;
                case 10:
                    adLoader = new UnifiedBannerAdapter(context, adRequest, positionConfigItem, listener, adCallback, logTag);
                    break;
                case 11:
                    adLoader = new GdtNativeAd(context, adRequest, positionConfigItem, listener, adCallback, logTag);
                    break;
                case 12:
                    adLoader = new UnifiedInterstitialAdapter(context, adRequest, positionConfigItem, listener, adCallback, logTag);
                    break;
                case 13:
                    adLoader = new RewardVideoAd2(context, adRequest, positionConfigItem, listener, adCallback, logTag);
                    break;
                case 22:
                    adLoader = new SplashAdSource(context, adRequest, positionConfigItem, listener, adCallback, logTag);
                    break;
                case 23:
                    adLoader = new RewardVideoAd3(context, adRequest, positionConfigItem, listener, adCallback, logTag);
                    break;
                // Codes that are not listed, including the -1 fallback, leave adLoader null.
                default:
                    break;
            }
        }
        return adLoader;
    }

}

/*
 * Picks a concrete BidAdLoader from two inputs: the platform type string of the ad loader and the
 * numeric ad type in the position config. Every constructor gets the same six arguments. Only one
 * platform string is handled, and any other platform or unmapped type gives null.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdLoaderFactory5 {
    
 public static AdLoader createLoader(Context context, AdLoaderBase adLoader, PositionConfigBean.PositionConfigItem config, AdListener2 callback, ViewState viewsTagCallback, String vId) {
    // A null loader turns into an empty type string, so the equals call below cannot throw.
    String adType = adLoader != null ? adLoader.getAdType() : "";
     // A missing config gives -1, which matches no case, so the result is null.
     int adSourceType = config != null ? config.getAdType() : -1;
     BidAdLoader adProvider;
  if (adType.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
   // Types 6 and 8 have no case and, like any other value not listed, fall to default. For
   // example, type 7 builds a KsSplashAdWrapper.
   switch (adSourceType){
                case 1: adProvider = new RewardVideoAdController(context, adLoader, config, callback, viewsTagCallback , vId); break;
                case 2: adProvider = new KsFullScreenVideoAdapter2(context, adLoader, config, callback, viewsTagCallback , vId); break;
                case 3: adProvider = new KsNativeAdLoader(context, adLoader, config, callback, viewsTagCallback , vId); break;
                case 4: adProvider = new KsFeedAdLoader(context, adLoader, config, callback, viewsTagCallback , vId); break;
                case 5: adProvider = new DrawAdController(context, adLoader, config, callback, viewsTagCallback , vId); break;
                case 7: adProvider = new KsSplashAdWrapper(context, adLoader, config, callback, viewsTagCallback , vId); break;
                case 9: adProvider = new KsInterstitialAdapter(context, adLoader, config, callback, viewsTagCallback , vId); break;
                case 10: adProvider = new KsFullScreenVideoAdapter(context, adLoader, config, callback, viewsTagCallback , vId); break;
                 case 11: adProvider = new InteractionAd(context, adLoader, config, callback, viewsTagCallback , vId); break;
                default: adProvider = null; break;
            }
  } else {
            adProvider = null;
  }
  // Callers must handle null, which comes back for an unknown platform or ad type.
  return adProvider;
    }
}

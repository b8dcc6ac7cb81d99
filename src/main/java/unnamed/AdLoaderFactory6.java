/*
 * Picks and builds an ad loader for one placement from two keys: the source type string taken from
 * the loader base and the numeric ad type taken from the position config item. Only when the
 * source type equals one decoded string does the switch map ad types 2 through 15 to a loader
 * class, each built with the same six arguments passed straight through. Every other source type,
 * any other ad type, or a missing item yields null, so callers must handle a null return. The
 * method keeps no state between calls.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdLoaderFactory6 {
   public static AdLoader createLoader(Context context, AdLoaderBase loaderBase, PositionConfigBean.PositionConfigItem item, AdListener2 listener, ViewState viewState, String extra) {
      long startTime = System.currentTimeMillis();
      // A null loaderBase becomes the empty string, so the equals call below runs without a null
      // check.
      String sourceType;
      if(loaderBase != null) {
         sourceType = loaderBase.getAdType();
      } else {
         sourceType = "";
      }

      // Stays -1 when item is null; -1 matches no case, so the switch reaches default and returns
      // null.
      int adType = -1;
      if(item != null) {
         adType = item.getAdType();
      }

      sourceType.hashCode();
      AdLoader loader;
      // With a matching source type, an ad type of 6 builds the loader in case 6, while an ad type
      // of 1 or 16 falls to default and gives null.
      if(sourceType.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
         switch(adType) {
         case 2:
            loader = new BaiduSplashAdapter(context, loaderBase, item, listener, viewState, extra);
            break;
         case 3:
            loader = new BaiduFeedAd2(context, loaderBase, item, listener, viewState, extra);
            break;
         case 4:
            loader = new BaiduNativeLoader2(context, loaderBase, item, listener, viewState, extra);
            break;
         case 5:
            loader = new BaiduFeedAdLoader(context, loaderBase, item, listener, viewState, extra);
            break;
         case 6:
            loader = new BaiduRewardVideo(context, loaderBase, item, listener, viewState, extra);
            break;
         case 7:
            loader = new BaiduBannerLoader(context, loaderBase, item, listener, viewState, extra);
            break;
         case 8:
            loader = new BaiduNativeFeedLoader(context, loaderBase, item, listener, viewState, extra);
            break;
         case 9:
            loader = new BaiduExpressAdSource(context, loaderBase, item, listener, viewState, extra);
            break;
         case 10:
            loader = new BaiduInterstitialAd(context, loaderBase, item, listener, viewState, extra);
            break;
         case 11:
            loader = new BaiduRewardVideoAd(context, loaderBase, item, listener, viewState, extra);
            break;
         case 12:
            loader = new BaiduNativeLoader(context, loaderBase, item, listener, viewState, extra);
            break;
         case 13:
            loader = new BaiduFeedAd(context, loaderBase, item, listener, viewState, extra);
            break;
         case 14:
            loader = new FullScreenVideoAdLoader(context, loaderBase, item, listener, viewState, extra);
            break;
         case 15:
            loader = new SplashAd2(context, loaderBase, item, listener, viewState, extra);
            break;
         default:
            loader = null;
            break;
         }
      } else {
         loader = null;
      }

      // The elapsed time is printed only when it exceeds the constant, so an ordinary call prints
      // nothing.
      long elapsed = System.currentTimeMillis() - startTime;
      if(elapsed > 1709279394597L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return loader;
   }
}

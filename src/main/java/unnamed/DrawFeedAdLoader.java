/*
 * Loads and shows one draw-feed ad through the TTAdSdk as a bidding ad source. onComplete requests
 * ads with the slot from buildAdSlot, keeps the first result in drawFeedAd, wraps it in a
 * CsjNativeAd stored as adWrapper and tells the listener it loaded; an empty result or an SDK
 * error instead marks the load failed and sets a failure message. doShow and getRawAdData use
 * drawFeedAd without checking it, so they need a successful load first. getBidRequestData supplies
 * the bidding token, and wrapAdResult can swap the parent's result for an AdBannerView placed in
 * the view state's container.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTDrawFeedAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

public class DrawFeedAdLoader extends AbstractBiddingAd {
   /**
    * Null until onDrawFeedAdLoad receives a non-empty list, then holds only the first ad of that
    * list.
    */
   public TTDrawFeedAd drawFeedAd;

   public DrawFeedAdLoader(Context context, AdLoaderBase loaderBase, PositionConfigBean.PositionConfigItem item, AdListener2 listener, ViewState viewState, String extra) {
      super(context, loaderBase, item, listener, viewState, extra);
   }

   /**
    * These static helpers let the anonymous load listener in onComplete reach the loader's tag,
    * listener, adWrapper and failure methods; each does a single read, write or call inside the
    * same timing check.
    */
   public static String getTag(DrawFeedAdLoader loader) {
      long startTime = System.currentTimeMillis();
      String tag = loader.tag;
      long elapsed = System.currentTimeMillis() - startTime;
      if(elapsed > 1709279394123L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return tag;
   }

   /**
    * Stores the callback as adWrapper and returns the same object unchanged.
    */
   public static NativeAdBinder setCallback(DrawFeedAdLoader loader, NativeAdBinder callback) {
      long startTime = System.currentTimeMillis();
      loader.adWrapper = callback;
      long elapsed = System.currentTimeMillis() - startTime;
      if(elapsed > 1709279394123L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return callback;
   }

   /**
    * getListener, peekListener and fetchListener all return the same listener field.
    */
   public static AdListener2 getListener(DrawFeedAdLoader loader) {
      long startTime = System.currentTimeMillis();
      AdListener2 listener = loader.listener;
      long elapsed = System.currentTimeMillis() - startTime;
      if(elapsed > 1709279394123L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return listener;
   }

   /**
    * Called from onError; completeEmptyLoading below makes the same notifyLoadFailed call for the
    * empty-list path.
    */
   public static void completeLoading(DrawFeedAdLoader loader) {
      long startTime = System.currentTimeMillis();
      loader.notifyLoadFailed();
      long elapsed = System.currentTimeMillis() - startTime;
      if(elapsed > 1709279394123L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

   }

   /**
    * reportError and reportErrorMessage both pass the message to setFailMessage; the first serves
    * the empty-list path, the second the error path.
    */
   public static void reportError(DrawFeedAdLoader loader, String message) {
      long startTime = System.currentTimeMillis();
      loader.setFailMessage(message);
      long elapsed = System.currentTimeMillis() - startTime;
      if(elapsed > 1709279394123L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

   }

   public static AdListener2 peekListener(DrawFeedAdLoader loader) {
      long startTime = System.currentTimeMillis();
      AdListener2 listener = loader.listener;
      long elapsed = System.currentTimeMillis() - startTime;
      if(elapsed > 1709279394123L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return listener;
   }

   public static AdListener2 fetchListener(DrawFeedAdLoader loader) {
      long startTime = System.currentTimeMillis();
      AdListener2 listener = loader.listener;
      long elapsed = System.currentTimeMillis() - startTime;
      if(elapsed > 1709279394123L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return listener;
   }

   public static void reportErrorMessage(DrawFeedAdLoader loader, String message) {
      long startTime = System.currentTimeMillis();
      loader.setFailMessage(message);
      long elapsed = System.currentTimeMillis() - startTime;
      if(elapsed > 1709279394123L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

   }

   public static void completeEmptyLoading(DrawFeedAdLoader loader) {
      long startTime = System.currentTimeMillis();
      loader.notifyLoadFailed();
      long elapsed = System.currentTimeMillis() - startTime;
      if(elapsed > 1709279394123L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

   }

   // Reads the ad's extra JSON by reflecting into the SDK's internal objects.
   @Override
   public Object getRawAdData() throws Throwable {
      // Walks two fields down from drawFeedAd, calls a no-argument method on the second object and
      // casts the result. Nothing here catches, so a failed lookup or a result that is not a
      // JSONObject reaches the caller.
      long startTime = System.currentTimeMillis();
      ReflectUtils adReflect = ReflectUtils.reflect(this.drawFeedAd);
      ReflectUtils innerReflect = ReflectUtils.reflect((Object) adReflect.field(StringDecoder.decode(new byte[]{}, new byte[]{})).get());
      ReflectUtils holderReflect = ReflectUtils.reflect((Object) innerReflect.field(StringDecoder.decode(new byte[]{}, new byte[]{})).get());
      JSONObject extraJson = (JSONObject) holderReflect.method(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
      long elapsed = System.currentTimeMillis() - startTime;
      if(elapsed > 1709279394123L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return extraJson;
   }

   @Override
   public void destroy() {
      long startTime = System.currentTimeMillis();
      // destroy can run before any load succeeded, so the ad is released only when present;
      // super.destroy runs in both cases.
      if(this.drawFeedAd != null) {
         this.drawFeedAd.destroy();
      }

      super.destroy();
      long elapsed = System.currentTimeMillis() - startTime;
      if(elapsed > 1709279394123L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

   }

   @Override
   public String getBidRequestData() {
      long startTime = System.currentTimeMillis();
      // The token is built from the same buildAdSlot slot that onComplete loads with, so the bid
      // and the later load describe one slot.
      String biddingToken = TTAdSdk.getAdManager().getBiddingToken(this.buildAdSlot(), false, 9);
      long elapsed = System.currentTimeMillis() - startTime;
      if(elapsed > 1709279394123L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return biddingToken;
   }

   @Override
   public void onComplete() {
      long startTime = System.currentTimeMillis();
      // The timing at the end of this method covers only issuing the request; the load outcome
      // arrives through the two callbacks below.
      this.createAdNative2().loadDrawFeedAd(this.buildAdSlot(), new TTAdNative.DrawFeedAdListener() {
         @Override
         public void onDrawFeedAdLoad(List<TTDrawFeedAd> ads) {
            long loadStartTime = System.currentTimeMillis();
            // Null and empty lists are handled alike: the load is marked failed, a message is set,
            // and onAdLoaded is never called.
            if(ads == null || ads.isEmpty()) {
               DrawFeedAdLoader.completeEmptyLoading(DrawFeedAdLoader.this);
               DrawFeedAdLoader.reportError(DrawFeedAdLoader.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
               long elapsed = System.currentTimeMillis() - loadStartTime;
               if(elapsed > 1709279394146L) {
                  System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
               }
            } else {
               // Only the first ad is kept; the rest of the list is dropped. Its media extra info
               // is reported before the ad is wrapped.
               DrawFeedAdLoader.this.drawFeedAd = ads.get(0);
               DrawFeedAdLoader.this.reportExtras(DrawFeedAdLoader.this.drawFeedAd.getMediaExtraInfo());
               DrawFeedAdLoader.this.drawFeedAd.setCanInterruptVideoPlay(true);
               DrawFeedAdLoader loader = DrawFeedAdLoader.this;
               // adWrapper is set before onAdLoaded fires, so a listener reacting to the load
               // already finds the wrapped ad.
               DrawFeedAdLoader.setCallback(loader, new CsjNativeAd(loader.drawFeedAd, DrawFeedAdLoader.getListener(loader), DrawFeedAdLoader.this));
               // The listener may be null; the ad is still stored and wrapped, only the
               // notification is skipped.
               if(DrawFeedAdLoader.peekListener(DrawFeedAdLoader.this) != null) {
                  DrawFeedAdLoader.fetchListener(DrawFeedAdLoader.this).onAdLoaded();
               }

               long elapsed = System.currentTimeMillis() - loadStartTime;
               if(elapsed > 1709279394146L) {
                  System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
               }
            }

         }

         @Override
         public void onError(int code, String message) {
            long errorStartTime = System.currentTimeMillis();
            // The failure message joins the numeric code, a decoded separator and the SDK message,
            // in that order, then the tag is used for a log line.
            DrawFeedAdLoader.completeLoading(DrawFeedAdLoader.this);
            DrawFeedAdLoader.reportErrorMessage(DrawFeedAdLoader.this, code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
            Logger.info(DrawFeedAdLoader.getTag(DrawFeedAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - errorStartTime;
            if(elapsed > 1709279394146L) {
               System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

         }
      });
      long elapsed = System.currentTimeMillis() - startTime;
      if(elapsed > 1709279394123L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

   }

   @Override
   public AdResult wrapAdResult(AdResult result) {
      long startTime = System.currentTimeMillis();
      // Three outcomes: a parent result that is already an AdBannerView is returned as is; without
      // a view state or container the parent result is returned; otherwise a new AdBannerView
      // replaces it.
      AdResult superResult = super.wrapAdResult(result);
      if(superResult instanceof AdBannerView) {
         long elapsed = System.currentTimeMillis() - startTime;
         if(elapsed > 1709279394123L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }

         return superResult;
      }

      ViewState state = this.viewState;
      ViewGroup container;
      if(state == null) {
         container = null;
      } else {
         container = state.getContainer();
      }

      if(container == null) {
         long elapsed = System.currentTimeMillis() - startTime;
         if(elapsed > 1709279394123L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }

         return superResult;
      }

      AdBannerView bannerView = new AdBannerView(this.context, container);
      // Sizes are applied as gradient colors only when present, and an index of 0 leaves the
      // button text color unchanged.
      if(this.viewState.getSizes() != null) {
         bannerView.setGradientColors(this.viewState.getSizes());
      }

      if(this.viewState.getIndex() != 0) {
         bannerView.setButtonTextColor(this.viewState.getIndex());
      }

      long elapsed = System.currentTimeMillis() - startTime;
      if(elapsed > 1709279394123L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return bannerView;
   }

   @Override
   public void doShow(Activity activity) {
      long startTime = System.currentTimeMillis();
      // A null activity skips only the download-activity setup; showNativeAd is still called, and
      // drawFeedAd must already be set.
      if(activity != null) {
         this.drawFeedAd.setActivityForDownloadApp(activity);
      }

      this.showNativeAd(activity);
      long elapsed = System.currentTimeMillis() - startTime;
      if(elapsed > 1709279394123L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

   }
}

/*
 * Plugs the TTAdSdk into the bidding ad flow of AbstractBiddingAd, passing every constructor
 * argument straight to the superclass. Its bid request data is the SDK's bidding token for the
 * slot that buildAdSlot produces. Reaching onComplete reports a load failure with a decoded
 * message.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

 public  class TtBiddingAd extends AbstractBiddingAd {

     public TtBiddingAd(Context context, AdLoaderBase adLoader, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener2 adListener, ViewState viewState, String extra) {
         super(context, adLoader, positionConfigItem, adListener, viewState, extra);
     }

     @Override
     public String  getBidRequestData() {
         long start = System.currentTimeMillis();
         // The token is fetched from the SDK ad manager on each call and not cached, so each bid
         // request builds a fresh ad slot.
         String biddingToken = TTAdSdk.getAdManager().getBiddingToken(this.buildAdSlot(), true, 2);
         long end = System.currentTimeMillis();
         if (end - start > 1709279394137L) {
             System.out.println(end - start + StringCodec.decode(new byte[]{}, new byte[]{}));
         }
         return biddingToken;
        }


    @Override
    public void showAd(Activity activity) {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        if (end - start > 1709279394137L) {
            System.out.println(end - start + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void  onComplete() {
        long start = System.currentTimeMillis();
        // The message is stored first, so it is already in place when notifyLoadFailed runs.
        this.setFailMessage(StringCodec.decode(new byte[]{}, new byte[]{}));
        this.notifyLoadFailed();
        long end = System.currentTimeMillis();
        if (end - start > 1709279394137L) {
             System.out.println(end - start + StringCodec.decode(new byte[]{}, new byte[]{}));
         }
        }
    }

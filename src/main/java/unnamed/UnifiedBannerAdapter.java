/*
 * Wraps a bidding banner view from the ad SDK in the BiddingRewardVideoAd lifecycle. onComplete
 * builds the view with a listener that forwards load, exposure, close and click events to the
 * inherited adListener, then starts the load. doShow later attaches the view to the container held
 * by viewState. The base class drives bidding through onBiddingReady and handleBidResult, which
 * send win or loss notices to the view. bannerView stays null until onComplete runs with an
 * activity, so the bid, show and destroy methods check it first.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import org.json.JSONObject;

public class UnifiedBannerAdapter extends BiddingRewardVideoAd {

    private UnifiedBannerView bannerView;
    /**
     * Set after the first no-ad callback, so later no-ad callbacks are ignored.
     */
    private boolean loadFailed;

    public UnifiedBannerAdapter(Context context, AdLoaderBase request, PositionConfigBean.PositionConfigItem configItem, AdListener2 adListener, ViewState adCallback2, String tag) {
        super(context, request, configItem, adListener, adCallback2, tag);
    }

    /**
     * The static accessors let the anonymous listener in onComplete reach fields and methods
     * through the adapter. Each listener getter returns the same adListener field.
     */
    public static UnifiedBannerView getBannerView(UnifiedBannerAdapter adapter) {
        return adapter.bannerView;
    }

    public static AdListener2 getCloseDelegate(UnifiedBannerAdapter adapter) {
        return adapter.adListener;
    }

    public static void resetState(UnifiedBannerAdapter adapter) {
        adapter.notifyLoadFailed();
    }

    public static AdListener2 getExposureDelegate(UnifiedBannerAdapter adapter) {
        return adapter.adListener;
    }

    /**
     * Returns its argument so a caller can set the flag and use the value in one expression.
     */
    public static boolean setLoadFailed(UnifiedBannerAdapter adapter, boolean failed) {
        adapter.loadFailed = failed;
        return failed;
    }

    public static AdListener2 getClickListener(UnifiedBannerAdapter adapter) {
        return adapter.adListener;
    }

    public static boolean isLoadFailed(UnifiedBannerAdapter adapter) {
        return adapter.loadFailed;
    }

    public static void recordError(UnifiedBannerAdapter adapter, String error) {
        adapter.setFailMessage(error);
    }

    public static AdListener2 getClickDelegate(UnifiedBannerAdapter adapter) {
        return adapter.adListener;
    }

    public static AdListener2 getLoadListener(UnifiedBannerAdapter adapter) {
        return adapter.adListener;
    }

    public static String getTag(UnifiedBannerAdapter adapter) {
        return adapter.tag;
    }

    public static AdListener2 getCloseListener(UnifiedBannerAdapter adapter) {
        return adapter.adListener;
    }

    public static AdListener2 getExposureListener(UnifiedBannerAdapter adapter) {
        return adapter.adListener;
    }

    public static AdListener2 getLoadDelegate(UnifiedBannerAdapter adapter) {
        return adapter.adListener;
    }

    @Override
    public Object getRawAdData() throws Throwable {
        return extractExtraJson();
    }

    @Override
    public void handleBidResult(String adnId, int price) {
        // Skipped when onComplete never built a view, for example because there was no activity.
        if (bannerView != null) {
            Logger.debugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getRequest().getAdType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + adnId + StringDecoder.decode(new byte[]{}, new byte[]{}) + price);
            // Passes the losing price, the fixed reason value 1 and the winning network id to the
            // SDK.
            bannerView.sendLossNotification(price, 1, adnId);
        }
    }

    @Override
    public void destroy() {
        // Base cleanup runs first, then the SDK view is released.
        super.destroy();
        Logger.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (bannerView != null) {
            bannerView.destroy();
        }
    }

    @Override
    public void onBiddingReady() {
        UnifiedBannerView view = this.bannerView;
        if (view != null) {
            // Reports winPrice, the price field inherited from the base class, to the SDK as the
            // winning bid.
            view.sendWinNotification(this.winPrice);
        }
    }

    @Override
    public boolean supportsBidding() {
        return true;
    }

    @Override
    public void onComplete() {
        // Without an activity no banner can be built, so the load fails at once and bannerView
        // stays null.
        if (getActivity() == null) {
            String error = StringDecoder.decode(new byte[]{}, new byte[]{});
            Logger.info(this.tag, error);
            // Failure is reported before the message is stored.
            notifyLoadFailed();
            setFailMessage(error);
            if (SdkManager.isDebugEnabled()) {
                Toast.makeText(context, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSourceName() + " " + error, Toast.LENGTH_SHORT).show();
            }
        } else {
            UnifiedBannerADListener bannerListener = new UnifiedBannerADListener() {

                @Override
                public void onADReceive() {
                    // Price and level are applied before onAdLoaded, so listeners reading the bid
                    // see the values of this ad.
                    applyBidPrice(getBannerView(UnifiedBannerAdapter.this).getECPM(), getBannerView(UnifiedBannerAdapter.this).getECPMLevel());
                    applyServerParams(getBannerView(UnifiedBannerAdapter.this).getExtraInfo());
                    // Both getters return the same adListener field, so this null check guards the
                    // call below.
                    if (getLoadListener(UnifiedBannerAdapter.this) != null) {
                        getLoadDelegate(UnifiedBannerAdapter.this).onAdLoaded();
                    }
                }

                @Override
                public void onNoAD(AdError adError) {
                    Logger.info(getTag(UnifiedBannerAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorCode());
                    // Reports the failure once, even if the SDK sends several no-ad callbacks.
                    if (!isLoadFailed(UnifiedBannerAdapter.this)) {
                        requestWithParams("", 0, 3);
                        resetState(UnifiedBannerAdapter.this);
                        // The stored message is the SDK error code, then a separator, then the SDK
                        // error text.
                        recordError(UnifiedBannerAdapter.this, adError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                        setLoadFailed(UnifiedBannerAdapter.this, true);
                    }
                }

                @Override
                public void onADExposure() {
                    if (getExposureListener(UnifiedBannerAdapter.this) != null) {
                        getExposureDelegate(UnifiedBannerAdapter.this).onExposure();
                    }
                }

                @Override
                public void onADClosed() {
                    if (getCloseListener(UnifiedBannerAdapter.this) != null) {
                        getCloseDelegate(UnifiedBannerAdapter.this).onAdClosed();
                    }
                }

                @Override
                public void onADLeftApplication() {
                }

                @Override
                public void onADClicked() {
                    if (getClickListener(UnifiedBannerAdapter.this) != null) {
                        getClickDelegate(UnifiedBannerAdapter.this).onAdClicked();
                    }
                }
            };

            Activity activity = getActivity();
            // An empty or null sourceId selects the three-argument constructor. Otherwise null and
            // the sourceId are passed as the last two arguments.
            if (TextUtils.isEmpty(sourceId)) {
                bannerView = new UnifiedBannerView(activity, positionId, bannerListener);
            } else {
                bannerView = new UnifiedBannerView(activity, positionId, bannerListener, null, sourceId);
            }

            // The refresh setting is applied before loadAD starts the request.
            bannerView.setRefresh(0);
            bannerView.loadAD();
        }
    }

    @Override
    public void doShow(Activity activity) {
        // The view is added only once: a second doShow finds it already has a parent, and Android
        // rejects adding a child that already has a parent.
        if (bannerView != null && viewState != null && viewState.getContainer() != null && bannerView.getParent() == null) {
            viewState.getContainer().addView(bannerView);
            // Removing the view from the container calls destroy, which releases the SDK view.
            ViewRemovalUtils.watchViewRemoval(viewState.getContainer(), bannerView, this::destroy);
        }
    }

    // Walks the SDK's internal fields by reflection to reach the ad's extra JSON.
    public JSONObject extractExtraJson() throws Throwable {
        // Each step reads one named field. The class passed to ReflectUtil (the object's own
        // class, its superclass or its grandparent) must be the class that declares that field.
        // Any failure on the way propagates as a Throwable to the caller of getRawAdData.
        Object level1 = ReflectUtil.getFieldValue(bannerView, bannerView.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object level2 = ReflectUtil.getFieldValue(level1, level1.getClass().getSuperclass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object level3 = ReflectUtil.getFieldValue(level2, level2.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object level4 = ReflectUtil.getFieldValue(level3, level3.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object level5 = ReflectUtil.getFieldValue(level4, level4.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object level6 = ReflectUtil.getFieldValue(level5, level5.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object level7 = ReflectUtil.getFieldValue(level6, level6.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object level8 = ReflectUtil.getFieldValue(level7, level7.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object level9 = ReflectUtil.getFieldValue(level8, level8.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The last field is cast to JSONObject, so a value of any other type throws
        // ClassCastException.
        return (JSONObject) ReflectUtil.getFieldValue(level9, level9.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

}

/*
 * Adapts the SDK's SplashAd to the BaseAdLoader2 lifecycle: loadAd builds request parameters from
 * the screen size and three extras, creates the SplashAd with an interaction listener, sets the
 * app id and starts the load. The listener's callbacks log events and forward them to the shared
 * adListener: cache success records the parsed ECPM and reports loaded, failure stores the message
 * and reports a failed load, and presentation reports the show and confirms the bid. showAd,
 * reportBiddingFail, destroy and createSourceObject all act on the SplashAd field that loadAd
 * assigns, so loadAd must run first. Nearly every method times its own body and prints the elapsed
 * milliseconds with a message only when that exceeds a fixed threshold.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.SplashAd;
import com.baidu.mobads.sdk.api.SplashInteractionListener;
import com.blankj.utilcode.util.ReflectUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;

/**
 * Splash-ad loader whose static accessors hand the inherited logTag, placementId and adListener
 * fields, plus the splashAd field, to the anonymous listener created in loadAd.
 */
public class BaiduSplashAdapter
    extends BaseAdLoader2
{
    /**
     * SDK splash instance; stays null until loadAd runs, and keeps its value after destroy.
     */
    private SplashAd splashAd;
    
    /**
     * Passes every argument straight to BaseAdLoader2; no SDK object is created until loadAd.
     */
    public BaiduSplashAdapter(Context paramContext, AdLoaderBase paramAdLoaderBase, PositionConfigBean.PositionConfigItem paramPositionConfigItem, AdListener2 paramAdListener2, ViewState paramViewState, String paramString)
    {
        super(paramContext, paramAdLoaderBase, paramPositionConfigItem, paramAdListener2, paramViewState, paramString);
    }
    
    /**
     * Returns the adapter's logTag. The other tag accessors (lp-closed, fail, present, dismiss,
     * present-tag and cache) return this same field, so the tag never differs by event.
     */
    public static String getClickLogTag(BaiduSplashAdapter adapter)
    {
        long l = System.currentTimeMillis();
        String str = adapter.logTag;
        l = System.currentTimeMillis() - l;
        if (l > 1709279394589L) {
            System.out.println(l + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return str;
    }
    
    /**
     * Returns the inherited placementId, which loadAd also passes to the SplashAd constructor.
     */
    public static String getPlacementId(BaiduSplashAdapter adapter)
    {
        long l = System.currentTimeMillis();
        String str = adapter.placementId;
        l = System.currentTimeMillis() - l;
        if (l > 1709279394589L) {
            System.out.println(l + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return str;
    }
    
    /**
     * Returns the shared adListener. Every listener accessor in this class returns that one field,
     * so a callback that null-checks through one accessor and then calls through another is acting
     * on the same object.
     */
    public static AdListener2 getCloseListener(BaiduSplashAdapter adapter)
    {
        long l = System.currentTimeMillis();
        AdListener2 listener = adapter.adListener;
        l = System.currentTimeMillis() - l;
        if (l > 1709279394589L) {
            System.out.println(l + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return listener;
    }
    
    /**
     * Stores the price through the inherited setEcpm; onAdCacheSuccess calls it with the value
     * parsed from the SDK's ECPM level.
     */
    public static void reportPrice(BaiduSplashAdapter adapter, Double price)
    {
        long l = System.currentTimeMillis();
        adapter.setEcpm(price);
        l = System.currentTimeMillis() - l;
        if (l > 1709279394589L) {
            System.out.println(l + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }
    
    public static String getLpClosedLogTag(BaiduSplashAdapter adapter)
    {
        long l = System.currentTimeMillis();
        String str = adapter.logTag;
        l = System.currentTimeMillis() - l;
        if (l > 1709279394589L) {
            System.out.println(l + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return str;
    }
    
    public static String getFailLogTag(BaiduSplashAdapter adapter)
    {
        long l = System.currentTimeMillis();
        String str = adapter.logTag;
        l = System.currentTimeMillis() - l;
        if (l > 1709279394589L) {
            System.out.println(l + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return str;
    }
    
    /**
     * Delegates to notifyLoadFailed. onAdFailed calls it only after setErrorMessage, so the
     * failure message is already stored when the failure is signalled.
     */
    public static void handleLoadFailure(BaiduSplashAdapter adapter)
    {
        long l = System.currentTimeMillis();
        adapter.notifyLoadFailed();
        l = System.currentTimeMillis() - l;
        if (l > 1709279394589L) {
            System.out.println(l + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }
    
    public static AdListener2 getPresentListener(BaiduSplashAdapter adapter)
    {
        long l = System.currentTimeMillis();
        AdListener2 listener = adapter.adListener;
        l = System.currentTimeMillis() - l;
        if (l > 1709279394589L) {
            System.out.println(l + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return listener;
    }
    
    public static AdListener2 getClickListener(BaiduSplashAdapter adapter)
    {
        long l = System.currentTimeMillis();
        AdListener2 listener = adapter.adListener;
        l = System.currentTimeMillis() - l;
        if (l > 1709279394589L) {
            System.out.println(l + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return listener;
    }
    
    public static String getPresentLogTag(BaiduSplashAdapter adapter)
    {
        long l = System.currentTimeMillis();
        String str = adapter.logTag;
        l = System.currentTimeMillis() - l;
        if (l > 1709279394589L) {
            System.out.println(l + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return str;
    }
    
    public static String getDismissLogTag(BaiduSplashAdapter adapter)
    {
        long l = System.currentTimeMillis();
        String str = adapter.logTag;
        l = System.currentTimeMillis() - l;
        if (l > 1709279394589L) {
            System.out.println(l + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return str;
    }
    
    /**
     * Stores the SDK's failure text through the inherited setFailMessage.
     */
    public static void setErrorMessage(BaiduSplashAdapter adapter, String message)
    {
        long l = System.currentTimeMillis();
        adapter.setFailMessage(message);
        l = System.currentTimeMillis() - l;
        if (l > 1709279394589L) {
            System.out.println(l + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }
    
    public static AdListener2 getLoadedListener(BaiduSplashAdapter adapter)
    {
        long l = System.currentTimeMillis();
        AdListener2 listener = adapter.adListener;
        l = System.currentTimeMillis() - l;
        if (l > 1709279394589L) {
            System.out.println(l + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return listener;
    }
    
    public static AdListener2 getShowListener(BaiduSplashAdapter adapter)
    {
        long l = System.currentTimeMillis();
        AdListener2 listener = adapter.adListener;
        l = System.currentTimeMillis() - l;
        if (l > 1709279394589L) {
            System.out.println(l + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return listener;
    }
    
    public static AdListener2 getDismissListener(BaiduSplashAdapter adapter)
    {
        long l = System.currentTimeMillis();
        AdListener2 listener = adapter.adListener;
        l = System.currentTimeMillis() - l;
        if (l > 1709279394589L) {
            System.out.println(l + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return listener;
    }
    
    public static String getPresentTag(BaiduSplashAdapter adapter)
    {
        long l = System.currentTimeMillis();
        String str = adapter.logTag;
        l = System.currentTimeMillis() - l;
        if (l > 1709279394589L) {
            System.out.println(l + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return str;
    }
    
    public static String getCacheLogTag(BaiduSplashAdapter adapter)
    {
        long l = System.currentTimeMillis();
        String str = adapter.logTag;
        l = System.currentTimeMillis() - l;
        if (l > 1709279394589L) {
            System.out.println(l + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return str;
    }
    
    public static AdListener2 getClickedListener(BaiduSplashAdapter adapter)
    {
        long l = System.currentTimeMillis();
        AdListener2 listener = adapter.adListener;
        l = System.currentTimeMillis() - l;
        if (l > 1709279394589L) {
            System.out.println(l + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return listener;
    }
    
    public static AdListener2 getLoadListener(BaiduSplashAdapter adapter)
    {
        long l = System.currentTimeMillis();
        AdListener2 listener = adapter.adListener;
        l = System.currentTimeMillis() - l;
        if (l > 1709279394589L) {
            System.out.println(l + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return listener;
    }
    
    /**
     * Returns the splashAd field, which is null before loadAd has run.
     */
    public static SplashAd getSplashAd(BaiduSplashAdapter adapter)
    {
        long l = System.currentTimeMillis();
        SplashAd localSplashAd = adapter.splashAd;
        l = System.currentTimeMillis() - l;
        if (l > 1709279394589L) {
            System.out.println(l + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return localSplashAd;
    }
    
    /**
     * Lets the base class release its state before the SDK instance is destroyed. Without a prior
     * loadAd the field is null and only the base cleanup happens.
     */
    @Override
    public void destroy()
    {
        long l = System.currentTimeMillis();
        super.destroy();
        SplashAd localSplashAd = splashAd;
        if (localSplashAd != null) {
            localSplashAd.destroy();
        }
        l = System.currentTimeMillis() - l;
        if (l > 1709279394589L) {
            System.out.println(l + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }
    
    /**
     * Reports this loader as a SPLASH source, whatever the load state.
     */
    @Override
    public AdSourceType getAdSourceType()
    {
        long l = System.currentTimeMillis();
        AdSourceType localAdSourceType = AdSourceType.SPLASH;
        l = System.currentTimeMillis() - l;
        if (l > 1709279394589L) {
            System.out.println(l + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return localAdSourceType;
    }
    
    /**
     * Adds nothing to the base readiness check; readiness is decided entirely by BaseAdLoader2.
     */
    @Override
    public boolean isReady()
    {
        long l = System.currentTimeMillis();
        boolean bool = super.isReady();
        l = System.currentTimeMillis() - l;
        if (l > 1709279394589L) {
            System.out.println(l + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return bool;
    }
    
    /**
     * Builds and starts one SDK request. Each call replaces splashAd with a new instance, and
     * results arrive later through the anonymous listener rather than through the return value.
     */
    @Override
    public void loadAd()
    {
        long l = System.currentTimeMillis();
        // Starts from the inherited buildRequestParameters builder, sets height and width to the
        // current screen size in dp (for example a 1080x2340 pixel screen at density 3 gives
        // 360x780), then adds three key-value extras.
        RequestParameters.Builder localBuilder = buildRequestParameters().setHeight(context.getResources().getConfiguration().screenHeightDp).setWidth(context.getResources().getConfiguration().screenWidthDp).addExtra(StringCipher.decrypt(new byte[]{}, new byte[]{}), StringCipher.decrypt(new byte[]{}, new byte[]{})).addExtra(StringCipher.decrypt(new byte[]{}, new byte[]{}), StringCipher.decrypt(new byte[]{}, new byte[]{})).addExtra(StringCipher.decrypt(new byte[]{}, new byte[]{}), StringCipher.decrypt(new byte[]{}, new byte[]{}));
        // The application context is used instead of the activity context, so the SplashAd does
        // not hold a reference to an activity; the listener below turns each SDK event into a call
        // on the adapter.
        splashAd = new SplashAd(context.getApplicationContext(), placementId, localBuilder.build(), new SplashInteractionListener()
        {
            // The loaded event does nothing beyond timing; the load is reported to adListener only
            // when onAdCacheSuccess arrives.
            @Override
            public void onADLoaded()
            {
                long l = System.currentTimeMillis();
                l = System.currentTimeMillis() - l;
                if (l > 1709279394600L) {
                    System.out.println(l + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                }
            }
            
            // A cache failure is neither logged nor sent to adListener here.
            @Override
            public void onAdCacheFailed()
            {
                long l = System.currentTimeMillis();
                l = System.currentTimeMillis() - l;
                if (l > 1709279394600L) {
                    System.out.println(l + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                }
            }
            
            // Marks the point at which the ad counts as loaded for callers of this adapter.
            @Override
            public void onAdCacheSuccess()
            {
                long l = System.currentTimeMillis();
                Logger.info(BaiduSplashAdapter.getCacheLogTag(BaiduSplashAdapter.this), StringCipher.decrypt(new byte[]{}, new byte[]{}));
                // The price is recorded only when the inherited isSuccess() holds; parsePrice
                // converts the SDK's ECPM level string to a double before it is stored with
                // setEcpm.
                if (isSuccess())
                {
                    double d = parsePrice(BaiduSplashAdapter.getSplashAd(BaiduSplashAdapter.this).getECPMLevel());
                    BaiduSplashAdapter.reportPrice(BaiduSplashAdapter.this, Double.valueOf(d));
                }
                // adListener is optional, so the loaded notification is skipped when it is null.
                if (BaiduSplashAdapter.getLoadListener(BaiduSplashAdapter.this) != null) {
                    BaiduSplashAdapter.getLoadedListener(BaiduSplashAdapter.this).onAdLoaded();
                }
                l = System.currentTimeMillis() - l;
                if (l > 1709279394600L) {
                    System.out.println(l + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                }
            }
            
            // Logs the click and forwards it as onAdClicked when a listener is set.
            @Override
            public void onAdClick()
            {
                long l = System.currentTimeMillis();
                Logger.info(BaiduSplashAdapter.getClickLogTag(BaiduSplashAdapter.this), StringCipher.decrypt(new byte[]{}, new byte[]{}));
                if (BaiduSplashAdapter.getClickListener(BaiduSplashAdapter.this) != null) {
                    BaiduSplashAdapter.getClickedListener(BaiduSplashAdapter.this).onAdClicked();
                }
                l = System.currentTimeMillis() - l;
                if (l > 1709279394600L) {
                    System.out.println(l + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                }
            }
            
            // The SDK's dismiss event reaches adListener as onAdClosed.
            @Override
            public void onAdDismissed()
            {
                long l = System.currentTimeMillis();
                Logger.info(BaiduSplashAdapter.getDismissLogTag(BaiduSplashAdapter.this), StringCipher.decrypt(new byte[]{}, new byte[]{}));
                if (BaiduSplashAdapter.getDismissListener(BaiduSplashAdapter.this) != null) {
                    BaiduSplashAdapter.getCloseListener(BaiduSplashAdapter.this).onAdClosed();
                }
                l = System.currentTimeMillis() - l;
                if (l > 1709279394600L) {
                    System.out.println(l + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                }
            }
            
            // Logs the SDK message appended to a fixed prefix, stores it as the fail message and
            // then signals the failure, in that order.
            @Override
            public void onAdFailed(String paramAnonymousString)
            {
                long l = System.currentTimeMillis();
                Logger.error(BaiduSplashAdapter.getFailLogTag(BaiduSplashAdapter.this), StringCipher.decrypt(new byte[]{}, new byte[]{}) + paramAnonymousString);
                BaiduSplashAdapter.setErrorMessage(BaiduSplashAdapter.this, paramAnonymousString);
                BaiduSplashAdapter.handleLoadFailure(BaiduSplashAdapter.this);
                l = System.currentTimeMillis() - l;
                if (l > 1709279394600L) {
                    System.out.println(l + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                }
            }
            
            // Reports the show first, then confirms the win to the SDK.
            @Override
            public void onAdPresent()
            {
                long l = System.currentTimeMillis();
                Logger.info(BaiduSplashAdapter.getPresentTag(BaiduSplashAdapter.this), StringCipher.decrypt(new byte[]{}, new byte[]{}));
                if (BaiduSplashAdapter.getShowListener(BaiduSplashAdapter.this) != null) {
                    BaiduSplashAdapter.getPresentListener(BaiduSplashAdapter.this).onAdShowed();
                }
                // The ECPM level is read from splashAd, so this block runs only while the field is
                // set.
                if (BaiduSplashAdapter.getSplashAd(BaiduSplashAdapter.this) != null)
                {
                    Logger.debugChunked(BaiduSplashAdapter.getPresentLogTag(BaiduSplashAdapter.this), StringCipher.decrypt(new byte[]{}, new byte[]{}) + BaiduSplashAdapter.this.getAdSource().getSourceName() + StringCipher.decrypt(new byte[]{}, new byte[]{}) + BaiduSplashAdapter.getPlacementId(BaiduSplashAdapter.this) + StringCipher.decrypt(new byte[]{}, new byte[]{}) + BaiduSplashAdapter.getSplashAd(BaiduSplashAdapter.this).getECPMLevel());
                    // The win is confirmed with the ad's own ECPM level as the price, so the SDK
                    // receives back exactly the value it supplied.
                    BaiduSplashAdapter.getSplashAd(BaiduSplashAdapter.this).biddingSuccess(BaiduSplashAdapter.getSplashAd(BaiduSplashAdapter.this).getECPMLevel());
                }
                l = System.currentTimeMillis() - l;
                if (l > 1709279394600L) {
                    System.out.println(l + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                }
            }
            
            // Closing the landing page is only logged and is not forwarded to adListener.
            @Override
            public void onLpClosed()
            {
                long l = System.currentTimeMillis();
                Logger.info(BaiduSplashAdapter.getLpClosedLogTag(BaiduSplashAdapter.this), StringCipher.decrypt(new byte[]{}, new byte[]{}));
                l = System.currentTimeMillis() - l;
                if (l > 1709279394600L) {
                    System.out.println(l + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                }
            }
        });
        // The app id comes from the SdkManager configuration and is set before load(), so the
        // request is sent with it.
        splashAd.setAppSid(SdkManager.getConfig().resolveAppId());
        splashAd.load();
        l = System.currentTimeMillis() - l;
        if (l > 1709279394589L) {
            System.out.println(l + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }
    
    /**
     * Runs the base bidding-failure handling first, then tells the SDK about the loss when an
     * instance exists.
     */
    @Override
    public void reportBiddingFail(AdLoader paramAdLoader)
    {
        long l = System.currentTimeMillis();
        super.reportBiddingFail(paramAdLoader);
        if (splashAd != null)
        {
            // describePrice supplies the price text and buildReportMap derives the report fields
            // from the winning loader; both are logged before biddingFail passes them to the SDK.
            String str = describePrice();
            HashMap localHashMap = buildReportMap(paramAdLoader);
            Logger.debugChunked(logTag, StringCipher.decrypt(new byte[]{}, new byte[]{}) + getAdSource().getSourceName() + StringCipher.decrypt(new byte[]{}, new byte[]{}) + placementId + StringCipher.decrypt(new byte[]{}, new byte[]{}) + str + StringCipher.decrypt(new byte[]{}, new byte[]{}) + localHashMap.toString());
            splashAd.biddingFail(str, localHashMap);
        }
        l = System.currentTimeMillis() - l;
        if (l > 1709279394589L) {
            System.out.println(l + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }
    
    /**
     * Shows the ad on the current top activity rather than on the activity passed in, which is not
     * used.
     */
    @Override
    public void showAd(Activity paramActivity)
    {
        long l = System.currentTimeMillis();
        // With no top activity the show fails through onShowFailed and returns early, so the SDK's
        // show is never reached.
        if (TopActivityHolder.getTopActivity() == null)
        {
            Logger.error(logTag, StringCipher.decrypt(new byte[]{}, new byte[]{}));
            onShowFailed(StringCipher.decrypt(new byte[]{}, new byte[]{}));
            l = System.currentTimeMillis() - l;
            if (l > 1709279394589L) {
                System.out.println(l + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Requires an earlier loadAd, because splashAd is only assigned there.
        splashAd.show(TopActivityHolder.getTopActivity());
        l = System.currentTimeMillis() - l;
        if (l > 1709279394589L) {
            System.out.println(l + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }
    
    /**
     * Returns an internal SDK object reached by reflection; a missing field causes a Throwable
     * that the caller must handle.
     */
    @Override
    public Object createSourceObject()
        throws Throwable
    {
        long l = System.currentTimeMillis();
        // Two reflective steps: a named field is read from splashAd, and a second named field is
        // then read from that result.
        Object localObject1 = ReflectUtils.reflect(splashAd);
        Object localObject2 = ReflectUtils.reflect((Object) ((ReflectUtils)localObject1).field(StringCipher.decrypt(new byte[]{}, new byte[]{})).get());
        // The result of the second field read is the value returned.
        localObject1 = ((ReflectUtils)localObject2).field(StringCipher.decrypt(new byte[]{}, new byte[]{})).get();
        l = System.currentTimeMillis() - l;
        if (l > 1709279394589L) {
            System.out.println(l + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return localObject1;
    }
}

/*
 * Adapts an SDK RewardVideoAD rewarded video to the BiddingRewardVideoAd base class. onComplete
 * builds an anonymous RewardVideoADListener, creates the ad through createRewardVideoAd and calls
 * loadAD; after that the SDK drives the flow by calling back into that listener. The load callback
 * copies price and server extras from the SDK and marks the adapter ready. The show, click, close,
 * reward, completion and error callbacks forward to the inherited listener and set flags on the
 * inherited snapshot using ActivityTracker state. showAd registers positionKey in ActivityTracker
 * before showAD, and the show and show-error callbacks consume that entry. Bidding outcomes go
 * back to the SDK as win or loss notifications.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONObject;

/**
 * Each instance wraps at most one live RewardVideoAD, held in rewardVideoAd. Static helpers taking
 * the adapter as an argument give the anonymous listener in onComplete its reads and writes of
 * fields, and its calls to inherited methods.
 */
public class RewardVideoAdapter extends BiddingRewardVideoAd {

    /**
     * Stays null until onComplete assigns it. isShown, handleBidResult, onBiddingReady and showAd
     * check for null first. extractRewardJson and the load callback dereference it directly, so
     * they need onComplete to have run.
     */
    private RewardVideoAD rewardVideoAd;
    /**
     * Set by the first onADLoad. Later onADLoad calls return early while it is true. onError reads
     * it to tell a failure after a successful load (show path) from a failure before one (load
     * path).
     */
    private boolean loaded = false;
    /**
     * Set by showAd just before showAD is called. It blocks further showAd calls and is one of the
     * two inputs to isShown.
     */
    private boolean shown = false;

    /**
     * Key this adapter uses in ActivityTracker. showAd registers it, and onADShow or the
     * show-failure branch of onError consumes it.
     */
    private String positionKey;

    /**
     * Holds the four strings built in the constructor. showAd hands them to
     * ActivityTracker.registerPattern together with positionKey.
     */
    private ArrayList<String> reportTags;
    
    /**
     * Passes every argument to the base constructor, then builds positionKey and reportTags.
     * positionConfig must be non-null because getAdPositionType is called on it.
     */
    public RewardVideoAdapter(
            Context context,
            AdLoaderBase request,
            PositionConfigBean.PositionConfigItem positionConfig,
            AdListener2 listener,
            ViewState callback,
            String positionId) {
        super(context, request, positionConfig, listener, callback,
                positionId);

        // The first operand is a String, so the type and hash code are appended as decimal text.
        // With prefix P, position type 2 and hash code 777, the key is P followed by "2" and
        // "777", i.e. "P2777". The hash code keeps keys of adapters with the same position type
        // apart in the usual case.
        positionKey = StringDecoder.decode(new byte[]{}, new byte[]{})
                + positionConfig.getAdPositionType() + this.hashCode();
        // The four entries are added in this order and passed on unchanged.
        reportTags = new ArrayList<>();
        reportTags.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        reportTags.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        reportTags.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        reportTags.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns the inherited listener field. Every AdListener2 helper in this class returns that
     * same field. A null check made through one helper and a call made through another therefore
     * refer to the same reference.
     */
    public static AdListener2 getLoadListener(RewardVideoAdapter adapter) {
    
    long startTime = System.currentTimeMillis();
    
    AdListener2 result = adapter.listener;
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1709279393938L) {
    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return result;
    
}

/**
 * Same inherited listener as getLoadListener. onVideoComplete calls it only after
 * getVideoCompleteListener has checked it is non-null.
 */
public static AdListener2 getVideoCompleteCallback(RewardVideoAdapter adapter) {
    
    long startTime = System.currentTimeMillis();
    
    AdListener2 result = adapter.listener;
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1709279393939L) {
    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return result;
    
}

public static AdListener2 getShowListener(RewardVideoAdapter adapter) {
    
    long startTime = System.currentTimeMillis();
    
    AdListener2 result = adapter.listener;
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1709279393939L) {
    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return result;
    
}

/**
 * Returns the inherited adId. onADShow puts it into its log line.
 */
public static String getAdId(RewardVideoAdapter adapter) {
    
    long startTime = System.currentTimeMillis();
    
    String result = adapter.adId;
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1709279393939L) {
    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return result;
    
}

/**
 * Returns the inherited snapshot. Every AdPositionSnapshot helper here returns this one object, so
 * the flags set by the show, click and close callbacks all land on it.
 */
public static AdPositionSnapshot getShowAdInfo(RewardVideoAdapter adapter) {
    
    long startTime = System.currentTimeMillis();
    
    AdPositionSnapshot result = adapter.snapshot;
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1709279393939L) {
    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return result;
    
}

public static AdListener2 getClickListener(RewardVideoAdapter adapter) {
    
    long startTime = System.currentTimeMillis();
    
    AdListener2 result = adapter.listener;
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1709279393939L) {
    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return result;
    
}

/**
 * Calls the inherited notifyLoadFailed. onError's load-failure branch calls this last, after
 * notifyLoadError has stored the failure message.
 */
public static void reloadAd(RewardVideoAdapter adapter) {
    
    long startTime = System.currentTimeMillis();
    
    adapter.notifyLoadFailed();
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1709279393939L) {
    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    
}

/**
 * Returns the inherited positionId. The load log line uses it.
 */
public static String getPositionId(RewardVideoAdapter adapter) {
    
    long startTime = System.currentTimeMillis();
    
    String result = adapter.positionId;
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1709279393938L) {
    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return result;
    
}

public static AdListener2 getVideoCompleteListener(RewardVideoAdapter adapter) {
    
    long startTime = System.currentTimeMillis();
    
    AdListener2 result = adapter.listener;
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1709279393939L) {
    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return result;
    
}

public static String getPositionIdTag(RewardVideoAdapter adapter) {
    
    long startTime = System.currentTimeMillis();
    
    String result = adapter.positionId;
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1709279393939L) {
    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return result;
    
}

public static AdPositionSnapshot getCloseAdInfo(RewardVideoAdapter adapter) {
    
    long startTime = System.currentTimeMillis();
    
    AdPositionSnapshot result = adapter.snapshot;
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1709279393939L) {
    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return result;
    
}

/**
 * Lets the anonymous listener read the private positionKey for its ActivityTracker calls.
 */
public static String getPositionKey(RewardVideoAdapter adapter) {
    
    long startTime = System.currentTimeMillis();
    
    String result = adapter.positionKey;
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1709279393939L) {
    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return result;
    
}

/**
 * Returns the inherited logTag. All the getLogTag helpers return this same field.
 */
public static String getLogTag(RewardVideoAdapter adapter) {
    
    long startTime = System.currentTimeMillis();
    
    String result = adapter.logTag;
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1709279393938L) {
    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return result;
    
}

public static String getAdIdForCache(RewardVideoAdapter adapter) {
    
    long startTime = System.currentTimeMillis();
    
    String result = adapter.adId;
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1709279393938L) {
    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return result;
    
}

public static AdPositionSnapshot getClickInfo(RewardVideoAdapter adapter) {
    
    long startTime = System.currentTimeMillis();
    
    AdPositionSnapshot result = adapter.snapshot;
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1709279393939L) {
    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return result;
    
}

public static String getLogTagClick(RewardVideoAdapter adapter) {
    
    long startTime = System.currentTimeMillis();
    
    String result = adapter.logTag;
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1709279393939L) {
    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return result;
    
}

public static AdPositionSnapshot getAdInfo(RewardVideoAdapter adapter) {
    
    long startTime = System.currentTimeMillis();
    
    AdPositionSnapshot result = adapter.snapshot;
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1709279393939L) {
    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return result;
    
}

/**
 * Writes the inherited isReady and returns the value passed in. onADLoad sets it to true only
 * after price and server parameters have been applied.
 */
public static boolean setLoadFlag(RewardVideoAdapter adapter, boolean value) {
    
    long startTime = System.currentTimeMillis();
    adapter.isReady = value;
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1709279393938L) {
    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return value;
    
}

public static String getLogTagError(RewardVideoAdapter adapter) {
    
    long startTime = System.currentTimeMillis();
    
    String result = adapter.logTag;
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1709279393939L) {
    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return result;
    
}

/**
 * Writes the private loaded flag and returns the value passed in. onADLoad is its only caller.
 */
public static boolean setLoaded(RewardVideoAdapter adapter, boolean value) {
    
    long startTime = System.currentTimeMillis();
    adapter.loaded = value;
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1709279393938L) {
    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return value;
    
}

public static String getPositionIdError(RewardVideoAdapter adapter) {
    
    long startTime = System.currentTimeMillis();
    
    String result = adapter.positionId;
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1709279393939L) {
    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return result;
    
}

public static AdPositionSnapshot getRewardInfo(RewardVideoAdapter adapter) {
    
    long startTime = System.currentTimeMillis();
    
    AdPositionSnapshot result = adapter.snapshot;
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1709279393939L) {
    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return result;
    
}

public static String getLogTagShow(RewardVideoAdapter adapter) {
    
    long startTime = System.currentTimeMillis();
    
    String result = adapter.logTag;
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1709279393938L) {
    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return result;
    
}

/**
 * Stores the message through setFailMessage. onError calls this before reloadAd, so the failure
 * text is set before the load-failed notification goes out.
 */
public static void notifyLoadError(RewardVideoAdapter adapter, String value) {
    
    long startTime = System.currentTimeMillis();
    adapter.setFailMessage(value);
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1709279393939L) {
    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    
}

public static AdListener2 getShowCallback(RewardVideoAdapter adapter) {
    
    long startTime = System.currentTimeMillis();
    
    AdListener2 result = adapter.listener;
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1709279393939L) {
    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return result;
    
}

public static AdListener2 getCloseCallback(RewardVideoAdapter adapter) {
    
    long startTime = System.currentTimeMillis();
    
    AdListener2 result = adapter.listener;
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1709279393939L) {
    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return result;
    
}

/**
 * Returns the wrapped SDK ad. It is null before onComplete; onADLoad reads the eCPM, eCPM level
 * and extra info through it.
 */
public static RewardVideoAD getRewardVideoAd(RewardVideoAdapter adapter) {
    
    long startTime = System.currentTimeMillis();
    
    RewardVideoAD result = adapter.rewardVideoAd;
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1709279393938L) {
    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return result;
    
}

public static AdListener2 getClickCallback(RewardVideoAdapter adapter) {
    
    long startTime = System.currentTimeMillis();
    
    AdListener2 result = adapter.listener;
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1709279393939L) {
    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return result;
    
}

public static String getLogTagReward(RewardVideoAdapter adapter) {
    
    long startTime = System.currentTimeMillis();
    
    String result = adapter.logTag;
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1709279393939L) {
    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return result;
    
}

public static String getLogTagLoad(RewardVideoAdapter adapter) {
    
    long startTime = System.currentTimeMillis();
    
    String result = adapter.logTag;
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1709279393938L) {
    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return result;
    
}

public static String getAdIdError(RewardVideoAdapter adapter) {
    
    long startTime = System.currentTimeMillis();
    
    String result = adapter.adId;
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1709279393939L) {
    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return result;
    
}

public static AdListener2 getLoadCallback(RewardVideoAdapter adapter) {
    
    long startTime = System.currentTimeMillis();
    
    AdListener2 result = adapter.listener;
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1709279393938L) {
    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return result;
    
}

public static String getPositionIdExtra(RewardVideoAdapter adapter) {
    
    long startTime = System.currentTimeMillis();
    
    String result = adapter.positionId;
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1709279393939L) {
    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return result;
    
}

public static String getLogTagClose(RewardVideoAdapter adapter) {
    
    long startTime = System.currentTimeMillis();
    
    String result = adapter.logTag;
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1709279393939L) {
    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return result;
    
}

public static String getAdIdExpose(RewardVideoAdapter adapter) {
    
    long startTime = System.currentTimeMillis();
    
    String result = adapter.adId;
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1709279393939L) {
    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return result;
    
}

public static String getLogTagRewardData(RewardVideoAdapter adapter) {
    
    long startTime = System.currentTimeMillis();
    
    String result = adapter.logTag;
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1709279393939L) {
    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return result;
    
}

/**
 * Forwards the text to the inherited onShowFailed. onError uses it only when the ad had already
 * loaded.
 */
public static void reportShowError(RewardVideoAdapter adapter, String value) {
    
    long startTime = System.currentTimeMillis();
    adapter.onShowFailed(value);
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1709279393939L) {
    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    
}

public static AdListener2 getRewardListener(RewardVideoAdapter adapter) {
    
    long startTime = System.currentTimeMillis();
    
    AdListener2 result = adapter.listener;
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1709279393939L) {
    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return result;
    
}

public static AdListener2 getCloseListener(RewardVideoAdapter adapter) {
    
    long startTime = System.currentTimeMillis();
    
    AdListener2 result = adapter.listener;
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1709279393939L) {
    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return result;
    
}

public static String getLogTagVideoComplete(RewardVideoAdapter adapter) {
    
    long startTime = System.currentTimeMillis();
    
    String result = adapter.logTag;
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1709279393939L) {
    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return result;
    
}

public static String getLogTagExpose(RewardVideoAdapter adapter) {
    
    long startTime = System.currentTimeMillis();
    
    String result = adapter.logTag;
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1709279393939L) {
    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return result;
    
}

public static AdListener2 getRewardCallback(RewardVideoAdapter adapter) {
    
    long startTime = System.currentTimeMillis();
    
    AdListener2 result = adapter.listener;
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1709279393939L) {
    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return result;
    
}

public static AdListener2 getCloseSubject(RewardVideoAdapter adapter) {
    
    long startTime = System.currentTimeMillis();
    
    AdListener2 result = adapter.listener;
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1709279393939L) {
    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return result;
    
}

/**
 * Reads the private loaded flag. onADLoad uses it as its duplicate guard, and onError uses it to
 * pick a branch.
 */
public static boolean isLoaded(RewardVideoAdapter adapter) {
    
    long startTime = System.currentTimeMillis();
    
    boolean result = adapter.loaded;
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1709279393938L) {
    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return result;
    
}

/**
 * Returns true whatever the load or show state. Readiness is tracked separately, through isReady
 * and loaded.
 */
@Override
    public boolean canShow() {
        
    long startTime = System.currentTimeMillis();
    
    boolean result = true;
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1709279393938L) {
    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return result;
    
}

/**
 * Delegates to extractRewardJson. Any reflection failure or cast failure there propagates to the
 * caller as a Throwable.
 */
@Override
    public Object getRawAdData() throws Throwable {
        
    long startTime = System.currentTimeMillis();
    
    JSONObject result = extractRewardJson();
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1709279393938L) {
    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return result;
    
}

/**
 * True if this adapter started a show or the SDK reports one. Example: shown false, rewardVideoAd
 * non-null, hasShown() true gives true. shown false with rewardVideoAd null gives false without
 * touching the SDK.
 */
@Override
    public boolean isShown() {
        
    long startTime = System.currentTimeMillis();
    
    boolean result = shown || (rewardVideoAd != null && rewardVideoAd.hasShown());
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1709279393938L) {
    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return result;
    
}

/**
 * Acts only once the SDK ad exists. Before onComplete nothing is logged or sent.
 */
@Override
    public void handleBidResult(String biddingTag, int priceCent) {
        
    long startTime = System.currentTimeMillis();
    
    if (rewardVideoAd != null) {
            // Logs the ad source title, positionId, the bidding tag and the price before telling
            // the SDK.
            Logger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdSource().getTitle() + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + biddingTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + priceCent);
            // Passes priceCent and biddingTag through unchanged, with a fixed second argument of
            // 1.
            rewardVideoAd.sendLossNotification(priceCent, 1, biddingTag);
        }
        
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1709279393938L) {
    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    
}

// Reads a JSONObject nested in the SDK's internal fields via reflection.
public JSONObject extractRewardJson() throws Throwable {
        
    // Reads four fields in a chain. The first read uses the class two levels above the ad's
    // runtime class, the next two use the owning object's own class, and the last uses inner's
    // superclass. Field names come from StringDecoder.
    long startTime = System.currentTimeMillis();
    
    Object outer = ReflectUtil.getFieldValue(rewardVideoAd, 
                rewardVideoAd.getClass().getSuperclass().getSuperclass(), 
                StringDecoder.decode(new byte[]{}, new byte[]{}));
            // If the previous read returned null, outer.getClass() throws NullPointerException
            // before any further read. The same holds for middle and inner further down.
            Object middle = ReflectUtil.getFieldValue(outer, outer.getClass(), 
                StringDecoder.decode(new byte[]{}, new byte[]{}));
            Object inner = ReflectUtil.getFieldValue(middle, middle.getClass(), 
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        // A value that is not a JSONObject throws ClassCastException here. A null value passes the
        // cast and is returned as null.
        JSONObject result = (JSONObject) ReflectUtil.getFieldValue(inner, inner.getClass().getSuperclass(), 
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1709279393938L) {
    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return result;
    
}

/**
 * Sends the inherited winPrice to the SDK, only when the ad exists.
 */
@Override
    public void onBiddingReady() {
        
    long startTime = System.currentTimeMillis();
    
    if (rewardVideoAd != null) {
            rewardVideoAd.sendWinNotification(winPrice);
        }
        
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1709279393938L) {
    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    
}

/**
 * The listener must be built before the ad because createRewardVideoAd takes it as an argument.
 * loaded is not reset here, so after one successful load a later onADLoad returns early.
 */
@Override
    public void onComplete() {
        
    long startTime = System.currentTimeMillis();
    
    // Each callback reaches adapter state through the static helpers on RewardVideoAdapter.this,
    // never through the fields directly.
    RewardVideoADListener adListener = new RewardVideoADListener() {

            @Override
            public void onADLoad() {
                
    long startTime = System.currentTimeMillis();
    
                // Logs the adapter, adId and positionId on every load callback, including
                // duplicate ones.
                Logger.debugChunked(getLogTagLoad(RewardVideoAdapter.this), 
                        RewardVideoAdapter.this.toString() + 
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + 
                        getAdIdForCache(RewardVideoAdapter.this) + 
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + 
                        getPositionId(RewardVideoAdapter.this));
                // Guards against a repeat load callback. Without it, price and params would be
                // applied again and onAdLoaded would fire a second time.
                if (isLoaded(RewardVideoAdapter.this)) {
                    
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1709279393937L) {
    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return;
                }
                // Order: loaded first, then price from getECPM and getECPMLevel, then server
                // extras, then isReady. Only after all of that is the listener told, so it sees a
                // priced, ready adapter.
                setLoaded(RewardVideoAdapter.this, true);
                applyBidPrice(getRewardVideoAd(RewardVideoAdapter.this).getECPM(), 
                        getRewardVideoAd(RewardVideoAdapter.this).getECPMLevel());
                applyServerParams(getRewardVideoAd(RewardVideoAdapter.this).getExtraInfo());
                setLoadFlag(RewardVideoAdapter.this, true);
                // A null listener still leaves the adapter loaded and ready. Only the notification
                // is skipped.
                if (getLoadListener(RewardVideoAdapter.this) != null) {
                    getLoadCallback(RewardVideoAdapter.this).onAdLoaded();
                }
                
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1709279393937L) {
    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}

@Override
            public void onADShow() {
                
    long startTime = System.currentTimeMillis();
    
                Logger.debugChunked(getLogTagShow(RewardVideoAdapter.this), 
                        RewardVideoAdapter.this.toString() + 
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + 
                        getAdId(RewardVideoAdapter.this) + 
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + 
                        getPositionIdTag(RewardVideoAdapter.this));

                // Consumes the entry that showAd registered under positionKey. The result is
                // stored as the snapshot's verified flag.
                boolean verified = ActivityTracker.getInstance().consumePending(getPositionKey(RewardVideoAdapter.this));
                
                getAdInfo(RewardVideoAdapter.this).setVerified(verified);
                
                // Passes a decoded name and the snapshot's cache key to markSeen. The result
                // becomes the snapshot's enabled flag, set on the same snapshot through
                // getClickInfo.
                boolean enabled = ActivityTracker.getInstance().markSeen(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    getShowAdInfo(RewardVideoAdapter.this).getCacheKey()
                );
                
                getClickInfo(RewardVideoAdapter.this).setEnabled(enabled);
                
                // The snapshot flags are set before onShow, so the listener sees them when it
                // runs.
                if (getShowListener(RewardVideoAdapter.this) != null) {
                    getShowCallback(RewardVideoAdapter.this).onShow();
                }
                
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1709279393937L) {
    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}

// Only logs. No listener method and no snapshot flag is touched on exposure.
@Override
            public void onADExpose() {
                
    long startTime = System.currentTimeMillis();
    
                Logger.debugChunked(getLogTagExpose(RewardVideoAdapter.this), 
                        RewardVideoAdapter.this.toString() + 
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + 
                        getAdIdExpose(RewardVideoAdapter.this) + 
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + 
                        getPositionIdExtra(RewardVideoAdapter.this));
                
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1709279393937L) {
    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}

// Logs first. All further work depends on the listener being present.
@Override
            public void onADClose() {
                
    long startTime = System.currentTimeMillis();
    
                Logger.debugChunked(getLogTagClose(RewardVideoAdapter.this), 
                        RewardVideoAdapter.this.toString() + 
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                // With a listener present, the order is onClose, then the snapshot's active flag
                // from isTapped, then onAdClosed. The flag is therefore set after onClose runs and
                // before onAdClosed runs. With no listener, the snapshot is left unchanged.
                if (getCloseListener(RewardVideoAdapter.this) != null) {
                    getCloseSubject(RewardVideoAdapter.this).onClose();
                    getCloseAdInfo(RewardVideoAdapter.this).setActive(ActivityTracker.getInstance().isTapped());
                    getCloseCallback(RewardVideoAdapter.this).onAdClosed();
                }
                
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1709279393937L) {
    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}

// Only logs that the video finished caching.
@Override
            public void onVideoCached() {
                
    long startTime = System.currentTimeMillis();
    
                Logger.debugChunked(getLogTag(RewardVideoAdapter.this), 
                        RewardVideoAdapter.this.toString() + 
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1709279393937L) {
    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}

// Logs, then notifies only if a listener exists.
@Override
            public void onADClick() {
                
    long startTime = System.currentTimeMillis();
    
                Logger.debugChunked(getLogTagClick(RewardVideoAdapter.this), 
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (getClickListener(RewardVideoAdapter.this) != null) {
                    // Records the tap state on the snapshot before onAdClicked, so the click
                    // handler can read it.
                    getRewardInfo(RewardVideoAdapter.this).setActive(ActivityTracker.getInstance().isTapped());
                    getClickCallback(RewardVideoAdapter.this).onAdClicked();
                }
                
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1709279393937L) {
    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}

// Handles failures at both load time and show time. The branch is picked by loaded, not by the
// error code.
@Override
            public void onError(AdError adError) {
                
    long startTime = System.currentTimeMillis();
    
                int errorCode = 500;
                String errorMsg = "";
                if (adError != null) {
                    errorCode = adError.getErrorCode();
                    errorMsg = adError.getErrorMsg();

                }
                // The message part uses an inline check, so a null adError logs an empty message
                // instead of throwing.
                Logger.debugChunked(getLogTagError(RewardVideoAdapter.this), 
                        RewardVideoAdapter.this.toString() + 
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + 
                        getAdIdError(RewardVideoAdapter.this) + 
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + 
                        getPositionIdError(RewardVideoAdapter.this) + 
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + 
                        (adError != null ? adError.getErrorMsg() : ""));
                // A null adError ends here after logging. No failure is reported and no listener
                // is notified.
                if (adError != null) {
                    // loaded true means the failure came after a successful load. The pending
                    // ActivityTracker entry is consumed so it does not linger, the show failure is
                    // reported as code, separator and message, and the listener gets notifyError.
                    // Example: code 123 with message "x" gives "123", then the decoded separator,
                    // then "x".
                    if (isLoaded(RewardVideoAdapter.this)) {
                        ActivityTracker.getInstance().consumePending(getPositionKey(RewardVideoAdapter.this));
                        reportShowError(RewardVideoAdapter.this, adError.getErrorCode() + 
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + 
                                adError.getErrorMsg());
                        notifyError(errorCode, errorMsg);
                    } else {
                        // 加载失败
                        requestWithParams("", 0, 3);
                        // Load path: the failure text has the same code, separator and message
                        // form as on the show path. It is stored before reloadAd calls
                        // notifyLoadFailed.
                        notifyLoadError(RewardVideoAdapter.this, adError.getErrorCode() + 
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + 
                            adError.getErrorMsg());
                        reloadAd(RewardVideoAdapter.this);
                    }
                }
                
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1709279393937L) {
    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}

// Logs, then forwards completion to the listener if one exists.
@Override
            public void onVideoComplete() {
                
    long startTime = System.currentTimeMillis();
    
                Logger.debugChunked(getLogTagVideoComplete(RewardVideoAdapter.this), 
                        RewardVideoAdapter.this.toString() + 
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (getVideoCompleteListener(RewardVideoAdapter.this) != null) {
                    getVideoCompleteCallback(RewardVideoAdapter.this).onVideoComplete();
                }
                
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1709279393937L) {
    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}

// The reward data map is read only for logging. The listener's onReward receives none of it.
@Override
            public void onReward(Map<String, Object> data) {
                
    long startTime = System.currentTimeMillis();
    
                Logger.debugChunked(getLogTagReward(RewardVideoAdapter.this), 
                        RewardVideoAdapter.this.toString() + 
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Reads one entry by a decoded key. A null map throws NullPointerException here; a
                // missing key logs null.
                Object reward = data.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                Logger.debugChunked(getLogTagRewardData(RewardVideoAdapter.this), 
                        RewardVideoAdapter.this.toString() + reward);

                // The listener is notified whatever the logged reward value was.
                if (getRewardListener(RewardVideoAdapter.this) != null) {
                    getRewardCallback(RewardVideoAdapter.this).onReward();
                }
                
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1709279393937L) {
    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
        };
        // The field is assigned before loadAD, so callbacks that arrive after loading starts can
        // reach the ad through getRewardVideoAd.
        rewardVideoAd = this.createRewardVideoAd(context, positionId, adListener, sourceId);
        rewardVideoAd.loadAD();
        
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1709279393938L) {
    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    }

/**
 * Returns true, so this adapter joins bidding, and win and loss results reach onBiddingReady and
 * handleBidResult.
 */
@Override
    public boolean supportsBidding() {
        
    long startTime = System.currentTimeMillis();
    
    boolean result = true;
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1709279393938L) {
    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return result;
    
}

/**
 * Returns true without any check.
 */
@Override
    public boolean hasActivity() {
        
    long startTime = System.currentTimeMillis();
    
    boolean result = true;
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1709279393938L) {
    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return result;
    
}

/**
 * Three cases. An earlier call by this adapter only logs a warning. A missing ad does nothing. An
 * ad the SDK has already shown only logs a warning. Otherwise the show proceeds.
 */
@Override
    public void showAd(Activity activity) {
        
    long startTime = System.currentTimeMillis();
    
    // The check on shown comes before the null check, so a second call returns even if the SDK ad
    // was replaced.
    if (shown) {
            Logger.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1709279393938L) {
    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return;
        }
        // If onComplete never ran, the call does nothing and shown stays false, so a later call
        // can still show.
        if (rewardVideoAd != null) {
            if (!rewardVideoAd.hasShown()) {
                // shown is set before showAD, so any showAd call arriving during the show returns
                // at the first check.
                shown = true;
                // Registration must come before showAD, so that onADShow's consumePending, or
                // onError's consume on the show path, finds the entry under positionKey.
                ActivityTracker.getInstance().registerPattern(positionKey, reportTags);
                rewardVideoAd.showAD();
            } else {
                // Reached when the SDK already reports a show that this adapter did not start.
                // Here shown stays false and no ActivityTracker entry is registered.
                Logger.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1709279393938L) {
    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
}

/*
 * Loads reward-video ads through the GDT SDK, optionally after a server-to-server bidding round.
 * startBidRequest either skips bidding, clearing sourceId and price and calling onComplete, or
 * gets a buyer id and asks BidRequestClient for a bid. The first bid of the first seat goes to
 * startLoad; every failure is reposted to the main thread and ends in handleFailure. Win and loss
 * outcomes fill placeholders in reportToken or reportUrl and send one request each through
 * ApiRequest2. The gates adMode == 5 and bidSwitch == 1 guard both the bidding path and the
 * reporting path.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ActivityUtils;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.ads.rewardvideo.ServerSideVerificationOptions;
import com.qq.e.comm.managers.GDTAdSdk;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;
import com.talratra.guang.adsource.gdtsource.bidding.pb.GDTS2SBiddingBean;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Subclasses supply handleBidResult and onBiddingReady, which this class calls only when bidding
 * mode is on but bidSwitch is not 1.
 */
public abstract class BiddingRewardVideoAd extends BiddingAdLoader {
    // Placeholders substituted into the report URLs
    private static final String urlPlaceholder = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Replaced by the encodedKey argument in requestWithParams; reportToken never uses it.
     */
    private static final String resultPlaceholder = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Replaced by the third argument of requestWithParams: 1 from onLose, 4 from handleFailure.
     */
    private static final String indexPlaceholder = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Read once per instance from AdConfigManager, so a later config change does not affect an ad
     * already built; only the value 1 enables the bid request and the win and loss reports.
     */
    public final int bidSwitch;
    /**
     * Held weakly so a pending ad does not keep a finished Activity alive; getActivity re-resolves
     * it once the referent is cleared.
     */
    public WeakReference<Activity> activityRef;

    public BiddingRewardVideoAd(Context context, AdLoaderBase adParams, PositionConfigBean.PositionConfigItem snapshot, AdListener2 listener, ViewState viewState, String tag) {
        super(context, adParams, snapshot, listener, viewState, tag);
        this.bidSwitch = AdConfigManager.getInstance().getBidType();
        // Resolves and caches the Activity while the constructing context is at hand, so later
        // hasActivity checks can hit the cache.
        getActivity();
    }

    private void logVolleyError(VolleyError error) {
        Logger.debugChunked(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private void logBidSuccess(String response) {
        Logger.debugChunked(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private void logBidFailure(VolleyError error) {
        Logger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private void logBidResult(String response) {
        Logger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Static bridges let the anonymous bid callback reach instance methods; the price passed here
     * has already been divided by 100.
     */
    public static void sendBidResult(BiddingRewardVideoAd ad, String token, Double price, String winUrl, String lossUrl) {
        ad.startLoad(token, price, winUrl, lossUrl);
    }

    public static void notifyBidFailure(BiddingRewardVideoAd ad, String reason) {
        ad.setFailReason(reason);
    }

    /**
     * Ends the load as failed; handleFailure calls this before recording the reason.
     */
    public static void finishBidding(BiddingRewardVideoAd ad) {
        ad.notifyLoadFailed();
    }

    @Override
    public void onLose() {
        // The hashed device id fills resultPlaceholder, lossPrice fills urlPlaceholder (0 becomes
        // an empty string) and 1 fills indexPlaceholder.
        String deviceId = DeviceIds.getDeviceId();
        requestWithParams(HashUtils.computeStringHash(deviceId), lossPrice, 1);
    }

    public String getBidToken() {
        // The cast throws ClassCastException if the ad source is not a GdtAdapter; the app id
        // returned is the first argument of requestBid.
        return ((GdtAdapter) getAdSource()).getAppId();
    }

    /**
     * A null map, a missing key or a non-String value leaves key3 on the snapshot unchanged.
     */
    public void applyServerParams(Map<String, Object> serverParams) {
        if (serverParams != null) {
            Object bidToken = serverParams.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (bidToken instanceof String) {
                this.snapshot.setKey3((String) bidToken);
            }
        }
    }

    @Override
    public AdViewDelegate wrapAdRequest(AdView2 container) {
        return new AdViewDelegate(container);
    }

    @Override
    public boolean hasActivity() {
        return getActivity() != null;
    }

    @Override
    public void onBidWin(AdLoader loader) {
        super.onBidWin(loader);
        // Without server bidding (bidSwitch not 1), the subclass is told to proceed once this
        // loader wins.
        if (isBiddingMode() && !isBidModeSupported()) {
            onBiddingReady();
        }
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceTypeMapper.resolveSourceType(this);
    }

    /**
     * The cached Activity wins; otherwise the context's own Activity, then the top Activity. Even
     * a null result is cached, and since get() then returns null, the next call resolves again.
     */
    public Activity getActivity() {
        if (this.activityRef != null && this.activityRef.get() != null) {
            return this.activityRef.get();
        }
        Activity attachedActivity = ActivityUtils.getActivityByContext(this.context);
        if (attachedActivity == null) {
            attachedActivity = ActivityUtils.getTopActivity();
        }
        this.activityRef = new WeakReference<>(attachedActivity);
        return this.activityRef.get();
    }

    public void requestWithParams(String encodedKey, int i, int lossPrice) {
        // Nothing is sent unless a report URL exists, the ad is in mode 5 and bidSwitch is 1.
        if (this.reportUrl == null || this.adMode != 5 || this.bidSwitch != 1) {
            return;
        }
        // reportUrl is overwritten with the filled text, so a second call finds no placeholders
        // left. Example: i = 250, key "ab", third argument 4 gives "250", "ab" and "4" in their
        // slots; with i = 0 the URL slot becomes empty.
        this.reportUrl = this.reportUrl.replace(urlPlaceholder, i == 0 ? "" : String.valueOf(i)).replace(resultPlaceholder, encodedKey)
                .replace(indexPlaceholder, String.valueOf(lossPrice));
        Logger.debugChunked(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + this.reportUrl);
        // The report is one-shot: success and error responses are only logged, with no retry.
        ApiRequest2 request = (ApiRequest2) ApiRequest2.newBuilder(SdkManager.getApplication()).setUrl(this.reportUrl).setSuccessListener(response -> logBidSuccess(response)).setErrorListener(error -> logVolleyError(error)).build();
        request.send();
    }

    @Override
    public boolean isSupported() {
        return true;
    }

    /**
     * In mode 5 with bidSwitch 1, the price already parsed from the bid is reapplied. In mode 5
     * otherwise, bidPrice is divided by 100 (1234 gives 12.34) and -1 means no price. In any other
     * mode, defaultPrice is parsed; null or non-numeric text throws, is swallowed, and the price
     * is left as is.
     */
    public void applyBidPrice(int bidPrice, String defaultPrice) {
        if (this.adMode == 5) {
            if (this.bidSwitch == 1) {
                if (this.price != null) {
                    setPrice(this.price);
                }
            } else if (bidPrice != -1) {
                setPrice(bidPrice / 100.0d);
            }
        } else {
            try {
                setPrice(Double.valueOf(defaultPrice));
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    public AdResult wrapAdResult(AdResult callback) {
        return new AdContainerWrapper(callback);
    }

    @Override
    public boolean isBidModeSupported() {
        return this.bidSwitch == 1;
    }

    @Override
    public void startBidRequest() {
        // When bidding does not apply, stale bid data is cleared before onComplete so a reused
        // instance cannot carry an old price into the load.
        if (this.adMode != 5) {
            this.sourceId = null;
            this.price = null;
            onComplete();
            return;
        }
        if (this.bidSwitch != 1) {
            this.sourceId = null;
            this.price = null;
            onComplete();
            return;
        }
        // An empty or null buyer id ends the attempt before any network request: the reason is set
        // and the load is reported failed.
        String buyerId = GDTAdSdk.getGDTAdManger().getBuyerId(new HashMap<>());
        if (TextUtils.isEmpty(buyerId)) {
            setFailReason(StringDecoder.decode(new byte[]{}, new byte[]{}));
            notifyLoadFailed();
            return;
        }
        // The callback may arrive off the main thread; both onSuccess and onFailure repost to the
        // main thread before touching ad state.
        BidRequestClient.getInstance().requestBid(getBidToken(), this.posId, buyerId, extraInfo, new ResultCallback8() {
            // Only the first seat and its first bid are considered. Any empty list, or an
            // exception while building the price, falls through to the failure report.
            private void handleResponse(GDTS2SBiddingBean.Resp response) {
                String token = response.getToken();
                List<GDTS2SBiddingBean.SeatBid> seatBids = response.getSeatbidList();
                if (!seatBids.isEmpty()) {
                    List<GDTS2SBiddingBean.Bid> bids = seatBids.get(0).getBidList();
                    if (!bids.isEmpty()) {
                        GDTS2SBiddingBean.Bid bid = bids.get(0);
                        if (String.valueOf(bid.getPrice()) != null) {
                            try {
                                // The bid price is divided by 100; for example 850 becomes 8.5.
                                Double parsedPrice = bid.getPrice() / 100.0D;
                                sendBidResult(BiddingRewardVideoAd.this, token, parsedPrice, bid.getNurl(), bid.getLurl());
                                return;
                            } catch (Exception ignored) {
                                // falls through to the failure report below
                            }
                        }
                    }
                }
                // 512 stands for a response with no usable bid. A non-empty nbr from the response
                // replaces it, and a matching known code appends its own text to the message.
                String errorCode = String.valueOf(512);
                String errorMessage = StringDecoder.decode(new byte[]{}, new byte[]{});
                if (!TextUtils.isEmpty(response.getNbr())) {
                    errorCode = response.getNbr();
                    if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(errorCode)) {
                        errorMessage = errorMessage + StringDecoder.decode(new byte[]{}, new byte[]{});
                    } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(errorCode)) {
                        errorMessage = errorMessage + StringDecoder.decode(new byte[]{}, new byte[]{});
                    } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(errorCode)) {
                        errorMessage = errorMessage + StringDecoder.decode(new byte[]{}, new byte[]{});
                    } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(errorCode)) {
                        errorMessage = errorMessage + StringDecoder.decode(new byte[]{}, new byte[]{});
                    } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(errorCode)) {
                        errorMessage = errorMessage + StringDecoder.decode(new byte[]{}, new byte[]{});
                    } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(errorCode)) {
                        errorMessage = errorMessage + StringDecoder.decode(new byte[]{}, new byte[]{});
                    } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(errorCode)) {
                        errorMessage = errorMessage + StringDecoder.decode(new byte[]{}, new byte[]{});
                    } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(errorCode)) {
                        errorMessage = errorMessage + StringDecoder.decode(new byte[]{}, new byte[]{});
                    } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(errorCode)) {
                        errorMessage = errorMessage + StringDecoder.decode(new byte[]{}, new byte[]{});
                    } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(errorCode)) {
                        errorMessage = errorMessage + StringDecoder.decode(new byte[]{}, new byte[]{});
                    } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(errorCode)) {
                        errorMessage = errorMessage + StringDecoder.decode(new byte[]{}, new byte[]{});
                    }
                }
                postFailure(errorCode, errorMessage);
            }

            @Override
            public void onFailure(String s) {
                // A transport or request failure is reported with code 510 and the client's
                // message unchanged.
                postFailure(String.valueOf(510), s);
            }

            private void postFailure(String errorCode, String errorMessage) {
                ThreadUtils2.postToMain(() -> handleFailure(errorCode, errorMessage));
            }

            // Marks the load failed, records "code + separator + message" as the reason, then
            // sends a loss report with an empty key, an empty URL slot (0) and index 4.
            private void handleFailure(String errorCode, String errorMessage) {
                BiddingRewardVideoAd.finishBidding(BiddingRewardVideoAd.this);
                BiddingRewardVideoAd.notifyBidFailure(BiddingRewardVideoAd.this, errorCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMessage);
                BiddingRewardVideoAd.this.requestWithParams("", 0, 4);
            }

            @Override
            public void onSuccess(Object data) {
                // The payload is assumed to be a GDTS2SBiddingBean.Resp; any other type throws
                // ClassCastException here, before the repost.
                postResponse((GDTS2SBiddingBean.Resp) data);
            }

            public void postResponse(GDTS2SBiddingBean.Resp response) {
                ThreadUtils2.postToMain(() -> handleResponse(response));
            }
        });
    }

    public abstract void handleBidResult(String token, int value);

    public abstract void onBiddingReady();

    public RewardVideoAD createRewardVideoAd(Context context, String posId, RewardVideoADListener listener, String bidToken) {
        // Mute mode 0 leaves the boolean argument unset, 1 maps it to false and any other value to
        // true; for example mode 2 gives true.
        Boolean videoOption3 = null;
        if (getMuteMode() != 0) {
            videoOption3 = !(getMuteMode() == 1);
        }
        // With a bid token the constructor that takes it is chosen; if mute mode is 0 it then
        // passes true, because that constructor needs the boolean.
        RewardVideoAD rewardVideoAD = TextUtils.isEmpty(bidToken) ? videoOption3 == null ? new RewardVideoAD(context, posId, listener) : new RewardVideoAD(context, posId, listener, videoOption3) : videoOption3 != null ? new RewardVideoAD(context, posId, listener, videoOption3, bidToken) : new RewardVideoAD(context, posId, listener, true, bidToken);
        // Server-side verification gets the user id and the media extra, so reward callbacks from
        // the server side can be matched to this user.
        rewardVideoAD.setServerSideVerificationOptions(new ServerSideVerificationOptions.Builder().setUserId(this.getUserId()).setCustomData(this.getMediaExtra()).build());
        return rewardVideoAD;
    }

    public void notifyError(int errorCode, String errorMsg) {
        // A null listener drops the error. AdListener implementations receive both code and
        // message as a TaggedValue event; other listeners get only the message.
        if (this.listener != null) {
            if (this.listener instanceof AdListener) {
                ((AdListener) this.listener).onEvent(new TaggedValue(errorCode, errorMsg));
            } else {
                this.listener.onAdFailed(errorMsg);
            }
        }
    }

    @Override
    public void reportAdInfo() {
        // Declared outside the try so the finally block sees whatever was built before an
        // exception.
        JSONObject jsonObject = null;

        try {
            // If the raw data is not a JSONObject the cast throws, jsonObject stays null and the
            // snapshot is left untouched.
            JSONObject responseJson = (JSONObject) this.getRawAdData();
            if (responseJson != null) {
                jsonObject = new JSONObject();
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), responseJson.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), responseJson.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), responseJson.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                // The nested object is parsed from a string field with a default. If that text is
                // not valid JSON, the first three fields already put still reach the snapshot
                // through finally, and the two nested fields come out null.
                JSONObject nestedJson = new JSONObject(responseJson.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})));
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), nestedJson.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), nestedJson.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
            }
            // The collected fields are logged only when debug mode is on.
            if (SdkManager.isDebugEnabled()) {
                Logger.info(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + (jsonObject != null ? jsonObject.toString() : StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
        } catch (Throwable e) {
            e.printStackTrace();
            Logger.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } finally {
            // Runs even after a caught exception, so a partly filled object still updates the
            // snapshot; keys absent from it become null.
            if (jsonObject != null) {
                this.snapshot.setName2(jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                this.snapshot.setTitle2(jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                this.snapshot.setGroup(jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                this.snapshot.setMessage(jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                this.snapshot.setSlug(jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
            }
        }
    }

    @Override
    public void onBidLose(AdLoader loader) {
        super.onBidLose(loader);
        // Mirrors onBidWin: only without server bidding is the subclass told of the loss. The
        // winner's source name selects one of two fixed strings, passed with lossPrice.
        if (isBiddingMode() && !isBidModeSupported()) {
            handleBidResult(loader.getAdInfo().getSourceName()
                    .equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    ? StringDecoder.decode(new byte[]{}, new byte[]{})
                    : StringDecoder.decode(new byte[]{}, new byte[]{}), lossPrice);
        }
    }

    @Override
    public void onWin() {
        String winReportUrl = this.reportToken;
        // Sent only in mode 5 with bidSwitch 1. reportToken is overwritten with the filled URL,
        // and a winPrice of 0 leaves the price slot empty.
        if (winReportUrl != null && this.adMode == 5 && this.bidSwitch == 1) {
            int winPrice = this.winPrice;
            this.reportToken = winReportUrl.replace(urlPlaceholder, winPrice == 0 ? "" : String.valueOf(winPrice));
            ((ApiRequest2) ApiRequest2.newBuilder(SdkManager.getApplication()).setUrl(this.reportToken).setSuccessListener(response -> logBidResult(response)).setErrorListener(error -> logBidFailure(error)).build()).send();
        }
    }

    /**
     * Named forms of literals used above: MODE_BIDDING matches adMode 5, ENABLED matches bidSwitch
     * 1, and NO_VALUE matches the -1 "no price" value in applyBidPrice.
     */
    public interface BidStatus {
        int ENABLED = 1;
        int MODE_TWO = 2;
        int MODE_THREE = 3;
        int MODE_FOUR = 4;
        int MODE_BIDDING = 5;
        int NO_VALUE = -1;
    }
}

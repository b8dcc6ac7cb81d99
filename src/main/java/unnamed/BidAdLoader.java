/*
 * Runs a server-to-server bidding flow for one ad slot on top of BiddingAdLoader. startBidRequest
 * gets a bid request token from KsAdSDK's load manager for a scene built from posId, then sends it
 * through KuaiShouBiddingSource. If the first bid is usable, the rewritten origin response is
 * stored as JSON in bidResponse and handed to startLoad with its price and notice URLs. Any other
 * outcome goes through reportFailure and ThreadUtils2.postToMain to requestBidOnce, which marks
 * the load failed and runs onLose unless the loader has already finished. onWin and onLose fill
 * placeholders in the reportToken and reportUrl templates and send them with ApiRequest2.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.googlecode.protobuf.format.JsonFormat;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.core.response.model.AdInfo;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adsource.kuaishousource.bidding.pb.KuaiShouS2SBiddingBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class BidAdLoader extends BiddingAdLoader {
    /**
     * The value written into the loss report URL in onLose is 1 when the losing loader's ad type
     * equals one fixed string and 2 otherwise.
     */
    private static final int TYPE_PRIMARY = 1;
    private static final int TYPE_SECONDARY = 2;
    /**
     * Holds the JSON text of the rewritten winning origin response, set in handleResponse. It
     * stays null until a bid is won, and buildScene attaches it to every scene built while it is
     * non-empty.
     */
    public String bidResponse;

    /**
     * Passes every argument unchanged to BiddingAdLoader and adds no state of its own.
     */
    public BidAdLoader(
        Context context,
        AdLoaderBase adLoaderBase,
        PositionConfigBean.PositionConfigItem positionConfigItem,
        AdListener2 adListener,
        ViewState viewState,
        String reportToken
    ) {
        super(context, adLoaderBase, positionConfigItem, adListener, viewState, reportToken);
    }

    /**
     * This is the success callback of the win notice request sent in onWin. It only writes a debug
     * line; the response body is not read.
     */
    private void logRequestSuccess(String response) {
        long currentTimeMillis = System.currentTimeMillis();
        Logger.debugChunked(TAG + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709279394692L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A static entry point used by the anonymous bidding callback. It only forwards to postReport,
     * so the failure is not applied inside the callback itself.
     */
    public static void reportFailure(BidAdLoader loader, String code, String message) {
        long currentTimeMillis = System.currentTimeMillis();
        loader.postReport(code, message);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709279394692L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Because of the finished guard, a late failure cannot mark an already finished load as failed
     * or send a loss report. Otherwise it marks the load failed first, then records the code and
     * message joined by a fixed separator, then runs onLose.
     */
    private void requestBidOnce(String code, String message) {
        long currentTimeMillis = System.currentTimeMillis();
        if (finished) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1709279394692L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        notifyLoadFailed();
        setFailMessage(code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
        onLose();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709279394692L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns null when the SDK load manager is unavailable, and startBidRequest treats that as
     * code 504. Otherwise the token is requested for the scene from buildScene, so it covers
     * posId, the reward extras and any stored bidResponse.
     */
    private String fetchBidRequestToken() {
        long currentTimeMillis = System.currentTimeMillis();
        if (KsAdSDK.getLoadManager() == null) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1709279394692L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        String token = KsAdSDK.getLoadManager().getBidRequestToken(buildScene().build());
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709279394692L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return token;
    }

    /**
     * This is the error callback of the win notice request in onWin. It only logs, and the error
     * object is not inspected.
     */
    private void logRequestError(VolleyError volleyError) {
        long currentTimeMillis = System.currentTimeMillis();
        Logger.debugChunked(TAG + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709279394692L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * This is the success callback of the loss report sent in onLose. It only logs, and the body
     * is ignored.
     */
    private void logResponse(String response) {
        long currentTimeMillis = System.currentTimeMillis();
        Logger.debugChunked(TAG + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709279394692L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * This is the error callback of the loss report in onLose. It only logs and leaves the
     * loader's state unchanged.
     */
    private void logResponseError(VolleyError volleyError) {
        long currentTimeMillis = System.currentTimeMillis();
        Logger.debugChunked(TAG + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709279394692L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Wraps requestBidOnce in a Runnable handed to ThreadUtils2.postToMain. The failure is
     * therefore applied wherever that helper runs it, not necessarily on the calling thread.
     */
    private void postReport(String code, String message) {
        long currentTimeMillis = System.currentTimeMillis();
        ThreadUtils2.postToMain(() -> requestBidOnce(code, message));
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709279394692L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Forwards a won bid to startLoad: the serialized response, the price already divided by 100,
     * and the win and loss notice URLs.
     */
    public static void notifyWinStatic(BidAdLoader loader, String response, Double price, String winNoticeUrl, String lossNoticeUrl) {
        long currentTimeMillis = System.currentTimeMillis();
        loader.startLoad(response, price, winNoticeUrl, lossNoticeUrl);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709279394692L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onLose() {
        long currentTimeMillis = System.currentTimeMillis();
        // Nothing is sent when reportUrl is null. The three placeholders filled below are the loss
        // price, the type 1 or 2, and a source name.
        if (reportUrl != null) {
            int i;
            AdLoader loader = loserLoader;
            // A null loserLoader gives an empty ad type, which then goes through the same
            // comparisons as any other value.
            String adType = loader != null ? loader.getRequest().getAdType() : "";
            if (adType.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                i = TYPE_PRIMARY;
            } else {
                i = TYPE_SECONDARY;
            }
            String sourceName = StringDecoder.decode(new byte[]{}, new byte[]{});
            // For type 2 the ad type is matched against three fixed strings, first by hash and
            // then by equals to rule out collisions, to pick one of three source names. Any
            // unmatched type gets a fourth default name, and type 1 keeps the initial name.
            if (i == TYPE_SECONDARY) {
                char c = 65535;
                switch (adType.hashCode()) {
                    case 67034:
                        if (adType.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                            c = 0;
                            break;
                        }
                        break;
                    case 70423:
                        if (adType.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                            c = 1;
                            break;
                        }
                        break;
                    case 93498907:
                        if (adType.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                            c = 2;
                            break;
                        }
                        break;
                }
                switch (c) {
                    case 0:
                        sourceName = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                    case 1:
                        sourceName = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                    case 2:
                        sourceName = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                    default:
                        sourceName = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                }
            }
            // The replacements run in order, and each replaces every occurrence of its
            // placeholder. A placeholder missing from the template leaves the URL unchanged for
            // that step. For example, a lossPrice of 0 is written as "0".
            String url = reportUrl.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(lossPrice)).replace(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(i)).replace(StringDecoder.decode(new byte[]{}, new byte[]{}), sourceName);
            Logger.debugChunked(TAG + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + reportUrl);
            Logger.debugChunked(TAG + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
            ((ApiRequest2) ApiRequest2.createBuilder(SdkManager.getApplication()).setUrl(url).setSuccessListener(response -> {
                logResponse(response);
            }).setErrorListener(volleyError -> {
                logResponseError(volleyError);
            }).build()).send();
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709279394692L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Runs the runnable synchronously only when the SDK load manager exists. Otherwise the load is
     * marked failed with a fixed message and the runnable is never run.
     */
    public void runWhenReady(Runnable runnable) {
        long currentTimeMillis = System.currentTimeMillis();
        if (KsAdSDK.getLoadManager() == null) {
            notifyLoadFailed();
            setFailMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            runnable.run();
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709279394692L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isBidModeSupported() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean ready = isReady();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709279394692L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ready;
    }

    /**
     * Returns a new builder on every call. posId must parse as a long, or Long.parseLong throws
     * NumberFormatException. Two reward extras, the user id and the media extra, are attached, and
     * bidResponse is added only when it is non-empty, so scenes built before a win carry none.
     */
    public KsScene.Builder buildScene() {
        long currentTimeMillis = System.currentTimeMillis();
        KsScene.Builder builder = new KsScene.Builder(Long.parseLong(posId));
        Map<String, String> map = new HashMap<>();
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getUserId());
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getMediaExtra());
        builder.rewardCallbackExtraData(map);
        if (!TextUtils.isEmpty(bidResponse)) {
            builder.setBidResponse(bidResponse);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709279394692L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return builder;
    }

    @Override
    public boolean supportsBidding() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709279394692L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    public void startBidRequest() {
        long currentTimeMillis = System.currentTimeMillis();
        if (isReady()) {
            String token = fetchBidRequestToken();
            if (TextUtils.isEmpty(token)) {
                postReport(String.valueOf(504), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1709279394692L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            // The token, posId and extraInfo go to the bidding source. Its result arrives through
            // onSuccess or onError below.
            KuaiShouBiddingSource.getInstance().requestBidding(token, posId, extraInfo, new ResultCallback8() {
                public void handleResponse(KuaiShouS2SBiddingBean.Resp resp) {
                    long currentTimeMillis2 = System.currentTimeMillis();
                    // Protobuf getters return default instances rather than null, so a missing
                    // origin response gives result 0 and an empty bid list, and control falls
                    // through to the failure path.
                    KuaiShouS2SBiddingBean.KsOriginResponse originResponse = resp.getKsOriginResponse();
                    String resultCode = String.valueOf(originResponse.getResult());
                    String errorMsg = originResponse.getErrorMsg();
                    List<KuaiShouS2SBiddingBean.AdBids> adBidsList = originResponse.getAdBidsList();
                    // A bid counts only when the result is exactly 1 and at least one bid exists.
                    // Only the first bid is used.
                    if (originResponse.getResult() == 1L && !adBidsList.isEmpty()) {
                        KuaiShouS2SBiddingBean.AdBids bids = adBidsList.get(0);
                        if (!TextUtils.isEmpty(String.valueOf(bids.getBidEcpm()))) {
                            String winNoticeUrl = bids.getWinNoticeUrl();
                            long ecpm = bids.getEcpm();
                            // The win notice URL gets its placeholder replaced with the bid's ecpm
                            // before it is stored or forwarded. An empty URL is passed on as is.
                            if (!TextUtils.isEmpty(winNoticeUrl)) {
                                winNoticeUrl = winNoticeUrl.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(ecpm));
                            }
                            // On any failure here the bid is reported as lost with code 512
                            boolean failed = false;
                            try {
                                // Rebuilds the origin response with the first bid's bidEcpm set to
                                // its ecpm and its winNoticeUrl replaced by the filled one,
                                // leaving any other bids unchanged, then prints it as JSON.
                                KuaiShouS2SBiddingBean.KsOriginResponse response = originResponse.toBuilder().setAdBids(0, originResponse.getAdBids(0).toBuilder().setBidEcpm(ecpm).setWinNoticeUrl(winNoticeUrl).build()).build();
                                bidResponse = JsonFormat.printToString(response);
                                // The ecpm is divided by 100, so an ecpm of 1250 gives a price of
                                // 12.5.
                                Double price = bids.getEcpm() / 100.0;
                                // Because this call sits inside the try, an exception thrown by
                                // startLoad also becomes code 512, after bidResponse has already
                                // been assigned.
                                notifyWinStatic(BidAdLoader.this, bidResponse, price, winNoticeUrl, bids.getLossNoticeUrl());
                            } catch (Exception e) {
                                resultCode = String.valueOf(512);
                                errorMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
                                failed = true;
                            }
                            // On success the method returns here, so no failure is reported for a
                            // won bid.
                            if (!failed) {
                                long elapsed = System.currentTimeMillis() - currentTimeMillis2;
                                if (elapsed > 1709279394691L) {
                                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                                return;
                            }
                        }
                    }
                    // This point is reached when the result is not 1, the bid list is empty, or
                    // building or loading threw. An empty error message is replaced by a fixed
                    // text before reportFailure.
                    String code = TextUtils.isEmpty(resultCode) ? String.valueOf(512) : resultCode;
                    String message = TextUtils.isEmpty(errorMsg) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : errorMsg;
                    reportFailure(BidAdLoader.this, code, message);
                    long elapsed = System.currentTimeMillis() - currentTimeMillis2;
                    if (elapsed > 1709279394691L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onError(String message) {
                    long currentTimeMillis2 = System.currentTimeMillis();
                    // A request that fails before any response is reported as code 510, together
                    // with the message from the bidding source.
                    reportFailure(BidAdLoader.this, String.valueOf(510), message);
                    long elapsed = System.currentTimeMillis() - currentTimeMillis2;
                    if (elapsed > 1709279394691L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onSuccess(Object o) {
                    long currentTimeMillis2 = System.currentTimeMillis();
                    // The result is cast to the protobuf response type. Any other object type
                    // would throw ClassCastException here.
                    handleResponse((KuaiShouS2SBiddingBean.Resp) o);
                    long elapsed = System.currentTimeMillis() - currentTimeMillis2;
                    if (elapsed > 1709279394691L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        } else {
            onComplete();
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709279394692L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void reportAdInfo() {
        long currentTimeMillis = System.currentTimeMillis();
        AdInfo adInfo = null;
        try {
            adInfo = (AdInfo) getRawAdData();
        } catch (Throwable th) {
            try {
                th.printStackTrace();
                Logger.error((String) null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            } catch (Throwable th2) {
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1709279394692L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                throw th2;
            }
        }
        if (adInfo != null) {
            AdInfo.AdBaseInfo adBaseInfo = adInfo.adBaseInfo;
            if (adBaseInfo != null) {
                // When appName is present, the app name, corporation and package are reported.
                // Otherwise productName is reported as the app name, and corporation and package
                // are skipped. The description is reported whenever adBaseInfo is non-null.
                if (!TextUtils.isEmpty(adBaseInfo.appName)) {
                    AdReporter.reportAppName(adInfo.adBaseInfo.appName);
                    AdReporter.reportCorporation(adInfo.adBaseInfo.corporationName);
                    AdReporter.reportPackage(adInfo.adBaseInfo.appPackageName);
                } else {
                    AdReporter.reportAppName(adInfo.adBaseInfo.productName);
                }
                AdReporter.reportDescription(adInfo.adBaseInfo.adDescription);
            }
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709279394692L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Looks up a single fixed key. A null map, a missing key or a null value reports nothing;
     * otherwise the value's toString is reported.
     */
    public void applyExtras(Map<String, Object> map) {
        long currentTimeMillis = System.currentTimeMillis();
        if (map != null) {
            Object value = map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (value != null) {
                AdReporter.reportExtra(value.toString());
            }
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709279394692L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onWin() {
        long currentTimeMillis = System.currentTimeMillis();
        if (reportToken != null) {
            Logger.debugChunked(TAG + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + getBidPrice());
            String url = reportToken.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(getBidPrice())).replace(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(winPrice));
            Logger.debugChunked(TAG + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
            ((ApiRequest2) ApiRequest2.createBuilder(SdkManager.getApplication()).setUrl(url).setSuccessListener(response -> {
                logRequestSuccess(response);
            }).setErrorListener(volleyError -> {
                logRequestError(volleyError);
            }).build()).send();
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709279394692L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}

/*
 * Runs a server-to-server bid for a TTAdSdk slot and turns its result into either an ad load or a
 * failure report. startBidRequest either loads without bidding, fails at once with code 504 when
 * the subclass has no bid request data, or sends that data through the CsjBiddingRequest
 * singleton. The response is moved to the main thread. From there it reaches startLoad through
 * reportBidWin with the price and the win and loss notice URL lists, or reportBidFailure with a
 * code and description. onWin, onLose and sendTrackingUrls send fire-and-forget requests for the
 * URLs in the JSON arrays reportToken and reportUrl, filling placeholders first where needed.
 * buildAdSlot assembles the AdSlot for the SDK and attaches the markup kept in bidAdMarkup.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;
import com.talratra.guang.adsource.csjsource.bidding.pb.CSJS2SBiddingBean;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Abstract base for bidding loaders: subclasses must supply getBidRequestData and can override
 * getAdInstance, which returns null here.
 */
public abstract class AbstractBiddingAd extends BiddingAdLoader {
    /**
     * Ad markup from the bid response. processResponse stores it before checking the status, so it
     * is set even for a losing response. runAndLog writes the price into it, and buildAdSlot
     * passes it to withBid only when it is non-empty.
     */
    public String bidAdMarkup;
    /**
     * When true, buildAdSlot calls supportRenderControl on the builder; it defaults to false.
     */
    public boolean renderControlEnabled;
    /** CSJ preload parameters of the slot (AdSlot.Builder#setPrimeRit/#setAdloadSeq) when preloading is on. */
    public String primeRit;
    /**
     * Paired with primeRit and applied only by setBuilderParams when preloading is enabled; it
     * stays 0 unless set elsewhere.
     */
    public int adloadSeq;

    /**
     * Passes every argument unchanged to BiddingAdLoader; no state of this class is set here.
     */
    public AbstractBiddingAd(Context context, AdLoaderBase adRequest, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener2 adListener, ViewState viewState, String str) {
        super(context, adRequest, positionConfigItem, adListener, viewState, str);
    }

    /**
     * Success listener for the win notice requests sent by onWin; it only writes a debug log, and
     * the notice is never retried or tracked further.
     */
    private void handleBidResponse(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        Logger.debugChunked(logTag, StringDecoder.decode(new byte[]{},new byte[]{}));
        // Prints the elapsed milliseconds only when they exceed this threshold constant; the same
        // check ends every method in this class.
        if (System.currentTimeMillis() - currentTimeMillis > 1709279394147L) {
            System.out.println(((System.currentTimeMillis() - currentTimeMillis)) + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * Runs on the main thread, posted by reportBidFailure. If the loader is already finished it
     * returns at once, so a failure arriving after completion sends no trackers and does not call
     * onLose.
     */
    private void reportBidResult(String str, String str2) {
        long currentTimeMillis = System.currentTimeMillis();
        if (finished) {
            if (System.currentTimeMillis() - currentTimeMillis > 1709279394147L) {
                System.out.println(((System.currentTimeMillis() - currentTimeMillis)) + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return;
        }
        // Tracking URLs go out first, then the failure message is stored as the code and
        // description joined by a separator, and only then does onLose send loss notices.
        sendTrackingUrls();
        setFailMessage(str + StringDecoder.decode(new byte[]{},new byte[]{}) + str2);
        // This sends loss notices only when reportUrl is non-null and isValid holds; otherwise it
        // does nothing apart from its timing check.
        onLose();
        if (System.currentTimeMillis() - currentTimeMillis > 1709279394147L) {
            System.out.println(((System.currentTimeMillis() - currentTimeMillis)) + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * Success listener for the requests sent by sendTrackingUrls; it only logs.
     */
    private void onTrackingResponse(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        Logger.debugChunked(logTag + StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}));
        if (System.currentTimeMillis() - currentTimeMillis > 1709279394147L) {
            System.out.println(((System.currentTimeMillis() - currentTimeMillis)) + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * Error listener for the loss notice requests sent by onLose; it logs the failure, and the
     * notice is not resent.
     */
    private void onBidRequestError(VolleyError volleyError) {
        long currentTimeMillis = System.currentTimeMillis();
        Logger.debugChunked(logTag + StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}));
        if (System.currentTimeMillis() - currentTimeMillis > 1709279394147L) {
            System.out.println(((System.currentTimeMillis() - currentTimeMillis)) + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * Error listener for the requests sent by sendTrackingUrls; it only logs.
     */
    private void onTrackingError(VolleyError volleyError) {
        long currentTimeMillis = System.currentTimeMillis();
        Logger.debugChunked(logTag + StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (System.currentTimeMillis() - currentTimeMillis > 1709279394147L) {
            System.out.println(((System.currentTimeMillis() - currentTimeMillis)) + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * Error listener for the win notice requests sent by onWin; it only logs.
     */
    private void onNoticeError(VolleyError volleyError) {
        long currentTimeMillis = System.currentTimeMillis();
        Logger.debugChunked(logTag, StringDecoder.decode(new byte[]{},new byte[]{}));
        if (System.currentTimeMillis() - currentTimeMillis > 1709279394147L) {
            System.out.println(((System.currentTimeMillis() - currentTimeMillis)) + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * Static bridge that lets the anonymous bidding callback call startLoad on the outer instance.
     * processResponse passes the markup, the parsed price, and the win and loss notice URL lists
     * serialized as JSON strings, in that order.
     */
    public static void reportBidWin(AbstractBiddingAd abstractBiddingAd, String str, Double d, String str2, String str3) {
        long currentTimeMillis = System.currentTimeMillis();
        abstractBiddingAd.startLoad(str, d, str2, str3);
        if (System.currentTimeMillis() - currentTimeMillis > 1709279394147L) {
            System.out.println(((System.currentTimeMillis() - currentTimeMillis)) + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    private void onBidResult(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        Logger.debugChunked(logTag + StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}));
        if (System.currentTimeMillis() - currentTimeMillis > 1709279394147L) {
            System.out.println(((System.currentTimeMillis() - currentTimeMillis)) + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    @Override
    public void runAndLog() {
        long currentTimeMillis = System.currentTimeMillis();
        double d = (this.winPrice / 1000.0d) / 100.0d;
        if (!AdConfigManager.getInstance().isBlocked()) {
            // bidAdMarkup must be non-null on this path, because replace is called on it directly.
            // String.replace substitutes every occurrence of the placeholder, not only the first.
            this.bidAdMarkup = this.bidAdMarkup.replace(StringDecoder.decode(new byte[]{},new byte[]{}), String.valueOf(d));
            Logger.debugChunked(logTag, StringDecoder.decode(new byte[]{},new byte[]{}) + getEcpmInfo() + StringDecoder.decode(new byte[]{},new byte[]{}) + getPositionId() + StringDecoder.decode(new byte[]{},new byte[]{}) + d + StringDecoder.decode(new byte[]{},new byte[]{}));
        } else {
            Logger.debugChunked(logTag, StringDecoder.decode(new byte[]{},new byte[]{}) + getEcpmInfo() + StringDecoder.decode(new byte[]{},new byte[]{}) + getPositionId() + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        super.runAndLog();
        if (System.currentTimeMillis() - currentTimeMillis > 1709279394147L) {
            System.out.println(((System.currentTimeMillis() - currentTimeMillis)) + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    @Override
    public void onLose() {
        long currentTimeMillis = System.currentTimeMillis();
        if (reportUrl != null && isValid()) {
            String str = "";
            AdLoader adLoader = this.loserLoader;
            if (adLoader != null) {
                String adType = adLoader.getStrategy().getAdType();
                // 65535 is the largest char value; no branch below tests for it, so it means "no
                // match" and leaves the label empty.
                char c = 65535;
                // The hash narrows the type to one candidate and equals then confirms it, because
                // two different strings can share a hash code.
                int hashCode = adType.hashCode();
                if (hashCode != -1818601297) {
                    if (hashCode != -660666483) {
                        if (hashCode != 70423) {
                            if (hashCode != 93498907) {
                                if (hashCode == 1202078029 && adType.equals(StringDecoder.decode(new byte[]{},new byte[]{}))) {
                                    c = 4;
                                }
                            } else if (adType.equals(StringDecoder.decode(new byte[]{},new byte[]{}))) {
                                c = 3;
                            }
                        } else if (adType.equals(StringDecoder.decode(new byte[]{},new byte[]{}))) {
                            c = 2;
                        }
                    } else if (adType.equals(StringDecoder.decode(new byte[]{},new byte[]{}))) {
                        c = 1;
                    }
                } else if (adType.equals(StringDecoder.decode(new byte[]{},new byte[]{}))) {
                    c = 0;
                }
                if (c == 0) {
                    str = StringDecoder.decode(new byte[]{},new byte[]{});
                } else if (c == 1) {
                    str = StringDecoder.decode(new byte[]{},new byte[]{});
                } else if (c == 2) {
                    str = StringDecoder.decode(new byte[]{},new byte[]{});
                } else if (c == 3) {
                    str = StringDecoder.decode(new byte[]{},new byte[]{});
                } else if (c == 4) {
                    str = StringDecoder.decode(new byte[]{}, new byte[]{});
                }
            }
            // fastjson parses the stored JSON array of URLs; a null result skips sending entirely.
            List<String> parseArray = JSON.parseArray(reportUrl, String.class);
            if (parseArray != null) {
                for (String str2 : parseArray) {
                    String replace = str2.replace(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}));
                    String valueOf = String.valueOf(lossPrice);
                    // Placeholders are filled in order: the fixed substitution first, then
                    // lossPrice, then the ad type label, so each later replace works on the output
                    // of the earlier one.
                    String replace2 = replace.replace(StringDecoder.decode(new byte[]{},new byte[]{}), valueOf).replace(StringDecoder.decode(new byte[]{},new byte[]{}), str);
                    Logger.debugChunked(logTag + StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}) + String.valueOf(lossPrice) + StringDecoder.decode(new byte[]{},new byte[]{}) + str);
                    // Each URL is sent as its own request. Responses go to onBidResult or
                    // onBidRequestError, and nothing waits for them.
                    ApiRequest2.createBuilder(SdkManager.getApplication()).setUrl(replace2)
                            .setSuccessListener(response -> onBidResult(response))
                            .setErrorListener(volleyError -> onBidRequestError(volleyError)).build().send();
                }
            }
        }
        if (System.currentTimeMillis() - currentTimeMillis > 1709279394148L) {
            System.out.println(((System.currentTimeMillis() - currentTimeMillis)) + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    @Override
    public boolean supportsBidding() {
        long currentTimeMillis = System.currentTimeMillis();
        if (System.currentTimeMillis() - currentTimeMillis > 1709279394147L) {
            System.out.println(((System.currentTimeMillis() - currentTimeMillis)) + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return true;
    }

    @Override
    public boolean isReady() {
        long currentTimeMillis = System.currentTimeMillis();
        if (System.currentTimeMillis() - currentTimeMillis > 1709279394148L) {
            System.out.println(((System.currentTimeMillis() - currentTimeMillis)) + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return true;
    }

    /**
     * Adds primeRit and adloadSeq to the builder only when preloading is enabled; otherwise it
     * just logs the codeId and leaves the builder unchanged.
     */
    public void setBuilderParams(AdSlot.Builder builder) {
        long currentTimeMillis = System.currentTimeMillis();
        if (!AdConfigManager.getInstance().isPreloadEnabled()) {
            Logger.info(logTag, StringDecoder.decode(new byte[]{},new byte[]{}) + this.codeId + StringDecoder.decode(new byte[]{},new byte[]{}));
        } else {
            Logger.info(logTag, StringDecoder.decode(new byte[]{},new byte[]{}) + this.codeId + StringDecoder.decode(new byte[]{},new byte[]{}) + this.primeRit + StringDecoder.decode(new byte[]{},new byte[]{}) + this.adloadSeq);
            builder.setPrimeRit(this.primeRit).setAdloadSeq(this.adloadSeq);
        }
        if (System.currentTimeMillis() - currentTimeMillis > 1709279394147L) {
            System.out.println(((System.currentTimeMillis() - currentTimeMillis)) + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * Builds the request for one ad with deep links supported, the user id, the media extra and
     * orientation 1. The image size is the app screen size in pixels, and the express size is the
     * same converted to dp. Preload parameters, render control and the bid markup are then added.
     * For splash ads a laid-out container replaces both sizes: a 1080x1920 container at density 3
     * gives an express size of 360x640 dp.
     */
    public AdSlot buildAdSlot() {
        long currentTimeMillis = System.currentTimeMillis();
        int appScreenWidth = ScreenUtils.getAppScreenWidth();
        int appScreenHeight = ScreenUtils.getAppScreenHeight();
        AdSlot.Builder adCount = new AdSlot.Builder().setCodeId(this.codeId).setSupportDeepLink(true).setAdCount(1);
        // The screen size is kept as floats so the splash fallback below can convert the same
        // values to dp again.
        float f = appScreenWidth;
        float f2 = appScreenHeight;
        AdSlot.Builder imageAcceptedSize = adCount.setImageAcceptedSize(appScreenWidth, appScreenHeight);
        float px2dp = SizeUtils.px2dp(f);
        float px2dp2 = SizeUtils.px2dp(f2);
        AdSlot.Builder expressViewAcceptedSize = imageAcceptedSize.setExpressViewAcceptedSize(px2dp, px2dp2);

        // These variables all name the builder returned by the chained calls. Later setters are
        // called on it without reassigning, so every setting ends up on the one builder that is
        // built below.
        expressViewAcceptedSize.setUserID(getUserId()).setMediaExtra(getMediaExtra()).setOrientation(1);
        // Preload parameters go on after the base settings, on the same builder.
        setBuilderParams(expressViewAcceptedSize);
        if (this.renderControlEnabled) {
            expressViewAcceptedSize.supportRenderControl();
        }
        // A null or empty markup leaves a plain request without bid data.
        if (!TextUtils.isEmpty(this.bidAdMarkup)) {
            expressViewAcceptedSize.withBid(this.bidAdMarkup);
        }
        // Applies only to splash ads with a non-null view state and container. A container not yet
        // laid out reports width and height 0, which triggers the fallback below.
        if (getAdSourceType() == AdSourceType.SPLASH && viewState != null) {
            ViewGroup container = viewState.getContainer();
            if (container != null) {
                int width = container.getWidth();
                int height = container.getHeight();
                if (width > 0 && height > 0) {
                    expressViewAcceptedSize.setImageAcceptedSize(width, height);
                    expressViewAcceptedSize.setExpressViewAcceptedSize(SizeUtils.px2dp(width), SizeUtils.px2dp(height));
                } else {
                    // Fallback: the screen sizes set earlier are reapplied, so the request matches
                    // the non-splash case.
                    expressViewAcceptedSize.setImageAcceptedSize(appScreenWidth, appScreenHeight);
                    expressViewAcceptedSize.setExpressViewAcceptedSize(SizeUtils.px2dp(f), SizeUtils.px2dp(f2));
                }
            }
        }
        AdSlot build = expressViewAcceptedSize.build();
        if (System.currentTimeMillis() - currentTimeMillis > 1709279394147L) {
            System.out.println(((System.currentTimeMillis() - currentTimeMillis)) + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return build;
    }

    /**
     * Reads two entries from the map and logs both. Each is forwarded to AdReporter only when it
     * is a String: a null map does nothing, and values of other types are only logged.
     */
    public void reportExtras(Map<String, Object> map) {
        long currentTimeMillis = System.currentTimeMillis();
        if (map != null) {
            Object obj = map.get(StringDecoder.decode(new byte[]{},new byte[]{}));
            Object obj2 = map.get(StringDecoder.decode(new byte[]{},new byte[]{}));
            Logger.debugChunked(logTag + StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}) + obj);
            Logger.debugChunked(logTag + StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}) + obj2);
            if (obj instanceof String) {
                AdReporter.reportSource((String) obj);
            }
            if (obj2 instanceof String) {
                AdReporter.reportTarget((String) obj2);
            }
        }
        if (System.currentTimeMillis() - currentTimeMillis > 1709279394148L) {
            System.out.println(((System.currentTimeMillis() - currentTimeMillis)) + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * Bid token supplied by the subclass. startBidRequest calls it twice, and a null or empty
     * result ends the bid with code 504 before any request is sent.
     */
    public abstract String getBidRequestData();

    @Override
    public void sendTrackingUrls() {
        long currentTimeMillis = System.currentTimeMillis();
        super.sendTrackingUrls();
        List<String> parseArray = JSON.parseArray(reportUrl, String.class);
        if (parseArray != null) {
            for (String str : parseArray) {
                String replace = str.replace(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}));
                Logger.debugChunked(logTag + StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}) + replace);
                ApiRequest2.createBuilder(SdkManager.getApplication()).setUrl(replace)
                        .setSuccessListener(response -> onTrackingResponse(response))
                        .setErrorListener(volleyError -> onTrackingError(volleyError)).build().send();
            }
        }
        if (System.currentTimeMillis() - currentTimeMillis > 1709279394148L) {
            System.out.println(((System.currentTimeMillis() - currentTimeMillis)) + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * Creates a new TTAdNative from the stored context on every call; nothing is cached.
     */
    public TTAdNative createAdNative2() {
        long currentTimeMillis = System.currentTimeMillis();
        TTAdNative createAdNative = TTAdSdk.getAdManager().createAdNative(context);
        if (System.currentTimeMillis() - currentTimeMillis > 1709279394147L) {
            System.out.println(((System.currentTimeMillis() - currentTimeMillis)) + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return createAdNative;
    }

    /**
     * Returns null here, so reportAdInfo reports an ad class name only for subclasses that
     * override this to return their SDK ad object.
     */
    public Object getAdInstance() {
        long currentTimeMillis = System.currentTimeMillis();
        if (System.currentTimeMillis() - currentTimeMillis > 1709279394148L) {
            System.out.println(((System.currentTimeMillis() - currentTimeMillis)) + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return null;
    }

    @Override
    public void reportAdInfo() {
        long currentTimeMillis = System.currentTimeMillis();
        JSONObject adInfo = null;
        try {
            // A raw object that is not a JSONObject throws ClassCastException into the catch
            // below. A null raw object passes the cast and is skipped by the null check.
            JSONObject extraInfo = (JSONObject) getRawAdData();
            if (extraInfo != null && extraInfo.has(StringDecoder.decode(new byte[]{},new byte[]{}))) {
                // adInfo is assigned before the two puts, so if a put throws, the partly filled
                // object is still reported.
                adInfo = new JSONObject(extraInfo.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{})));
                adInfo.put(StringDecoder.decode(new byte[]{},new byte[]{}), extraInfo.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                adInfo.put(StringDecoder.decode(new byte[]{},new byte[]{}), extraInfo.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
            }
        } catch (Throwable th) {
            try {
                // Only reached after parsing has thrown; the class name is reported when a
                // subclass supplies an ad instance.
                Logger.error(null, StringDecoder.decode(new byte[]{},new byte[]{}));
                if (getAdInstance() != null) {
                    AdReporter.reportAdClass(getAdInstance().getClass().getName());
                }
            } catch (Throwable th2) {
                // whatever was parsed is still reported before the error propagates
                if (adInfo != null) {
                    AdReporter.reportField1(adInfo.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                    AdReporter.reportField2(adInfo.optString(StringDecoder.decode(new byte[]{},new byte[]{}), null));
                    AdReporter.reportField3(adInfo.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                    AdReporter.reportField4(adInfo.optString(StringDecoder.decode(new byte[]{},new byte[]{}), null));
                    AdReporter.reportField5(adInfo.optString(StringDecoder.decode(new byte[]{},new byte[]{}), null));
                }
                if (System.currentTimeMillis() - currentTimeMillis > 1709279394148L) {
                    System.out.println(((System.currentTimeMillis() - currentTimeMillis)) + StringDecoder.decode(new byte[]{},new byte[]{}));
                }
                throw th2;
            }
        }
        // Reached both after normal parsing and after the first catch block completes without
        // throwing.
        if (adInfo != null) {
            AdReporter.reportField1(adInfo.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
            AdReporter.reportField2(adInfo.optString(StringDecoder.decode(new byte[]{},new byte[]{}), null));
            AdReporter.reportField3(adInfo.optString(StringDecoder.decode(new byte[]{},new byte[]{}), null));
            AdReporter.reportField4(adInfo.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
            AdReporter.reportField5(adInfo.optString(StringDecoder.decode(new byte[]{},new byte[]{}), null));
        }
        if (System.currentTimeMillis() - currentTimeMillis > 1709279394148L) {
            System.out.println(((System.currentTimeMillis() - currentTimeMillis)) + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    @Override
    public void onWin() {
        long currentTimeMillis = System.currentTimeMillis();
        if (reportToken != null && isValid()) {
            List<String> parseArray = JSON.parseArray(reportToken, String.class);
            if (parseArray != null) {
                for (String str : parseArray) {
                    ApiRequest2.createBuilder(SdkManager.getApplication()).setUrl(str)
                            .setSuccessListener(response -> handleBidResponse(response))
                            .setErrorListener(volleyError -> onNoticeError(volleyError)).build().send();
                }
            }
        }
        if (System.currentTimeMillis() - currentTimeMillis > 1709279394147L) {
            System.out.println(((System.currentTimeMillis() - currentTimeMillis)) + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    @Override
    public void startBidRequest() {
        long currentTimeMillis = System.currentTimeMillis();
        if (!isValid()) {
            // An invalid loader skips the bid entirely and sends no failure report.
            loadWithoutBidding();
        } else if (TextUtils.isEmpty(getBidRequestData())) {
            // Code 504 marks missing bid request data. reportBidFailure posts to the main thread,
            // so reportBidResult runs later, not inside this call.
            reportBidFailure(String.valueOf(504), StringDecoder.decode(new byte[]{},new byte[]{}));
            if (System.currentTimeMillis() - currentTimeMillis > 1709279394148L) {
                System.out.println(((System.currentTimeMillis() - currentTimeMillis)) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        } else {
            // One shared requester serves every instance. The app id comes from the SDK config,
            // and extraInfo is passed only on the custom-bid path.
            final CsjBiddingRequest instance = CsjBiddingRequest.SingletonHolder.INSTANCE;
            String bidRequestData = getBidRequestData();
            String str = SdkManager.getConfig().resolveAppId();
            String str2 = this.codeId;
            String str3 = this.extraInfo;
            ResultCallback8<CSJS2SBiddingBean.Resp> biddingRequestCallback = new ResultCallback8<CSJS2SBiddingBean.Resp>() {

                // Runs on the main thread. A bid wins only when the status matches a fixed success
                // string and the markup is non-empty. A price that fails to parse turns the code
                // into 512 and falls through to the failure report. Any other status is reported
                // as-is with the response description.
                private void processResponse(CSJS2SBiddingBean.Resp resp) {
                    long currentTimeMillis = System.currentTimeMillis();
                    String valueOf = String.valueOf(resp.getStatusCode());
                    if (TextUtils.isEmpty(valueOf)) {
                        // An empty status string falls back to 512.
                        valueOf = String.valueOf(512);
                    }
                    bidAdMarkup = resp.getAdm();
                    if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(valueOf) && !TextUtils.isEmpty(bidAdMarkup)) {
                        try {
                            double parseDouble = Double.parseDouble(String.valueOf(resp.getPrice()));
                            // The notice URL lists are serialized with fastjson so startLoad
                            // receives them as JSON array strings, in the format that onWin and
                            // onLose parse back.
                            AbstractBiddingAd.reportBidWin(AbstractBiddingAd.this, bidAdMarkup, Double.valueOf(parseDouble), JSON.toJSONString(resp.getWinNoticeUrlList()), JSON.toJSONString(resp.getLossNoticeUrlList()));
                            long currentTimeMillis2 = System.currentTimeMillis();
                            if (currentTimeMillis2 - currentTimeMillis > 1709279394114L) {
                                System.out.println(((System.currentTimeMillis() - currentTimeMillis)) + StringDecoder.decode(new byte[]{},new byte[]{}));
                                return;
                            }
                            return;
                        } catch (Exception unused) {
                            valueOf = String.valueOf(512);
                        }
                    }
                    String desc = resp.getDesc();
                    if (TextUtils.isEmpty(desc)) {
                        // A missing description is replaced by a default so the failure message is
                        // never empty.
                        desc = StringDecoder.decode(new byte[]{}, new byte[]{});
                    }
                    // The failure code is either the response's own status or 512 after a bad
                    // price.
                    reportBidFailure(valueOf, desc);
                    if ((System.currentTimeMillis() - currentTimeMillis) > 1709279394114L) {
                        System.out.println(((System.currentTimeMillis() - currentTimeMillis)) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                // Posts processing to the main thread, so startLoad or reportBidResult run there
                // whichever thread delivered the response.
                public void handleResponse(final CSJS2SBiddingBean.Resp resp) {
                    long currentTimeMillis = System.currentTimeMillis();
                    ThreadUtils2.postToMain(new Runnable() {

                        @Override
                        public final void run() {
                            processResponse(resp);
                        }
                    });
                    if (System.currentTimeMillis() - currentTimeMillis > 1709279394114L) {
                        System.out.println(((System.currentTimeMillis() - currentTimeMillis)) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onError(String str) {
                    long currentTimeMillis = System.currentTimeMillis();
                    if (TextUtils.isEmpty(str)) {
                        str = StringDecoder.decode(new byte[]{}, new byte[]{});
                    }
                    reportBidFailure(String.valueOf(510), str);
                    if (System.currentTimeMillis() - currentTimeMillis > 1709279394114L) {
                        System.out.println(((System.currentTimeMillis() - currentTimeMillis)) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onSuccess(CSJS2SBiddingBean.Resp resp) {
                    long currentTimeMillis = System.currentTimeMillis();
                    handleResponse(resp);
                    if (System.currentTimeMillis() - currentTimeMillis > 1709279394114L) {
                        System.out.println(((System.currentTimeMillis() - currentTimeMillis)) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            };
            // The config flag selects the custom endpoint, which also takes extraInfo; otherwise
            // the standard request is sent without it.
            if (AdConfigManager.getInstance().isFlagEnabled()) {
                instance.requestCustomBid(bidRequestData, str, str2, str3, biddingRequestCallback);
            } else {
                instance.requestBid(bidRequestData, str, str2, biddingRequestCallback);
            }
        }
        if (System.currentTimeMillis() - currentTimeMillis > 1709279394148L) {
            System.out.println(((System.currentTimeMillis() - currentTimeMillis)) + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * Funnels every failure code (504, 510, 512 or a response status) to reportBidResult on the
     * main thread. It is final so subclasses cannot bypass that thread switch.
     */
    public final void reportBidFailure(final String str, final String str2) {
        long currentTimeMillis = System.currentTimeMillis();
        ThreadUtils2.postToMain(new Runnable() {

            @Override
            public final void run() {
                reportBidResult(str, str2);
            }
        });
        if (System.currentTimeMillis() - currentTimeMillis > 1709279394148L) {
            System.out.println(((System.currentTimeMillis() - currentTimeMillis)) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}

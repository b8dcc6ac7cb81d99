/*
 * Builds a bid request from app, screen, network and device identifiers, sends it to a bidding
 * endpoint and hands the answer to a ResultCallback8 typed on GDTS2SBiddingBean.Resp. requestBid
 * picks one of two transports from an AdConfigManager flag. sendProtoBidRequest builds protobuf
 * messages and sends them through ProtoRequest. sendJsonBidRequest fills a BidRequest object,
 * posts it as JSON through a Volley queue, and rebuilds the JSON reply into the same Resp type, so
 * callers get one result type whichever path ran. Both paths report through the listener's
 * onSuccess or onFailure, normally from the request's callbacks after requestBid has returned.
 */
package unnamed;

import com.android.volley.toolbox.JsonObjectRequest;
import android.os.Build;

import com.alibaba.fastjson.JSON;
import com.android.volley.Request;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.googlecode.protobuf.format.JsonFormat;
import com.talratra.guang.adsource.gdtsource.bidding.pb.GDTS2SBiddingBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class BidRequestClient extends ApiRequestHelper {

    /**
     * Holder idiom: the JVM initializes this nested class only on first access, so the single
     * BidRequestClient is created lazily, and class-initialization locking makes that creation
     * thread-safe without explicit synchronization.
     */
    public static class SingletonHolder {
        /**
         * Created once during holder class initialization; every getInstance call in this file
         * returns this same object.
         */
        private static final BidRequestClient instance = new BidRequestClient();

        private SingletonHolder() {
        }

        public static BidRequestClient getInstance() {
            long startTime = System.currentTimeMillis();
            BidRequestClient result = instance;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709279393918L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    /**
     * Private so that instances come only from the holder; the application object from SdkManager
     * is passed to ApiRequestHelper, so SdkManager must already have an application when the
     * holder is first touched.
     */
    private BidRequestClient() {
        super(SdkManager.getApplication());
    }

    /**
     * Public entry point that delegates to the holder, so the first call here triggers
     * construction.
     */
    public static BidRequestClient getInstance() {
        long startTime = System.currentTimeMillis();
        BidRequestClient client = SingletonHolder.getInstance();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709279393919L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return client;
    }

    /**
     * mainAppName is used only by the JSON path, where it is stored as device.ipAddress; the
     * protobuf path ignores it. The listener may be called synchronously from this method if the
     * JSON path fails before queueing.
     */
    public void requestBid(String userAgent, String ifa, String adspotId, String mainAppName, ResultCallback8<GDTS2SBiddingBean.Resp> listener) {
        long startTime = System.currentTimeMillis();
        // The configuration flag selects the JSON request over the protobuf request
        if (AdConfigManager.getInstance().isFlagEnabled()) {
            sendJsonBidRequest(userAgent, ifa, adspotId, mainAppName, listener);
        } else {
            sendProtoBidRequest(userAgent, ifa, adspotId, listener);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709279393919L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns null in every case.
     */
    @Override
    public String getFunName() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709279393919L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Maps the current network type to an int connection code, builds the Ext, App, Imp and Device
     * messages, wraps them in one Req and sends it with one retry. String values are wrapped in
     * StringDefaults.nullToEmpty because protobuf-java string setters throw NullPointerException
     * on null; the int screen sizes need no wrapping.
     */
    private void sendProtoBidRequest(String userAgent, String ifa, String adspotId, ResultCallback8<GDTS2SBiddingBean.Resp> listener) {
        long startTime = System.currentTimeMillis();
        NetworkUtils.NetworkType networkType = NetworkUtils.getNetworkType();
        // Defaults to 0 for any type not listed below, such as no network, unknown or 5G. The
        // mapping is Ethernet 1, Wi-Fi 2, 2G 4, 3G 5, 4G 6; no type maps to 3. The JSON path
        // repeats the same table and must be kept in step with this one.
        int connectionType = 0;
        if (networkType == NetworkUtils.NetworkType.NETWORK_ETHERNET) {
            connectionType = 1;
        } else if (networkType == NetworkUtils.NetworkType.NETWORK_WIFI) {
            connectionType = 2;
        } else if (networkType == NetworkUtils.NetworkType.NETWORK_2G) {
            connectionType = 4;
        } else if (networkType == NetworkUtils.NetworkType.NETWORK_3G) {
            connectionType = 5;
        } else if (networkType == NetworkUtils.NetworkType.NETWORK_4G) {
            connectionType = 6;
        }
        // The adspotId argument becomes the buyer id in the request extension.
        GDTS2SBiddingBean.Ext ext = GDTS2SBiddingBean.Ext.newBuilder()
                .setBuyerId(StringDefaults.nullToEmpty(adspotId)).build();
        // The userAgent parameter is sent as the app id, while the real user agent for the device
        // message comes from DeviceInfo2.getUserAgent below.
        GDTS2SBiddingBean.App app = GDTS2SBiddingBean.App.newBuilder()
                .setId(StringDefaults.nullToEmpty(userAgent))
                .setBundle(StringDefaults.nullToEmpty(AppUtils.getAppPackageName()))
                .setName(StringDefaults.nullToEmpty(AppUtils.getAppName()))
                .build();
        // Exactly one impression is sent; ifa becomes its tag id and the video size is the app
        // screen size.
        GDTS2SBiddingBean.Imp imp = GDTS2SBiddingBean.Imp.newBuilder()
                .setBidfloorcur(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .setTagid(StringDefaults.nullToEmpty(ifa))
                .setVideo(GDTS2SBiddingBean.Video.newBuilder()
                        .setH(ScreenUtils.getAppScreenHeight())
                        .setW(ScreenUtils.getAppScreenWidth()).build())
                .build();
        // Device identifiers combine the value from DeviceInfo2.getImei, the OAID held by
        // SdkManager's store and the id from DeviceInfoHelper2.getDeviceId; build properties
        // supply make, model and OS version.
        GDTS2SBiddingBean.Device device = GDTS2SBiddingBean.Device.newBuilder()
                .setUa(StringDefaults.nullToEmpty(DeviceInfo2.getUserAgent()))
                .setH(ScreenUtils.getScreenHeight())
                .setW(ScreenUtils.getAppScreenWidth())
                .setConnectiontype(connectionType)
                .setIfa(StringDefaults.nullToEmpty(DeviceInfo2.getImei(SdkManager.getApplication())))
                .setMake(StringDefaults.nullToEmpty(Build.MANUFACTURER))
                .setModel(StringDefaults.nullToEmpty(Build.MODEL))
                .setOsv(StringDefaults.nullToEmpty(Build.VERSION.RELEASE))
                .setOs(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .setDevicetype(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .setLanguage(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .setGeo(GDTS2SBiddingBean.Geo.newBuilder()
                        .setCountry(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .build())
                .setExt(GDTS2SBiddingBean.DeviceExt.newBuilder()
                        .setOaid(StringDefaults.nullToEmpty(SdkManager.getStore().getOaid()))
                        .setAndroidId(StringDefaults.nullToEmpty(DeviceInfoHelper2.getDeviceId(SdkManager.getApplication())))
                        .build())
                .build();

        ((ProtoRequest) ProtoRequest.newBuilder(mContext, GDTS2SBiddingBean.Resp.getDefaultInstance())
                .setRequestMessage(GDTS2SBiddingBean.Req.newBuilder()
                        .setExt(ext).setApp(app).addImp(imp).setDevice(device)
                        .build())
                .setUrl(DeviceInfoHelper2.buildSignature(DeviceInfoHelper2.resolveReportUrl(),
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{})))
                .setRetryCount(1)
                .setListener(response -> {
                    long callbackStart = System.currentTimeMillis();
                    // The response is printed to text only when logging is on, so JsonFormat's
                    // cost is paid only then.
                    if (Logger.isEnabled()) {
                        Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{})
                                        + JsonFormat.printToString(response));
                    }
                    // The protobuf reply is passed on unchanged; no fields are checked here.
                    listener.onSuccess(response);
                    long callbackElapsed = System.currentTimeMillis() - callbackStart;
                    if (callbackElapsed > 1709279393919L) {
                        System.out.println(callbackElapsed
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                })
                .setErrorListener(error -> {
                    long callbackStart = System.currentTimeMillis();
                    // The error's message is forwarded as is and may be null.
                    listener.onFailure(error.getMessage());
                    long callbackElapsed = System.currentTimeMillis() - callbackStart;
                    if (callbackElapsed > 1709279393919L) {
                        System.out.println(callbackElapsed
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                })
                .build())
                .send();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709279393919L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Mirrors the protobuf request as a BidRequest object, serializes it with fastjson, posts it
     * through Volley, and on reply copies the JSON fields into a GDTS2SBiddingBean.Resp builder.
     * Fields here are plain assignments, so nulls from the sources are kept as nulls rather than
     * replaced.
     */
    private void sendJsonBidRequest(String userAgent, String ifa, String adspotId, String mainAppName, ResultCallback8<GDTS2SBiddingBean.Resp> listener) {
        long startTime = System.currentTimeMillis();
        // The request id and the impression id come from two separate queryIdentifier calls.
        BidRequest request = new BidRequest();
        request.requestId = EventReporter3.queryIdentifier();
        BidRequest.Imp imp = new BidRequest.Imp();
        imp.impId = EventReporter3.queryIdentifier();
        imp.bidFloorCurrency = StringDecoder.decode(new byte[]{}, new byte[]{});
        BidRequest.Imp.Video video = new BidRequest.Imp.Video();
        video.height = ScreenUtils.getAppScreenHeight();
        video.width = ScreenUtils.getAppScreenWidth();
        imp.video = video;
        imp.tagId = ifa;
        // A single-element list, matching the one impression of the protobuf path.
        List<BidRequest.Imp> impList = new ArrayList<>();
        impList.add(imp);
        request.impressions = impList;
        BidRequest.App app = new BidRequest.App();
        app.appId = userAgent;
        app.bundle = AppUtils.getAppPackageName();
        app.appName = AppUtils.getAppName();
        request.app = app;
        BidRequest.Device device = new BidRequest.Device();
        device.userAgent = DeviceInfo2.getUserAgent();
        device.height = ScreenUtils.getScreenHeight();
        device.width = ScreenUtils.getAppScreenWidth();
        // Same connection-code table as sendProtoBidRequest, with 0 set explicitly in the last
        // branch.
        NetworkUtils.NetworkType networkType = NetworkUtils.getNetworkType();
        if (networkType == NetworkUtils.NetworkType.NETWORK_ETHERNET) {
            device.connectionType = 1;
        } else if (networkType == NetworkUtils.NetworkType.NETWORK_WIFI) {
            device.connectionType = 2;
        } else if (networkType == NetworkUtils.NetworkType.NETWORK_2G) {
            device.connectionType = 4;
        } else if (networkType == NetworkUtils.NetworkType.NETWORK_3G) {
            device.connectionType = 5;
        } else if (networkType == NetworkUtils.NetworkType.NETWORK_4G) {
            device.connectionType = 6;
        } else {
            device.connectionType = 0;
        }
        device.advertisingId = DeviceInfo2.getImei(SdkManager.getApplication());
        // The hash is computed from the same value just stored as advertisingId, so both fields
        // describe one identifier.
        device.didMd5 = HashUtils.computeStringHash(device.advertisingId);
        // The caller's mainAppName argument is what fills this field.
        device.ipAddress = mainAppName;
        BidRequest.Device.Geo geo = new BidRequest.Device.Geo();
        geo.country = StringDecoder.decode(new byte[]{}, new byte[]{});
        device.geo = geo;
        device.make = Build.MANUFACTURER;
        device.model = Build.MODEL;
        device.operatingSystem = StringDecoder.decode(new byte[]{}, new byte[]{});
        device.osVersion = Build.VERSION.RELEASE;
        device.deviceType = StringDecoder.decode(new byte[]{}, new byte[]{});
        device.language = StringDecoder.decode(new byte[]{}, new byte[]{});
        BidRequest.Device.DeviceExt deviceExt = new BidRequest.Device.DeviceExt();
        deviceExt.oaid = SdkManager.getStore().getOaid();
        deviceExt.androidId = DeviceInfoHelper2.getDeviceId(SdkManager.getApplication());
        device.deviceExt = deviceExt;
        request.device = device;
        BidRequest.ExtInfo extInfo = new BidRequest.ExtInfo();
        extInfo.buyerId = adspotId;
        request.extInfo = extInfo;
        // Decoded once and captured by both callbacks below, which log it alongside the response
        // or error.
        String url = StringDecoder.decode(new byte[]{}, new byte[]{});
        try {
            // fastjson produces the string and org.json reparses it, because JsonObjectRequest
            // takes an org.json JSONObject body. A JSONException here lands in the outer catch.
            JSONObject requestJson = new JSONObject(JSON.toJSONString(request));
            Logger.verboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
            Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + requestJson.toString());
            Logger.verboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            // A POST with the JSON body; JsonObjectRequest also parses the reply as a JSONObject
            // before calling the success lambda.
            VolleyQueues.getCachedQueue(SdkManager.getApplication())
                    .add(new JsonObjectRequest(Request.Method.POST, url, requestJson,
                            response -> {
                                long callbackStart = System.currentTimeMillis();
                                Logger.verboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                                Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                        StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
                                Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                        StringDecoder.decode(new byte[]{}, new byte[]{}) + response.toString());
                                Logger.verboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                                try {
                                    // Top-level string fields default to "" when absent. The
                                    // optString keys come from StringDecoder, so which JSON keys
                                    // are read depends on its output.
                                    GDTS2SBiddingBean.Resp.Builder builder = GDTS2SBiddingBean.Resp.newBuilder()
                                            .setId(response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                                            .setBidid(response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                                            .setCur(response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                                            .setToken(response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                                            .setNbr(response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""));

                                    // A missing or empty seat-bid array still gives onSuccess,
                                    // with a Resp that has no seat bids.
                                    JSONArray seatBids = response.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    if (seatBids != null && seatBids.length() > 0) {
                                        for (int i = 0; i < seatBids.length(); i++) {
                                            // Entries that are not JSON objects are skipped rather
                                            // than treated as errors.
                                            JSONObject seatBidJson = seatBids.optJSONObject(i);
                                            if (seatBidJson != null) {
                                                GDTS2SBiddingBean.SeatBid.Builder seatBid = GDTS2SBiddingBean.SeatBid.newBuilder()
                                                        .setSeat(seatBidJson.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""));

                                                // A seat bid whose bid array is missing or empty is
                                                // still added, with only its seat set.
                                                JSONArray bids = seatBidJson.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                                if (bids != null && bids.length() > 0) {
                                                    for (int j = 0; j < bids.length(); j++) {
                                                        JSONObject bidJson = bids.optJSONObject(j);
                                                        if (bidJson != null) {
                                                            // Price goes through Double.parseDouble on the
                                                            // string value or its decoded default; a non-numeric
                                                            // value throws NumberFormatException, caught below,
                                                            // so one bad price fails the whole response. Height
                                                            // and width fall back to the size sent in the
                                                            // request, which the lambda reads from the captured
                                                            // request object.
                                                            GDTS2SBiddingBean.Bid.Builder bid = GDTS2SBiddingBean.Bid.newBuilder()
                                                                    .setPrice(Double.parseDouble(bidJson.optString(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                                                            StringDecoder.decode(new byte[]{}, new byte[]{}))))
                                                                    .setLurl(bidJson.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                                                                    .setNurl(bidJson.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                                                                    .setId(bidJson.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                                                                    .setImpid(bidJson.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                                                                    .setCid(bidJson.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                                                                    .setCrid(bidJson.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                                                                    .setBundle(bidJson.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                                                                    .setH(bidJson.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), request.device.height))
                                                                    .setW(bidJson.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), request.device.width));
                                                            seatBid.addBid(bid.build());
                                                        }
                                                    }
                                                }
                                                // Seat bids are appended in array order, so their
                                                // index matches the reply.
                                                builder.addSeatbid(seatBid.build());
                                            }
                                        }
                                    }

                                    // Reached only if every seat bid and bid was read without an
                                    // exception.
                                    listener.onSuccess(builder.build());
                                } catch (Exception e) {
                                    // Any exception while reading the response becomes onFailure
                                    // with its message, so the listener gets onSuccess or
                                    // onFailure for a reply, never both.
                                    listener.onFailure(e.getMessage());
                                }
                                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                                if (callbackElapsed > 1709279393919L) {
                                    System.out.println(callbackElapsed
                                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                            },
                            error -> {
                                long callbackStart = System.currentTimeMillis();
                                // Starts from a decoded default message, replaced by the Volley
                                // error's message when an error object is present; that message
                                // can itself be null.
                                String result = StringDecoder.decode(new byte[]{}, new byte[]{});
                                if (error != null) {
                                    result = error.getMessage();
                                }
                                Logger.verboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                                Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                        StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
                                Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                        StringDecoder.decode(new byte[]{}, new byte[]{}) + result);
                                Logger.verboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                                // Called after logging, so the URL and message are logged before
                                // the caller is told of the failure.
                                listener.onFailure(result);
                                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                                if (callbackElapsed > 1709279393919L) {
                                    System.out.println(callbackElapsed
                                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                            }));
        } catch (Exception e) {
            // Catches failures before or during queueing, such as JSON reparsing. This listener
            // call runs synchronously, on the thread that called requestBid.
            listener.onFailure(e.getMessage());
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709279393919L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}

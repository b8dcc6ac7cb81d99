/*
 * Requests a server-to-server ad bid for one position and hands the result to a ResultCallback8 as
 * a Resp. requestBidding reads a config flag on each call and takes one of two paths.
 * sendBiddingRequest posts a JSON body through Volley and copies the JSON reply's fields into a
 * KsOriginResponse inside the Resp. requestBiddingFromServer sends a protobuf Req through
 * ProtoRequest and passes the parsed Resp on unchanged. All callers share one instance, created
 * through InstanceHolder with the application from SdkManager.
 */
package unnamed;

import com.android.volley.toolbox.JsonObjectRequest;
import com.googlecode.protobuf.format.JsonFormat;
import com.talratra.guang.adsource.kuaishousource.bidding.pb.KuaiShouS2SBiddingBean;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Both overrides below return values for the base helper, and getHost returns the same report host
 * that the protobuf path signs into its URL.
 */
public class KuaiShouBiddingSource extends ApiRequestHelper {

    public KuaiShouBiddingSource() {
        // The base class keeps this application context, and requestBiddingFromServer reads it as
        // mContext.
        super(SdkManager.getApplication());
    }

    /**
     * Runs only when the config flag is on, with signKey taken from the config key, and returns as
     * soon as the request is queued. A failure while building or queuing the body reaches
     * onFailure from this thread. A failure during the exchange reaches onFailure later, from a
     * Volley listener.
     */
    private final void sendBiddingRequest(String sdkToken, String posId, String signKey, String postParam, ResultCallback8<KuaiShouS2SBiddingBean.Resp> callback) {
        long startTime = System.currentTimeMillis(); String url = StringDecoder.decode(new byte[]{}, new byte[]{});

        try {
            JSONObject jsonObject = new JSONObject();

            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), signKey);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), postParam);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sdkToken);

            // The impression array always holds exactly one object, at index 0, carrying posId and
            // the constant 1.
            JSONArray jsonArray = new JSONArray();
            JSONObject impObject = new JSONObject();
            impObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), posId);
            impObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);

            jsonArray.put(0, impObject);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonArray);

            Logger.verboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
            Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + jsonObject.toString());
            Logger.verboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

            // In Volley's Method constants 1 is POST, so jsonObject is sent as the request body.
            VolleyQueues.getCachedQueue(SdkManager.getApplication()).add(new JsonObjectRequest(1, url, jsonObject, response -> {
                long callStart = System.currentTimeMillis();
                Logger.verboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
                Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + response.toString());
                Logger.verboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

                // The opt* reads never throw on missing keys and fall back to defaults instead.
                // result and llsid default to -1 and the strings to "". The result code is copied
                // but never checked, so a reply with an error result still reaches onSuccess, and
                // callers must inspect KsOriginResponse.result themselves.
                long result;
                String errorMsg;
                long llsid;
                try {
                    result = response.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), -1L);
                    errorMsg = response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
                    llsid = response.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), -1L);
                    KuaiShouS2SBiddingBean.KsOriginResponse.Builder originBuilder = KuaiShouS2SBiddingBean.KsOriginResponse
                            .newBuilder()
                            .setResult(result)
                            .setErrorMsg(errorMsg)
                            .setLlsid(llsid)
                            .setEgid(response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                            .setCookie(response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                            .setImpAdInfo(response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                            .setExtra(response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""));

                    // A missing or empty array adds no bids, and entries that are not JSON objects
                    // are skipped. A bid lacking fields gets creativeId -1, a zero ecpm or
                    // bidEcpm, and empty notice URLs.
                    JSONArray bidArray = response.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (bidArray != null && bidArray.length() > 0) {
                        for (int i = 0; i < bidArray.length(); i++) {
                            JSONObject bidObject = bidArray.optJSONObject(i);
                            if (bidObject != null) {
                                originBuilder.addAdBids(KuaiShouS2SBiddingBean.AdBids.newBuilder()
                                        .setCreativeId(bidObject.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), -1L))
                                        .setEcpm(bidObject.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0L))
                                        .setBidEcpm(bidObject.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0L))
                                        .setWinNoticeUrl(bidObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                                        .setLossNoticeUrl(bidObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                                        .build());
                            }
                        }
                    }

                    // The request id is llsid written as decimal text, so a reply without llsid
                    // yields the request id "-1".
                    callback.onSuccess(KuaiShouS2SBiddingBean.Resp.newBuilder().setRequestId("" + llsid).setKsOriginResponse(originBuilder.build()).build());
                } catch (Exception e) {
                    // Any exception thrown while mapping the reply is turned into a single
                    // onFailure call, and onSuccess is not called.
                    callback.onFailure(e.getMessage());
                }

                long callElapsed = System.currentTimeMillis() - callStart; if (callElapsed > 1709279394700L) System.out.println(callElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }, volleyError -> {
                long callStart = System.currentTimeMillis();
                // The default message is used only when Volley passes a null error. A non-null
                // error whose getMessage is null makes onFailure receive null.
                String message = StringDecoder.decode(new byte[]{}, new byte[]{});
                if (volleyError != null) {
                    message = volleyError.getMessage();
                }
                Logger.verboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
                Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                Logger.verboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                callback.onFailure(message);
                long callElapsed = System.currentTimeMillis() - callStart; if (callElapsed > 1709279394700L) System.out.println(callElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }));
        } catch (Exception e) {
            // A JSONException from put or an exception from the queue lands here, before any
            // network call, so the callback fires at most once.
            callback.onFailure(e.getMessage());
        }

        long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1709279394700L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static KuaiShouBiddingSource getInstance() {
        long startTime = System.currentTimeMillis(); KuaiShouBiddingSource instance = KuaiShouBiddingSource.InstanceHolder.getInstance(); long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1709279394700L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); return instance;
    }

    /**
     * The JVM initializes this holder class once, on its first use, so INSTANCE is created lazily
     * and every getInstance caller receives the same object.
     */
    public static class InstanceHolder {
        private static final KuaiShouBiddingSource INSTANCE = new KuaiShouBiddingSource();

        private InstanceHolder() {
        }

        public static KuaiShouBiddingSource getInstance() {
            long startTime = System.currentTimeMillis(); KuaiShouBiddingSource instance = INSTANCE; long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1709279394700L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); return instance;
        }
    }

    /**
     * Used when the flag is off. This path has no sign key or post parameter, and the request
     * carries only the token and one position id. posId must parse as a decimal long: a null or
     * non-numeric value throws NumberFormatException out of this method to the caller, not through
     * onFailure.
     */
    private void requestBiddingFromServer(String sdkToken, String posId, ResultCallback8<KuaiShouS2SBiddingBean.Resp> call) {
        long startTime = System.currentTimeMillis();
        KuaiShouS2SBiddingBean.Req req = KuaiShouS2SBiddingBean.Req.newBuilder()
                .setSdkToken(StringDefaults.nullToEmpty(sdkToken))
                .addAdImpInfo(KuaiShouS2SBiddingBean.AdImpInfo.newBuilder().setPosId(Long.parseLong(posId)).build())
                .build();
        // The URL is the report host passed through buildSignature with two fixed strings. Retry
        // count 1 lets ProtoRequest try once more before reporting an error.
        ProtoRequest<KuaiShouS2SBiddingBean.Resp> request = ProtoRequest.newBuilder(mContext, KuaiShouS2SBiddingBean.Resp.getDefaultInstance())
                .setRequestMessage(req)
                .setUrl(DeviceInfoHelper2.buildSignature(DeviceInfoHelper2.resolveReportUrl(), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}))).setRetryCount(1)
                .setListener(response -> {
                    long callStart = System.currentTimeMillis();
                    // JsonFormat printing of the whole response is skipped when logging is off.
                    if (Logger.isEnabled()) {
                        Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonFormat.printToString(response));
                    }
                    // The response goes to the caller as parsed, with no check of its contents.
                    call.onSuccess(response);
                    long callElapsed = System.currentTimeMillis() - callStart; if (callElapsed > 1709279394700L) System.out.println(callElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }).setErrorListener(error -> {
                    long callStart = System.currentTimeMillis();
                    // Only the error's message is passed on, which may be null.
                    call.onFailure(error.getMessage());
                    long callElapsed = System.currentTimeMillis() - callStart; if (callElapsed > 1709279394700L) System.out.println(callElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                })
                .build();
        // send is asynchronous, so this method returns before either listener runs.
        request.send();
        long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1709279394700L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public String getFunName() {
        // Returns a fixed name string for the base helper.
        long startTime = System.currentTimeMillis(); String funName = StringDecoder.decode(new byte[]{}, new byte[]{}); long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1709279394700L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); return funName;
    }

    @Override
    public String getHost() {
        // Returns the report host, read again on every call rather than cached.
        long startTime = System.currentTimeMillis(); String host = DeviceInfoHelper2.resolveReportUrl(); long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1709279394700L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); return host;
    }

    /**
     * Sends the JSON bidding request when the config flag is enabled,
     * otherwise the protobuf request through the server.
     */
    public final void requestBidding(String sdkToken, String posId, String postParam, ResultCallback8<KuaiShouS2SBiddingBean.Resp> call) {
        long startTime = System.currentTimeMillis();
        // For example, with the flag on a call becomes sendBiddingRequest(token, posId, configKey,
        // postParam, call), and with it off it becomes requestBiddingFromServer(token, posId,
        // call).
        if (AdConfigManager.getInstance().isFlagEnabled()) {
            sendBiddingRequest(sdkToken, posId, AdConfigManager.getInstance().getConfigKey(), postParam, call);
        } else {
            requestBiddingFromServer(sdkToken, posId, call);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709279394700L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}

/*
 * Sends the SDK's ad and configuration requests to the server and returns each result through the
 * caller's success and error callbacks. Each public request method first builds its URL with
 * getNewUrl. It passes one of two endpoint names, chosen by whether the SDK config reports itself
 * initialized. It then fills a body, JSON or protobuf, from shared state such as the AdStatusStore
 * counter, PositionConfigProvider and AdVersionRegistry, and sends it through JsonApiRequest or
 * ProtoRequest.
 */
package unnamed;

import com.android.volley.DefaultRetryPolicy;
import android.content.Context;

import com.android.volley.VolleyError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.data.pb.AdConfigProto;

import org.json.JSONObject;

public class AdConfigFetcher extends ApiRequestHelper {
    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * The context is only handed to ApiRequestHelper; this class keeps no fields of its own
     * besides logTag.
     */
    public AdConfigFetcher(Context context) {
        super(context);
    }

    /**
     * Supplies the fixed function name that getNewUrl places between the report base URL and the
     * per-call endpoint name.
     */
    @Override
    public String getFunName() {
        long start = System.currentTimeMillis();
        String _ret = StringDecoder.decode(new byte[]{}, new byte[]{});
        long cost = System.currentTimeMillis() - start;
        if (cost > 1709279394203l) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return _ret;
    }

    /**
     * Builds the signed URL from three parts: the base from resolveReportUrl, this class's
     * getFunName value, and the endpoint name the caller passes.
     */
    @Override
    public String getNewUrl(String funName) {
        long start = System.currentTimeMillis();
        String _ret = DeviceInfoHelper2.buildSignature(DeviceInfoHelper2.resolveReportUrl(), getFunName(), funName);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1709279394203l) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return _ret;
    }

    public void sendReport(String posId, String event, RequestCallbacks.SuccessCallback<JSONObject> onSuccess, RequestCallbacks.ErrorListener onError) {
        long start = System.currentTimeMillis();
        // The initialized state of the SDK config picks which endpoint name is signed; both
        // branches go through getNewUrl, so the base URL and function name are the same either
        // way.
        String url = SdkManager.getConfig().checkInitialized()
                ? getNewUrl(StringDecoder.decode(new byte[]{}, new byte[]{}))
                : getNewUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));

        // Any exception while filling the body or building and sending the request is wrapped in a
        // VolleyError and given to onError, so the caller sees the failure through the callback
        // rather than as a throw; onError must therefore be non-null.
        try {
            JSONObject body = new JSONObject();
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), posId);
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), event);
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), NetworkTypeHelper.getNetworkName(SdkManager.getApplication()));
            // The same shared AdStatusStore counter is sent by reportOperationCount and, narrowed
            // to int, by requestAdConfig.
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdStatusStore.getInstance().getCounter());

            // The stg id is added only when the provider knows this position; otherwise a debug
            // line with the position id is logged and the report still goes out without that
            // field.
            if (PositionConfigProvider.containsShownId(posId)) {
                body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), PositionConfigProvider.getStgIdForPosition(posId));
            } else {
                Logger.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}) + posId,
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + posId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            // Bidding flag is only sent when the registered version code is at least 220
            AdVersionRegistry.VersionInfo versionInfo = AdVersionRegistry.resolveInfo(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // When resolveInfo gives null, the flag is left out; for example targetCode 219 omits
            // it and 220 adds it.
            if (versionInfo != null && versionInfo.targetCode >= 220) {
                body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
            }

            // Volley's DefaultRetryPolicy(15000, 3, 1.0f) means a 15 second timeout with up to 3
            // retries, and the multiplier 1.0 keeps every retry at 15 seconds.
            JsonApiRequest request = (JsonApiRequest) JsonApiRequest.newBuilder(SdkManager.getApplication())
                    .setUrl(url)
                    .setParams(body)
                    .setListener(onSuccess)
                    .setErrorListener(onError)
                    .setRetryCount(1)
                    .setResponseHandler(new DefaultRetryPolicy(15000, 3, 1.0f))
                    .build();
            request.send();
        } catch (Exception err) {
            onError.onErrorResponse(new VolleyError(err));
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1709279394203l) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Unlike the JSON methods, this one has no try/catch, so an exception while building or
     * sending reaches the caller directly; successful protobuf responses are converted to
     * PositionConfigBean before onSuccess sees them.
     */
    public void requestAdConfig(ScoreReport scoreReport, RequestCallbacks.SuccessCallback<PositionConfigBean> onSuccess, RequestCallbacks.ErrorListener onError) {
        long start = System.currentTimeMillis();
        String url = SdkManager.getConfig().checkInitialized()
                ? getNewUrl(StringDecoder.decode(new byte[]{}, new byte[]{}))
                : getNewUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));

        // Protobuf-java setters throw NullPointerException on null strings, so every string from
        // ScoreReport or the network helper goes through nullToEmpty first. The operation counter
        // is cast to int here, while the JSON requests send it unchanged.
        AdConfigProto.AdConfigRequest.Builder requestBuilder = AdConfigProto.AdConfigRequest.newBuilder()
                .setPosition(StringDefaults.nullToEmpty(scoreReport.getNote()))
                .setSessionId(StringDefaults.nullToEmpty(scoreReport.getLabel()))
                .setRealtimeBid(true)
                .setNetworkType(StringDefaults.nullToEmpty(NetworkTypeHelper.getNetworkName(SdkManager.getApplication())))
                .setOperationCount((int) AdStatusStore.getInstance().getCounter())
                .setRealTimeBidType(scoreReport.getKind());

        // The lookup key is the report's note, the same value set as the position above, so both
        // always describe the same position.
        if (PositionConfigProvider.containsShownId(scoreReport.getNote())) {
            String preStgId = PositionConfigProvider.getStgIdForPosition(scoreReport.getNote());
            requestBuilder.setPreStgId(StringDefaults.nullToEmpty(preStgId));
        } else {
            Logger.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{})
                            + scoreReport.getNote(),
                    StringDecoder.decode(new byte[]{}, new byte[]{})
                            + scoreReport.getNote() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // Bidding support is only flagged when the registered version code is at least 220
        AdVersionRegistry.VersionInfo versionInfo = AdVersionRegistry.resolveInfo(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (versionInfo != null && versionInfo.targetCode >= 220) {
            requestBuilder.setBidSupport(true);
        }

        // A count of zero or below leaves stgType at its protobuf default instead of sending it.
        if (scoreReport.getCount() > 0) {
            requestBuilder.setStgType(scoreReport.getCount());
        }

        // getWeight returns an object that may be null; the check keeps a null from reaching
        // setCachePrice.
        if (scoreReport.getWeight() != null) {
            requestBuilder.setCachePrice(scoreReport.getWeight());
        }

        // putAllMaxBidEcpmMap would reject a null map, so the scores are copied only when present.
        if (scoreReport.getScores() != null) {
            requestBuilder.putAllMaxBidEcpmMap(scoreReport.getScores());
        }

        ProtoRequest<AdConfigProto.AdConfigResp> request = (ProtoRequest<AdConfigProto.AdConfigResp>) ProtoRequest.<AdConfigProto.AdConfigResp>newBuilder(SdkManager.getApplication(), AdConfigProto.AdConfigResp.getDefaultInstance())
                .setRequestMessage(requestBuilder.build())
                .setUrl(url)
                .setRetryCount(1)
                .setListener(resp -> {
                    long innerStart = System.currentTimeMillis();
                    // With a null onSuccess the response is dropped and the conversion is skipped
                    // entirely.
                    if (onSuccess != null) {
                        onSuccess.onResponse(AdConfigConverter.toPositionConfig(resp));
                    }
                    long innerCost = System.currentTimeMillis() - innerStart;
                    if (innerCost > 1709279394203l) {
                        System.out.println(innerCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                })
                .setErrorListener(onError)
                .build();
        request.send();

        long cost = System.currentTimeMillis() - start;
        if (cost > 1709279394203l) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sends an empty JSON body, so only the endpoint name tells the server what is asked for.
     */
    public void requestConfig(RequestCallbacks.SuccessCallback<JSONObject> onSuccess, RequestCallbacks.ErrorListener onError) {
        long start = System.currentTimeMillis();
        String url = SdkManager.getConfig().checkInitialized()
                ? getNewUrl(StringDecoder.decode(new byte[]{}, new byte[]{}))
                : getNewUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));

        JSONObject body = new JSONObject();

        JsonApiRequest request = (JsonApiRequest) JsonApiRequest.newBuilder(SdkManager.getApplication())
                .setUrl(url)
                .setParams(body)
                .setListener(onSuccess)
                .setErrorListener(onError)
                .setRetryCount(1)
                .setResponseHandler(new DefaultRetryPolicy(15000, 3, 1.0f))
                .build();
        request.send();

        long cost = System.currentTimeMillis() - start;
        if (cost > 1709279394203l) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Built the same way as requestConfig, with an empty body; only the two endpoint names passed
     * to getNewUrl differ.
     */
    public void fetchSettings(RequestCallbacks.SuccessCallback<JSONObject> onSuccess, RequestCallbacks.ErrorListener onError) {
        long start = System.currentTimeMillis();
        String url = SdkManager.getConfig().checkInitialized()
                ? getNewUrl(StringDecoder.decode(new byte[]{}, new byte[]{}))
                : getNewUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));

        JSONObject body = new JSONObject();

        JsonApiRequest request = (JsonApiRequest) JsonApiRequest.newBuilder(SdkManager.getApplication())
                .setUrl(url)
                .setParams(body)
                .setListener(onSuccess)
                .setErrorListener(onError)
                .setRetryCount(1)
                .setResponseHandler(new DefaultRetryPolicy(15000, 3, 1.0f))
                .build();
        request.send();

        long cost = System.currentTimeMillis() - start;
        if (cost > 1709279394203l) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The body carries only the shared AdStatusStore counter, read at call time.
     */
    public void reportOperationCount(RequestCallbacks.SuccessCallback<JSONObject> onSuccess, RequestCallbacks.ErrorListener onError) {
        long start = System.currentTimeMillis();
        String url = SdkManager.getConfig().checkInitialized()
                ? getNewUrl(StringDecoder.decode(new byte[]{}, new byte[]{}))
                : getNewUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));

        JSONObject body = new JSONObject();
        // Exceptions from put or from building or sending the request go to onError wrapped in
        // VolleyError, as in sendReport.
        try {
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdStatusStore.getInstance().getCounter());

            JsonApiRequest request = (JsonApiRequest) JsonApiRequest.newBuilder(SdkManager.getApplication())
                    .setUrl(url)
                    .setParams(body)
                    .setListener(onSuccess)
                    .setErrorListener(onError)
                    .setRetryCount(1)
                    .setResponseHandler(new DefaultRetryPolicy(15000, 3, 1.0f))
                    .build();
            request.send();
        } catch (Exception err) {
            onError.onErrorResponse(new VolleyError(err));
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1709279394203l) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}

/*
 * Builds and sends the SDK's global-configuration requests, either as a protobuf request or as a
 * JSON post. getNewUrl combines the address from DeviceInfoHelper2.resolveReportUrl, the decoded
 * name from getFunName and a host through buildSignature, and both request methods start from it.
 * Each request body carries the SDK's checkInitialized result and the AdStatusStore counter, and
 * is sent with one retry and a Volley DefaultRetryPolicy of a 10000 ms timeout, one retry and a
 * backoff multiplier of 1.0. Only the protobuf response is converted, into AdConfig2, before
 * reaching the success callback.
 */
package unnamed;

import com.android.volley.DefaultRetryPolicy;
import android.content.Context;

import com.talratra.guang.adcore.ad.data.pb.GlobalConfigBeanPb;

import org.json.JSONException;
import org.json.JSONObject;

public class RemoteConfigRequest extends ApiRequestHelper {
    private static final String configTag = StringDecoder.decode(new byte[]{},
            new byte[]{});

    public RemoteConfigRequest(Context context) {
        super(context);
    }

    
    @Override
    public String getFunName() {
        long t1 = System.currentTimeMillis();
        String result = StringDecoder.decode(new byte[]{},
                new byte[]{});
        long finalTime = System.currentTimeMillis() - t1;
        if (finalTime > 1709279394201L) {
            System.out.println(finalTime + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return result;
    }

    
    @Override
    public String getNewUrl(String host) {
        long t1 = System.currentTimeMillis();
        // getFunName is called on every URL build, so its decoded name is produced again each time
        // rather than cached.
        String result = DeviceInfoHelper2.buildSignature(DeviceInfoHelper2.resolveReportUrl(), getFunName(), host);
        long finalTime = System.currentTimeMillis() - t1;
        if (finalTime > 1709279394201L) {
            System.out.println(finalTime + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return result;
    }

    
    public void requestGlobalConfig(RequestCallbacks.SuccessCallback<AdConfig2> successCallback, RequestCallbacks.ErrorListener errorListener) {
        long t1 = System.currentTimeMillis();
        String api = getNewUrl(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        // The long counter is narrowed to int for setOperationCount, so a counter above
        // Integer.MAX_VALUE wraps to a negative value; setSupportGroupPackages carries the
        // checkInitialized result.
        GlobalConfigBeanPb.Req request = GlobalConfigBeanPb.Req.newBuilder().setOperationCount((int) AdStatusStore.getInstance().getCounter()).setSupportGroupPackages(SdkManager.getConfig().checkInitialized()).build();
        // The default Resp instance tells the builder which message type to parse; the listener
        // converts the parsed response with AdConfigConverter.toGlobalConfig and skips delivery
        // when successCallback is null, while failures go straight to errorListener.
        ProtoRequest protoRequest = (ProtoRequest) ProtoRequest.newBuilder(SdkManager.getApplication(), GlobalConfigBeanPb.Resp.getDefaultInstance()).setRequestMessage(request).setUrl(api).setRetryCount(1).setListener(response -> {
            long t2 = System.currentTimeMillis();
            if (successCallback != null) {
                successCallback.onSuccess(AdConfigConverter.toGlobalConfig(response));
            }
            long finalTime = System.currentTimeMillis() - t2;
            if (finalTime > 1709279394201L) {
                System.out.println(finalTime + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
        }).setErrorListener(errorListener).setResponseHandler(new DefaultRetryPolicy(10000, 1, 1.0F)).build();
        protoRequest.send();
        long finalTime = System.currentTimeMillis() - t1;
        if (finalTime > 1709279394201L) {
            System.out.println(finalTime + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    
    public void postJsonRequest(RequestCallbacks.SuccessCallback<JSONObject> successCallback, RequestCallbacks.ErrorListener errorListener) {
        long t1 = System.currentTimeMillis();
        String api = getNewUrl(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        JSONObject body = null;
        try {
            // Same two values as the protobuf request, but the counter is put as a long here, so
            // no int narrowing happens on this path.
            body = new JSONObject();
            body.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), SdkManager.getConfig().checkInitialized());
            body.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), AdStatusStore.getInstance().getCounter());
        } catch (JSONException e) {
        }
        // Unlike the protobuf path, successCallback is handed to the builder directly, so it
        // receives the raw JSONObject response without any conversion.
        JsonApiRequest jsonApiRequest = (JsonApiRequest) JsonApiRequest.newBuilder(SdkManager.getApplication()).setUrl(api).setParams(body).setListener(successCallback).setErrorListener(errorListener).setRetryCount(1).setResponseHandler(new DefaultRetryPolicy(10000, 1, 1.0F)).build();
        jsonApiRequest.send();
        long finalTime = System.currentTimeMillis() - t1;
        if (finalTime > 1709279394201L) {
            System.out.println(finalTime + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }
}

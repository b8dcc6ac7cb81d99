/*
 * Sends signed requests through the ApiRequestHelper builder. postParams sends two string fields
 * and ignores the reply, fetchData sends no parameters, and postData sends two string fields and
 * passes the result to caller callbacks. Each method builds its URL with
 * DeviceInfoHelper2.buildSignature from the stat URL, a decoded segment and one endpoint constant,
 * then sets method code 1 and calls sendSigned.
 */
package unnamed;

import android.content.Context;

import com.android.volley.VolleyError;

import org.json.JSONException;
import org.json.JSONObject;

public class RemoteApiClient extends ApiRequestHelper {

    private static final String endpointPrimary = StringDecoder.decode(new byte[]{},new byte[]{});

    /**
     * endpointFeed, endpointQuery and endpointSubmit each belong to one method: fetchData,
     * postParams and postData.
     */
    private static final String endpointFeed = StringDecoder.decode(new byte[]{},new byte[]{});

    private static final String endpointSubmit = StringDecoder.decode(new byte[]{},new byte[]{});

    private static final String endpointQuery = StringDecoder.decode(new byte[]{},new byte[]{});

    //构造方法，用于创建对象
    public RemoteApiClient(Context context) {
        super(context);
    }

    //获取功能名称
    @Override
    public String getFunName(){
        long startLatencyTimestamp = System.currentTimeMillis();
        // The name is a fixed decoded string and is the same for every instance.
        String requestTypeNameLatency = StringDecoder.decode(new byte[]{},new byte[]{});

        long requestElapsedTime = System.currentTimeMillis() - startLatencyTimestamp;

        if(requestElapsedTime >1709279394725L){
            System.out.println(requestElapsedTime+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }

        return requestTypeNameLatency;
    }

    /**
     * 发送请求，只发不接收回应
     *
     * @param requestParamsTag  请求参数
     * @param requestParamsType  请求参数
     **/
    public void postParams(String requestParamsTag, String requestParamsType) {
        long startPerformanceTimestamp = System.currentTimeMillis();

        // The query URL joins the stat base URL, a decoded path segment and endpointQuery in that
        // argument order.
        String postLatencyPath = DeviceInfoHelper2.buildSignature(DeviceInfoHelper2.resolveStatUrl(),StringDecoder.decode(new byte[]{},new byte[]{}), endpointQuery);
        JSONObject postLatencyPayload = new JSONObject();
        // A JSONException here is swallowed, so the request still goes out with whatever fields
        // were put before the failure.
        try {
            postLatencyPayload.put(StringDecoder.decode(new byte[]{},new byte[]{}), requestParamsTag);
            postLatencyPayload.put(StringDecoder.decode(new byte[]{},new byte[]{}), requestParamsType);
        } catch (JSONException asJsonException) {

        }

        // Both listeners discard the outcome, so the caller learns nothing of success or failure,
        // and this is what makes the post fire-and-forget.
        BaseApiClient.Builder builder = requestBuilder().setUrl(postLatencyPath).setParams(postLatencyPayload).setSuccessListener(
                new RequestCallbacks.SuccessCallback() {
                    public void handleSuccess(JSONObject response) {
                        long startPerformanceTimestamp = System.currentTimeMillis();
                        long requestElapsedTime = System.currentTimeMillis() - startPerformanceTimestamp;

                        if(requestElapsedTime >1709279394725L){
                            System.out.println(requestElapsedTime+ StringDecoder.decode(new byte[]{},new byte[]{}));
                        }
                    }

                    @Override
                    public void onSuccess(Object response) {
                        long startPerformanceTimestamp = System.currentTimeMillis();
                        this.handleSuccess((JSONObject) response);
                        long requestElapsedTime = System.currentTimeMillis() - startPerformanceTimestamp;

                        if(requestElapsedTime >1709279394725L){
                            System.out.println(requestElapsedTime+ StringDecoder.decode(new byte[]{},new byte[]{}));
                        }
                    }
                }
        ).setErrorListener(
                new RequestCallbacks.ErrorListener() {
                    @Override
                    public void onError(VolleyError volleyError) {

                        long startPerformanceTimestamp = System.currentTimeMillis();
                        long requestElapsedTime = System.currentTimeMillis() - startPerformanceTimestamp;

                        if(requestElapsedTime >1709279394724L){
                            System.out.println(requestElapsedTime+ StringDecoder.decode(new byte[]{},new byte[]{}));
                        }
                    }
                }
        );

        BaseApiClient.Builder builder1= builder.setMethod(1);
        // setMethod(1) is applied after the URL, params and listeners are set, and build then
        // sends the signed request at once.
        builder1.build().sendSigned();

        long requestElapsedTime = System.currentTimeMillis() - startPerformanceTimestamp;

        if(requestElapsedTime >1709279394725L){
            System.out.println(requestElapsedTime+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    public void fetchData(RequestCallbacks.SuccessCallback<JSONObject> callback, RequestCallbacks.ErrorListener errorListener) {
        long startLatencyTimestamp = System.currentTimeMillis();
        // The feed URL uses the same base and segment as the other methods, with endpointFeed.
        String postLatencyPath = DeviceInfoHelper2.buildSignature(DeviceInfoHelper2.resolveStatUrl(),StringDecoder.decode(new byte[]{},new byte[]{}), endpointFeed);

        // Passing null params means the feed request carries no parameter object, and the results
        // go straight to the caller's callback and error listener.
        BaseApiClient.Builder builder = requestBuilder().setUrl(postLatencyPath).setParams(null).setSuccessListener(callback).setErrorListener(errorListener);

        BaseApiClient.Builder builder1= builder.setMethod(1);
        builder1.build().sendSigned();

        long requestElapsedTime = System.currentTimeMillis() - startLatencyTimestamp;

        if(requestElapsedTime >1709279394725L){
            System.out.println(requestElapsedTime+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * 提交数据
     *
     * @param fieldIdentifier  请求参数
     * @param algorithmType  请求参数
     * @param callback 请求回调
     * @param errorListener 请求参数
     **/
    public void postData(String fieldIdentifier, String algorithmType, RequestCallbacks.SuccessCallback<JSONObject> callback, RequestCallbacks.ErrorListener errorListener) {
        long startLatencyTimestamp = System.currentTimeMillis();
        JSONObject localReference = new JSONObject();
        try {
            localReference.put(StringDecoder.decode(new byte[]{},new byte[]{}), fieldIdentifier);
            localReference.put(StringDecoder.decode(new byte[]{},new byte[]{}), algorithmType);
        } catch (Exception valueObtainRef) {
            valueObtainRef.printStackTrace();
        }
        // The submit URL combines the same stat base and decoded segment with endpointSubmit.
        String postLatencyPath = DeviceInfoHelper2.buildSignature(DeviceInfoHelper2.resolveStatUrl(),StringDecoder.decode(new byte[]{},new byte[]{}), endpointSubmit);

        BaseApiClient.Builder builder = requestBuilder()
                .setUrl(postLatencyPath)
                .setParams(localReference)
                .setSuccessListener(callback)
                .setErrorListener(errorListener);

        BaseApiClient.Builder builder1= builder.setMethod(1);
        // The outcome is reported only through the caller's callback or errorListener, since this
        // method returns nothing.
        builder1.build().sendSigned();

        long requestElapsedTime = System.currentTimeMillis() - startLatencyTimestamp;

        if(requestElapsedTime >1709279394725L){
            System.out.println(requestElapsedTime+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }
}

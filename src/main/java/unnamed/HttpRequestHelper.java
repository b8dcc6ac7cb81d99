/*
 * Sends a signed JSON request through an ApiRequestHelper and delivers the outcome to a callback
 * as an ApiResponse of a BaseModel subtype. Parameters come from an optional callback that fills
 * an empty JSONObject. A successful reply is parsed with Gson into the model class and marked
 * successful. A YGServerError becomes a fresh model instance carrying the error code, marked
 * unsuccessful. Any other error, or a parsing or instantiation failure, yields
 * ApiResponse.failure().
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.talratra.guang.base.net.BaseModel;
import com.talratra.guang.base.net.YGServerError;

import org.json.JSONObject;

public class HttpRequestHelper {

    public static <T> void fetchModel(Object caller, String path, Class<T> modelClass, Callback2<JSONObject> paramsCallback, Callback2<ApiResponse<T>> resultCallback) {
        long starttime = System.currentTimeMillis();
        long stoptime = System.currentTimeMillis();
        long time = stoptime - starttime;
        if(time > 1709279394783L){
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * The URL is resolved from path by requestHelper.getUrl. Parameters are built synchronously
     * before the request exists. The request goes out with sendSigned, and resultCallback is
     * reached only through the two listeners below.
     */
    public static <T extends BaseModel> void requestModel(ApiRequestHelper requestHelper, Object caller, int retryCount, String path,
                                                         Class<T> modelClass, @Nullable Callback2<JSONObject> paramsCallback, @NonNull Callback2<ApiResponse<T>> resultCallback) {
        long starttime = System.currentTimeMillis();

        requestHelper.requestBuilder()
                .setUrl(requestHelper.getUrl(path))
                .setParams(buildJsonParam(paramsCallback))
                .setSuccessListener(new RequestCallbacks.SuccessCallback() {
                    // The JSON object is serialized with toString and parsed into modelClass by a
                    // new Gson. Any exception in the try block is caught and reported as failure,
                    // including one thrown by resultCallback after it received success; in that
                    // case the callback is called a second time.
                    public void handleResponse(JSONObject response) {
                        long starttime = System.currentTimeMillis();
                        try {
                            Gson gson = new GsonBuilder().create();
                            BaseModel tmodel = gson.fromJson(response.toString(), modelClass);
                            tmodel.setSuccess(true);
                            resultCallback.accept(ApiResponse.success(modelClass.cast(tmodel)));
                        } catch (Exception e) {
                            e.printStackTrace();
                            resultCallback.accept(ApiResponse.failure());
                        }
                        long stoptime = System.currentTimeMillis();
                        long time = stoptime - starttime;
                        if(time > 1709279394783L){
                            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onSuccess(Object response) {
                        long starttime = System.currentTimeMillis();
                        // The listener receives a plain Object, which is cast to JSONObject before
                        // parsing.
                        handleResponse((JSONObject) response);
                        long stoptime = System.currentTimeMillis();

                        long time = stoptime - starttime;
                        if(time > 1709279394783L){
                            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                })
                .setErrorListener(new RequestCallbacks.ErrorListener() {
                    @Override
                    public void onError(VolleyError volleyError) {
                        long starttime = System.currentTimeMillis();
                        // The delivered flag lets a YGServerError whose model cannot be created by
                        // newInstance fall through to the generic failure, so the callback is
                        // still called.
                        boolean delivered = false;
                        if (volleyError instanceof YGServerError) {
                            try {
                                YGServerError ygServerError = (YGServerError) volleyError;
                                BaseModel tmodel = modelClass.newInstance();
                                tmodel.setCode(ygServerError.getErrorCode());
                                tmodel.setSuccess(false);
                                // A server error is reported through ApiResponse.success with the
                                // model's success flag false and its code set from the error.
                                // Callers must check the model, not only the response kind, to
                                // tell a server error from a real success.
                                resultCallback.accept(ApiResponse.success(modelClass.cast(tmodel)));
                                delivered = true;
                            } catch (InstantiationException e) {
                                e.printStackTrace();
                            } catch (IllegalAccessException e) {
                                e.printStackTrace();
                            }
                        }

                        // Only report a generic failure when no server error model was delivered
                        if (!delivered) {
                            resultCallback.accept(ApiResponse.failure());
                        }
                        long stoptime = System.currentTimeMillis();
                        long time = stoptime - starttime;
                        if(time > 1709279394782L){
                            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                })
                .setMethod(retryCount)
                .build().sendSigned();

        long stoptime = System.currentTimeMillis();
        long time = stoptime - starttime;
        if(time > 1709279394783L){
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Returns a JSONObject in every case, empty when no callback is given. If the callback throws
     * partway, the keys it added before throwing are kept and still sent.
     */
    private static JSONObject buildJsonParam(@Nullable Callback2<JSONObject> paramJsonCallback) {
        long starttime = System.currentTimeMillis();
        JSONObject paramJson = new JSONObject();
        if (paramJsonCallback == null){
            long stoptime = System.currentTimeMillis();
            long time = stoptime - starttime;
            if(time > 1709279394783L){
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return paramJson;
        }
        try {
            paramJsonCallback.accept(paramJson);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        long stoptime = System.currentTimeMillis();
        long time = stoptime - starttime;
        if(time > 1709279394783L){
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return paramJson;
    }
}

/*
 * Builds and sends a Volley-backed POST request: the overrides supply a function name and a host
 * resolved by DeviceInfoHelper2, and sendPost sends a JsonApiRequest to the URL that getUrl
 * builds. Results reach the caller through the success and error callbacks, including errors
 * thrown while building or sending.
 */
package unnamed;

import com.android.volley.DefaultRetryPolicy;
import android.content.Context;

import com.android.volley.Request;
import com.android.volley.VolleyError;

import org.json.JSONObject;

public class JsonPostRequest extends ApiRequestHelper {
    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    public JsonPostRequest(Context context) {
        super(context);
    }

    @Override
    public String getFunName() {
        long startTime = System.currentTimeMillis();
        String funName = StringDecoder.decode(new byte[]{}, new byte[]{});
        // 耗时检查
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709279394728L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return funName;
    }

    @Override
    public String getHost() {
        long startTime = System.currentTimeMillis();
        // The host is resolved again on every call rather than cached.
        String host = DeviceInfoHelper2.resolveStatUrl();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709279394728L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return host;
    }

    public void sendPost(RequestCallbacks.SuccessCallback<JSONObject> success, RequestCallbacks.ErrorListener failure) {
        long startTime = System.currentTimeMillis();
        String url = getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        try {
            //post+参数通过body传递
            JSONObject params = new JSONObject();
            JsonApiRequest jsonApiRequest = (JsonApiRequest) JsonApiRequest.newBuilder(SdkManager.getApplication())
                    .setUrl(url)
                    .setParams(params)
                    .setListener(success)
                    .setErrorListener(failure)
                    .setRetryCount(Request.Method.POST)
                    .setResponseHandler(new DefaultRetryPolicy(30000, 1, 1.0F))
                    .build();
            jsonApiRequest.send();
        } catch (Exception e) {
            Logger.logThrowable(TAG, e);
            e.printStackTrace();
            if (failure != null) {
                failure.onErrorResponse(new VolleyError(e));
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709279394728L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


}

/*
 * Sends ad event reports to a server as JSON request bodies that hold an event code and an ad id.
 * postStatusEvent takes its code from EventReporter2.getTypeLabel(status), while postReportEvent
 * always sends the fixed code 2. Both get their target from getUrl, which hands getApiPath (picked
 * by the server type that AppInfoProvider reports), getFunName and a params string to
 * DeviceInfoHelper2.buildSignature. Each request is built through JsonApiRequest with one retry
 * and with callbacks that do no work on the response or the error. Every method times its own body
 * and prints the elapsed milliseconds only when they exceed a fixed constant.
 */
package unnamed;

import android.content.Context;

import com.android.volley.VolleyError;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 上报模块
 */
public class AdReportRequest extends ApiRequestHelper {

    /**
     * Passes the context up to ApiRequestHelper; the post methods later hand the inherited
     * mContext to the request builder.
     */
    public AdReportRequest(Context context) {
        super(context);
    }

    /**
     * Only getUrl calls this, passing the result to buildSignature as its first argument.
     */
    private String getApiPath() {
        long startTime = System.currentTimeMillis();
        // Server type 0 takes the first decoded path and any other value takes the second, so the
        // result follows whatever module is registered for AppInfoProvider at the time of the
        // call.
        String path = ModuleRegistry.getModule(AppInfoProvider.class).getServerType() == 0 ?
                StringDecoder.decode(new byte[]{}, new byte[]{}) :
                StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - startTime;
        // Prints only when the elapsed milliseconds exceed this fixed constant; either way the
        // returned path is unchanged.
        if (elapsed > 1709279394509L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return path;
    }

    /**
     * Supplies the function name that getUrl passes to buildSignature as its second argument.
     */
    @Override
    public String getFunName() {
        long startTime = System.currentTimeMillis();
        String funName = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709279394509L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return funName;
    }

    /**
     * Builds the full request URL from the base path, the function name and the caller's params
     * string, which is passed through unchanged.
     */
    @Override
    public String getUrl(String params) {
        long startTime = System.currentTimeMillis();
        // Java evaluates arguments left to right, so getApiPath runs before getFunName here.
        String url = DeviceInfoHelper2.buildSignature(getApiPath(), getFunName(), params);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709279394509L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return url;
    }

    /**
     * 上报广告状态事件
     */
    public void postStatusEvent(String advId, int status) {
        // Sends a status event for one ad; status becomes a label through
        // EventReporter2.getTypeLabel before it goes into the body.
        long startTime = System.currentTimeMillis();
        JSONObject deviceData = new JSONObject();
        // If a put throws JSONException, the trace is printed and the request is still sent; for
        // example, a failure on the first put skips the second, so the body goes out without the
        // ad id.
        try {
            deviceData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), EventReporter2.getTypeLabel(status));
            deviceData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), advId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The URL is rebuilt on every call instead of being cached, so a change of server type
        // between calls changes the target.
        String url = getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        ((JsonApiRequest) JsonApiRequest.newBuilder(mContext)
                .setUrl(url)
                .setParams(deviceData)
                .setRetryCount(1)
                /** 성공일때 호출콜백 */
                .setListener(new RequestCallbacks.SuccessCallback<JSONObject>() {
                    // Only times itself; the response body is not read, so a success leaves this
                    // object and the caller unchanged.
                    public void handleResponse(JSONObject response) {
                        long startTime = System.currentTimeMillis();
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1709279394509L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                        }
                    }

                    @Override
                    public void onSuccess(JSONObject response) {
                        long startTime = System.currentTimeMillis();
                        // onSuccess forwards to handleResponse, so any work done there falls
                        // inside this timing.
                        handleResponse(response);
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1709279394509L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                        }
                    }
                })
                 /** 에러일때 호출콜백 */
                .setErrorListener(new RequestCallbacks.ErrorListener() {
                    @Override
                    public void onError(VolleyError error) {
                        // Beyond the timing nothing happens on error; the single retry set above
                        // is the only recovery.
                        long startTime = System.currentTimeMillis();
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1709279394509L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                        }
                    }
                })
                .build())
                .send();
        // This timing covers building the body and the call to send(); the callbacks keep their
        // own timers.
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709279394509L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 上报广告事件
     */
    public void postReportEvent(String advId) {
        // Follows the same flow as postStatusEvent, but the event code is the constant 2 instead
        // of a label from EventReporter2.
        long startTime = System.currentTimeMillis();
        JSONObject deviceData = new JSONObject();
        // As in postStatusEvent, a JSONException here still lets the request go out with whichever
        // keys were already put.
        try {
            deviceData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2);
            deviceData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), advId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String url = getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        ((JsonApiRequest) JsonApiRequest.newBuilder(mContext)
                .setUrl(url)
                .setParams(deviceData)
                .setRetryCount(1)
                 /** 성공일때 호출콜백 */
                .setListener(new RequestCallbacks.SuccessCallback<JSONObject>() {
                    public void handleResponse(JSONObject response) {
                        long startTime = System.currentTimeMillis();
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1709279394509L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                        }
                    }

                    @Override
                    public void onSuccess(JSONObject response) {
                        long startTime = System.currentTimeMillis();
                        handleResponse(response);
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1709279394509L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                        }
                    }
                })
                 /** 에러일때 호출콜백 */
                .setErrorListener(new RequestCallbacks.ErrorListener() {
                    @Override
                    public void onError(VolleyError error) {
                        // A failed report is dropped after its one retry, with only the timing run
                        // here.
                        long startTime = System.currentTimeMillis();
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1709279394508L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                        }
                    }
                })
                .build())
                .send();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709279394509L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}

package unnamed;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * AppSessionManager's requests to the SDK's session server: it posts this device's info to fetch the user config, and
 * reports the status code (and address) of a request that came back with one. The server's route is one of the app's
 * hidden strings, like those of its siblings HostApiRequest and FunRequest2, so it is empty here and the requests end in
 * their error path.
 */
public class FunRequest extends ApiRequestHelper {
    private static final String ROUTE = "";

    public FunRequest(Context context) {
        super(context);
    }

    @Override
    public String getFunName() {
        return ROUTE;
    }

    public void postDeviceInfo(RequestCallbacks.SuccessCallback<JSONObject> success, RequestCallbacks.ErrorListener error) {
        requestBuilder().setUrl(getUrl(ROUTE)).setParams(DeviceInfoHelper.getDeviceInfo(mContext))
                .setSuccessListener(success).setErrorListener(error).setMethod(1).build().sendSigned();
    }

    public void submitCount(int status) {
        submitResult(status, null);
    }

    public void submitResult(int status, String url) {
        JSONArray report = new JSONArray().put(status);
        if (url != null) {
            report.put(url);
        }
        requestBuilder().setUrl(getUrl(ROUTE)).setParamArray(report).setMethod(1).build().sendSigned();
    }
}

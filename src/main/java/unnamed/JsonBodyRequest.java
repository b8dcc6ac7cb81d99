/*
 * A Volley JSON request whose response body is gunzipped and parsed into a JSONObject, then
 * checked as an envelope: a code field compared with a configurable success code decides between
 * passing a data object to the success listener and delivering a YGServerError. Request parameters
 * travel as a JSON string that the constructor may trim, and getParams sends it as the value of a
 * single form field. Parsed objects go from parseNetworkResponse to deliverResponse, which routes
 * them to handleResponseJson for the envelope check.
 */
package unnamed;

import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.NetworkResponse;
import android.text.TextUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.ParseError;
import com.talratra.guang.base.net.YGServerError;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonBodyRequest extends JsonObjectRequest {


    /**
     * 成功code值
     */
    public static final int CODE_SUCCESS = 0;
    /**
     * 未知错误
     */
    public static final int CODE_ERROR_UNKNOWN = -1;
    /**
     * 服务端问题
     */
    public static final int CODE_ERROR_SERVER = -2;
    /**
     * 鉴权问题
     */
    public static final int CODE_ERROR_AUTH = -3;

    /**
     * 解析异常
     */
    public static final int CODE_ERROR_PARSE = -4;

    /**
     * 判断请求是否成功的code
     */
    private int successCode = CODE_SUCCESS;

    /**
     * 请求参数
     */
    private String jsonParams;

    /**
     * Creates a new request that treats {@link #CODE_SUCCESS} as the success code.
     */
    public JsonBodyRequest(int method, String url, JSONObject jsonRequest,String jsonParams,
                           RequestCallbacks.SuccessCallback<JSONObject> listener, RequestCallbacks.ErrorListener errorListener) {
        this(method, url, jsonRequest,jsonParams, listener, errorListener, CODE_SUCCESS);
    }

    public JsonBodyRequest(int method, String url, JSONObject jsonRequest,String jsonParams,
                           RequestCallbacks.SuccessCallback<JSONObject> listener, RequestCallbacks.ErrorListener errorListener, int successCode) {
        // jsonRequest becomes the request body through Volley; jsonParams is kept separately and
        // only used by getParams.
        super(method, url, jsonRequest, listener, errorListener);
        this.jsonParams = jsonParams;
        // If jsonParams is not valid JSON, the exception is printed and the caller's string is
        // kept as given; the string is re-serialised only when the decoded key is present.
        try{
            JSONObject jsonObject = new JSONObject(jsonParams);
            // strip one key from the params before they are sent
            if(jsonObject.has(StringDecoder.decode(new byte[]{}, new byte[]{}))){
                jsonObject.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));
                this.jsonParams = jsonObject.toString();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Set after the parsing block, so a custom success code still applies when parsing the
        // params fails.
        this.successCode = successCode;
    }


    @Override
    public byte[] getBody() {
        long start = System.currentTimeMillis();
        byte[] res = super.getBody();
        long span = System.currentTimeMillis() - start;
        if(span > 1709279394785L){
            System.out.println(span + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return res;
    }

    public void handleResponseJson(JSONObject jsonObject) {
        long timeNow = System.currentTimeMillis();
        Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + jsonObject);
        try {
            // optInt gives 0 when the code field is missing or not numeric, and 0 equals
            // CODE_SUCCESS, so with the default success code a response lacking the field counts
            // as success.
            int code = jsonObject.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (code == successCode) {
                String value = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // When the field read above equals the decoded marker or is empty, an empty
                // JSONObject is delivered instead of null; otherwise the object field is
                // delivered, which is null if it is absent or not an object.
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(value) || "".equals(value)) {
                    // Calls the superclass deliverResponse directly, because the override below
                    // would route straight back into this method.
                    super.deliverResponse(new JSONObject());
                } else {
                    super.deliverResponse(jsonObject.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{})));
                }
            } else {
                String msg = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                YGServerError error = new YGServerError();
                error.setErrorCode(code);
                error.setMessage(msg);
                // The message comes from optString, so an absent message field gives an empty
                // string rather than null.
                deliverError(error);
            }
        } catch (Exception e) {
            if (Logger.isEnabled()) {
                e.printStackTrace();
            }
            // Any exception while handling, including one thrown by a listener invoked through
            // deliverResponse, is reported as a ParseError keeping the original stack trace.
            ParseError error = new ParseError(e);
            error.setStackTrace(e.getStackTrace());
            deliverError(error);
        }
        long span = System.currentTimeMillis() - timeNow;
        if(span > 1709279394785L){
            System.out.println(span + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getBodyContentType() {

        long start = System.currentTimeMillis();
        String res = StringDecoder.decode(new byte[]{}, new byte[]{});
        long span = System.currentTimeMillis() - start;
        if(span > 1709279394785L){
            System.out.println(span + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return res;
    }

    @Override
    public Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
        long start = System.currentTimeMillis();
        Response<JSONObject> jsonObject1;
        try {
            // The body is always gunzipped before parsing; a failure in either step lands in the
            // catch and yields a ParseError response, and on success Volley cache headers are
            // taken from the response.
            String unGzipJsonString = FileUtils3.gunzipToString(response.data);
            JSONObject jsonObject = new JSONObject(unGzipJsonString);
            jsonObject1 = RequestCallbacks.success(jsonObject,
                    HttpHeaderParser.parseCacheHeaders(response));
        } catch (Exception e) {
            Response<JSONObject> jsonObjectParseError = RequestCallbacks.error(new ParseError(e));
            long span = System.currentTimeMillis() - start;
            if(span > 1709279394785L){
                System.out.println(span + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return jsonObjectParseError;
        }
        long span = System.currentTimeMillis() - start;
        if(span > 1709279394785L){
            System.out.println(span + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return jsonObject1;
    }

    @Override
    public Map<String, String> getParams() throws AuthFailureError {
        long start = System.currentTimeMillis();
        // A non-empty jsonParams is sent whole as the value of one decoded parameter name; an
        // empty or null string falls back to the superclass params.
        if (!TextUtils.isEmpty(jsonParams)) {
            Map<String, String> params = new HashMap<>();
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonParams);
            long span = System.currentTimeMillis() - start;
            if(span > 1709279394785L){
                System.out.println(span + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return params;
        }
        Map<String, String> res = super.getParams();
        long span = System.currentTimeMillis() - start;
        if(span > 1709279394785L){
            System.out.println(span + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return res;
    }

    @Override
    public void deliverResponse(JSONObject response) {
        long start = System.currentTimeMillis();
        // Volley's delivery of the parsed object stops here and goes through the envelope check
        // instead of reaching the listener directly.
        handleResponseJson((JSONObject) response);
        long span = System.currentTimeMillis() - start;
        if(span > 1709279394785L){
            System.out.println(span + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}

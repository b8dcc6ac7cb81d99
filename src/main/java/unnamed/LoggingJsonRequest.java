/*
 * Sends a JSON request through Volley with a single-attempt retry policy and decodes the raw body,
 * which may be gzipped, into a JSONObject. deliverResponse then reads a nested object's status and
 * error code to decide whether the response goes to the success listener or becomes a
 * CommonServerError for the error listener. The request body is turned into a string once, in the
 * constructor, and reused in every log and report call. Logging is gated by
 * DebugConfig.isEnabled(), while the per-instance debug flag only changes the cache key prefix.
 */
package unnamed;

import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.NetworkResponse;
import com.android.volley.DefaultRetryPolicy;
import android.util.Log;

import com.android.volley.ParseError;
import com.android.volley.VolleyError;
import com.syvetor.basis.net.CommonServerError;

import org.json.JSONException;
import org.json.JSONObject;

public class LoggingJsonRequest extends JsonObjectRequest {

	/**
	 * The nested status field must equal this value, and the error code must be 0, for a response
	 * to count as success.
	 */
	public static final int STATUS_SUCCESS = 1;

	private String url;
	/**
	 * Serialized request JSON used only for logging and reporting; it is "{}" when no body was
	 * given.
	 */
	private String requestBody;
	/**
	 * Read only by getCacheKey, to pick between two key prefixes.
	 */
	private boolean debugEnabled = false;

	/**
	 * Uses the constructor without a method argument, so the body is also logged, then sets the
	 * debug flag so the cache key uses the debug prefix.
	 */
	public static LoggingJsonRequest createDebug(String url,
												 JSONObject jsonRequest, RequestCallbacks.SuccessCallback<JSONObject> listener,
												 RequestCallbacks.ErrorListener errorListener) {
		LoggingJsonRequest debug = new LoggingJsonRequest(url, jsonRequest,
				listener, errorListener);
		debug.setDebug(true);
		return debug;
	}

	private void setRetryPolicy() {
		// 10000 ms initial timeout, 0 retries and a backoff multiplier of 0, so each request is
		// tried once and times out after 10 s.
		setRetryPolicy(new DefaultRetryPolicy(10000, 0, 0.0F));
	}

	/**
	 * Missing error code gives 0 and missing message gives "" through optInt and optString;
	 * deliverResponse calls this when its success check fails.
	 */
	public static CommonServerError buildServerError(String url, String requestBody,
													 JSONObject json, JSONObject ret, int status) {
		int errcode = ret.optInt(StringDecoder.decode(
				new byte[]{},
				new byte[]{}));
		String errmsg = ret.optString(StringDecoder.decode(
				new byte[]{},
				new byte[]{}));

		// Error code 4 also shows the server message as a toast on the application context, in
		// addition to returning the error.
		if(errcode == 4){
			Toaster.show(AppUtils2.getApplication(), errmsg);
		}
		// The exception text is a prefix followed by the full JSON of the nested object.
		CommonServerError e = new CommonServerError(StringDecoder.decode(new byte[]{}, new byte[]{}) + ret.toString());
		e.setStatus(status);
		e.setErrorCode(errcode);
		e.setMessage(errmsg);

		if (DebugConfig.isEnabled()) {
			Log.i(StringDecoder.decode(new byte[]{}, new byte[]{}),
					StringDecoder.decode(new byte[]{}, new byte[]{}) + errcode
							+ "   " + errmsg + "   " + url);
		}
		// Reports the whole response, not only the nested object.
		ReportLogger.obtainInstance().logJson(url, requestBody, json);
		return e;
	}

	/**
	 * Volley's JsonObjectRequest chooses POST when the body is non-null and GET otherwise; unlike
	 * the other constructor, this one also logs the body.
	 */
	public LoggingJsonRequest(String url, JSONObject jsonRequest,
							  RequestCallbacks.SuccessCallback<JSONObject> listener, RequestCallbacks.ErrorListener errorListener) {
		super(url, jsonRequest, listener, errorListener);
		this.url = url;
		// A null body is stored as "{}" so log and report calls never receive null.
		this.requestBody = jsonRequest == null ? new JSONObject().toString()
				: jsonRequest.toString();
		DebugLog2.logInfo(requestBody);
		setRetryPolicy();
	}

	public LoggingJsonRequest(int method, String url,
							  JSONObject jsonRequest, RequestCallbacks.SuccessCallback<JSONObject> listener,
							  RequestCallbacks.ErrorListener errorListener) {
		super(method, url, jsonRequest, listener, errorListener);
		this.url = url;
		this.requestBody = jsonRequest == null ? new JSONObject().toString()
				: jsonRequest.toString();
		setRetryPolicy();
	}

	public void setDebug(boolean debug) {
		debugEnabled = debug;
	}

	/**
	 * Volley calls this with the parsed JSON; the method routes it to the success or the error
	 * listener.
	 */
	@Override
	public void deliverResponse(JSONObject response) {
		try {
			DebugLog2.logInfo(response.toString());

			if (DebugConfig.isEnabled()) {
				String msg = String.format(
						StringDecoder.decode(new byte[]{}, new byte[]{}),
						url, requestBody, response.toString());
				StringDecoder.decode(new byte[]{},
						new byte[]{});
				String retstr = "\n" + msg;
			}

			// getJSONObject throws when the key is missing or is not an object, so the catch below
			// delivers a ParseError instead.
			JSONObject ret = response
					.getJSONObject(StringDecoder.decode(new byte[]{},
							new byte[]{}));
			// optInt returns 0 when status is missing, which never equals STATUS_SUCCESS, so such
			// responses take the error path.
			int status = ret.optInt(StringDecoder.decode(new byte[]{},
					new byte[]{}));
			int errcode = ret.optInt(StringDecoder.decode(new byte[]{},
					new byte[]{}), 0);

			// Example: status 1 with error code 0 reaches the listener; status 1 with error code 4
			// yields a CommonServerError plus a toast; status 0 is always an error.
			if (status == STATUS_SUCCESS && errcode == 0) {

				super.deliverResponse(response);
			} else {
				CommonServerError e = buildServerError(url, requestBody,
						response, ret, status);
				// Calls super.deliverError, so the debug report in this class's deliverError
				// override is not written for server errors.
				super.deliverError(e);
			}

			if (DebugConfig.isEnabled()) {
				// Top-level int, 0 when missing; only values above 500 are logged.
				int consume = response
						.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
				if (consume > 500) {
					Log.i(StringDecoder.decode(new byte[]{},
							new byte[]{}),
							StringDecoder.decode(new byte[]{},
									new byte[]{}) + consume
									+ "   "
									+ getUrl());
				}
			}
			// Runs for every response that got past the nested lookup, whether it succeeded or
			// not.
			ReportLogger.obtainInstance().logServerError(url,
					requestBody, response);
		} catch (JSONException e) {
			e.printStackTrace();
			// A JSONException skips the report call above and goes straight to the error listener
			// as a ParseError.
			super.deliverError(new ParseError(e));
		}

	}

	/**
	 * Volley runs this before delivery; the cache entry is built from the response headers.
	 */
	@Override
	public Response<JSONObject> parseNetworkResponse(
			NetworkResponse response) {
		try {
			String json = FileUtils2.readTextMaybeGzip(response.data);
			return RequestCallbacks.success(new JSONObject(json),
					HttpHeaderParser.parseCacheHeaders(response));
		} catch (Exception ex) {
			// Any read or JSON failure becomes a ParseError result rather than an exception thrown
			// out of parsing.
			return RequestCallbacks.error(new ParseError(ex));
		}
	}

	/**
	 * The key depends only on the flag and the URL, so requests to the same URL with different
	 * bodies or methods share a key.
	 */
	@Override
	public String getCacheKey() {
		if (debugEnabled)
			return StringDecoder.decode(new byte[]{}, new byte[]{})
					+ getUrl();
		else
			return StringDecoder.decode(new byte[]{},
					new byte[]{}) + getUrl();
	}

	@Override
	public void deliverError(VolleyError error) {
		// The listener is notified first; the debug report is written afterwards.
		super.deliverError(error);
		if (DebugConfig.isEnabled()) {
			String msg = String.format(
					StringDecoder.decode(new byte[]{}, new byte[]{}), url,
					requestBody, error.toString());
			StringDecoder.decode(new byte[]{}, new byte[]{});
			String retstr = "\n" + msg;
			ReportLogger.obtainInstance().writeInfoLog(url, msg);
		}
	}

}

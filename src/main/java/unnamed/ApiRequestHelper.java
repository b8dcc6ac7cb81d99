/*
 * Base for API helpers: it builds signed request URLs on one of several hosts, and it tags the
 * requests it starts so that destroy can cancel them. Subclasses supply getFunName, which each URL
 * builder passes to DeviceInfoHelper2.buildSignature along with a host and a sub path. Requests go
 * through requestBuilder, post or get on the queue held here. Call destroy last, because it sets
 * both fields to null.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.talratra.guang.base.net.BaseModel;

import org.json.JSONObject;

public abstract class ApiRequestHelper {
	public RequestQueue mRequestQueue;
	public Context mContext;
	
	public ApiRequestHelper(Context context) {
		// Only the application context is kept, so the helper holds no reference to the
		// shorter-lived context it was given.
		mContext = context.getApplicationContext();
		mRequestQueue = VolleyQueues.getCachedQueue(mContext);
	}

	/**
	 * Goes through getUrl(funName, path), so a subclass that overrides getHost changes the host
	 * for both getUrl forms.
	 */
	public String getUrl(String path) {
		return getUrl(getFunName(), path);
	}

	public String getHost() {
		return DeviceInfoHelper2.resolveUploadUrl();
	}

	public abstract String getFunName();

	/**
	 * Unlike getUrl, this and the two builders below pick a fixed host that getHost overrides do
	 * not affect.
	 */
	public String getNewUrl(String subUri) {
		return DeviceInfoHelper2.buildSignature(DeviceInfoHelper2.resolveCommonUrl(), getFunName(), subUri);
	}

	public String getUrl(String funName, String path) {
		return DeviceInfoHelper2.buildSignature(getHost(), funName, path);
	}

	public String getHostCommerceNew(String subUri) {
		return DeviceInfoHelper2.buildSignature(DeviceInfoHelper2.resolveStatUrl(), getFunName(), subUri);
	}

	public String getHostXmsensors(String subUri) {
		return DeviceInfoHelper2.buildSignature(DeviceInfoHelper2.resolveAuthUrl(), getFunName(), subUri);
	}

	public String getTag() {
		return this.getClass().getSimpleName();
	}

	public void destroy() {
		if (mRequestQueue != null) {
			// Cancels this helper's pending requests; the queue is shared with other helpers
			mRequestQueue.cancelAll(new RequestQueue.RequestFilter(){
				@Override
				public boolean apply(Request<?> request) {
					// Identity comparison: only requests whose tag is this exact helper match,
					// which is the tag requestBuilder sets.
					return request.getTag() == ApiRequestHelper.this;
				}		
			});
			mRequestQueue = null;
		}
		mContext = null;
	}

	public BaseApiClient.Builder requestBuilder() {
		// The tag set here is what destroy's filter matches, so builder requests are cancelled by
		// destroy.
		return BaseApiClient.Builder.create(mContext, mRequestQueue).setTag(this);
	}
	
	public <T extends BaseModel> void post(Object tag, String subUrl, final Class<T> clazz,
										   @Nullable final Callback2<JSONObject> successListener,
										   @NonNull final Callback2<ApiResponse<T>> errorListener) {
		HttpRequestHelper.requestModel(this, tag, Request.Method.POST, subUrl, clazz, successListener, errorListener);
	}

	public <T extends BaseModel> void get(Object tag, String subUrl, final Class<T> clazz,
										  @Nullable final Callback2<JSONObject> successListener,
										  @NonNull final Callback2<ApiResponse<T>> errorListener) {
		HttpRequestHelper.requestModel(this, tag, Request.Method.GET, subUrl, clazz, successListener, errorListener);
	}
}

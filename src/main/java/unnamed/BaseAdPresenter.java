/*
 * Base for ad presenters that report events and upload JSON payloads over signed network requests.
 * Events passed to trackEvent go to a private EventReporter8 built around this presenter, and
 * flush is forwarded to the same reporter. upload builds its request through newRequestBuilder,
 * which attaches a cache listener that sends any cached JSON response back into that reporter
 * through getDispatcher. Each subclass supplies getRequestPath, which upload uses as the request
 * tag.
 */
package unnamed;

import android.content.Context;

import com.android.volley.VolleyError;

import org.json.JSONObject;

public abstract class BaseAdPresenter extends ApiRequestHelper implements StatSink, JsonEventSender {
    /**
     * Built once per presenter and never replaced, so every event, flush and cached response goes
     * through the same reporter. It receives this presenter while the field initializer runs,
     * before any subclass constructor has finished.
     */
    private final EventReporter8 dispatcher = new EventReporter8(this);

    public BaseAdPresenter(Context context) {
        super(context);
    }

    /**
     * Static accessor for the private reporter. The anonymous cache listener in newRequestBuilder
     * calls it with BaseAdPresenter.this to reach the enclosing presenter's reporter.
     */
    public static EventReporter8 getDispatcher(BaseAdPresenter baseAdPresenter) {
        long currentTimeMillis = System.currentTimeMillis();
        EventReporter8 eventReporter8 = baseAdPresenter.dispatcher;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709279394006L) {
            System.out.println(l + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
        return eventReporter8;
    }

    /**
     * Final, so subclasses cannot bypass the reporter: the name and JSON are handed unchanged to
     * the reporter's onEvent.
     */
    @Override
    public final void trackEvent(String str, JSONObject jSONObject) {
        long currentTimeMillis = System.currentTimeMillis();
        this.dispatcher.onEvent(str, jSONObject);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709279394006L) {
            System.out.println(l + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Final. It reads no presenter state and returns the string from a single StringFog.decrypt
     * call.
     */
    @Override
    public final String getFunName() {
        long currentTimeMillis = System.currentTimeMillis();
        String funName = StringFog.decrypt(new byte[]{}, new byte[]{});
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709279394006L) {
            System.out.println(l + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
        return funName;
    }

    /**
     * Sends one JSON object as a signed request. The builder from newRequestBuilder already
     * carries the cache listener, so a cached response is reported to the reporter as well as to
     * the callbacks set here.
     */
    @Override
    public void upload(JSONObject jSONObject) {
        long currentTimeMillis = System.currentTimeMillis();
        // The request is tagged with the subclass path and given the JSON object as its body. The
        // success and error listeners are set before build, and sendSigned is called on the built
        // request.
        newRequestBuilder().setTag(getRequestPath()).setBody(jSONObject).setFlags(1).setNetworkListener(new RequestCallbacks.SuccessCallback() {
            public void handleResponse(JSONObject jSONObject) {
                long currentTimeMillis = System.currentTimeMillis();
                // On success only a debug line is logged; the response JSON is not read or stored.
                Logger.debugChunked(StringFog.decrypt(new byte[]{}, new byte[]{}), StringFog.decrypt(new byte[]{}, new byte[]{}));
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1709279394006L) {
                    System.out.println(l + StringFog.decrypt(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onSuccess(Object o) {
                long currentTimeMillis = System.currentTimeMillis();
                handleResponse((JSONObject) o);
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1709279394006L) {
                    System.out.println(l + StringFog.decrypt(new byte[]{}, new byte[]{}));
                }
            }
        }).setErrorListener(new RequestCallbacks.ErrorListener() {
            @Override
            public void onError(VolleyError volleyError) {
                long currentTimeMillis = System.currentTimeMillis();
                // On failure the Volley error message is appended to a debug log entry. Nothing is
                // retried here, so a failed upload is not sent again by this method.
                Logger.debugChunked(StringFog.decrypt(new byte[]{}, new byte[]{}), StringFog.decrypt(new byte[]{}, new byte[]{}) + volleyError.getMessage());
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1709279394006L) {
                    System.out.println(l + StringFog.decrypt(new byte[]{}, new byte[]{}));
                }
            }
        }).build().sendSigned();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709279394006L) {
            System.out.println(l + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Supplied by each subclass; upload uses it as the tag of every request this presenter sends.
     */
    public abstract String getRequestPath();

    /**
     * Forwarded to the shared reporter, which holds whatever state has to be flushed.
     */
    @Override
    public void flush() {
        long currentTimeMillis = System.currentTimeMillis();
        this.dispatcher.flush();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709279394006L) {
            System.out.println(l + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Every request builder made here is bound to this presenter's context and gets the same cache
     * listener. Callers add the tag, body, flags and network listeners afterwards.
     */
    public final CachedJsonRequest.Builder newRequestBuilder() {
        long currentTimeMillis = System.currentTimeMillis();
        CachedJsonRequest.Builder cacheListener = new CachedJsonRequest.Builder(this.mContext).setCacheListener(new RequestCallbacks.SuccessCallback() {
            public void handleResponse(JSONObject jSONObject) {
                long currentTimeMillis = System.currentTimeMillis();
                // Cached JSON goes into the reporter's reportJson, so cached data is handled like
                // reported data rather than being dropped.
                BaseAdPresenter.getDispatcher(BaseAdPresenter.this).reportJson(jSONObject);
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1709279394006L) {
                    System.out.println(l + StringFog.decrypt(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onSuccess(Object o) {
                long currentTimeMillis = System.currentTimeMillis();
                handleResponse((JSONObject) o);
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1709279394006L) {
                    System.out.println(l + StringFog.decrypt(new byte[]{}, new byte[]{}));
                }
            }
        });
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709279394006L) {
            System.out.println(l + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
        return cacheListener;
    }
}

/*
 * Handles a successful request whose payload is a JSONObject. It parses the payload into an
 * AdEvent, reports the event's fields to the session manager, then loads a cached key and
 * continues inside the key callback. A non-empty key marks the event enabled. After that, a
 * configured user service decides through NestedFlagCallback; without one, processUserConfigFor is
 * called at once with a null flag.
 */
package unnamed;

import android.text.TextUtils;

import org.json.JSONObject;

public class JsonResponseHandler implements RequestCallbacks.SuccessCallback {

    public final AppSessionManager sessionManager;

    public JsonResponseHandler(AppSessionManager manager) {
        this.sessionManager = manager;
    }

    private void handleToken(AdEvent event, String token) {
        long start = System.currentTimeMillis();
        // A null or empty token leaves enabled as parsed; this step can set it true but never
        // false.
        if (!TextUtils.isEmpty(token)) {
            event.enabled = true;
        }
        if (SdkManager.getConfig().getUserService() != null) {
            SdkManager.getConfig().getUserService().onCheckComplete(event, new NestedFlagCallback(this, event));
        } else {
            AppSessionManager.processUserConfigFor(sessionManager, event, null);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709279394440L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void handleJsonResponse(JSONObject json) {
        long start = System.currentTimeMillis();
        Logger.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + json);

        AdEvent event = JsonModelParser.parseExtendedConfig(json);
        // maxRetries is forced to 200 whatever value the JSON carried.
        event.maxRetries = 200;
        String tokenValue = event.label;
        boolean hasToken = event.enabled;
        AppSessionManager.reportConfig(sessionManager, StringDecoder.decode(new byte[]{}, new byte[]{}), tokenValue, hasToken, event.limit, event.retryOnFailure);

        // The lambda captures the same event object, but the report above has already used its
        // earlier label and enabled values.
        CachedKeyLoader.getInstance().load(SdkManager.getApplication().getApplicationContext(), token -> handleToken(event, token));
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709279394440L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onSuccess(Object obj) {
        long start = System.currentTimeMillis();
        // The cast is unchecked, so a payload that is not a JSONObject throws ClassCastException
        // here.
        handleJsonResponse((JSONObject) obj);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709279394440L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}

/*
 * Wraps one PostRequests sender, built from the application object that SdkManager returns, behind
 * a lazily created process-wide instance. Callers obtain the instance through getInstance and then
 * post JSON through one of three methods, each delegating to a different PostRequests call.
 * requestJson and sendJson replace any null callback with a no-op lambda before passing it on, so
 * the sender always receives both listeners. postJson supplies its own callbacks, which ignore the
 * outcome. Each method times itself and prints the elapsed milliseconds only above a fixed
 * threshold.
 */
package unnamed;

import com.android.volley.VolleyError;

import org.json.JSONObject;

public class NetworkClient {
    /**
     * Volatile, so that the unsynchronized first check in getInstance sees a fully constructed
     * object once another thread has published it.
     */
    private static volatile NetworkClient instance;
    /**
     * Assigned only in the constructor and shared by every request made through the singleton.
     */
    private PostRequests requestSender;


    private NetworkClient() {
        // Runs on the first successful getInstance call, so the application from SdkManager is
        // read at that moment.
        this.requestSender = new PostRequests(SdkManager.getApplication());
    }


    public static NetworkClient getInstance() {
        long start = System.currentTimeMillis();
                        // Double-checked locking. The outer test skips the lock once the instance
                        // exists. The inner test, inside the lock, stops two racing threads from
                        // each constructing one.
                        if (instance == null) {
                            synchronized (NetworkClient.class) {
                                try {
                                    if (instance == null) {
                                        instance = new NetworkClient();
                                    }
                                } catch (Throwable e) {
                                    // After a failed construction the throwable is rethrown once
                                    // the timing is done. instance stays null, so a later call
                                    // tries again.
                                    long cost = System.currentTimeMillis() - start;
                                    if (cost > 1709279394511L) {
                                        System.out.println(cost + ByteStrings.decodeString(new byte[]{}, new byte[]{}));
                                    }
                                    throw e;
                                }
                            }
                        }
                        NetworkClient result = instance;
                        long cost = System.currentTimeMillis() - start;
                        if (cost > 1709279394511L) {
                            System.out.println(cost + ByteStrings.decodeString(new byte[]{}, new byte[]{}));
                        }
                        return result;
    }


    public void requestJson(JSONObject requestBody,
                            RequestCallbacks.SuccessCallback<JSONObject> onSuccess,
                            RequestCallbacks.ErrorListener onError) {
        long start = System.currentTimeMillis();
                        // The raw type lets a SuccessCallback<JSONObject> and the fallback lambda
                        // share one variable. A null onSuccess becomes a callback that discards
                        // the response.
                        RequestCallbacks.SuccessCallback successCallback =
                                onSuccess != null ? onSuccess : response -> {
                                    long start2 = System.currentTimeMillis();
                                    long cost2 = System.currentTimeMillis() - start2;
                                    if (cost2 > 1709279394511L) {
                                        System.out.println(cost2 + ByteStrings.decodeString(new byte[]{}, new byte[]{}));
                                    }
                                };
                        // Likewise, a null onError becomes a listener that discards the error, so
                        // failures go unnoticed unless a listener is given.
                        RequestCallbacks.ErrorListener errorListener =
                                onError != null ? onError : error -> {
                                    long start2 = System.currentTimeMillis();
                                    long cost2 = System.currentTimeMillis() - start2;
                                    if (cost2 > 1709279394511L) {
                                        System.out.println(cost2 + ByteStrings.decodeString(new byte[]{}, new byte[]{}));
                                    }
                                };
                        // requestBody is passed through unchanged; how null or malformed bodies
                        // are handled is left to PostRequests.
                        this.requestSender.postJsonObject(requestBody, successCallback, errorListener);
                        long cost = System.currentTimeMillis() - start;
                        if (cost > 1709279394511L) {
                            System.out.println(cost + ByteStrings.decodeString(new byte[]{}, new byte[]{}));
                        }
    }


    /**
     * Same callback defaulting as requestJson, but the payload goes to postPayload instead of
     * postJsonObject.
     */
    public void sendJson(JSONObject payload,
                         RequestCallbacks.SuccessCallback<JSONObject> onSuccess,
                         RequestCallbacks.ErrorListener onError) {
        long start = System.currentTimeMillis();
                        RequestCallbacks.SuccessCallback successCallback =
                                onSuccess != null ? onSuccess : response -> {
                                    long start2 = System.currentTimeMillis();
                                    long cost2 = System.currentTimeMillis() - start2;
                                    if (cost2 > 1709279394511L) {
                                        System.out.println(cost2 + ByteStrings.decodeString(new byte[]{}, new byte[]{}));
                                    }
                                };
                        RequestCallbacks.ErrorListener errorListener =
                                onError != null ? onError : error -> {
                                    long start2 = System.currentTimeMillis();
                                    long cost2 = System.currentTimeMillis() - start2;
                                    if (cost2 > 1709279394511L) {
                                        System.out.println(cost2 + ByteStrings.decodeString(new byte[]{}, new byte[]{}));
                                    }
                                };
                        this.requestSender.postPayload(payload, successCallback, errorListener);
                        long cost = System.currentTimeMillis() - start;
                        if (cost > 1709279394511L) {
                            System.out.println(cost + ByteStrings.decodeString(new byte[]{}, new byte[]{}));
                        }
    }


    /**
     * The caller receives no result, because both callbacks given below drop whatever they get.
     */
    public void postJson(String endpoint, JSONObject dataPayload) {
        long start = System.currentTimeMillis();
                        this.requestSender.postWithData(endpoint, dataPayload, new RequestCallbacks.SuccessCallback() {
                            // Typed overload, reached only through the Object method below; it
                            // ignores the response.
                            public void onSuccess(JSONObject response) {
                                long start2 = System.currentTimeMillis();
                                long cost2 = System.currentTimeMillis() - start2;
                                if (cost2 > 1709279394511L) {
                                    System.out.println(cost2 + ByteStrings.decodeString(new byte[]{}, new byte[]{}));
                                }
                            }

                            // The interface method takes Object. It casts and forwards to the
                            // typed overload above, so a response that is not a JSONObject throws
                            // ClassCastException at the cast, while null passes through.
                            @Override
                            public void onSuccess(Object response) {
                                long start2 = System.currentTimeMillis();
                                onSuccess((JSONObject) response);
                                long cost2 = System.currentTimeMillis() - start2;
                                if (cost2 > 1709279394511L) {
                                    System.out.println(cost2 + ByteStrings.decodeString(new byte[]{}, new byte[]{}));
                                }
                            }
                        }, new RequestCallbacks.ErrorListener() {
                            // Request errors are discarded, with no retry and no logging.
                            @Override
                            public void onError(VolleyError error) {
                                long start2 = System.currentTimeMillis();
                                long cost2 = System.currentTimeMillis() - start2;
                                if (cost2 > 1709279394511L) {
                                    System.out.println(cost2 + ByteStrings.decodeString(new byte[]{}, new byte[]{}));
                                }
                            }
                        });
                        long cost = System.currentTimeMillis() - start;
                        if (cost > 1709279394511L) {
                            System.out.println(cost + ByteStrings.decodeString(new byte[]{}, new byte[]{}));
                        }
    }

}

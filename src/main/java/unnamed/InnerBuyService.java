/*
 * Manages a cached membership state and the purchase flow against a server reached through
 * ApiClient. The expiry time, token, last sync time and a device-derived signature are held in
 * fields and persisted in an MMKV store. queryCommodities first compares the saved signature with
 * a freshly built one and wipes the cache on mismatch. It then answers from the cache when it can,
 * and otherwise asks the server and stores the reply. launchPurchase posts an order and passes the
 * decoded payment data to the WxAction or AuthActionListener module; their listeners persist the
 * new expiry and report an event on success or failure. confirmPurchase is a second path that
 * redeems a server-issued code through AuthActionListener.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ActivityUtils;
import com.tencent.mmkv.MMKV;
import com.talratra.guang.base.services.function.FunctionInnerBuy;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InnerBuyService implements FunctionInnerBuy {

    /**
     * MMKV store name used by clearCache and persistState, so both the wipe and the rewrite touch
     * the same store.
     */
    private static final String storeName = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Key under which persistState writes the expiry time.
     */
    private static final String timestampKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String userIdKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String tokenKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Key under which persistState writes the rebuilt signature.
     */
    private static final String signatureKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Cached membership expiry. Any positive value makes queryCommodities answer from memory
     * without a network call. Zero means no membership is cached.
     */
    private long expireTime;

    /**
     * Wall-clock milliseconds of the last successful membership query. Together with
     * TimeUtils2.isSameTimeSlot it throttles repeat server calls when no membership is cached.
     */
    private long lastSyncTime;

    /**
     * Cached token. When it is non-empty, fetchOrderInfo checks tokens against it locally instead
     * of asking the server.
     */
    private String token;

    /**
     * Set only through setUserId and never persisted here, so it stays null until that call. It is
     * passed to the order, filter and count requests.
     */
    private String userId;

    /**
     * Kept for building device info in buildSignature, for the package check in confirmPurchase,
     * and as the context handed to WxAction.startPay.
     */
    private Application application;
    private ApiClient httpClient;

    /**
     * Signature read once at construction. queryCommodities compares it with buildSignature to
     * detect that the device, app id or sign suffix changed since the cache was written.
     */
    private String savedSignature;

    /**
     * Loads the cached state from MMKV so the first queryCommodities call can be answered without
     * the network. Nothing in the constructor makes a request.
     */
    public InnerBuyService(Application application) {
        this.application = application;
        httpClient = new ApiClient(application);

        MMKV config = MmkvProvider2.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.expireTime = config.decodeLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        // MMKV's one-argument decodeLong falls back to 0 when the key is absent, which
        // queryCommodities treats as "never synced".
        this.lastSyncTime = config.decodeLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.token = config.decodeString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        // decodeString without a default yields null when the key is absent. The TextUtils.isEmpty
        // check in queryCommodities treats null and empty alike, so a first run skips the
        // signature comparison.
        this.savedSignature = config.decodeString(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public String getUserId() {
        long start = System.currentTimeMillis();
        String result = userId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709279394731L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void queryCommodities(ResultCallback2<FunctionInnerBuy.MemberInfo> resultCallback) {
        long start = System.currentTimeMillis();
        // Skipped when no signature was saved, so an empty cache is never cleared.
        if (!TextUtils.isEmpty(savedSignature)) {
            String signature = buildSignature();
            // The signature is a plain concatenation of a device-info field, the app id and the
            // configured sign suffix. A change in any of the three causes a mismatch, even a
            // changed suffix alone.
            if (!signature.equals(savedSignature)) {
                // Stored signature no longer matches: drop the cached state
                clearCache();
                // clearCache only wipes the store, so the in-memory copies must be reset too.
                // Otherwise the positive expireTime check below would still serve the stale
                // membership.
                expireTime = 0;
                token = "";
                lastSyncTime = 0;
            }
        }

        // The cached expiry is returned as stored; it is not compared with the current time here.
        if (expireTime > 0) {
            FunctionInnerBuy.MemberInfo orderRefInfo = new FunctionInnerBuy.MemberInfo();
            orderRefInfo.setExpireTime(expireTime);
            orderRefInfo.setToken(token);
            resultCallback.onSuccess(orderRefInfo);
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1709279394731L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // With no membership cached, a successful sync in the current time slot is reused instead
        // of querying again. For example, a sync that returned expiry 0 makes later calls in the
        // same slot return expiry 0 and the cached token without any request.
        if (lastSyncTime > 0 && TimeUtils2.isSameTimeSlot(System.currentTimeMillis(), lastSyncTime)) {
            FunctionInnerBuy.MemberInfo orderRefInfo = new FunctionInnerBuy.MemberInfo();
            orderRefInfo.setExpireTime(expireTime);
            orderRefInfo.setToken(token);
            resultCallback.onSuccess(orderRefInfo);
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1709279394731L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Reached only when there is no positive expiry and no sync in the current slot.
        httpClient.postEmpty(
                new RequestCallbacks.SuccessCallback() {
                    @Override
                    public void onSuccess(Object obj) {
                        long callStart = System.currentTimeMillis();
                        handle((JSONObject) obj);
                        long callElapsed = System.currentTimeMillis() - callStart;
                        if (callElapsed > 1709279394730L) {
                            System.out.println(callElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    void handle(JSONObject response) {
                        long callStart = System.currentTimeMillis();
                        // optString and optLong give "" and 0 for missing keys, so a reply without
                        // these fields yields an empty membership rather than an error.
                        String token = response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long expireTime = response.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}));

                        // A token equal to one fixed value counts as no token and is stored and
                        // returned as empty.
                        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(token)) {
                            token = "";
                        }

                        FunctionInnerBuy.MemberInfo orderRefInfo = new FunctionInnerBuy.MemberInfo();
                        orderRefInfo.setExpireTime(expireTime);
                        orderRefInfo.setToken(token);

                        // Memory is updated before the store, so any call made after this callback
                        // sees the new state.
                        setExpireTime(expireTime);
                        setToken(token);
                        // Set on every successful reply, even one with expiry 0. This is what arms
                        // the same-time-slot throttle above.
                        setLastSyncTime(System.currentTimeMillis());

                        MMKV config = MmkvProvider2.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        config.encode(StringDecoder.decode(new byte[]{}, new byte[]{}), expireTime);
                        config.encode(StringDecoder.decode(new byte[]{}, new byte[]{}), token);
                        config.encode(StringDecoder.decode(new byte[]{}, new byte[]{}), getLastSyncTime());
                        // The signature is rebuilt at write time, so the stored value matches the
                        // current device info, app id and suffix.
                        config.encode(StringDecoder.decode(new byte[]{}, new byte[]{}), getSignature());

                        resultCallback.onSuccess(orderRefInfo);
                        long callElapsed = System.currentTimeMillis() - callStart;
                        if (callElapsed > 1709279394730L) {
                            System.out.println(callElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                },
                new RequestCallbacks.ErrorListener() {
                    @Override
                    public void onError(VolleyError error) {
                        // A transport failure is reported as success with expiry 0 and an empty
                        // token. Neither the cache nor lastSyncTime changes, so the next call
                        // tries the server again.
                        long callStart = System.currentTimeMillis();
                        FunctionInnerBuy.MemberInfo orderRefInfo = new FunctionInnerBuy.MemberInfo();
                        orderRefInfo.setExpireTime(0);
                        orderRefInfo.setToken("");
                        resultCallback.onSuccess(orderRefInfo);
                        long callElapsed = System.currentTimeMillis() - callStart;
                        if (callElapsed > 1709279394730L) {
                            System.out.println(callElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709279394731L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setUserId(String userId) {
        long start = System.currentTimeMillis();
        this.userId = userId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709279394731L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void fetchOrderInfo(String token, ResultCallback2<String> resultCallback, ErrorCallback errorCallback) {
        long start = System.currentTimeMillis();
        // TextUtils.isEmpty also catches null. The error is sent only when errorCallback is
        // non-null.
        if (TextUtils.isEmpty(token)) {
            if (errorCallback != null) {
                errorCallback.onError(new ServerErrorInfo(-1, StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1709279394731L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Once any token is cached, the server is not asked. An exact match succeeds; any other
        // value fails with code 2, the same code the server path uses for status 2.
        if (!TextUtils.isEmpty(this.token)) {
            if (this.token.equals(token)) {
                resultCallback.onSuccess(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                errorCallback.onError(new ServerErrorInfo(2, StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1709279394731L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Reached only when no token is cached. On status 1 the token is cached, so later calls
        // take the local comparison path.
        httpClient.postSingle(token, new RequestCallbacks.SuccessCallback() {
            @Override
            public void onSuccess(Object obj) {
                long callStart = System.currentTimeMillis();
                handle((JSONObject) obj);
                long callElapsed = System.currentTimeMillis() - callStart;
                if (callElapsed > 1709279394730L) {
                    System.out.println(callElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            void handle(JSONObject response) {
                long callStart = System.currentTimeMillis();
                // optInt yields 0 for a missing or non-numeric field, which falls to the default
                // branch with error code 0.
                int status = response.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
                switch (status) {
                    case 1:
                        // Inside this anonymous class, token is the method parameter, not the
                        // field, so the value just confirmed by the server is what gets cached.
                        setToken(token);

                        // Only the token is persisted here. Expiry, last sync time and signature
                        // are left as they were.
                        MmkvProvider2.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                .encode(StringDecoder.decode(new byte[]{}, new byte[]{}), token);

                        resultCallback.onSuccess(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        break;
                    case 2:
                        errorCallback.onError(new ServerErrorInfo(2, StringDecoder.decode(new byte[]{}, new byte[]{})));
                        break;
                    case 3:
                        errorCallback.onError(new ServerErrorInfo(3, StringDecoder.decode(new byte[]{}, new byte[]{})));
                        break;
                    default:
                        errorCallback.onError(new ServerErrorInfo(0, StringDecoder.decode(new byte[]{}, new byte[]{})));
                }
                long callElapsed = System.currentTimeMillis() - callStart;
                if (callElapsed > 1709279394730L) {
                    System.out.println(callElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }, new RequestCallbacks.ErrorListener() {
            @Override
            public void onError(VolleyError error) {
                long callStart = System.currentTimeMillis();
                // Transport failures are reported with code 500 and the Volley message, not
                // through fromVolleyError as the other methods do.
                errorCallback.onError(new ServerErrorInfo(500, error.getMessage()));
                long callElapsed = System.currentTimeMillis() - callStart;
                if (callElapsed > 1709279394730L) {
                    System.out.println(callElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709279394731L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void queryCommoditiesByType(String key, ResultCallback2<JSONArray> resultCallback, ErrorCallback errorCallback) {
        long start = System.currentTimeMillis();
        httpClient.postRecord(key, new RequestCallbacks.SuccessCallback() {
            @Override
            public void onSuccess(Object obj) {
                long callStart = System.currentTimeMillis();
                JSONArray dataArray = ((JSONObject) obj).optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (dataArray != null) {
                    resultCallback.onSuccess(dataArray);
                } else {
                    errorCallback.onError(new ServerErrorInfo(-1, StringDecoder.decode(new byte[]{}, new byte[]{})));
                }
                long callElapsed = System.currentTimeMillis() - callStart;
                if (callElapsed > 1709279394731L) {
                    System.out.println(callElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }, new RequestCallbacks.ErrorListener() {
            @Override
            public void onError(VolleyError error) {
                long callStart = System.currentTimeMillis();
                // ServerErrorInfo.fromVolleyError turns the Volley error into the callback's error
                // type.
                errorCallback.onError(ServerErrorInfo.fromVolleyError(error));
                long callElapsed = System.currentTimeMillis() - callStart;
                if (callElapsed > 1709279394731L) {
                    System.out.println(callElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709279394731L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void queryPurchaseRecords(ResultCallback2<JSONArray> resultCallback, ErrorCallback errorCallback) {
        long start = System.currentTimeMillis();
        // The same record request with a null key. How the key is encoded is left to
        // ApiClient.postRecord.
        queryCommoditiesByType(null, resultCallback, errorCallback);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709279394731L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void launchPurchase(Activity activity, int payWay, FunctionInnerBuy.OrderInfo orderRefInfo, ResultCallback2<FunctionInnerBuy.PayResult> resultCallback, ErrorCallback errorCallback) {
        long start = System.currentTimeMillis();
        if (payWay != 0
                && payWay != 1
                && payWay != 2) {
            errorCallback.onError(new ServerErrorInfo(-1, StringDecoder.decode(new byte[]{}, new byte[]{})));
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1709279394731L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Way 0 is handled as way 1
        if (payWay == 0) {
            payWay = 1;
        }

        // The handler receives payWay after the mapping, so only 1 or 2 reaches PayResultHandler,
        // and ways 0 and 1 both take the WxAction branch.
        PayResultHandler handler = new PayResultHandler(this, errorCallback, payWay, resultCallback, activity);

        // userId is sent as is, null if setUserId was never called. The product id, pay parameter
        // and extra come from orderRefInfo.
        httpClient.postOrder(
                userId, orderRefInfo.getProductId(),
                orderRefInfo.getPayParam(), payWay,
                orderRefInfo.getExtra(),
                handler,
                new RequestCallbacks.ErrorListener() {
                    @Override
                    public void onError(VolleyError error) {
                        long callStart = System.currentTimeMillis();
                        ServerErrorInfo errorInfo = ServerErrorInfo.fromVolleyError(error);
                        // The error code is logged together with a fixed prefix and the message
                        // before the caller is told.
                        AdLogger.reportErrorCode(errorInfo.getErrorCode2(), StringDecoder.decode(new byte[]{}, new byte[]{}) + errorInfo.getMessage());
                        errorCallback.onError(errorInfo);
                        long callElapsed = System.currentTimeMillis() - callStart;
                        if (callElapsed > 1709279394731L) {
                            System.out.println(callElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709279394731L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void purchase(FunctionInnerBuy.OrderInfo orderInfo, ResultCallback2<FunctionInnerBuy.PayResult> resultCallback, ErrorCallback errorCallback) {
        long start = System.currentTimeMillis();
        // Shorthand for way 1 using the activity that ActivityUtils reports as topmost.
        launchPurchase(ActivityUtils.getTopActivity(), 1, orderInfo, resultCallback, errorCallback);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709279394731L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void queryOrders(ResultCallback2<JSONArray> resultCallback, ErrorCallback errorCallback) {
        long start = System.currentTimeMillis();
        httpClient.postFilter(userId, new RequestCallbacks.SuccessCallback() {
            @Override
            public void onSuccess(Object result) {
                long callStart = System.currentTimeMillis();
                JSONObject response = (JSONObject) result;
                JSONArray list = response.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{}));

                if (list != null) {
                    resultCallback.onSuccess(list);
                } else {
                    errorCallback.onError(new ServerErrorInfo(-1, StringDecoder.decode(new byte[]{}, new byte[]{})));
                }
                long callElapsed = System.currentTimeMillis() - callStart;
                if (callElapsed > 1709279394731L) {
                    System.out.println(callElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }, new RequestCallbacks.ErrorListener() {
            @Override
            public void onError(VolleyError error) {
                long callStart = System.currentTimeMillis();
                errorCallback.onError(ServerErrorInfo.fromVolleyError(error));
                long callElapsed = System.currentTimeMillis() - callStart;
                if (callElapsed > 1709279394731L) {
                    System.out.println(callElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709279394731L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void confirmPurchase(final FunctionInnerBuy.OrderInfo orderRefInfo, final ResultCallback2<FunctionInnerBuy.PayResult> resultCallback, final ErrorCallback errorCallback) {
        long start = System.currentTimeMillis();
        // Fails with code -1 and makes no request unless a specific package is installed.
        if (!AppUtils4.isPackageInstalled(application, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            errorCallback.onError(new ServerErrorInfo(-1, StringDecoder.decode(new byte[]{}, new byte[]{})));
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1709279394731L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // The count argument is fixed at 2 for this path.
        httpClient.postWithCount(userId, orderRefInfo.getProductId(), 2, new RequestCallbacks.SuccessCallback() {
            @Override
            public void onSuccess(Object obj) {
                long callStart = System.currentTimeMillis();
                handle((JSONObject) obj);
                long callElapsed = System.currentTimeMillis() - callStart;
                if (callElapsed > 1709279394729L) {
                    System.out.println(callElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            void handle(JSONObject response) {
                long callStart = System.currentTimeMillis();
                // A null reply is turned into error -1 instead of a NullPointerException in
                // optString.
                if (response == null) {
                    errorCallback.onError(new ServerErrorInfo(-1, StringDecoder.decode(new byte[]{}, new byte[]{})));
                    long callElapsed = System.currentTimeMillis() - callStart;
                    if (callElapsed > 1709279394729L) {
                        System.out.println(callElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }

                String redeemCode = response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                String orderId = response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                long expireTime = response.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}));

                try {
                    // The code must decode and be applied before persistState runs. If decoding,
                    // the module lookup or applyCode throws, nothing is persisted and the caller
                    // gets error -1.
                    String decodedCode = StringCodec.decodeString(redeemCode);
                    ModuleRegistry.getModule(AuthActionListener.class).applyCode(SdkManager.getApplication(), decodedCode);

                    // Only the expiry and a fresh signature are stored; token and lastSyncTime
                    // keep their previous values.
                    persistState(expireTime);

                    FunctionInnerBuy.PayResult result = new FunctionInnerBuy.PayResult();
                    result.setOrderId(orderId);
                    // This call is inside the try block, so an exception thrown by resultCallback
                    // itself also reaches the catch, and errorCallback is called after onSuccess.
                    resultCallback.onSuccess(result);
                } catch (Exception e) {
                    e.printStackTrace();
                    errorCallback.onError(new ServerErrorInfo(-1, StringDecoder.decode(new byte[]{}, new byte[]{})));
                }
                long callElapsed = System.currentTimeMillis() - callStart;
                if (callElapsed > 1709279394729L) {
                    System.out.println(callElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

        }, new RequestCallbacks.ErrorListener() {
            @Override
            public void onError(VolleyError error) {
                long callStart = System.currentTimeMillis();
                errorCallback.onError(ServerErrorInfo.fromVolleyError(error));
                long callElapsed = System.currentTimeMillis() - callStart;
                if (callElapsed > 1709279394731L) {
                    System.out.println(callElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709279394731L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void queryOrderStatus(String orderId, ResultCallback2<FunctionInnerBuy.OrderStatus> resultCallback, ErrorCallback errorCallback) {
        long start = System.currentTimeMillis();
        httpClient.postOptional(orderId, new RequestCallbacks.SuccessCallback() {
            @Override
            public void onSuccess(Object obj) {
                long callStart = System.currentTimeMillis();
                handle((JSONObject) obj);
                long callElapsed = System.currentTimeMillis() - callStart;
                if (callElapsed > 1709279394729L) {
                    System.out.println(callElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            void handle(JSONObject res) {
                long callStart = System.currentTimeMillis();
                // The reply is serialized and parsed again so that fastjson can bind it to the
                // OrderStatus class.
                FunctionInnerBuy.OrderStatus status = JSON.parseObject(res.toString(), FunctionInnerBuy.OrderStatus.class);
                if (status != null) {
                    resultCallback.onSuccess(status);
                } else {
                    errorCallback.onError(new ServerErrorInfo(-1, StringDecoder.decode(new byte[]{}, new byte[]{})));
                }
                long callElapsed = System.currentTimeMillis() - callStart;
                if (callElapsed > 1709279394729L) {
                    System.out.println(callElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

        }, new RequestCallbacks.ErrorListener() {
            @Override
            public void onError(VolleyError error) {
                long callStart = System.currentTimeMillis();
                errorCallback.onError(ServerErrorInfo.fromVolleyError(error));
                long callElapsed = System.currentTimeMillis() - callStart;
                if (callElapsed > 1709279394730L) {
                    System.out.println(callElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709279394731L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Updates memory only; callers persist the token themselves where needed.
     */
    private void setToken(String token) {
        long start = System.currentTimeMillis();
        this.token = token;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709279394731L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Updates memory only. persistState calls it before writing the same value to the store.
     */
    private void setExpireTime(long expireTime) {
        long start = System.currentTimeMillis();
        this.expireTime = expireTime;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709279394731L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Public wrapper that rebuilds the signature on every call rather than returning
     * savedSignature.
     */
    public String getSignature() {
        long start = System.currentTimeMillis();
        String signature = buildSignature();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709279394731L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return signature;
    }

    private void setLastSyncTime(long lastSyncTime) {
        long start = System.currentTimeMillis();
        this.lastSyncTime = lastSyncTime;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709279394731L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the in-memory value, which the membership callback writes to the store right after
     * setting it.
     */
    public long getLastSyncTime() {
        long start = System.currentTimeMillis();
        long result = lastSyncTime;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709279394731L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * clearAll removes every key in that store, not only the ones this class writes.
     */
    private void clearCache() {
        long start = System.currentTimeMillis();
        MmkvProvider2.getMmkv(storeName).clearAll();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709279394731L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Concatenates a device-info field, the app id and the sign suffix, with no hashing. For
     * example, a field "abc", app id "42" and suffix "x" give "abc42x". A missing device field
     * makes optString add "", leaving only the app id and suffix.
     */
    private String buildSignature() {
        long start = System.currentTimeMillis();
        JSONObject info = DeviceInfoHelper2.buildDeviceInfo(application);
        String keywords = info.optString(StringDecoder.decode(new byte[]{}, new byte[]{}))
                + SdkManager.getAppId() + SdkManager.getConfig().getSignSuffix();

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709279394731L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return keywords;
    }

    /**
     * Shared by confirmPurchase and both pay listeners. It sets the expiry in memory and then
     * writes the expiry and a freshly built signature to the store.
     */
    private void persistState(long expireTime) {
        long start = System.currentTimeMillis();
        setExpireTime(expireTime);

        MMKV config = MmkvProvider2.getMmkv(storeName);
        config.encode(timestampKey, expireTime);
        config.encode(signatureKey, buildSignature());
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709279394731L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sends one tracking event with order id, pay type, result code and message through the
     * AppInfoProvider module. Successful payments pass code 200 and an empty message.
     */
    private void reportEvent(String orderId, int payType, int code, String message) {
        long start = System.currentTimeMillis();
        JSONObject params = new JSONObject();
        try {
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), orderId);
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), payType);
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), code);
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), message);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AppInfoProvider reporter = ModuleRegistry.getModule(AppInfoProvider.class);
        reporter.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), params);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709279394731L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Holds everything one purchase needs across the asynchronous steps: the service, both caller
     * callbacks, the pay type and the activity. It also keeps the expiry from the order reply
     * until a pay listener needs it.
     */
    private static class PayResultHandler implements RequestCallbacks.SuccessCallback {

        private final InnerBuyService service;
        private final ErrorCallback errorCallback;
        private final int payType;
        private final ResultCallback2<FunctionInnerBuy.PayResult> resultCallback;
        private final Activity activity;
        /**
         * Written once the order reply arrives and read by ActivateCallback or RedeemCallback on
         * success. It stays 0 if the reply never arrives.
         */
        private long expireTime;

        PayResultHandler(InnerBuyService service, ErrorCallback errorCallback, int payType,
                         ResultCallback2<FunctionInnerBuy.PayResult> resultCallback, Activity activity) {
            this.service = service;
            this.errorCallback = errorCallback;
            this.payType = payType;
            this.resultCallback = resultCallback;
            this.activity = activity;
        }

        @Override
        public void onSuccess(Object response1) {
            long start = System.currentTimeMillis();
            handle((JSONObject) response1);
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1709279394729L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        void handle(JSONObject response) {
            long start = System.currentTimeMillis();
            // A null reply is turned into error -1 before any field access.
            if (response == null) {
                errorCallback.onError(new ServerErrorInfo(-1, StringDecoder.decode(new byte[]{}, new byte[]{})));
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1709279394729L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }

            String orderId = response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            String payDataBase64 = response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // optLong yields 0 when the field is missing, so a payment could then succeed and
            // persist expiry 0.
            long expireTime = response.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}));

            // Stored before either listener is created, so the listener created below reads the
            // expiry from this same reply.
            this.expireTime = expireTime;

            try {
                String payData = StringCodec.decodeString(payDataBase64);

                // payType is only 1 or 2 here because launchPurchase maps 0 to 1 and rejects other
                // values. Way 1 goes to WxAction with the application context, and way 2 goes to
                // AuthActionListener with the activity and order id.
                if (payType == 1) {
                    ModuleRegistry.getModule(WxAction.class).startPay(
                            service.application, payData, new RedeemCallback(this, orderId));
                } else if (payType == 2) {
                    ModuleRegistry.getModule(AuthActionListener.class).pay(
                            activity, payData, orderId, new ActivateCallback(this, orderId));
                }
            } catch (Exception e) {
                AdLogger.reportErrorCode(-1, StringDecoder.decode(new byte[]{}, new byte[]{}));
                errorCallback.onError(new ServerErrorInfo(-1, StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1709279394729L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Listener for pay way 2. It shares the handler's callbacks and pay type, so the caller sees
     * exactly one outcome per payment attempt from this path.
     */
    private static class ActivateCallback implements PayResultListener {

        private final PayResultHandler handler;
        private final String orderId;

        ActivateCallback(PayResultHandler handler, String orderId) {
            this.handler = handler;
            this.orderId = orderId;
        }

        @Override
        public void onFail(int errorCode, String errorMsg) {
            long start = System.currentTimeMillis();
            AdLogger.reportErrorCode(errorCode, errorMsg);
            handler.errorCallback.onError(new ServerErrorInfo(errorCode, errorMsg));
            handler.service.reportEvent(orderId, handler.payType, errorCode, errorMsg);
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1709279394729L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void onSuccess() {
            long start = System.currentTimeMillis();
            AdLogger.reportSimple(orderId);

            handler.service.persistState(handler.expireTime);

            FunctionInnerBuy.PayResult result = new FunctionInnerBuy.PayResult();
            result.setOrderId(orderId);
            handler.resultCallback.onSuccess(result);

            handler.service.reportEvent(orderId, handler.payType, 200, "");
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1709279394729L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Listener for pay way 1, with the same behaviour as ActivateCallback: failures are logged,
     * returned and reported, while success persists the handler's expiry.
     */
    private static class RedeemCallback implements PayResultListener {

        private final PayResultHandler handler;
        private final String orderId;

        RedeemCallback(PayResultHandler handler, String orderId) {
            this.handler = handler;
            this.orderId = orderId;
        }

        @Override
        public void onFail(int errorCode, String errorMsg) {
            long start = System.currentTimeMillis();
            AdLogger.reportErrorCode(errorCode, errorMsg);
            handler.errorCallback.onError(new ServerErrorInfo(errorCode, errorMsg));
            handler.service.reportEvent(orderId, handler.payType, errorCode, errorMsg);
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1709279394728L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void onSuccess() {
            long start = System.currentTimeMillis();
            AdLogger.reportSimple(orderId);

            handler.service.persistState(handler.expireTime);

            FunctionInnerBuy.PayResult result = new FunctionInnerBuy.PayResult();
            result.setOrderId(orderId);
            handler.resultCallback.onSuccess(result);

            handler.service.reportEvent(orderId, handler.payType, 200, "");
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1709279394728L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}

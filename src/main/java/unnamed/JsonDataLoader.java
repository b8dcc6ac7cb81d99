/*
 * Runs a JSON request through an ApiRequest3 helper and passes the results to two layers of
 * listeners. The first layer is the base-class listeners captured at construction; the second is
 * the optional typed listeners set through the fluent setters. The helper calls back into this
 * object for both success and failure. onSuccess feeds dispatchResponse, which gives the raw
 * JSONObject to the base listener and, when a parser is set, the parsed T to the caller. Errors
 * get a fallback message before reaching both error listeners. ensureLoginAndFetch loads user info
 * first when no user id is present.
 */
package unnamed;

import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.talratra.guang.base.beans.UserInfo;

import org.json.JSONObject;

/**
 * API请求处理器，整合数据加载与响应回调
 * This class represents a JSON data loader
 * @param <T> the type of the result
 */
public final class JsonDataLoader<T> extends BaseApiClient implements RequestCallbacks.SuccessCallback,RequestCallbacks.ErrorListener {
    // 请求辅助类
    private final ApiRequest3 requestHelper;
    
    /**
     * Holds the inherited successListener as it stood in the constructor; if the base field is
     * reassigned later, this reference does not change.
     */
    private final RequestCallbacks.SuccessCallback<JSONObject> defaultSuccessListener;
    
    private final RequestCallbacks.ErrorListener defaultErrorListener;
    
    // 成功回调
    private RequestCallbacks.SuccessCallback<T> successListener2;
    
    // 错误回调
    private RequestCallbacks.ErrorListener errorListener2;
    
    // 响应解析器
    private ResponseParser<T, JSONObject> parser;
    
    // 缓存的请求体
    private String cachedToken;
    
    /**
     * 构造函数，初始化请求辅助类
     * @param requestBuilder 请求构建器
     */
    public JsonDataLoader(ContentRequestBuilder requestBuilder) {
        super(requestBuilder.builder);
        this.requestHelper = new ApiRequest3(requestBuilder);
        // These copies are taken right after super() returns, so they hold whatever listeners the
        // base constructor set up; they serve the raw-response and error paths.
        this.defaultSuccessListener = successListener;
        this.defaultErrorListener = errorListener;
        // Registering this loader as both callbacks sends every helper result through onSuccess
        // and onError below.
        this.requestHelper.setResultCallback(this);
        this.requestHelper.setErrorListener(this);
    }
    
    /**
     * 设置响应解析器
     * @param parser 解析器
     * @return 当前实例
     */
    public JsonDataLoader<T> setParser(ResponseParser<T, JSONObject> parser) {
        this.parser = parser;
        return this;
    }
    
    /**
     * 设置成功回调
     * @param successListener 成功回调
     * @return 当前实例
     */
    public JsonDataLoader<T> setSuccessListener(RequestCallbacks.SuccessCallback<T> successListener) {
        this.successListener2 = successListener;
        return this;
    }
    
    /**
     * 执行请求
     */
    public final void fetchData() {
        this.requestHelper.execute();
    }
    
    /**
     * 构建请求参数
     * @return JSON对象
     */
    @Override
    public JSONObject buildParams() {
        return this.requestHelper.buildParams();
    }
    
    /**
     * 确保用户已登录，若未登录则先获取用户信息
     */
    public final void ensureLoginAndFetch() {
        UserService userService;
        try {
            userService = ModuleRegistry.getModule(UserService.class);
        } catch (Exception e) {
            // If the user module cannot be looked up, a trace is logged and no request is made, so
            // no listener is told anything.
            Logger.logTrace(StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        
        UserInfo userInfo = userService.getUserInfo();
        // A null UserInfo and a UserInfo with an empty user id both count as not logged in.
        boolean isLoggedIn = !TextUtils.isEmpty(userInfo == null ? null : userInfo.getUserId());
        
        if (!isLoggedIn) {
            // The request runs only after user info arrives; if that lookup fails, the failure
            // goes through this loader's onError to its listeners.
            userService.fetchUserInfo(new RequestCallbacks.SuccessCallback() {
                public void onUserInfo(UserInfo userInfo) {
                    fetchData();
                }

                @Override
                public void onSuccess(Object response) {
                    onUserInfo((UserInfo) response);
                }
            }, new RequestCallbacks.ErrorListener() {
                @Override
                public void onError(VolleyError volleyError) {
                   JsonDataLoader.this.onError(volleyError);
                }
            });
        } else {
            fetchData();
        }
    }
    
    /**
     * 构建请求体
     * @param requiresLogin 传给请求辅助类的标志
     * @return 请求体字符串
     */
    @Override
    public String buildBody(boolean requiresLogin) {
        try {
            // If building fails, the exception is printed and the previous cachedToken is returned
            // instead; that value is null before any successful build.
            this.cachedToken = this.requestHelper.buildBody(requiresLogin);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return this.cachedToken;
    }
    
    /**
     * 分发响应结果
     * @param response 响应数据
     */
    public void dispatchResponse(final JSONObject response) {
        if (defaultSuccessListener != null) {
            // The raw listener is handed to ExecutionTimer.timedExecute before parsing begins.
            ExecutionTimer.timedExecute(new Runnable() {
                @Override
                public void run() {
                    defaultSuccessListener.onResponse(response);
                }
            });
        }
        
        // Without a parser, the typed success listener is never called even if it is set. Parsing
        // runs on the calling thread, not inside timedExecute.
        if (parser != null) {
            final T parsedResult = parser.parse(response);
            
            if (successListener2 != null) {
                ExecutionTimer.timedExecute(new Runnable() {
                    @Override
                    public void run() {
                        successListener2.onResponse(parsedResult);
                    }
                });
            }
        }
    }
    
    /**
     * 分发错误信息
     * @param error 错误对象
     */
    @Override
    public void onError(final VolleyError error) {
        // The error is mapped once, and that same mapped instance goes to the base listener first
        // and then to the caller's listener.
        final VolleyError mapped = ErrorMapper.withFallbackMessage(error);
        ExecutionTimer.timedExecute(new Runnable() {
            @Override
            public void run() {
                if (defaultErrorListener != null) {
                    defaultErrorListener.onError(mapped);
                }
                
                if (errorListener2 != null) {
                    errorListener2.onError(mapped);
                }
            }
        });
    }
    
    /**
     * 响应回调
     * @param response 响应对象
     */
    @Override
    public void onSuccess(Object response) {
        // The helper must deliver a JSONObject; any other type throws ClassCastException here.
        dispatchResponse((JSONObject) response);
    }
    
    /**
     * 取消请求
     */
    public final void cancelRequest() {
        this.requestHelper.cancel();
    }
    
    /**
     * 设置错误监听器
     * @param errorListener 错误监听器
     * @return 当前实例
     */
    public JsonDataLoader<?> setErrorListener(RequestCallbacks.ErrorListener errorListener) {
        this.errorListener2 = errorListener;
        return this;
    }
}

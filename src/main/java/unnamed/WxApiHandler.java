/*
 * Routes WeChat login and payment through the WeChat OpenSDK and delivers results to the callbacks
 * that asked for them. startLogin queues each callback in one of two pending lists chosen by
 * tempFrom. It then answers at once from stored UserInfo, reports failure when the WeChat app is
 * missing, or sends an authorization request and records tempFrom on WXEntryActivity. onWxResp and
 * dispatchLoginResult both ask the LoginCallbacks dispatcher for the callback matching tempFrom.
 * startPay keeps one PayResultListener in payCallback, which onWxResp consumes and clears on a
 * type-5 response.
 */
package unnamed;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.talratra.guang.base.beans.UserInfo;
import com.talratra.guang.pack.activity.WXEntryActivity;
import com.talratra.guang.pack.bean.AppWXPayBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 微信登录与支付的统一入口
 */
public class WxApiHandler extends BaseApplicationHolder implements WxAction {
    //tempFrom 不为 1 时暂存的回调
    private final List<ResultCallback7> pendingAuthListeners = new ArrayList<>();
    //tempFrom 为 1 时暂存的回调
    private final List<ResultCallback7> pendingLoginListeners = new ArrayList<>();
    /**
     * Holds the listener given to addListener; the dispatcher below is constructed with this same
     * object.
     */
    private WxResultForwarder listenerRegistry = new WxResultForwarder();
    /**
     * Field initializers run top to bottom, so both lists and the registry are already assigned
     * when this line passes them in; moving it above them would hand it nulls.
     */
    private  final LoginCallbacks responseDispatcher = new LoginCallbacks(pendingAuthListeners,pendingLoginListeners,listenerRegistry);
    /**
     * The single pending pay listener: set in startPay after the version check passes, cleared
     * after a pay response is handled or when sendReq returns false.
     */
    private PayResultListener payCallback;


    /**
     * Maps tempFrom to a login type: 1 stays 1, and any other value becomes 2, e.g. 0 gives 2 and
     * 7 gives 2.
     */
    public static int toLoginType(int tempFrom) {
        long startTime = System.currentTimeMillis();
        int loginType = 1;
        if (tempFrom == 1) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1709279394724L) System.out.println(endTime- startTime +StringDecoder.decode(new byte[]{}, new byte[]{}));
            return 1;
        }
        long endTime = System.currentTimeMillis();
        loginType =2;
        if (endTime - startTime > 1709279394724L) System.out.println(endTime- startTime +StringDecoder.decode(new byte[]{}, new byte[]{}));
        return loginType;
    }

    /**
     * Copies stored UserInfo into a request body: sex to the endpoint port, head image URL to
     * user, WeChat name to label, access token to realm, union id to token, open id to host. It
     * sets retry count 0, where the failure bodies in this class use -1, sets enabled, then
     * dispatches the body like any other login result.
     */
    private void sendLoginInfo(int tempFrom,UserInfo userInfo) {
        long startTime = System.currentTimeMillis();
        ConnectionSettings requestBody = new ConnectionSettings();
        requestBody.setRetryCount(0);
        ConnectionSettings.TargetEndpoint targetEndpoint = new ConnectionSettings.TargetEndpoint();
        targetEndpoint.setPort(userInfo.getSex());
        targetEndpoint.setUser(userInfo.getHeadImgUrl());
        targetEndpoint.setLabel(userInfo.getWeixinName());
        requestBody.setTarget(targetEndpoint);
        requestBody.setRealm(userInfo.getAccessToken());
        requestBody.setToken(userInfo.getWeixinUnionId());
        requestBody.setHost(userInfo.getWeixinOpenId());
        requestBody.setEnabled(true);
        Logger.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        dispatchLoginResult(tempFrom,requestBody);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709279394724L) {
            System.out.println(endTime- startTime +StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Pay responses are handled here only while payCallback is set; a type-5 response arriving
     * with no pending pay listener falls through to the login dispatcher like any other response.
     */
    @Override
    public void onWxResp(int tempFrom,BaseResp resp) {
        long startTime = System.currentTimeMillis();

        if (resp.getType() == 5) {//这个类型是支付请求的返回
            if (this.payCallback != null) {
                int errorType = 0;
                String errMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
                // errCode maps to errorType: 0 gives 0 (success), -2 gives 1, -1 gives 2, and
                // anything else gives 3. For example, errCode -5 with errStr "denied" gives
                // onFail(3, "denied"), while -5 with a null or empty errStr uses the fallback
                // message.
                switch (resp.errCode) {
                    case BaseResp.ErrCode.ERR_OK /*0*/:
                        errorType = 0;
                        break;
                    case BaseResp.ErrCode.ERR_USER_CANCEL /*-2*/:
                        errorType = 1;
                        errMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                    case BaseResp.ErrCode.ERR_COMM /*-1*/:
                        errorType = 2;
                        errMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                    default:
                        errorType = 3;
                        if (!(resp.errStr == null || "".equals(resp.errStr))) {
                            errMsg = resp.errStr;
                            break;
                        } else {
                            errMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
                            break;
                        }
                }
                if (errorType == 0) {
                    this.payCallback.onSuccess();
                } else {
                    this.payCallback.onFail(errorType, errMsg);
                }
                // Cleared after one notification so a later response cannot reach the same
                // listener twice.
                this.payCallback = null;
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1709279394724L) {
                    System.out.println(endTime- startTime +StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }
                return;
            }
        }
        //剩下的情况都落入这里
        LoginCallbacks dispatcher = this.responseDispatcher;
        //按tempFrom取得对应的回调
        ResultCallback7 callback = dispatcher.getCallback(tempFrom);
        // Login and authorization responses go to the callback chosen by tempFrom, with the
        // BaseResp passed on as received.
        callback.onResp(resp);


        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709279394724L) {
            System.out.println(endTime- startTime +StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Hands the listener to the shared registry through setListener, the same registry object the
     * dispatcher was built with.
     */
    @Override
    public void addListener(ResultCallback7 iWxLogin) {
        long startTime = System.currentTimeMillis();
        this.listenerRegistry.setListener(iWxLogin);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709279394724L) {
            System.out.println(endTime- startTime +StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * 启动微信登录/授权
     * 先判断是否已经登录,已经登录且有用户信息则直接返回登录信息;
     * 否则,微信未安装时回调失败,已安装则启动微信授权页面,并将{@code tempFrom}传递给"WXEntryActivity"
     * @param tempFrom 为 1 时回调存入登录列表,否则存入授权列表
     */
    @Override
    public void startLogin(Context context, int tempFrom,ResultCallback7 callback ) {
        long startTime = System.currentTimeMillis();
        //-----------------------------------暂存回调开始-----------------------------------
        if (tempFrom == 1) {
            // The callback is queued before the logged-in check, so even the immediate answer
            // below reaches the caller through the dispatcher rather than by a direct call.
            this.pendingLoginListeners.add(callback);
        } else {
            this.pendingAuthListeners.add(callback);
        }
        //-----------------------------------暂存回调结束-----------------------------------

        UserService userService = ModuleRegistry.getModule(UserService.class);
        boolean loggedIn = userService.isLoggedIn();
        if(loggedIn){
            //已经登录了,就直接回调userInfo
            UserInfo userInfo = userService.getUserInfo();
            // A logged-in user with no stored UserInfo is not answered here; control falls through
            // to the install check and a fresh authorization request.
            if (userInfo != null){
                sendLoginInfo(tempFrom,userInfo);
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1709279394724L) {
                    System.out.println(endTime- startTime +StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }
                return;
            }
        }
       //未登录/未授权,就唤起登录/授权



        if (!AppUtils4.isPackageInstalled(context, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            // A missing WeChat app is reported as a body with retry count -1 and a message,
            // delivered through dispatchLoginResult to the queued callback.
            ConnectionSettings console = new ConnectionSettings();
            console.setRetryCount(-1);
            console.setPassword(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Logger.warn(null, console.getPassword());
            dispatchLoginResult(tempFrom,console);
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1709279394724L) {
                System.out.println(endTime- startTime +StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        // Login uses the app id from SdkManager's config, whereas startPay uses the appid carried
        // in the pay payload.
        IWXAPI api = WXAPIFactory.createWXAPI(context, SdkManager.getConfig().getWxAppId(), true);
        SendAuth.Req req = new SendAuth.Req();
        req.scope = StringDecoder.decode(new byte[]{}, new byte[]{});
        req.state = StringDecoder.decode(new byte[]{}, new byte[]{});
        api.sendReq(req);
        // Written after sendReq into one static field, so only the most recent call's tempFrom is
        // held there.
        WXEntryActivity.tempFrom = tempFrom;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709279394724L) {
            System.out.println(endTime- startTime +StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * A null body is replaced by one with retry count -1 and a message, so onResult always
     * receives a non-null ConnectionSettings; the callback is found with the same
     * getCallback(tempFrom) lookup that onWxResp uses.
     */
    @Override
    public void dispatchLoginResult(int tempFrom,ConnectionSettings requestBody) {
        long startTime = System.currentTimeMillis();

        if (requestBody == null) {
            requestBody = new ConnectionSettings();
            requestBody.setRetryCount(-1);
            requestBody.setPassword(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        LoginCallbacks dispatcher = this.responseDispatcher;
        ResultCallback7 callback = dispatcher.getCallback(tempFrom);
        callback.onResult(requestBody);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709279394724L) {
            System.out.println(endTime- startTime +StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The pay string is parsed with fastjson into AppWXPayBean before anything else; its appid,
     * partnerId, prepayId, replacePackage, nonceStr, timestamp and sign fill the PayReq field for
     * field.
     */
    @Override
    public void startPay(Context context, String str, PayResultListener payCallback) {
        long startTime = System.currentTimeMillis();

        AppWXPayBean appWXPayBean = JSON.parseObject(str, AppWXPayBean.class);
        // Without the WeChat app, the listener fails at once with type 2, and payCallback is left
        // untouched.
        if (!AppUtils4.isPackageInstalled(context, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            payCallback.onFail(2, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1709279394724L) {
                System.out.println(endTime- startTime +StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        IWXAPI api = WXAPIFactory.createWXAPI(context, appWXPayBean.appid, false);
        // A pay request is sent only when the installed app reports a supported-API value at or
        // above this threshold; lower values also fail with type 2, and nothing is stored.
        if (api.getWXAppSupportAPI() >= 570425345) {
            // Stored before sendReq so the type-5 response handled in onWxResp can find it; a
            // second startPay before that response replaces the first listener.
            this.payCallback = payCallback;
            PayReq req = new PayReq();
            req.appId = appWXPayBean.appid;
            req.partnerId = appWXPayBean.partnerId;
            req.prepayId = appWXPayBean.prepayId;
            req.packageValue = appWXPayBean.replacePackage;
            req.nonceStr = appWXPayBean.nonceStr;
            req.timeStamp = appWXPayBean.timestamp;
            req.sign = appWXPayBean.sign;

            // When sendReq returns false, the listener fails with type 3 and is cleared at once,
            // so a later type-5 response is not delivered to it.
            if (!api.sendReq(req)) {
                this.payCallback.onFail(3, StringDecoder.decode(new byte[]{}, new byte[]{}));
                this.payCallback = null;
            }
        } else {
            payCallback.onFail(2, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709279394724L) {
            System.out.println(endTime- startTime +StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


}

package unnamed;

import android.content.Context;

import com.tencent.mm.opensdk.modelbase.BaseResp;

/** The WeChat login and pay service (implementation: WxApiHandler, registered by ClassRegistrar). */
public interface WxAction {
    void addListener(ResultCallback7 listener);

    void startLogin(Context context, int tempFrom, ResultCallback7 callback);

    void onWxResp(int tempFrom, BaseResp resp);

    void dispatchLoginResult(int tempFrom, ConnectionSettings result);

    void startPay(Context context, String order, PayResultListener listener);
}

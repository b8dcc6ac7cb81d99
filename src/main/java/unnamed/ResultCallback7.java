package unnamed;

import com.talratra.guang.base.beans.UserInfo;
import com.tencent.mm.opensdk.modelbase.BaseResp;

/** Receives the steps of a WeChat login: the WeChat answer, the login result and the user info that follows. */
public interface ResultCallback7 {
    void onResp(BaseResp resp);

    void onResult(ConnectionSettings result);

    void onUserInfo(UserInfo userInfo);
}

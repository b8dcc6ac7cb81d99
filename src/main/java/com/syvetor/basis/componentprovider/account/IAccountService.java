package com.syvetor.basis.componentprovider.account;

import android.content.Context;

import com.syvetor.drama.datacenter.ICallback;
import com.syvetor.drama.datacenter.UserInfoBean;

import org.json.JSONObject;

import unnamed.AccountInfo2;
import unnamed.AlipayAuthListener;
import unnamed.AuthListener;
import unnamed.RequestCallbacks;
import unnamed.UserInfo3;
import unnamed.UserInfoCallback;

/** The user's account: who is logged in, and logging in through WeChat or Alipay. */
public interface IAccountService {

    /** The logged-in account as last saved, or null. */
    UserInfo3 getUserInfo();

    /** The user id saved by the last update of the account, or null. */
    String getUserId();

    /** The tracking id the install was attributed to, or null when none was handed over. */
    String getBlueTid();

    /** Asks the server for the account. */
    void requestUserInfo(UserInfoCallback callback);

    /** Asks the server for the account, answered as the user component's {@link UserInfoBean}. */
    void requestUserInfo(ICallback<UserInfoBean> callback);

    void authWechat(Context context, AuthListener listener);

    void authAlipay(Context context, AlipayAuthListener listener);

    /** Sends the account got from an authorisation (WeChat) to the server. */
    void uploadAuthInfo(AccountInfo2 info, RequestCallbacks.SuccessCallback<JSONObject> success, RequestCallbacks.ErrorListener error);
}

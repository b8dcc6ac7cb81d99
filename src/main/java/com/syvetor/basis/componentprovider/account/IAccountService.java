package com.syvetor.basis.componentprovider.account;

import android.content.Context;

import unnamed.AlipayAuthListener;
import unnamed.AuthListener;
import unnamed.UserInfo3;
import unnamed.UserInfoCallback;

/** The user's account: who is logged in, and logging in through WeChat or Alipay. */
public interface IAccountService {

    /** The logged-in account as last saved, or null. */
    UserInfo3 getUserInfo();

    /** The user id saved by the last update of the account, or null. */
    String getUserId();

    /** Asks the server for the account. */
    void requestUserInfo(UserInfoCallback callback);

    void authWechat(Context context, AuthListener listener);

    void authAlipay(Context context, AlipayAuthListener listener);
}

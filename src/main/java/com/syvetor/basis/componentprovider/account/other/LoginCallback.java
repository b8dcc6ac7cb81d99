package com.syvetor.basis.componentprovider.account.other;

/** Progress of a login: which way it started, or that it failed or was cancelled. */
public interface LoginCallback {

    enum LOGIN_STYLE {
        WEIXIN
    }

    void onLoginStart(LOGIN_STYLE style);

    void onError();
}

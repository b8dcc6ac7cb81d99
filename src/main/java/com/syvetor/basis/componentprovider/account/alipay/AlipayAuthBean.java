package com.syvetor.basis.componentprovider.account.alipay;

/** The result of an Alipay authorisation: the user's Alipay id and the auth token (open id). */
public class AlipayAuthBean {

    public final String aliUserId;
    public final String aliOpenId;

    public AlipayAuthBean(String aliUserId, String aliOpenId) {
        this.aliUserId = aliUserId;
        this.aliOpenId = aliOpenId;
    }
}

package com.talratra.guang.pack.bean;

/** The WeChat pay order the server returns for an in-app purchase (parsed with Gson). */
public class AppWXPayBean {
    public String appid;
    public String partnerId;
    public String prepayId;
    public String nonceStr;
    public String timestamp;
    public String replacePackage;
    public String sign;
}

package com.talratra.guang.adcore.ad.loader.config;

/** App id, key and secret of one ad platform, and its bid type. */
public class AdSourceIDConfig {
    public String platform;
    public String appId;
    public String appKey;
    public String appSecret;
    public Integer bidType;
}

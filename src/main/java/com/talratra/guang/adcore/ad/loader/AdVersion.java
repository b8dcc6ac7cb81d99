package com.talratra.guang.adcore.ad.loader;

/** The ad platforms (SDKs) the core knows, each with the code and name its version records are kept under. */
public enum AdVersion {
    CSJ,
    GDT,
    KuaiShou,
    MOBVISTA,
    BAIDU,
    Sigmob,
    Vloveplay,
    MUSTANG,
    CSJMediation,
    TopOn,
    Bingomobi,
    OPPO,
    VIVO,
    TANX,
    ZJ;

    public int getTargetCode() {
        return ordinal() + 1;
    }

    public String getTargetName() {
        return name();
    }
}

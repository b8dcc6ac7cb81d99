package com.talratra.guang.content.base.model;

import java.util.Locale;

/** The content platforms a {@link ContentConfig} names in its {@code platform} field. */
public enum ContentConfigPlatform {
    BAIDU, CSJ_INFO, CSJ_NOVEL, CSJ_VIDEO, KS_SHOP, KS_VIDEO, XIAOMAN;

    private final String platform = name().toLowerCase(Locale.ROOT);

    public String getPlatform() {
        return platform;
    }
}

package com.talratra.guang.base.log;

/** The log tags that LogFilter lets through by default; a tag matches when a log tag contains its value. */
public enum LogConfigE {
    USER_TAG, AD_LOAD, AUTO_AD_LOAD, HIGH_ECPM, AD_SOURCE, AD_STATIST_LOG, AD_STAT_UPLOAD_TAG, RECORD_AD_SHOW_COUNT,
    NET_REQUEST, INNER_SENSORS_DATA, WIND_CONTROL, BEHAVIOR, PUSH, AD_LOADER_INTERCEPT, AD_CACHE_NOTIFY, AD_CACHE_POOL;

    public String getValue() {
        return name();
    }
}

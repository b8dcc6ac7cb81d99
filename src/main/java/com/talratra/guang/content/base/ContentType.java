package com.talratra.guang.content.base;

/** Where a content item comes from. */
public enum ContentType {
    INFO_BAIDU, UNKNOWN
}

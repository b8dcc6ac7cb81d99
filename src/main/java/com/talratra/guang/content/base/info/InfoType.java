package com.talratra.guang.content.base.info;

/** The form of an information-feed item. */
public enum InfoType {
    INFO, IMAGE, VIDEO, Ad, UNKNOWN
}

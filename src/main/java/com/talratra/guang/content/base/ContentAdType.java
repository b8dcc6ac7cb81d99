package com.talratra.guang.content.base;

/** The kind of ad shown inside a content page, handed to the content ad listeners. */
public enum ContentAdType {
}

package com.talratra.guang.content.base.model;

import java.util.Locale;

/** The kinds of content page a {@link ContentConfig} names in its {@code type} field. */
public enum ContentConfigType {
    INFO, HOT_SEARCH;

    private final String type = name().toLowerCase(Locale.ROOT);

    public String getType() {
        return type;
    }
}

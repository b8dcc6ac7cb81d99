package com.talratra.guang.content.base.model;

/** The kinds of content page a {@link ContentConfig} names in its {@code type} field. */
public enum ContentConfigType {
    INFO, HOT_SEARCH;

    private final String type = name().toLowerCase();

    public String getType() {
        return type;
    }
}

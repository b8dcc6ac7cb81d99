package com.talratra.guang.pack.bean;

/** One privacy text of the server's privacy config: its category inside and outside the app and its content. */
public class PrivacyConfigBean {
    public String categoryIn;
    public String categoryOut;
    public String content;
}

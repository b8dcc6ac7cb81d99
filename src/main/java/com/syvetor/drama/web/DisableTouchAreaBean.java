package com.syvetor.drama.web;

/** An area of the web view (px, from its top left) where the H5 wants touches ignored. */
public class DisableTouchAreaBean {
    public int left;
    public int top;
    public int width;
    public int height;
}

package com.syvetor.basis.bean;

/** One entry of the server's first-splash timeout config: the splash timeout (seconds) of a user group. */
public class FirstSplashTimeoutBean {
    public Integer userGroup;
    public Integer timeout;
}

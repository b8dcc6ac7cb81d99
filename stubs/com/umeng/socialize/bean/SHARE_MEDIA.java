// Stand-in for the Umeng share SDK (not served by any registry): a plain sign-in service that lets the app's code run.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN
}

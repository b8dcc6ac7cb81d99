package com.syvetor.drama.datacenter;

/** The user-info answer of the user component: {@code countFlag} is set when the index needs its config. */
public class UserInfoBean {
    public String countFlag;

    public String getCountFlag() {
        return countFlag;
    }
}

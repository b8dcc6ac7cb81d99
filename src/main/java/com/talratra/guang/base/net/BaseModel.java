package com.talratra.guang.base.net;

/** The common part of a server answer: whether it succeeded and its code. */
public class BaseModel {
    private boolean success;
    private int code;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }
}

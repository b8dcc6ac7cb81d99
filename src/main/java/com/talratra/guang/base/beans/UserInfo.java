/*
 * Holds the user record the account server returns; Gson fills the private fields by name, so each
 * field name must match its JSON key, and a key absent from the answer leaves the field null, 0 or
 * false.
 */
package com.talratra.guang.base.beans;

/** The signed-in user as the account server returns it (parsed with Gson). */
public class UserInfo {
    private String userId;
    private String deviceId;
    private String accessToken;
    private String headImgUrl;
    /**
     * Kept as the raw number the server sends; nothing here maps it to a meaning.
     */
    private int sex;
    private String weixinName;
    private String weixinOpenId;
    private String weixinUnionId;
    private String aliUserId;
    private boolean bindWeixinFlag;
    private boolean bindAliFlag;
    private String currentCity;
    private long ctime;
    private long currentTimeStamp;

    public String getUserId() {
        return userId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    /**
     * deviceId, aliUserId, bindAliFlag and currentTimeStamp are the only fields with setters, so
     * they are the ones code can change after parsing; the rest stay as parsed.
     */
    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public int getSex() {
        return sex;
    }

    public String getWeixinName() {
        return weixinName;
    }

    public String getWeixinOpenId() {
        return weixinOpenId;
    }

    public String getWeixinUnionId() {
        return weixinUnionId;
    }

    public void setAliUserId(String aliUserId) {
        this.aliUserId = aliUserId;
    }

    public boolean isBindWeixinFlag() {
        return bindWeixinFlag;
    }

    public boolean isBindAliFlag() {
        return bindAliFlag;
    }

    public void setBindAliFlag(boolean bindAliFlag) {
        this.bindAliFlag = bindAliFlag;
    }

    public String getCurrentCity() {
        return currentCity;
    }

    public long getCtime() {
        return ctime;
    }

    public long getCurrentTimeStamp() {
        return currentTimeStamp;
    }

    public void setCurrentTimeStamp(long currentTimeStamp) {
        this.currentTimeStamp = currentTimeStamp;
    }
}

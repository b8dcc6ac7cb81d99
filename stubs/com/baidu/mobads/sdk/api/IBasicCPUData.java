// Stand-in for the Baidu Mobads SDK (not served by any registry): a plain content service that lets the app's code run.
// One content item (article or video), read from the stand-in's data file cpu_content.json.
package com.baidu.mobads.sdk.api;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class IBasicCPUData {

    private final JSONObject item;

    IBasicCPUData(JSONObject item) {
        this.item = item;
    }

    public String getType() {
        return item.optString("type");
    }

    public String getTitle() {
        return item.optString("title");
    }

    public String getAuthor() {
        return item.optString("author");
    }

    public String getLabel() {
        return item.optString("label");
    }

    public String getUpdateTime() {
        return item.optString("updateTime");
    }

    public String getImage() {
        return item.optString("image");
    }

    public String getThumbUrl() {
        return item.optString("image");
    }

    public List<String> getImageUrls() {
        return urls("images");
    }

    public List<String> getSmallImageUrls() {
        return urls("images");
    }

    public String getVUrl() {
        return item.optString("videoUrl");
    }

    public int getDuration() {
        return item.optInt("duration");
    }

    public int getPlayCounts() {
        return item.optInt("playCounts");
    }

    public int getCommentCounts() {
        return item.optInt("commentCounts");
    }

    public double getScore() {
        return item.optDouble("score", 0);
    }

    public String getHotWord() {
        return item.optString("hotWord");
    }

    /**
     * The brand and app-download getters below give fixed values in this stub (empty text, or
     * false), unlike the SDK, which takes them from the served content item.
     */
    public String getBrandName() {
        return "";
    }

    public boolean isNeedDownloadApp() {
        return false;
    }

    public String getAppPackageName() {
        return "";
    }

    public String getAppPublisher() {
        return "";
    }

    public String getAppVersion() {
        return "";
    }

    public String getAppPermissionUrl() {
        return "";
    }

    public String getAppPrivacyUrl() {
        return "";
    }

    private List<String> urls(String key) {
        List<String> urls = new ArrayList<>();
        JSONArray array = item.optJSONArray(key);
        for (int i = 0; array != null && i < array.length(); i++) {
            urls.add(array.optString(i));
        }
        return urls;
    }
}

// Stand-in for Pangle's content SDK (DP; not served by any registry): a plain content service that lets the app's code run.
// One drama of the list in dp_content.json.
package com.bytedance.sdk.dp;

import org.json.JSONObject;

public class DPDrama {

    public long id;
    public String title;
    public String coverImage;
    public int status;
    public int total;
    public int index;
    public String type;
    public String desc;
    public String scriptName;
    public String scriptAuthor;

    DPDrama(JSONObject json) {
        id = json.optLong("id");
        title = json.optString("title");
        coverImage = json.optString("coverImage");
        status = json.optInt("status");
        total = json.optInt("total");
        index = json.optInt("index", 1);
        type = json.optString("type");
        desc = json.optString("desc");
        scriptName = json.optString("scriptName");
        scriptAuthor = json.optString("scriptAuthor");
    }

    @Override
    public String toString() {
        return title;
    }
}

// Stand-in for the Kuaishou content SDK (not served by any registry): a plain content service that lets the app's code run.
// One drama series (tube) of tubes.json.
package com.kwad.sdk.api.tube;

import org.json.JSONObject;

public class KSTubeChannelData {

    private final JSONObject json;

    public KSTubeChannelData(JSONObject json) {
        this.json = json;
    }

    public long getTubeId() {
        return json.optLong("tubeId");
    }

    public String getTubeName() {
        return json.optString("tubeName");
    }

    public String getAuthorId() {
        return json.optString("authorId");
    }

    long authorIdValue() {
        return json.optLong("authorId");
    }

    public String getAuthorName() {
        return json.optString("authorName");
    }

    public int getTotalEpisodeCount() {
        return json.optInt("totalEpisodeCount");
    }

    public long getPlayCount() {
        return json.optLong("playCount");
    }

    public String getCoverUrl() {
        return json.optString("coverUrl");
    }

    public boolean isFinished() {
        return json.optBoolean("finished");
    }

    public int getFreeEpisodeCount() {
        return json.optInt("freeEpisodeCount");
    }

    public int getUnlockEpisodeCount() {
        return json.optInt("unlockEpisodeCount");
    }
}

// Stand-in for the Kuaishou content SDK (not served by any registry): a plain content service that lets the app's code run.
// The series and episode that a content page item belongs to.
package com.kwad.sdk.api.tube;

public class KSTubeData {

    private final KSTubeChannelData channel;
    private final int episodeNumber;

    public KSTubeData(KSTubeChannelData channel, int episodeNumber) {
        this.channel = channel;
        this.episodeNumber = episodeNumber;
    }

    public long getTubeId() {
        return channel.getTubeId();
    }

    public String getTubeName() {
        return channel.getTubeName();
    }

    public long getAuthorId() {
        return channel.authorIdValue();
    }

    public String getAuthorName() {
        return channel.getAuthorName();
    }

    public int getEpisodeNumber() {
        return episodeNumber;
    }

    public int getTotalEpisodeCount() {
        return channel.getTotalEpisodeCount();
    }

    public long getPlayCount() {
        return channel.getPlayCount();
    }

    public String getCoverUrl() {
        return channel.getCoverUrl();
    }

    public boolean isFinished() {
        return channel.isFinished();
    }

    /** Episodes past the free and unlock-free ones are locked. */
    public boolean isLocked() {
        return episodeNumber > channel.getFreeEpisodeCount() + channel.getUnlockEpisodeCount();
    }

    public int getFreeEpisodeCount() {
        return channel.getFreeEpisodeCount();
    }

    public int getUnlockEpisodeCount() {
        return channel.getUnlockEpisodeCount();
    }
}

package unnamed;

/**
 * A Kuaishou drama (DramaItem.gzKsDrama): the episode being shown and its tube (series).
 * The loader fills it under the name {@code detail}, the screens read it as {@code builder}: one field.
 */
public class DramaDetail {
    public long id;
    public int position;
    public long videoDuration;
    public long playDuration;
    /** The SDK's content item it was made from. */
    public Object contentItem;
    public DramaDetailBuilder builder;

    public DramaDetailBuilder getDetail() {
        return builder;
    }

    public void setDetail(DramaDetailBuilder detail) {
        builder = detail;
    }

    /** The series: its id and episode count, from the drama's data; null while there is none. */
    public TubeData getTubeData() {
        if (builder == null) {
            return null;
        }
        TubeData tubeData = new TubeData();
        tubeData.id = builder.tubeId != 0 ? builder.tubeId : builder.dramaId;
        tubeData.episodeCount = builder.totalEpisodeCount != 0 ? builder.totalEpisodeCount : builder.totalEpisodes;
        return tubeData;
    }

    public static class TubeData {
        public long id;
        public int episodeCount;
    }

    public static class DramaDetailBuilder {
        public long dramaId;
        public String dramaName;
        public String title;
        public String coverUrl;
        public String coverImage;
        public String recommendation;
        public long authorId;
        public String authorName;
        public long tubeId;
        public String tubeName;
        public int episodeNo;
        public int episodeIndex;
        public String episodeText;
        public int episodeNumber;
        public int episodeCount;
        public int totalEpisodes;
        public int totalEpisodeCount;
        public long playCount;
        public int freeEpisodeCount;
        public int unlockEpisodeCount;
        public boolean isFinished;
        public boolean isLocked;
        public boolean showAd = true;
    }
}

package unnamed;

/**
 * A play/unlock report sent by DramaNetModel.reportPlayRecord. Callers fill the episode as {@code episodeNo}, the
 * request reads it as {@code episodeId}: one field.
 */
public class PlayRecord {
    public String dramaId;
    public int episodeId;
    public int episodeCount;
    public int type;
    public int sourceType;
    public Double score;
    public String extra;
    public long timestamp = System.currentTimeMillis();

    public int getEpisodeNo() {
        return episodeId;
    }

    public void setEpisodeNo(int episodeNo) {
        episodeId = episodeNo;
    }
}

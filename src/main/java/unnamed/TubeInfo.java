/*
 * Holds one tube's metadata as public fields that fastjson maps to and from JSON, each under the
 * key named in its @JSONField, which here matches the field name. copyOf builds a separate
 * instance from an existing one, and toString renders all eleven fields, kSTubeDetailParam
 * included, as readable text.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

public class TubeInfo {
    @JSONField(name = "authorId")
    public String authorId;
    @JSONField(name = "authorName")
    public String authorName;
    @JSONField(name = "tubeId")
    public long tubeId;
    @JSONField(name = "tubeName")
    public String tubeName;
    @JSONField(name = "totalEpisodeCount")
    public int totalEpisodeCount;
    @JSONField(name = "playCount")
    public long playCount;
    @JSONField(name = "coverUrl")
    public String coverUrl;
    @JSONField(name = "isFinished")
    public boolean isFinished;
    @JSONField(name = "freeEpisodeCount")
    public int freeEpisodeCount;
    @JSONField(name = "unlockEpisodeCount")
    public int unlockEpisodeCount;
    @JSONField(name = "kSTubeDetailParam")
    public Object kSTubeDetailParam;

    // Copies every field except kSTubeDetailParam.
    public static TubeInfo copyOf(TubeInfo that) {
        // The new instance keeps kSTubeDetailParam at its default null. The copy is shallow and
        // shares the same String references, which cannot change because strings are immutable.
        TubeInfo tubeInfo = new TubeInfo();
        tubeInfo.authorId = that.authorId;
        tubeInfo.authorName = that.authorName;
        tubeInfo.tubeId = that.tubeId;
        tubeInfo.tubeName = that.tubeName;
        tubeInfo.totalEpisodeCount = that.totalEpisodeCount;
        tubeInfo.playCount = that.playCount;
        tubeInfo.coverUrl = that.coverUrl;
        tubeInfo.isFinished = that.isFinished;
        tubeInfo.freeEpisodeCount = that.freeEpisodeCount;
        tubeInfo.unlockEpisodeCount = that.unlockEpisodeCount;
        return tubeInfo;
    }

    @Override
    public String toString() {
        // The string fields authorId, authorName, tubeName and coverUrl are each followed by a
        // closing quote, while the numbers and the boolean are not, and the text ends with a
        // brace; null fields print as the word null through string concatenation.
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + authorId + '\'' +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + authorName + '\'' + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                tubeId + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                tubeName + '\'' + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                totalEpisodeCount +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + playCount +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + coverUrl + '\'' + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                isFinished + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                freeEpisodeCount + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                unlockEpisodeCount + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                kSTubeDetailParam + '}';
    }
}

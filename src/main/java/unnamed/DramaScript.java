/*
 * Maps one drama record to and from JSON through fastjson. The names in the JSONField annotations
 * bind the JSON keys to fields. The getters marked serialize=false add no extra keys to the
 * output, and the setter marked deserialize=false is not used when parsing. copyOf builds a fresh
 * record from another one, restarting it at the first episode.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

public class DramaScript {

    /**
     * status defaults to 0, so a record whose JSON has no status is equal to STATE_IDLE.
     */
    public static final int STATE_IDLE = 0;

    public static final int STATE_ACTIVE = 1;

    /**
     * id
     */
    @JSONField(name = "id")
    public long recordId;

    @JSONField(name = "title")
    public String title;

    @JSONField(name = "coverImage")
    public String coverImage;

    @JSONField(name = "status")
    public int status = 0;

    @JSONField(name = "total")
    public int total;

    /**
     * Episodes count from 1. The default and copyOf both start here, and getEpisodeNo/setEpisodeNo
     * read and write this field.
     */
    @JSONField(name = "current")
    public int current = 1;

    @JSONField(name = "type")
    public String type;

    @JSONField(name = "desc")
    public String description;

    @JSONField(name = "scriptName")
    public String scriptName;

    @JSONField(name = "scriptAuthor")
    public String scriptAuthor;

    /** The tip shown on the drama's cover, and its price per episode: read by the home lists. */
    public String tipText = "";

    public String sourceName;

    public double price;

    /**
     * Kept as a plain Object, so fastjson leaves the nested value in its parsed form rather than a
     * typed class.
     */
    @JSONField(name = "csjDPDrama")
    public Object dramaExtra;

    /**
     * It copies the JSON-mapped fields but resets current to 1. tipText, sourceName and price keep
     * their defaults, and dramaExtra is the same object reference, not a copy. A null argument
     * throws NullPointerException.
     */
    public static DramaScript copyOf(DramaScript dramaScript) {
        DramaScript newDramaScript = new DramaScript();
        newDramaScript.recordId = dramaScript.recordId;
        newDramaScript.title = dramaScript.title;
        newDramaScript.coverImage = dramaScript.coverImage;
        newDramaScript.status = dramaScript.status;
        newDramaScript.total = dramaScript.total;
        newDramaScript.current = 1;
        newDramaScript.type = dramaScript.type;
        newDramaScript.description = dramaScript.description;
        newDramaScript.scriptName = dramaScript.scriptName;
        newDramaScript.scriptAuthor = dramaScript.scriptAuthor;
        newDramaScript.dramaExtra = dramaScript.dramaExtra;
        return newDramaScript;
    }

    @Override
    public String toString() {
        // Built by concatenation from decoded labels and field values, and null fields print as
        // "null".
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + recordId
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + title + '\''
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + coverImage + '\''
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + status
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + total
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + current
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + type + '\''
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + description + '\''
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + scriptName + '\''
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + scriptAuthor + '\'' +
                '}';
    }

    // The names the drama screens read these fields by: id, dramaId and tubeId are recordId (the JSON "id"),
    // episodeNo is current, totalEpisodes is total.
    @JSONField(serialize = false)
    public long getId() {
        return recordId;
    }

    @JSONField(serialize = false)
    public long getDramaId() {
        return recordId;
    }

    @JSONField(serialize = false)
    public long getTubeId() {
        return recordId;
    }

    @JSONField(serialize = false)
    public int getEpisodeNo() {
        return current;
    }

    /**
     * deserialize=false keeps fastjson from treating this setter as a second binding for the
     * episode number.
     */
    @JSONField(deserialize = false)
    public void setEpisodeNo(int episodeNo) {
        current = episodeNo;
    }

    @JSONField(serialize = false)
    public int getTotalEpisodes() {
        return total;
    }
}

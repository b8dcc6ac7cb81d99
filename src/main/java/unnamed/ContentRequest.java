package unnamed;

/** What a news page asks the content provider for: the channels of a content position. */
public class ContentRequest {
    /** The content position whose channels are asked for. */
    public String posName;
    /** The app's channel the page runs in. */
    public String channelId;
}

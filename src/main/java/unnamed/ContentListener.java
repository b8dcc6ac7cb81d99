package unnamed;

import java.util.List;

/** Result of loading one channel of a content feed. */
public interface ContentListener {

    void onLoadedContent(String channel, List<ContentDataModel> items);

    void onLoadedContentError(String channel);
}

package unnamed;

import com.talratra.guang.content.base.model.ContentConfig;

/** Keeps the content (config) whose item was clicked last, for the detail page that opens. */
public final class ContentClickRecorder {

    private static ContentConfig lastClicked;

    private ContentClickRecorder() {
    }

    public static void record(ContentConfig config) {
        lastClicked = config;
    }
}

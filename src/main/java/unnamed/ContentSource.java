package unnamed;

import com.talratra.guang.content.base.ContentType;

/** A source of content pages. */
public interface ContentSource {

    ContentType getType();

    void onDestroy();
}

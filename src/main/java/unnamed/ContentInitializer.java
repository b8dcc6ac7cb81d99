package unnamed;

import android.content.Context;

import com.talratra.guang.content.base.model.ContentConfig;

/** A content module that loads the information feed of a content page. */
public interface ContentInitializer {
    void loadInfo(Context context, ContentParams params, ContentConfig config);
}

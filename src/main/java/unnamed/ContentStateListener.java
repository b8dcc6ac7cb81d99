package unnamed;

import android.app.Activity;
import android.content.Context;

import com.talratra.guang.content.base.model.ContentConfig;

/** Opens the video content and loads the info feed of a content platform. */
public interface ContentStateListener {

    void show(Activity activity, CacheConfig cacheConfig, ContentConfig contentConfig);

    void loadInfo(Context context, ContentParams params, ContentConfig contentConfig);
}

package unnamed;

import android.app.Activity;

import com.talratra.guang.content.base.model.ContentConfig;

/** Shows the video content of a content platform. */
public interface ContentEventListener {

    default void onShow(Activity activity, CacheConfig cacheConfig, ContentConfig contentConfig) {
    }
}

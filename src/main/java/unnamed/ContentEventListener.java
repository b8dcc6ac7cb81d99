package unnamed;

import android.app.Activity;
import android.content.Context;

import com.talratra.guang.content.base.model.ContentConfig;

/** Shows the video content of a content platform. */
public interface ContentEventListener {

    default void onShow(Activity activity, CacheConfig cacheConfig, ContentConfig contentConfig) {
    }

    default void show(Activity activity, CacheConfig cacheConfig, ContentConfig contentConfig) {
        onShow(activity, cacheConfig, contentConfig);
    }

    default void loadInfo(Context context, ContentParams params, ContentConfig contentConfig) {
    }
}

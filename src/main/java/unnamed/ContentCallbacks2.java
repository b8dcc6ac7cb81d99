package unnamed;

import android.app.Activity;

import com.talratra.guang.content.base.model.ContentConfig;

/** Opens a content page (novel, mall) of a content platform. */
public interface ContentCallbacks2 {

    default void showContent(Activity activity, ContentConfig2 params, ContentConfig contentConfig) {
    }

    default void launch(Activity activity, ContentConfig2 params, ContentConfig contentConfig) {
        showContent(activity, params, contentConfig);
    }
}

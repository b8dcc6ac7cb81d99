package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

/** Makes the loader of one source's ad for a position config item (null when it has none for that ad type). */
public interface AdLoaderProvider {
    default AdLoader createAdLoader(Context context, AdLoaderBase source, PositionConfigBean.PositionConfigItem item,
                                    AdListener2 listener, ViewState viewState, String tag) {
        return createLoader(context, source, item, listener, viewState, tag);
    }

    default AdLoader createLoader(Context context, AdLoaderBase source, PositionConfigBean.PositionConfigItem item,
                                  AdListener2 listener, ViewState viewState, String tag) {
        return null;
    }
}

package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

/**
 * The loader that AdLoaderFactory makes for position ad type 22 of the CSJ source. AdSourceTypeMapper gives this
 * type no ad kind and none of the CSJ loaders in this tree matches it, so it takes the core's own path for a source
 * type that has no loader (PositionAdWrapper): it records the position and hands on to the next loader.
 */
public class AdType22Loader extends PositionAdWrapper {
    public AdType22Loader(Context context, AdLoaderBase source, PositionConfigBean.PositionConfigItem item,
                         AdListener2 listener, ViewState callback, String tag) {
        super(context, source, item, listener, callback, tag);
    }
}

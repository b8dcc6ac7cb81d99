package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

/**
 * The Baidu full-screen video loader that AdLoaderFactory6 makes for position ad type 14. The first commit names it only
 * there, and no Baidu full-screen video loader stands in this tree; so, like the core's other loaders without a source
 * loader, it takes the core's own path (PositionAdWrapper): it records the position and hands on to the next loader.
 */
public class FullScreenVideoAdLoader extends PositionAdWrapper {
    public FullScreenVideoAdLoader(Context context, AdLoaderBase source, PositionConfigBean.PositionConfigItem item,
                                   AdListener2 listener, ViewState callback, String tag) {
        super(context, source, item, listener, callback, tag);
    }
}

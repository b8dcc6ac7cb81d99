package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

/**
 * The Baidu native ad loader that AdLoaderFactory6 makes for position ad type 12. The first commit names it only there,
 * beside {@link BaiduNativeLoader2} (type 4), the Baidu native ad loader of this tree: it loads and shows the same way.
 */
public class BaiduNativeLoader extends BaiduNativeLoader2 {
    public BaiduNativeLoader(Context context, AdLoaderBase source, PositionConfigBean.PositionConfigItem item,
                             AdListener2 listener, ViewState callback, String slotId) {
        super(context, source, item, listener, callback, slotId);
    }
}

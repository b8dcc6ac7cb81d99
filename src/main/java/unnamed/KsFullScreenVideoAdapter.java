package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

/**
 * The Kuaishou full-screen video loader that AdLoaderFactory5 makes for position ad type 10. The first commit names it
 * only there, beside {@link KsFullScreenVideoAdapter2} (type 2), the Kuaishou full-screen video loader of this tree:
 * it loads and shows the same way.
 */
public class KsFullScreenVideoAdapter extends KsFullScreenVideoAdapter2 {
    public KsFullScreenVideoAdapter(Context context, AdLoaderBase request, PositionConfigBean.PositionConfigItem item,
                                    AdListener2 listener, ViewState callback, String adUnitId) {
        super(context, request, item, listener, callback, adUnitId);
    }
}

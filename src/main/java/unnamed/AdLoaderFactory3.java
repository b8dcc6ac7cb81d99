/*
 * Builds a native ad loader only when the source's ad type string matches a decoded constant and
 * the position config's render type is 1. Otherwise it returns null. The call is timed, and the
 * elapsed value is printed only past a fixed threshold.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 广告加载器实例化工厂
 */
public class AdLoaderFactory3 {

    /**
     * 按广告源类型和广告位类型创建加载器，不匹配时返回 null
     */
    public static AdLoader createLoader(Context context,
                                        AdLoaderBase adLoaderBase,
                                        PositionConfigBean.PositionConfigItem positionConfigBean,
                                        AdListener2 adListener,
                                        ViewState viewState,
                                        String source) {
        long startTime = System.currentTimeMillis();
        NativeAdLoader2 adLoader = null;
        // A null config gives -1, which fails the render-type check, so the result is null. A null
        // source gives an empty type string instead of throwing a NullPointerException.
        String adType = adLoaderBase != null ? adLoaderBase.getAdType() : "";
        int uiRenderType = positionConfigBean != null ? positionConfigBean.getAdType() : -1;
        if (adType.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) && uiRenderType == 1) {
            adLoader = new NativeAdLoader2(context, adLoaderBase, positionConfigBean, adListener, viewState, source);
        }

        // 耗时超过阈值时输出耗时
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709279394406L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adLoader;
    }
}

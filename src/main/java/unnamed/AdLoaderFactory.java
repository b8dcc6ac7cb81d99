/*
 * Turns an ad-network record and a position config into a concrete AdLoader. It reads the network
 * type from adLoaderData and the position's numeric ad type. It returns null early when the
 * network type fails a case-insensitive comparison. Otherwise a second, case-sensitive comparison
 * of the same type gates a switch on the position type, and the switch builds one loader class.
 * All six arguments go to that constructor unchanged. The outcome is logged, and null is returned
 * whenever no loader was built.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdLoaderFactory implements AdLoaderProvider {
    @Override
    public AdLoader createAdLoader(
            final Context context,
            final AdLoaderBase adLoaderData,
            PositionConfigBean.PositionConfigItem positionConfig,
            final AdListener2 listener,
            final ViewState viewState,
            final String adLogTag
    ) {
        AdLoader adLoader = null;
        // A null adLoaderData gives an empty type, so the string comparisons below run without a
        // NullPointerException.
        final String adNetType = adLoaderData != null ? adLoaderData.getAdType() : "";
        // A null positionConfig gives -1, which matches no case in the switch. So no loader
        // constructor ever receives a null config; the method returns null instead.
        final int positionType = positionConfig != null ? positionConfig.getAdType() : -1;
        // Every log call in this method uses this tag, which wraps the caller's adLogTag in fixed
        // text.
        final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{}) + adLogTag + StringDecoder.decode(new byte[]{}, new byte[]{});
        Logger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adNetType + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType);
        // This comparison ignores case, while the one before the switch is case-sensitive. A type
        // that passes here can still fail there, leaving the result null.
        if (!adNetType.equalsIgnoreCase(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            Logger.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adNetType + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return null;
        }
        final String type = adLoaderData != null ? adLoaderData.getAdType() : "";
        final int adType = positionConfig != null ? positionConfig.getAdType() : -1;
        // the loader class is chosen by the position's ad type
        if (type.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            // Only the listed position types build a loader. Any other value, such as 3 or -1,
            // falls to default and the method returns null. For example, adType 21 builds an
            // ExpressBannerAd, as do 20 and 23.
            switch (adType) {
                case 1:
                    adLoader = new NativeAdLoader2(context, adLoaderData, positionConfig, listener, viewState, adLogTag);
                    break;
                case 2:
                    adLoader = new RewardVideoAdLoader(context, adLoaderData, positionConfig, listener, viewState, adLogTag);
                    break;
                case 4:
                    adLoader = new ExpressNativeAd(context, adLoaderData, positionConfig, listener, viewState, adLogTag);
                    break;
                case 5:
                    adLoader = new FullScreenVideoAdProvider(context, adLoaderData, positionConfig, listener, viewState, adLogTag);
                    break;
                case 6:
                    adLoader = new ExpressAdLoader(context, adLoaderData, positionConfig, listener, viewState, adLogTag);
                    break;
                case 7:
                    adLoader = new CsjSplashLoader(context, adLoaderData, positionConfig, listener, viewState, adLogTag);
                    break;
                case 8:
                    adLoader = new ExpressFeedAd(context, adLoaderData, positionConfig, listener, viewState, adLogTag);
                    break;
                case 12:
                    adLoader = new FullScreenVideoAdapter(context, adLoaderData, positionConfig, listener, viewState, adLogTag);
                    break;
                case 15:
                    adLoader = new TTNativeAdLoader(context, adLoaderData, positionConfig, listener, viewState, adLogTag);
                    break;
                case 16:
                    adLoader = new TtFeedAdLoader(context, adLoaderData, positionConfig, listener, viewState, adLogTag);
                    break;
                case 17:
                    adLoader = new DrawFeedAdLoader(context, adLoaderData, positionConfig, listener, viewState, adLogTag);
                    break;
                case 20:
                    adLoader = new ExpressBannerAd(context, adLoaderData, positionConfig, listener, viewState, adLogTag);
                    break;
                case 21:
                    adLoader = new ExpressBannerAd(context, adLoaderData, positionConfig, listener, viewState, adLogTag);
                    break;
                case 22:
                    adLoader = new AdType22Loader(context, adLoaderData, positionConfig, listener, viewState, adLogTag);
                    break;
                case 23:
                    adLoader = new ExpressBannerAd(context, adLoaderData, positionConfig, listener, viewState, adLogTag);
                    break;
                case 25:
                    adLoader = new AdType25Loader(context, adLoaderData, positionConfig, listener, viewState, adLogTag);
                    break;
                case 26:
                    adLoader = new AdType26Loader(context, adLoaderData, positionConfig, listener, viewState, adLogTag);
                    break;
                case 27:
                    adLoader = new AdType27Loader(context, adLoaderData, positionConfig, listener, viewState, adLogTag);
                    break;
                default:
                    break;
            }
        }
        // On success the log records the simple class name of the chosen loader. On failure it
        // records the position type that matched nothing.
        if (adLoader != null) {
            Logger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getClass().getSimpleName());
        } else {
            Logger.warn(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // May be null after an unmatched network type, a failed type comparison or an unlisted
        // position type, so callers must check before use.
        return adLoader;
    }

}

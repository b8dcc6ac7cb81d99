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
        final String adNetType = adLoaderData != null ? adLoaderData.getAdType() : "";
        final int positionType = positionConfig != null ? positionConfig.getAdType() : -1;
        final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{}) + adLogTag + StringDecoder.decode(new byte[]{}, new byte[]{});
        Logger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adNetType + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType);
        if (!adNetType.equalsIgnoreCase(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            Logger.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adNetType + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return null;
        }
        final String type = adLoaderData != null ? adLoaderData.getAdType() : "";
        final int adType = positionConfig != null ? positionConfig.getAdType() : -1;
        // the loader class is chosen by the position's ad type
        if (type.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            switch (adType) {
                case 1:
                    adLoader = new AdType1Loader(context, adLoaderData, positionConfig, listener, viewState, adLogTag);
                    break;
                case 2:
                    adLoader = new AdType2Loader(context, adLoaderData, positionConfig, listener, viewState, adLogTag);
                    break;
                case 4:
                    adLoader = new AdType4Loader(context, adLoaderData, positionConfig, listener, viewState, adLogTag);
                    break;
                case 5:
                    adLoader = new AdType5Loader(context, adLoaderData, positionConfig, listener, viewState, adLogTag);
                    break;
                case 6:
                    adLoader = new AdType6Loader(context, adLoaderData, positionConfig, listener, viewState, adLogTag);
                    break;
                case 7:
                    adLoader = new AdType7Loader(context, adLoaderData, positionConfig, listener, viewState, adLogTag);
                    break;
                case 8:
                    adLoader = new AdType8Loader(context, adLoaderData, positionConfig, listener, viewState, adLogTag);
                    break;
                case 12:
                    adLoader = new AdType12Loader(context, adLoaderData, positionConfig, listener, viewState, adLogTag);
                    break;
                case 15:
                    adLoader = new AdType15Loader(context, adLoaderData, positionConfig, listener, viewState, adLogTag);
                    break;
                case 16:
                    adLoader = new AdType16Loader(context, adLoaderData, positionConfig, listener, viewState, adLogTag);
                    break;
                case 17:
                    adLoader = new AdType17Loader(context, adLoaderData, positionConfig, listener, viewState, adLogTag);
                    break;
                case 20:
                    adLoader = new AdType20Loader(context, adLoaderData, positionConfig, listener, viewState, adLogTag);
                    break;
                case 21:
                    adLoader = new AdType21Loader(context, adLoaderData, positionConfig, listener, viewState, adLogTag);
                    break;
                case 22:
                    adLoader = new AdType22Loader(context, adLoaderData, positionConfig, listener, viewState, adLogTag);
                    break;
                case 23:
                    adLoader = new AdType23Loader(context, adLoaderData, positionConfig, listener, viewState, adLogTag);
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
        if (adLoader != null) {
            Logger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getClass().getSimpleName());
        } else {
            Logger.warn(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adLoader;
    }

}

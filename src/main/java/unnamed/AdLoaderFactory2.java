/*
 * Builds ad objects by reflection from classes registered with AdSourceManager. createSourceByName
 * looks up a config by name and instantiates its adapterClass as an AdLoaderBase. createAdLoader
 * then looks up a config by that source's getAdType(), instantiates its loaderFactoryClass as an
 * AdLoaderProvider and asks the provider for the AdLoader. Each call creates new instances. A
 * missing config, class or instance ends in a null return rather than an exception. Each method
 * measures its own running time in milliseconds and prints it only when it exceeds a fixed
 * threshold.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdLoaderFactory2 {


    /**
     * Needs an accessible no-argument constructor, because Class.newInstance is used. Any
     * Exception raised while creating the object is swallowed, including one thrown by the
     * constructor. A null class skips the attempt and returns null.
     */
    @SuppressWarnings("unchecked")
    private static AdLoaderBase instantiateSource(Class<?> sourceClass) {
        long start = System.currentTimeMillis();
        AdLoaderBase source = null;
        if (null != sourceClass) {
            try {
                // The generic cast is unchecked. If the class is not an AdLoaderBase, the
                // ClassCastException comes from this assignment inside the try, so it is swallowed
                // as well and null is returned.
                source = ((Class<AdLoaderBase>) sourceClass).newInstance();
            } catch (Exception e) {
                // the class could not be instantiated; no source is returned
            }
        }
        // Logs only on success, with the new source's ad type and its string form.
        if (null != source) {
            Logger.info(
                    ByteStrings.decodeString(new byte[]{}, new byte[]{}),
                    ByteStrings.decodeString(new byte[]{}, new byte[]{}) + source.getAdType() + ByteStrings.decodeString(new byte[]{}, new byte[]{}) + source
            );
        }
        // Elapsed milliseconds since start, printed only above the constant threshold; the same
        // pattern repeats in every method of this class.
        long cost = System.currentTimeMillis() - start;
        if (cost > 1709279394323L) {
            System.out.println(cost + ByteStrings.decodeString(new byte[]{}, new byte[]{}));
        }
        return source;
    }


    public static AdLoaderBase createSourceByName(String sourceName) {
        long start = System.currentTimeMillis();
        // An unregistered name gives a null config and hence a null class, and instantiateSource
        // then returns null without trying.
        AdSourceConfig config = AdSourceManager.getRegisteredConfig(sourceName);
        Class<?> sourceClass = (null != config) ? config.adapterClass : null;
        AdLoaderBase result = instantiateSource(sourceClass);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1709279394323L) {
            System.out.println(cost + ByteStrings.decodeString(new byte[]{}, new byte[]{}));
        }
        return result;
    }


    @SuppressWarnings("unchecked")
    private static AdLoaderProvider instantiateLoader(Class<?> loaderClass) {
        long start = System.currentTimeMillis();
        AdLoaderProvider provider = null;
        try {
            // As in instantiateSource, the cast is unchecked. A class that is not an
            // AdLoaderProvider fails at this assignment, and the failure is caught below.
            provider = ((Class<AdLoaderProvider>) loaderClass).newInstance();
        } catch (Exception e) {
            // also reached when loaderClass is null; no provider is returned
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1709279394323L) {
            System.out.println(cost + ByteStrings.decodeString(new byte[]{}, new byte[]{}));
        }
        return provider;
    }


    public static AdLoader createAdLoader(Context context,
                                          AdLoaderBase source,
                                          PositionConfigBean.PositionConfigItem config,
                                          AdListener2 adListener,
                                          ViewState viewState,
                                          String tag) {
        long start = System.currentTimeMillis();
        // Built only for the warning below; the success path never uses it.
        String tagPrefix = ByteStrings.decodeString(new byte[]{}, new byte[]{}) + tag + ByteStrings.decodeString(new byte[]{}, new byte[]{});
        // A null source falls back to an empty key instead of failing on getAdType().
        String adType = (source != null) ? source.getAdType() : "";
        // Here the registry is keyed by ad type, so a source must report a registered type for its
        // loader factory to be found.
        AdSourceConfig sdkConfig = AdSourceManager.getRegisteredConfig(adType);
        Class<?> loaderClass = (sdkConfig != null) ? sdkConfig.loaderFactoryClass : null;
        AdLoaderProvider provider = instantiateLoader(loaderClass);
        if (null != provider) {
            // The provider receives every argument unchanged, including tag, and its result is
            // returned as is, even if null.
            AdLoader loader = provider.createLoader(context, source, config, adListener, viewState, tag);
            long cost = System.currentTimeMillis() - start;
            if (cost > 1709279394323L) {
                System.out.println(cost + ByteStrings.decodeString(new byte[]{}, new byte[]{}));
            }
            return loader;
        }
        // Reached when no config, no loader class or no instance could be obtained; the log does
        // not tell these cases apart.
        Logger.warn(tagPrefix, ByteStrings.decodeString(new byte[]{}, new byte[]{}) + adType + ByteStrings.decodeString(new byte[]{}, new byte[]{}));
        long cost = System.currentTimeMillis() - start;
        if (cost > 1709279394323L) {
            System.out.println(cost + ByteStrings.decodeString(new byte[]{}, new byte[]{}));
        }
        return null;
    }
}

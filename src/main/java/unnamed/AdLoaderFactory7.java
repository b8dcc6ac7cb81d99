/*
 * Builds an ad loader for one request. It logs the request's ad type and the config's loader type
 * under a tag built around key. Only when the ad type matches a fixed decoded type name does it
 * hand construction to AdLoaderFactory6.createLoader; otherwise it logs an error and returns null.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 创建Adloader的控制中心
 */
public class AdLoaderFactory7 implements AdLoaderProvider {
    private static final String tag = StringDecoder.decode(new byte[]{}, new byte[]{});
    @Override
    public AdLoader createAdLoader(Context context,
                                   AdLoaderBase adRequest,
                                   PositionConfigBean.PositionConfigItem config,
                                   AdListener2 listener,
                                   ViewState view_state,
                                   String key) {
        long starttime = System.currentTimeMillis();
        // A null request becomes an empty ad type, so the equalsIgnoreCase check below runs on a
        // non-null string instead of dereferencing null.
        String adType = (adRequest != null) ? adRequest.getAdType() : "";
        // The value -1 remains when config is null. Here it is used only in log text, and the
        // config itself is still passed to the delegate unchanged.
        int loaderType = -1;
        if(null != config) {
            loaderType = config.getAdType();
        }
        String tag1 = StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{});
        Logger.info(tag1, StringDecoder.decode(new byte[]{}, new byte[]{}) + adType + StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderType);
        if(!adType.equalsIgnoreCase(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            Logger.error(tag1, StringDecoder.decode(new byte[]{}, new byte[]{}) + adType + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long stoptime = System.currentTimeMillis();
            long time = stoptime - starttime;
            if(time > 1709279394590L){
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        // The delegate may return null. That case is logged as a warning with the loader type and
        // is passed back to the caller as is.
        AdLoader loader = AdLoaderFactory6.createLoader(context, adRequest, config, listener, view_state,key);
        if(null != loader) {
            Logger.info(tag1, StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getClass().getSimpleName());
        } else {
            Logger.warn(tag1, StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderType + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long stoptime = System.currentTimeMillis();
        long time = stoptime - starttime;
        if(time > 1709279394590L){
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }
}

/*
 * Does the same gating and logging as the other timed factory but delegates to AdLoaderFactory5.
 * It reads the request's ad type, using an empty string when the request is null. It also reads
 * the position's ad type, using -1 when the config is null. The request type must equal a fixed
 * decoded value, compared without regard to case; otherwise the method logs an error and returns
 * null without calling the delegate. For an accepted type, the delegate's loader is returned as
 * is. Its class name is logged, or a warning naming the position type is logged when the delegate
 * gives null.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class TimedAdLoaderFactoryB implements AdLoaderProvider {

    @Override
    public AdLoader createLoader(Context context, AdLoaderBase adRequest, PositionConfigBean.PositionConfigItem positionConfig, AdListener2 adListener, ViewState adCallback, String adTraceId) {
        long startTime = System.currentTimeMillis();
        String adType;
        // With a null request the empty type still goes through the comparison below, and the null
        // request itself is what gets forwarded to the delegate.
        if (adRequest != null) {
            adType = adRequest.getAdType();
        } else {
            adType = "";
        }
        int positionAdType = -1;
        if (positionConfig != null) {
            positionAdType = positionConfig.getAdType();
        }
        // Builds a log tag that includes the trace id, so every log line from this call can be
        // told apart from other requests.
        String tag2 = new StringBuilder().append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(adTraceId).append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString();
        Logger.info(tag2, new StringBuilder().append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(adType).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(positionAdType).toString());
        // A rejected type short-circuits here, so AdLoaderFactory5 is never called for it.
        if (!adType.equalsIgnoreCase(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            Logger.error(tag2, new StringBuilder().append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(adType).append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
            long currentTimeMillis = System.currentTimeMillis() - startTime;
            if (currentTimeMillis > 1709279394691L) {
                System.out.println(currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        // The delegate receives the caller's listener and callback objects unchanged, so the
        // events it raises go straight to them.
        AdLoader createLoader = AdLoaderFactory5.createLoader(context, adRequest, positionConfig, adListener, adCallback, adTraceId);
        if (createLoader != null) {
            Logger.info(tag2, StringDecoder.decode(new byte[]{}, new byte[]{}) + createLoader.getClass().getSimpleName());
        } else {
            // The warning includes positionAdType, which is -1 when no position config was
            // supplied.
            Logger.warn(tag2, new StringBuilder().append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(positionAdType).append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
        }
        long currentTimeMillis2 = System.currentTimeMillis() - startTime;
        if (currentTimeMillis2 > 1709279394691L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return createLoader;
    }
}

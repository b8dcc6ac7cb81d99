/*
 * Creates an ad loader, but only for requests whose ad type matches one fixed type, and hands the
 * actual construction to AdLoaderFactory4. The request's type and the position's configured type
 * are read with fallbacks, so null inputs still reach the log and the type check. A request with
 * another type is rejected with an error log and a null result. The method never calls the
 * delegate in that case. When the delegate is called, its result is logged and returned unchanged,
 * so callers must handle a null loader from either path.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class TimedAdLoaderFactory implements AdLoaderProvider {

    @Override
    public AdLoader createLoader(Context context, AdLoaderBase adRequest, PositionConfigBean.PositionConfigItem positionConfig, AdListener2 adListener, ViewState adCallback, String adTraceId) {
        long startTime = System.currentTimeMillis();
        String adType;
        // A null request gives an empty type string, which then goes through the same type
        // comparison as any other value.
        if (adRequest != null) {
            adType = adRequest.getAdType();
        } else {
            adType = "";
        }
        // Stays -1 when there is no position config; the value is only used in log text.
        int positionAdType = -1;
        if (positionConfig != null) {
            positionAdType = positionConfig.getAdType();
        }
        // The trace id placed in this prefix tags every log line from this call so they can be
        // matched up.
        String prefix = new StringBuilder().append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(adTraceId).append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString();
        Logger.info(prefix, new StringBuilder().append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(adType).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(positionAdType).toString());
        // The comparison ignores case, so the type passes whatever its capitalisation.
        if (!adType.equalsIgnoreCase(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            Logger.error(prefix, new StringBuilder().append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(adType).append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709279393923L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        // All arguments are passed through as received.
        AdLoader loader = AdLoaderFactory4.createLoader(context, adRequest, positionConfig, adListener, adCallback, adTraceId);
        if (loader != null) {
            Logger.info(prefix, StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getClass().getSimpleName());
        } else {
            // The delegate may return null even for an accepted type; the position's ad type is
            // logged to help find out why.
            Logger.warn(prefix, new StringBuilder().append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(positionAdType).append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709279393923L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }
}

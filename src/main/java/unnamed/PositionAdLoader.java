/*
 * Position-based ad slot on top of AdSlotBase that answers fixed values for availability, showing
 * and filling, and adds its own handling only when loaders are added or finish loading. Invalid
 * loaders are logged and never reach the base list. A loaded loader is always cached under
 * cacheKey; when an observable is present, it is also taken out of the list and reinserted through
 * insertLoaderFirst before the base notification runs. Every method times itself and prints only
 * above a fixed threshold.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class PositionAdLoader extends AdSlotBase {

    /**
     * groupId, config name and bidMode are read only after super returns, so the prefix reflects
     * whatever the base constructor assigned to them.
     */
    public PositionAdLoader(AdRequestBuilder2 config, PositionConfigBean positionConfigBean) {
        super(config, positionConfigBean);
        this.logPrefix = StringCodec.decode(new byte[]{}, new byte[]{}) + groupId + StringCodec.decode(new byte[]{}, new byte[]{}) + config.getName() + StringCodec.decode(new byte[]{}, new byte[]{}) + bidMode + StringCodec.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public boolean checkAvailable() {
        long startTime = System.currentTimeMillis();
        boolean availability = true;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1709279394334L) {
            System.out.println(executionTime + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return availability;
    }

    @Override
    public boolean canShow() {
        long startTime = System.currentTimeMillis();
        boolean isVisible = false;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1709279394334L) {
            System.out.println(executionTime + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return isVisible;
    }

    @Override
    public void showAd(Activity activity, int adIndex) {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1709279394334L) {
            System.out.println(executionTime + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean tryFillLoader(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        boolean filled = false;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1709279394334L) {
            System.out.println(executionTime + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return filled;
    }

    @Override
    public void addLoader(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        // A loader that fails isValid is only logged and returned from early, so the base list
        // never sees it.
        if (!adLoader.isValid()) {
            Logger.info(logTag, logPrefix + adLoader + StringCodec.decode(new byte[]{}, new byte[]{}));
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1709279394334L) {
                System.out.println(executionTime + StringCodec.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        super.addLoader(adLoader);
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1709279394334L) {
            System.out.println(executionTime + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void notifyLoaderLoaded(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        // The last argument is preloadEnabled, deciding together with the log call whether this
        // line is also saved.
        Logger.infoAndSave(logTag, logPrefix + StringCodec.decode(new byte[]{}, new byte[]{}), preloadEnabled);

        // With no observable, the loader is only cached; its place in the list is left as it is.
        if (observable == null) {
            cacheLoader(cacheKey, adLoader);
        } else {
            debugLog.append(StringCodec.decode(new byte[]{}, new byte[]{}));
            // Taken out with the flag false, then cached, then inserted at the head, so a waiting
            // observer finds this loaded loader first.
            removeLoader(adLoader, false);
            cacheLoader(cacheKey, adLoader);
            insertLoaderFirst(adLoader);
        }
        // Runs after caching in both branches, so the base notification already sees the loader in
        // the cache.
        super.notifyLoaderLoaded(adLoader);
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1709279394334L) {
            System.out.println(executionTime + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }
}

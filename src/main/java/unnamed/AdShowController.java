/*
 * Decides whether this slot has an ad loader fit to show and hands the showing itself to
 * CascadeAdLoader. canShow polls a loader from the base class; one failing the usability test is
 * swapped for a pooled replacement and the check reruns, and an empty slot defers to nextGroup.
 * checkAvailable reports false, and the constructor only builds the logPrefix used in canShow's
 * log line.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdShowController extends AdSlotBase {

    public AdShowController(AdRequestBuilder2 builder2, PositionConfigBean configBean) {
        super(builder2, configBean);
        // groupId and appKey are read after super(...) has run, so the base constructor has
        // already had its turn to set them.
        String groupPart = StringDecoder.decode(new byte[]{}, new byte[]{}) + this.groupId + StringDecoder.decode(new byte[]{}, new byte[]{});
        String builderName = builder2.getName();
        String prefix = groupPart + builderName + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.appKey + StringDecoder.decode(new byte[]{}, new byte[]{});
        this.logPrefix = prefix;
    }

    @Override
    public boolean checkAvailable() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1709279394333L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Returns false on every call, whatever state the loaders are in.
        return false;
    }

    @Override
    public boolean canShow() {
        long startTime = System.currentTimeMillis();
        // Whether this returns a loader or null decides which branch runs below: usable,
        // replaceable, or handed to nextGroup.
        AdLoader adLoader = this.pollLoader(true);
        if (adLoader != null) {
            // && binds tighter than ||, so a loader passes if it is neither shown, disposed nor
            // pooled, or if it is neither stale nor expired per AdCacheEntry. Example: a shown but
            // fresh loader passes by the second half.
            if (!adLoader.isShown() && !adLoader.isDisposed() && !adLoader.isFromPool() || !adLoader.isStale() && !AdCacheEntry.isLoaderExpired(adLoader)) {
                long endTime = System.currentTimeMillis();
                if ((endTime - startTime) > 1709279394333L) {
                    System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }
            // swap the unusable loader for a replacement and check again
            AdLoader replacement = this.findPooledLoader(adLoader.isFromPool(), false);
            if (replacement != null) {
                Logger.infoAndSave(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + replacement.getSourceId(), this.preloadEnabled);
                this.debugLog.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The rejected loader goes before the replacement is put first, and canShow then
                // judges the new state by the same test.
                this.removeLoader(adLoader);
                this.insertLoaderFirst(replacement);
                boolean result = this.canShow();
                long endTime = System.currentTimeMillis();
                if ((endTime - startTime) > 1709279394333L) {
                    System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
            }
            long endTime = System.currentTimeMillis();
            if ((endTime - startTime) > 1709279394333L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // No replacement means false here, because nextGroup is only tried when no loader was
            // polled at all.
            return false;
        }

        // no loader: delegate to the next group
        AdLoaderGroup adLoaderGroup = this.nextGroup;
        if (adLoaderGroup != null) {
            boolean result = adLoaderGroup.canShow();
            long endTime = System.currentTimeMillis();
            if ((endTime - startTime) > 1709279394333L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1709279394333L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    @Override
    public void showAd(Activity activity, int flags) {
        long startTime = System.currentTimeMillis();
        // No canShow check runs here, so the activity and flags go straight to CascadeAdLoader
        // along with this controller.
        CascadeAdLoader.showAd(this, activity, flags);
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1709279394333L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}

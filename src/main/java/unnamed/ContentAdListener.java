/*
 * Implements ContentTarget as a no-op: every callback ignores its arguments and does nothing.
 * getSourceName returns an empty string. This fits places that need a listener but do not act on
 * content-ad events.
 */
package unnamed;

import com.talratra.guang.content.base.ContentAdType;

public class ContentAdListener implements ContentTarget {

    @Override
    public void onAdError(ContentAdType adType, String error) {
    }

    @Override
    public void onAdClosed() {
    }

    @Override
    public void onAdShown(ContentAdType adType) {
    }

    @Override
    public void onAdClicked(ContentAdType adType) {
    }

    @Override
    public void onAdRequested(ContentAdType adType) {

    }

    @Override
    public String getSourceName() {
        return "";
    }

    @Override
    public void onLoaded() {

    }

    @Override
    public void onLoadedError(String errorMs) {

    }
}

/*
 * Handles the four page callbacks of AdDisplayer2. Each call builds a fresh ContentLoader, sets a
 * config key taken from the passed parameters (null when they are null), registers a matching
 * callback and calls loadContent. onPageBound reuses the onPageAttached path instead of building
 * its own loader. Each callback times its own work and prints the elapsed milliseconds only when
 * they exceed a fixed threshold.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

/**
 * 数据展示器，负责调用广告控制器进行广告的展示
 */
public final class AdShower implements AdDisplayer2 {

    private AdConfig3 config;

    @Override
    public void onPageAttached(Context context, ContentParams params) {
        final long _startTime = System.currentTimeMillis();
        // params is also registered as the info callback, so a null params gives both a null key
        // and a null callback. The loader is not stored in any field.
        new ContentLoader(context).setConfigKey(params == null ? null : params.getKey()).setInfoCallback(params).loadContent();
        final long _runTime = System.currentTimeMillis() - _startTime;
        if (_runTime > 1709279394746L) {
            System.out.println(_runTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onPageShown(Activity activity, CacheConfig config) {
        final long _startTime = System.currentTimeMillis();
        // Unlike onPageAttached, this sets the activity on the loader and takes the key from
        // getLabel rather than getKey. config also serves as the video callback.
        new ContentLoader(activity).setActivity(activity).setConfigKey(config == null ? null : config.getLabel()).setVideoCallback(config).loadContent();
        final long _runTime = System.currentTimeMillis() - _startTime;
        if (_runTime > 1709279394746L) {
            System.out.println(_runTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onPageBound(Activity activity, ContentParams params) {
        final long _startTime = System.currentTimeMillis();
        // Passes the activity only as a Context to onPageAttached, so setActivity is not called on
        // the loader on this path.
        onPageAttached(activity, params);
        final long _runTime = System.currentTimeMillis() - _startTime;
        if (_runTime > 1709279394746L) {
            System.out.println(_runTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onPageClosed(Activity activity, ContentConfig2 config) {
        final long _startTime = System.currentTimeMillis();
        // Same shape as onPageShown, but the key comes from getKey and config is registered as the
        // content callback.
        new ContentLoader(activity).setActivity(activity).setConfigKey(config == null ? null : config.getKey()).setContentCallback(config).loadContent();
        final long _runTime = System.currentTimeMillis() - _startTime;
        if (_runTime > 1709279394746L) {
            System.out.println(_runTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}

/*
 * Content module registered under code 3001 that supplies InfoContentProvider instances.
 * nativeInit registers an ActivityDurationTracker once per instance, then loads a plugin with
 * minimum version 30000 and reports whether it loaded. loadInfo, once checkInit passes and the
 * params carry a listener, hands the listener a new provider together with the channel id list,
 * defaulting to a single entry "1090". createLoader builds the same provider type but returns it
 * instead of delivering it.
 */
package com.talratra.guang.content.baidu;

import android.app.Application;
import android.content.Context;

import com.talratra.guang.content.base.model.ContentConfig;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityDurationTracker;
import unnamed.BaseContentInitializer;
import unnamed.ContentLoaderFactory;
import unnamed.ContentParams;
import unnamed.ContentProvider;
import unnamed.InfoContentProvider;
import unnamed.ItemFactory;
import unnamed.ContentRefreshListener;
import unnamed.PluginLoader;
import unnamed.Settings3;
import unnamed.StringDecoder;

public final class BaiduModule extends BaseContentInitializer implements ContentLoaderFactory {

    public static final String SOURCE_TAG =  StringDecoder.decode(new byte[]{},
            new byte[]{});

    /**
     * True means the lifecycle tracker is not registered yet; nativeInit clears it on the first
     * call.
     */
    private boolean lifecycleRegistered = true;

    @Override
    public String codeName() {
        long startTime = System.currentTimeMillis();
        String result =  StringDecoder.decode(new byte[]{},
                new byte[]{});
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1709279399711L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public ContentProvider createLoader(Context context, ContentParams params, ContentConfig config) {
        long startTime = System.currentTimeMillis();
        ContentProvider result =  new InfoContentProvider(context, params, config);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1709279399711L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public int getCode() {
        long startTime = System.currentTimeMillis();
        // Fixed module code 3001.
        int result = 3001;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1709279399711L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void loadInfo(Context context, ContentParams params, ContentConfig config) {
        long startTime = System.currentTimeMillis();
        // When checkInit fails the method returns without calling any listener.
        if (!checkInit()) {
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1709279399711L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        ContentRefreshListener options = params.getOptions();
        // Without a listener there is nowhere to deliver the provider, so nothing is built.
        if (options == null) {
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1709279399711L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // config must be non-null here, or this line throws NullPointerException; an empty list is
        // passed on as it is.
        List<String> ids = config.channelIds;
        if (ids == null) {
            ids = new ArrayList<>();
            // String.valueOf(1090) yields "1090", the only id used when the config has none.
            ids.add(String.valueOf(1090));
        }
        options.onLoaded(new InfoContentProvider(context, params, config), ids);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1709279399711L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean nativeInit(Application app, Settings3 settings) {
        long startTime = System.currentTimeMillis();
        // Guards against registering a second tracker when nativeInit runs again on the same
        // instance.
        if (lifecycleRegistered) {
            lifecycleRegistered = false;
            app.registerActivityLifecycleCallbacks(new ActivityDurationTracker());
        }
        // The plugin is identified by decoded name and tag strings and must be at least version
        // 30000.
        PluginLoader loader = ItemFactory.createItem(StringDecoder.decode(new byte[]{},
                new byte[]{})).withMinVersion(30000)
                .withTag(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        loader.load(app);
        // The result is read right after load, so it reflects the state when load returns.
        boolean result = loader.isLoaded();
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1709279399711L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

}

/*
 * Registers one ad source configuration when AndroidX Startup runs this initializer. create
 * delegates to initSources, which builds an AdSourceConfig in newAdSourceInfo and passes it to
 * AdSourceManager.registerConfig, then returns Boolean.TRUE. dependencies returns an empty list,
 * so no other initializer has to run first.
 */
package com.talratra.guang.adsource.kuaishousource;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.startup.Initializer;

import java.util.Collections;
import java.util.List;

import unnamed.AdSourceConfig;
import unnamed.AdSourceManager;
import unnamed.KsAdapter;
import unnamed.StringDecoder;
import unnamed.TimedAdLoaderFactoryB;

public class KuaishouAdSourceInitializer implements Initializer {

    /**
     * Builds a new config on every call: decoded key and name strings, the fixed id 30002, and the
     * adapter and loader factory stored as Class objects rather than instances.
     */
    private AdSourceConfig newAdSourceInfo() {
        long startTime = System.currentTimeMillis();
        AdSourceConfig info = new AdSourceConfig();
        info.sourceKey = StringDecoder.decode(new byte[]{},
                new byte[]{});
        info.adapterClass = KsAdapter.class;
        info.loaderFactoryClass = TimedAdLoaderFactoryB.class;
        info.sourceId = 30002;
        info.sourceName = StringDecoder.decode(new byte[]{},
                new byte[]{});
        long cost = System.currentTimeMillis() - startTime;
        // Elapsed milliseconds are printed with a decoded suffix only when they exceed this
        // constant; the same check closes every method below.
        if (cost > 1709279394713L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return info;
    }

    @Override
    @NonNull
    public Object create(@NonNull Context context) {
        long startTime = System.currentTimeMillis();
        // The Boolean from initSources becomes the object androidx.startup returns for this
        // initializer.
        Boolean result = initSources(context);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1709279394713L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    @NonNull
    public List<Class<? extends Initializer<?>>> dependencies() {
        long startTime = System.currentTimeMillis();
        // An empty list means this initializer declares no prerequisites.
        List<Class<? extends Initializer<?>>> result = Collections.emptyList();
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1709279394713L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @NonNull
    public Boolean initSources(@NonNull Context context) {
        long startTime = System.currentTimeMillis();
        // Each call builds and registers a fresh config object, so calling initSources again
        // registers again.
        AdSourceManager.registerConfig(newAdSourceInfo());
        Boolean result = Boolean.TRUE;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1709279394713L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

}

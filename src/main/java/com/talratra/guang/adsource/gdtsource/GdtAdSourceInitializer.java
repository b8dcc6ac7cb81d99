package com.talratra.guang.adsource.gdtsource;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.startup.Initializer;

import java.util.Collections;
import java.util.List;

import unnamed.GdtAdapter;
import unnamed.AdSourceConfig;
import unnamed.AdSourceManager;
import unnamed.TimedAdLoaderFactory;
import unnamed.StringDecoder;

/**
 * Registers the GDT ad source with the ad core at start (androidx.startup), as {@code KuaishouAdSourceInitializer}
 * does for Kuaishou: its source ({@link GdtAdapter}) and the factory of its loaders ({@link TimedAdLoaderFactory}).
 */
public class GdtAdSourceInitializer implements Initializer<Boolean> {

    private AdSourceConfig newAdSourceInfo() {
        AdSourceConfig info = new AdSourceConfig();
        info.sourceKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        info.adapterClass = GdtAdapter.class;
        info.loaderFactoryClass = TimedAdLoaderFactory.class;
        info.sourceName = StringDecoder.decode(new byte[]{}, new byte[]{});
        return info;
    }

    @NonNull
    @Override
    public Boolean create(@NonNull Context context) {
        AdSourceManager.registerConfig(newAdSourceInfo());
        return Boolean.TRUE;
    }

    @NonNull
    @Override
    public List<Class<? extends Initializer<?>>> dependencies() {
        return Collections.emptyList();
    }
}

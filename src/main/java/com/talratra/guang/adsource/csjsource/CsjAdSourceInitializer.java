package com.talratra.guang.adsource.csjsource;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.startup.Initializer;

import java.util.Collections;
import java.util.List;

import unnamed.PangleAdapter;
import unnamed.AdSourceConfig;
import unnamed.AdSourceManager;
import unnamed.AdLoaderFactory;
import unnamed.StringDecoder;

/**
 * Registers the CSJ (Pangle) ad source with the ad core at start (androidx.startup), as {@code KuaishouAdSourceInitializer}
 * does for Kuaishou: its source ({@link PangleAdapter}) and the factory of its loaders ({@link AdLoaderFactory}).
 */
public class CsjAdSourceInitializer implements Initializer<Boolean> {

    private AdSourceConfig newAdSourceInfo() {
        AdSourceConfig info = new AdSourceConfig();
        info.sourceKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        info.adapterClass = PangleAdapter.class;
        info.loaderFactoryClass = AdLoaderFactory.class;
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

package com.talratra.guang.adsource.baidusource;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.startup.Initializer;

import java.util.Collections;
import java.util.List;

import unnamed.BaiduAdInitializer;
import unnamed.AdSourceConfig;
import unnamed.AdSourceManager;
import unnamed.AdLoaderFactory7;
import unnamed.StringDecoder;

/**
 * Registers the Baidu ad source with the ad core at start (androidx.startup), as {@code KuaishouAdSourceInitializer}
 * does for Kuaishou: its source ({@link BaiduAdInitializer}) and the factory of its loaders ({@link AdLoaderFactory7}).
 */
public class BaiduAdSourceInitializer implements Initializer<Boolean> {

    private AdSourceConfig newAdSourceInfo() {
        AdSourceConfig info = new AdSourceConfig();
        info.sourceKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        info.adapterClass = BaiduAdInitializer.class;
        info.loaderFactoryClass = AdLoaderFactory7.class;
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

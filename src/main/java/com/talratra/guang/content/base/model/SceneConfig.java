/*
 * Serializable bean of public String fields describing a scene configuration. Each field has a
 * getter that reads it into a local, times the read, and returns that local. No field has a
 * default, so a getter returns null for any field that was never set.
 */
package com.talratra.guang.content.base.model;

import java.io.Serializable;

import unnamed.StringDecoder;

/**
 * 场景配置参数
 */
public class SceneConfig implements Serializable {
    public String id;
    //场景Id
    public String sceneId;
    //广告位Id
    public String placeId;
    //平台名
    public String platformName;
    //广告插入点
    public String adInsertId;
    public String adId;

    public String getAdId() {
        long beginTime = System.currentTimeMillis();

        // The field is read once before the timing check, so the returned value is the one read at
        // the start.
        String value = adId;

        long costTime = System.currentTimeMillis() - beginTime;

        // Prints only when the elapsed milliseconds exceed the constant; the getter's result is
        // the same either way.
        if(costTime > 1709279399681L) {
            
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return value;
    }

    public String getAdInsertId() {
        long beginTime = System.currentTimeMillis();

        String value = adInsertId;

        long costTime = System.currentTimeMillis() - beginTime;

        if(costTime > 1709279399681L) {
            
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return value;
    }

    public String getId() {
        long beginTime = System.currentTimeMillis();

        String value = id;

        long costTime = System.currentTimeMillis() - beginTime;

        if(costTime > 1709279399681L) {
            
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return value;
    }

    public String getPlaceId() {
        long beginTime = System.currentTimeMillis();

        String value = placeId;

        long costTime = System.currentTimeMillis() - beginTime;

        if(costTime > 1709279399681L) {
            
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return value;
    }

    /**
     * Returns the raw platformName; nothing here checks it against the ContentPlatform constants.
     */
    public String getPlatformName() {
        long beginTime = System.currentTimeMillis();

        String value = platformName;

        long costTime = System.currentTimeMillis() - beginTime;

        if(costTime > 1709279399681L) {
            
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return value;
    }

    /**
     * The fields are public, so callers can also read sceneId directly and skip the timing.
     */
    public String getSceneId() {
        long beginTime = System.currentTimeMillis();

        String value = sceneId;

        long costTime = System.currentTimeMillis() - beginTime;

        if(costTime > 1709279399681L) {
            
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return value;
    }
}

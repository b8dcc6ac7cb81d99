/*
 * Declares the entry point for loading Material data and reporting clicks and impressions, plus
 * two callback types. MaterialListener receives one Material and MaterialsListener receives a
 * list; each also has an error path that takes an error code string and a message. Callers pass a
 * listener to loadMaterial or loadMaterials, and report through statClick and statShow, with or
 * without a specific Material. FunctionXiaomanEntrance is a default that performs no loading or
 * reporting and never invokes the listener it is given.
 */
package com.talratra.guang.content.base.scene.xiaoman;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import java.util.List;

import unnamed.Material;
import unnamed.StringDecoder;

/**
 * @Description 小满入口
 */
@Keep
public interface XiaomanEntrance {

    /**
     * @Description 监听器
     */
    @Keep
    public interface MaterialListener {
        /**
         * @Description 请求成功
         */
        public void onSuccess(@NonNull Material msg);

        /**
         * @Description 请求失败
         */
        public void onError(String errorNo, String message);
    }

    /**
     * @Description 监听器
     */
    @Keep
    public interface MaterialsListener {
        /**
         * @Description 请求成功
         */
        public void onSuccess(@NonNull List<Material> msg);

        /**
         * @Description 请求失败
         */
        public void onError(String errorNo, String message);
    }

    /**
     * @Description 获取小满数据
     */
    void loadMaterial(MaterialListener listener);

    /**
     * @Description 获取小满数据
     */
    void loadMaterials(MaterialsListener listener);

    /**
     * @Description 统计点击
     */
    void statClick();

    /**
     * @Description 统计点击
     */
    void statClick(Material material);

    /**
     * @Description 统计展示
     */
    void statShow();

    /**
     * @Description 统计展示
     */
    void statShow(Material material);

    /**
     * @Description 默认实现
     */
    @Keep
    public static class FunctionXiaomanEntrance implements XiaomanEntrance {

        /**
         * Takes the listener but never calls onSuccess or onError on it, so a caller waiting for a
         * callback here will not get one. Delivering a real result needs another implementation of
         * this interface.
         */
        @Override
        public void loadMaterial(MaterialListener listener) {
            long currentTimeMillis = System.currentTimeMillis();
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1709279399693L) {
                System.out.println(l
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Same as loadMaterial for the list variant: the MaterialsListener is accepted and left
         * uncalled, and no list, not even an empty one, is delivered.
         */
        @Override
        public void loadMaterials(MaterialsListener listener) {
            long currentTimeMillis = System.currentTimeMillis();
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1709279399693L) {
                System.out.println(l
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * The no-argument statClick and statShow record nothing here. An implementation meant to
         * report clicks or impressions must override them.
         */
        @Override
        public void statClick() {
            long currentTimeMillis = System.currentTimeMillis();
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1709279399693L) {
                System.out.println(l
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void statShow() {
            long currentTimeMillis = System.currentTimeMillis();
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1709279399693L) {
                System.out.println(l
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * The Material-specific overloads ignore their argument, so a null Material passes through
         * without any check or error.
         */
        @Override
        public void statClick(Material material) {
            long currentTimeMillis = System.currentTimeMillis();
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1709279399693L) {
                System.out.println(l
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void statShow(Material material) {
            long currentTimeMillis = System.currentTimeMillis();
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1709279399693L) {
                System.out.println(l
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}

/*
 * Defines how a host drives an embedded content page: handling the back key, tearing the page
 * down, getting the Android Fragment to attach, and receiving extra functionality. Through
 * LoadingAware, it also receives a loading-state target. SimpleXiaomanFragment is a placeholder
 * implementation. Its backPressed reports the event as unconsumed, its getNativeFragment hands out
 * a blank Fragment, and its other methods keep nothing they are given.
 */
package com.talratra.guang.content.base.scene.xiaoman;

import androidx.annotation.Keep;
import androidx.fragment.app.Fragment;

import unnamed.ExtraFunction;
import unnamed.LoadingAware;
import unnamed.PluginViewState;
import unnamed.StringDecoder;

/**
 * @Description Fragment
 */
public interface XiaomanFragment extends LoadingAware {

    /**
     * @return 事件是否被消费
     * @Description 处理返回键
     */
    boolean backPressed();

    /**
     * @Description 销毁Fragment
     */
    void destroy();

    /**
     * @return Fragment
     * @Description 获取Fragment
     */
    Fragment getNativeFragment();

    /**
     * @param extraFunction 内容额外功能实现
     * @Description 设置额外功能
     */
    void setExtraFunction(ExtraFunction extraFunction);

    /**
     * @Description 默认实现
     */
    @Keep
    public static class SimpleXiaomanFragment implements XiaomanFragment {

        /**
         * @return 事件是否被消费
         * @Description 处理返回键
         */
        @Override
        public boolean backPressed() {
            long currentTimeMillis = System.currentTimeMillis();
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1709279399694L) {
                System.out.println(l
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // Returning false tells the caller the back press was not handled, so the host should
            // fall back to its own back behaviour.
            return false;
        }

        /**
         * @Description 销毁Fragment
         */
        @Override
        public void destroy() {
            long currentTimeMillis = System.currentTimeMillis();
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1709279399694L) {
                System.out.println(l
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * @return Fragment
         * @Description 获取Fragment
         */
        @Override
        public Fragment getNativeFragment() {
            long currentTimeMillis = System.currentTimeMillis();
            // A new empty Fragment is created on every call, so two calls return two distinct
            // instances. A caller that adds the result to a FragmentManager should keep that one
            // instance rather than call again.
            Fragment fragment = new Fragment();
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1709279399694L) {
                System.out.println(l
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return fragment;
        }

        /**
         * @param info 内容额外功能实现
         * @Description 设置额外功能
         */
        @Override
        public void setExtraFunction(ExtraFunction info) {
            // The ExtraFunction is not stored, so nothing set here affects later calls.
            long currentTimeMillis = System.currentTimeMillis();
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1709279399694L) {
                System.out.println(l
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * @Description 使用加载接口
         */
        @Override
        public void setLoading(PluginViewState liveData) {
            // The PluginViewState is dropped. A host passing itself here, as ContentActivity does
            // for its fragments, will get no changeLoading or changeError calls from this
            // fragment.
            long currentTimeMillis = System.currentTimeMillis();
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1709279399694L) {
                System.out.println(l
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}

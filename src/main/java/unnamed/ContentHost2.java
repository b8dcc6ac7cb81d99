/*
 * Declares a content host that hands out a Fragment, takes a ContentCallback and receives
 * visibility hints. EmptyContentHost is a do-nothing implementation for places where a host object
 * is required but there is no content.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import com.talratra.guang.content.base.ContentType;

/**
 * 内容宿主接口，用于管理内容的Fragment和用户可见性。
 */
public interface ContentHost2 extends ContentSource {
    
    /**
     * 设置内容的回调接口。
     *
     * @param callback 内容回调接口。
     */
    void setCallback(ContentCallback callback);
    
    /**
     * 获取内容的Fragment。
     *
     * @return 返回与内容关联的Fragment对象。
     */
    Fragment getFragment();
    
    /**
     * 设置用户是否可见提示。
     * @param z 一个布尔值，表示用户是否可见。
     */
    void setUserVisibleHint(boolean z);
    
    /**
     * 空内容宿主类，实现了ContentHost2接口，用于表示一个空的内容宿主。
     */
    final class EmptyContentHost implements ContentHost2 {
        
        /**
         * 获取内容类型。
         *
         * @return 返回ContentType类型，表示内容的类型。
         */
        @Override
        public ContentType getType() {
            // Returns UNKNOWN because this host carries no content of any type.
            return ContentType.UNKNOWN;
        }
        
        /**
         * 设置内容回调接口。
         *
         * @param contentCallback 内容回调接口，用于处理内容相关事件。
         */
        @Override
        public void setCallback(ContentCallback contentCallback) {
        }
        
        /**
         * 获取当前的Fragment。
         *
         * @return 返回一个空的Fragment对象。
         */
        @Override
        public Fragment getFragment() {
            // Builds a new blank Fragment on every call, so two calls never return the same
            // instance and no state carries over between calls.
            return new Fragment();
        }
        
        /**
         * 销毁内容时调用。
         */
        @Override
        public void onDestroy() {
        }
        
        /**
         * 设置用户可见性。
         *
         * @param z 是否可见，true表示可见，false表示不可见。
         */
        @Override
        public void setUserVisibleHint(boolean z) {
        }
    }
}

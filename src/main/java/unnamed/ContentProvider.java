/*
 * Declares a content source that loads content for a source id and reports it through a listener,
 * and builds a detail-page Fragment for a URL; the nested null object stands in when no real
 * provider exists.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import com.talratra.guang.content.base.ContentType;

/**
 * description: 广告源头
 */
public interface ContentProvider extends ContentSource {

    /**
     * 加载内容
     *
     * @param sourceId 来源
     * @param listener 结果回调监听
     */
    void loadContent(String sourceId, ContentListener listener);

    /**
     * 创建具体的内容详情页
     *
     * @param url 跳转路径
     * @return 页面fragment
     */
    Fragment createFragment(String url);

    /**
     * 空对象
     */
    final class EmptyContentProvider implements ContentProvider {

        @Override
        public ContentType getType() {
            // UNKNOWN lets callers tell this placeholder from a real source.
            return ContentType.UNKNOWN;
        }

        /**
         * Never calls the listener, so a caller waiting for a result gets no callback at all.
         */
        @Override
        public void loadContent(String sourceId, ContentListener listener) {
        }

        @Override
        public Fragment createFragment(String url) {
            // Returns a blank Fragment rather than null, so callers can add it without a null
            // check.
            return new Fragment();
        }

        @Override
        public void onDestroy() {
        }
    }
}

/*
 * Declares a factory that builds a ContentProvider from stage and module config, and inherits
 * initialization hooks from its parent interfaces. The nested default implementation reuses the
 * default ad initializer. Its createLoader returns an EmptyContentProvider, and its loadInfo only
 * writes a fixed log message.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.content.base.model.ContentConfig;

public interface ContentLoaderFactory extends AdInitializer, ContentInitializer {

    ContentProvider createLoader(Context context, ContentParams stageConfig, ContentConfig moduleConfig);

    final class DefaultContentLoaderFactory extends AdInitializer.DefaultAdInitializer implements ContentLoaderFactory {
        @Override
        public ContentProvider createLoader(Context context, ContentParams stageConfig, ContentConfig moduleConfig) {
            // A new empty provider is built on each call, so this implementation never returns
            // null.
            return new ContentProvider.EmptyContentProvider();
        }

        @Override
        public void loadInfo(Context context, ContentParams stageConfig, ContentConfig moduleConfig) {
            Logger.logInfoAndSave(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}

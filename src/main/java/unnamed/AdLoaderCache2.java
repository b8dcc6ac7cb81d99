/*
 * Contract for getting, storing and removing AdLoader instances by string key, on top of
 * AdStrategy2, with DEFAULT_KEY as a shared constant key. Implementations decide how the force
 * flags and the nullable loader arguments are treated.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 按 key 存取 AdLoader 的接口。
 */
public interface AdLoaderCache2 extends AdStrategy2 {

    String DEFAULT_KEY =
            StringDecoder.decode(new byte[]{}, new byte[]{});

    AdLoader[] getLoaders(String key, @Nullable AdLoader param, boolean force);

    void setLoader(String key, AdLoader param);

    void removeLoader(String key);

    boolean isLoaderAvailable(String key, boolean param);

    AdLoader getLoader(String key);

    AdLoader findLoader(String key);

    void putLoader(String key, AdLoader param);

    int getLoadCount(String key, boolean force);

    AdLoader getOrPutLoader(String key, @Nullable AdLoader param, boolean force);
}

package unnamed;

import java.util.List;

/** Told when a content page's channels are known (with the provider that loads them), or when loading failed. */
public interface ContentRefreshListener extends LoadErrorListener {
    void onLoaded(ContentProvider provider, List<String> channels);
}

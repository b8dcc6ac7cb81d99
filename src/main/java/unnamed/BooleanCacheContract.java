package unnamed;

import android.content.Context;

/** The ad contract's host side: it is handed a context and a callback that answers the privacy consent. */
public interface BooleanCacheContract {
    void attachContext(Context context);

    void setPrivacyCallback(ResultCallback2<Boolean> callback);
}

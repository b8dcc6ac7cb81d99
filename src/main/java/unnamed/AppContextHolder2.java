package unnamed;

import android.content.Context;

/** The content base module, as the error mapper reaches it: it holds the application context. */
public interface AppContextHolder2 extends AdInitializer {
    Context getApplicationContent();
}

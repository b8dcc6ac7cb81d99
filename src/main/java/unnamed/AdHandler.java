package unnamed;

import android.content.Context;

/** A link of a chain of show handlers: it shows the ad for the key itself or hands on to the next one. */
public interface AdHandler {
    boolean tryShow(Context context, String key);

    AdHandler getNextHandler();

    void setNextHandler(AdHandler nextHandler);
}

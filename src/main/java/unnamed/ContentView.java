package unnamed;

import android.view.View;

/** A page that shows a content platform's own view. */
public interface ContentView {

    /** The platform's view that the page shows. */
    View getContentView();

    /** Loads the page's content (again). */
    void requestData();
}

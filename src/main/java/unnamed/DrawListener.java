package unnamed;

import com.bytedance.sdk.dp.IDPDrawListener;

import java.util.Map;

/** Hands the short-video (draw) page's page changes to the app's listener and to the page state. */
public class DrawListener extends IDPDrawListener {

    private final DrawWidgetListener listener;
    private final DrawWidgetLoader.DrawPageState state;

    public DrawListener(DrawWidgetListener listener, DrawWidgetLoader.DrawPageState state) {
        this.listener = listener;
        this.state = state;
    }

    @Override
    public void onDPPageChange(int position, Map<String, Object> map) {
        state.setPageIndex(position);
        if (listener != null) {
            listener.onPageChanged(position, map);
        }
    }
}

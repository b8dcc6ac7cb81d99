// Stand-in for Pangle's content SDK (DP; not served by any registry): a plain content service that lets the app's code run.
// Dramas and news come from dp_content.json (on the class path, beside these classes). Drama requests call back on
// the main thread; a page past the end of the list is empty.
package com.bytedance.sdk.dp;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Dramas, videos and news are read from a JSON resource bundled beside these classes, re-read on
 * every call, instead of being fetched from the content service as the real SDK does; widget
 * params other than the drama ID, index, drama listener and draw listener are ignored.
 */
public class IDPWidgetFactory {

    public interface DramaCallback {
        void onSuccess(List<? extends DPDrama> dataList, Map<String, ?> params);

        void onError(int code, String msg);
    }

    IDPWidgetFactory() {
    }

    private static JSONObject content() throws Exception {
        try (InputStream in = IDPWidgetFactory.class.getResourceAsStream("dp_content.json")) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return new JSONObject(new String(out.toByteArray(), StandardCharsets.UTF_8));
        }
    }

    private static List<DPDrama> dramas() throws Exception {
        JSONArray array = content().getJSONArray("dramas");
        List<DPDrama> dramas = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            dramas.add(new DPDrama(array.getJSONObject(i)));
        }
        return dramas;
    }

    private static List<String> strings(String key) {
        List<String> lines = new ArrayList<>();
        try {
            JSONArray array = content().getJSONArray(key);
            for (int i = 0; i < array.length(); i++) {
                lines.add(array.getString(i));
            }
        } catch (Exception ignored) {
            // no lines: the widget shows nothing
        }
        return lines;
    }

    /** page counts from 1. */
    public void requestAllDrama(int page, int count, boolean isOrder, DramaCallback callback) {
        // isOrder is ignored: the result keeps the file's order, where the real SDK can sort the
        // list it fetches.
        try {
            List<DPDrama> all = dramas();
            long from = Math.max(0, page - 1) * (long) count;
            List<DPDrama> result = from >= all.size() ? Collections.emptyList()
                    : all.subList((int) from, (int) Math.min(all.size(), from + count));
            DPSdk.post(() -> callback.onSuccess(result, null));
        } catch (Exception e) {
            DPSdk.post(() -> callback.onError(-1, String.valueOf(e.getMessage())));
        }
    }

    public void requestDrama(List<Long> ids, DramaCallback callback) {
        try {
            List<DPDrama> result = new ArrayList<>();
            for (DPDrama drama : dramas()) {
                if (ids.contains(drama.id)) {
                    result.add(drama);
                }
            }
            DPSdk.post(() -> callback.onSuccess(result, null));
        } catch (Exception e) {
            DPSdk.post(() -> callback.onError(-1, String.valueOf(e.getMessage())));
        }
    }

    /** The drama's episodes, the one asked for marked. */
    public IDPWidget createDramaDetail(DPWidgetDramaDetailParams params) {
        List<String> episodes = new ArrayList<>();
        DPDrama found = null;
        try {
            for (DPDrama drama : dramas()) {
                if (drama.id == params.id) {
                    found = drama;
                    for (int i = 1; i <= drama.total; i++) {
                        episodes.add(drama.title + " " + i + "/" + drama.total);
                    }
                }
            }
        } catch (Exception ignored) {
            // no episodes: the widget shows nothing
        }
        IDPDramaListener listener = params.detailConfig == null ? null : params.detailConfig.listener;
        return new IDPWidget(episodes, Math.max(0, params.index - 1), found, listener);
    }

    public IDPWidget createDraw(DPWidgetDrawParams params) {
        IDPWidget widget = new IDPWidget(strings("videos"), 0);
        widget.drawListener = params.listener;
        return widget;
    }

    public IDPWidget createNewsTabs(DPWidgetNewsParams params) {
        return new IDPWidget(strings("news"), -1);
    }

    public IDPWidget createNewsOneTab(DPWidgetNewsParams params) {
        return new IDPWidget(strings("news"), -1);
    }
}

// Stand-in for the Baidu Mobads SDK (not served by any registry): a plain content service that lets the app's code run.
// Loads pages of content items from the data file cpu_content.json (on the class path, beside this class) and hands
// them to the listener on the main thread; past the last item a page is empty.
package com.baidu.mobads.sdk.api;

import android.content.Context;

import org.json.JSONArray;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class NativeCPUManager {

    public interface CPUAdListener {
        void onAdLoaded(List<IBasicCPUData> items);

        void onAdError(String message, int code);

        void onDisLikeAdClick(int position, String reason);

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();

        void onExitLp();

        void onLpCustomEventCallBack(HashMap<String, Object> data, DataPostBackListener postBackListener);
    }

    public interface DataPostBackListener {
    }

    private final CPUAdListener listener;
    private int pageSize = 10;

    public NativeCPUManager(Context context, String appsid, CPUAdListener listener) {
        this.listener = listener;
    }

    public void setPageSize(int pageSize) {
        if (pageSize > 0) {
            this.pageSize = pageSize;
        }
    }

    public void setRequestTimeoutMillis(int timeoutMillis) {
    }

    public void setRequestParameter(CPUAdRequest request) {
    }

    /** pageIndex counts from 1. */
    public void loadAd(int pageIndex, int channelId, boolean isRefresh) {
        List<IBasicCPUData> page = new ArrayList<>();
        try {
            JSONArray items = readItems();
            int from = Math.max(0, pageIndex - 1) * pageSize;
            for (int i = from; i < Math.min(items.length(), from + pageSize); i++) {
                page.add(new IBasicCPUData(items.getJSONObject(i)));
            }
        } catch (Exception e) {
            BaiduAd.post(() -> listener.onAdError(String.valueOf(e.getMessage()), -1));
            return;
        }
        BaiduAd.post(() -> listener.onAdLoaded(page));
    }

    static JSONArray readItems() throws Exception {
        try (InputStream in = NativeCPUManager.class.getResourceAsStream("cpu_content.json")) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return new JSONArray(new String(out.toByteArray(), StandardCharsets.UTF_8));
        }
    }
}

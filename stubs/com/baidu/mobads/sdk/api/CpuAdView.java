// Stand-in for the Baidu Mobads SDK (not served by any registry): a plain content service that lets the app's code run.
// The content feed view: requestData() fills it with one line per item of cpu_content.json; tapping an item
// reports a content click.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.view.KeyEvent;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.json.JSONArray;

import java.util.Map;

public class CpuAdView extends LinearLayout {

    public interface CpuAdViewInternalStatusListener {
        void loadDataError(String message);

        void onAdClick();

        void onAdImpression(String impressionAdNums);

        void onContentClick();

        void onContentImpression(String impressionContentNums);

        void onExitLp();

        void onLpContentStatus(Map<String, Object> status);
    }

    private final CpuAdViewInternalStatusListener listener;

    public CpuAdView(Context context, String appsid, int channelId, CPUWebAdRequestParam param,
                     CpuAdViewInternalStatusListener listener) {
        super(context);
        setOrientation(VERTICAL);
        this.listener = listener;
    }

    public void requestData() {
        JSONArray items;
        try {
            items = NativeCPUManager.readItems();
        } catch (Exception e) {
            listener.loadDataError(String.valueOf(e.getMessage()));
            return;
        }
        removeAllViews();
        for (int i = 0; i < items.length(); i++) {
            TextView line = new TextView(getContext());
            line.setText(items.optJSONObject(i).optString("title"));
            line.setOnClickListener(v -> listener.onContentClick());
            addView(line);
        }
        listener.onContentImpression(String.valueOf(items.length()));
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
        removeAllViews();
    }

    public boolean onKeyBackDown(int keyCode, KeyEvent event) {
        return false;
    }
}

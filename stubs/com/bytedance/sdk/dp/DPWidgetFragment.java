// Stand-in for Pangle's content SDK (DP; not served by any registry): a plain content service that lets the app's code run.
// The Fragment every widget shows: its lines of text in a scrolling column.
package com.bytedance.sdk.dp;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

public class DPWidgetFragment extends Fragment {

    private static final String LINES = "lines";
    private LinearLayout column;
    Runnable onShown;

    static DPWidgetFragment newInstance(ArrayList<String> lines) {
        DPWidgetFragment fragment = new DPWidgetFragment();
        Bundle args = new Bundle();
        args.putStringArrayList(LINES, lines);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ScrollView scroll = new ScrollView(inflater.getContext());
        column = new LinearLayout(inflater.getContext());
        column.setOrientation(LinearLayout.VERTICAL);
        scroll.addView(column);
        List<String> lines = getArguments() == null ? null : getArguments().getStringArrayList(LINES);
        show(lines == null ? new ArrayList<>() : lines);
        if (onShown != null) {
            scroll.post(onShown);
        }
        return scroll;
    }

    void show(List<String> lines) {
        if (getArguments() != null) {
            getArguments().putStringArrayList(LINES, new ArrayList<>(lines));
        }
        if (column == null) {
            return;
        }
        column.removeAllViews();
        for (String line : lines) {
            TextView text = new TextView(column.getContext());
            text.setText(line);
            column.addView(text);
        }
    }

    void scrollToTop() {
        if (getView() != null) {
            getView().scrollTo(0, 0);
        }
    }
}

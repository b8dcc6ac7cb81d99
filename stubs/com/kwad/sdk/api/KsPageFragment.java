// Stand-in for the Kuaishou content SDK (not served by any registry): a plain content service that lets the app's code run.
// The Fragment the content pages show: their lines of text in a scrolling column; a tap on a line is handed to
// onRowClick (its index), when the page set one.
package com.kwad.sdk.api;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.function.IntConsumer;

public class KsPageFragment extends Fragment {

    private static final String LINES = "lines";
    Runnable onShown;
    IntConsumer onRowClick;

    static KsPageFragment newInstance(ArrayList<String> lines) {
        KsPageFragment fragment = new KsPageFragment();
        Bundle args = new Bundle();
        args.putStringArrayList(LINES, lines);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ScrollView scroll = new ScrollView(inflater.getContext());
        LinearLayout column = new LinearLayout(inflater.getContext());
        column.setOrientation(LinearLayout.VERTICAL);
        scroll.addView(column);
        ArrayList<String> lines = getArguments() == null ? null : getArguments().getStringArrayList(LINES);
        for (int i = 0; lines != null && i < lines.size(); i++) {
            TextView text = new TextView(inflater.getContext());
            text.setText(lines.get(i));
            int row = i;
            if (onRowClick != null) {
                text.setOnClickListener(v -> onRowClick.accept(row));
            }
            column.addView(text);
        }
        if (onShown != null) {
            onShown.run();
        }
        return scroll;
    }
}

// Stand-in for Pangle's content SDK (DP; not served by any registry): a plain content service that lets the app's code run.
// A content widget: a plain Fragment showing its items, one line each, with the current one marked.
package com.bytedance.sdk.dp;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

public class IDPWidget {

    private final DPWidgetFragment fragment;
    private final List<String> items;
    private int current;

    IDPWidget(List<String> items, int current) {
        this.items = new ArrayList<>(items);
        this.current = current;
        this.fragment = DPWidgetFragment.newInstance(lines());
    }

    private ArrayList<String> lines() {
        ArrayList<String> lines = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            lines.add((i == current ? "\u25B6 " : "") + items.get(i));
        }
        return lines;
    }

    public Fragment getFragment() {
        return fragment;
    }

    /** 1-based, as in a drama's episode index. */
    public int getCurrentDramaIndex() {
        return current + 1;
    }

    public void setCurrentDramaIndex(int index) {
        setCurrentPage(index - 1);
    }

    public void setCurrentPage(int page) {
        if (page < 0 || page >= items.size()) {
            throw new IndexOutOfBoundsException("page " + page);
        }
        current = page;
        fragment.show(lines());
    }

    public void seekTo(long position) {
    }

    public boolean canBackPress() {
        return true;
    }

    public void backRefresh() {
        refresh();
    }

    public void refresh() {
        fragment.show(lines());
    }

    public void scrollToTop() {
        fragment.scrollToTop();
    }

    public void destroy() {
    }
}

// Stand-in for Pangle's content SDK (DP; not served by any registry): a plain content service that lets the app's code run.
// A content widget: a plain Fragment showing its items, one line each, with the current one marked. A drama widget
// "plays" its current episode when shown or changed: it asks its listener whether the episode is blocked, and
// reports the play (params "drama_id", "index", 1-based) once the episode is free or unlocked. A short-video (draw)
// widget reports its page to its draw listener when shown and when its page changes.
package com.bytedance.sdk.dp;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IDPWidget {

    private final DPWidgetFragment fragment;
    private final List<String> items;
    private final DPDrama drama;
    private final IDPDramaListener listener;
    private int current;
    IDPDrawListener drawListener;

    IDPWidget(List<String> items, int current) {
        this(items, current, null, null);
    }

    IDPWidget(List<String> items, int current, DPDrama drama, IDPDramaListener listener) {
        this.items = new ArrayList<>(items);
        this.current = current;
        this.drama = drama;
        this.listener = listener;
        this.fragment = DPWidgetFragment.newInstance(lines());
        fragment.onShown = this::play;
    }

    private void play() {
        if (drawListener != null) {
            drawListener.onDPPageChange(current, new HashMap<>());
        }
        if (drama == null || listener == null) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("drama_id", drama.id);
        params.put("index", current + 1);
        if (listener.isBlocked(drama, current + 1, params)) {
            listener.onUnlockRequest(drama, () -> listener.onPlay(params), params);
        } else {
            listener.onPlay(params);
        }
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
        if (fragment.getView() != null) {
            play();
        }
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

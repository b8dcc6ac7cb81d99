package com.talratra.guang.debugtools.model;

import android.content.Context;

import com.talratra.guang.debugtools.model.subitem.DebugModelItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** One page of a debug menu: a title and its rows, or an action that opens a page of its own. */
public class DebugModel {
    /** Opens a page that builds its own rows. */
    public interface OnOpen {
        void open();
    }

    private final Context context;
    private final String title;
    private final OnOpen onOpen;
    private final List<DebugModelItem> items = new ArrayList<>();

    private DebugModel(Context context, String title, OnOpen onOpen) {
        this.context = context;
        this.title = title;
        this.onOpen = onOpen;
    }

    public static DebugModel newDebugModel(Context context, String title) {
        return new DebugModel(context, title, null);
    }

    public static DebugModel newDebugModel(Context context, String title, OnOpen onOpen) {
        return new DebugModel(context, title, onOpen);
    }

    public DebugModel appendItem(DebugModelItem item) {
        if (item != null) {
            items.add(item);
        }
        return this;
    }

    public List<DebugModelItem> getItems() {
        return Collections.unmodifiableList(items);
    }

    public String getTitle() {
        return title;
    }

    /** Runs the page's own opener; false if it has none. */
    public boolean open() {
        if (onOpen == null) {
            return false;
        }
        onOpen.open();
        return true;
    }
}

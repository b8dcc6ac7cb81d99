/*
 * Backs a ListView of mixed items: each position's type comes from whether its item is a
 * StringHolder2 (ad row) or not (content row), and getView builds or reuses the matching row view
 * and binds the item to it. setData replaces the list wholesale, and the remove listener is handed
 * to each ad row on every bind.
 */
package com.talratra.guang.content.baidu;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

import unnamed.ContentItem;
import unnamed.DelegatingContent;
import unnamed.StringHolder2;

/**
 * The Baidu information feed list: content items show in a {@link ContentBaiduInfoItemBaiduView}, the ad slots
 * between them in a {@link ContentBaiduInfoItemXmView}, which tells the remove listener when its ad goes away.
 */
public final class ContentBaiduInfoAdapter extends BaseAdapter {

    private static final int TYPE_CONTENT = 0;
    private static final int TYPE_AD = 1;

    private final List<ContentItem> data = new ArrayList<>();
    private ContentBaiduInfoItemXmView.AdRemoveListener removeListener;

    /**
     * Copies the items, so later changes to the caller's list don't show here; null leaves the
     * list empty. No notifyDataSetChanged is called, so the list redraws only when that is called.
     */
    public void setData(List<ContentItem> items) {
        data.clear();
        if (items != null) {
            data.addAll(items);
        }
    }

    public void setRemoveListener(ContentBaiduInfoItemXmView.AdRemoveListener listener) {
        this.removeListener = listener;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public ContentItem getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    /**
     * Values must stay below getViewTypeCount for the ListView's recycler; for example [content,
     * ad, content] gives types 0, 1, 0.
     */
    @Override
    public int getItemViewType(int position) {
        return data.get(position) instanceof StringHolder2 ? TYPE_AD : TYPE_CONTENT;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ContentItem item = data.get(position);
        if (item instanceof StringHolder2) {
            // Reuses convertView only if it is already an ad row; the listener is set on every
            // bind so a reused row reports to the current one.
            ContentBaiduInfoItemXmView view = convertView instanceof ContentBaiduInfoItemXmView
                    ? (ContentBaiduInfoItemXmView) convertView : new ContentBaiduInfoItemXmView(parent.getContext());
            view.setListener(removeListener);
            view.bindAd((StringHolder2) item);
            return view;
        }
        ContentBaiduInfoItemBaiduView view = convertView instanceof ContentBaiduInfoItemBaiduView
                ? (ContentBaiduInfoItemBaiduView) convertView : new ContentBaiduInfoItemBaiduView(parent.getContext());
        if (item instanceof DelegatingContent) {
            view.bindData((DelegatingContent) item);
        }
        return view;
    }
}

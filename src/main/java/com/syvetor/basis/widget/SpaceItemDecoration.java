/*
 * Gives each list item its spacing as item offsets. Before an item it adds start for the first
 * item and between for the rest, and after it adds end for the last item only. The spacing goes on
 * top and bottom in a vertical LinearLayoutManager, and on left and right otherwise.
 */
package com.syvetor.basis.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Spacing of a linear list: {@code start} before the first item, {@code between} between items, {@code end} after the
 * last one, along the list's orientation.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int start;
    private final int between;
    private final int end;

    public SpaceItemDecoration(int start, int between, int end) {
        this.start = start;
        this.between = between;
        this.end = end;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // An item without an adapter position, such as one being removed, gets no spacing.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int before = position == 0 ? start : between;
        // With three items and 16, 8, 16, the tops are 16, 8, 8 and only the last item gets a
        // bottom of 16. A single item gets both start and end.
        int after = position == state.getItemCount() - 1 ? end : 0;
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        boolean vertical = layoutManager instanceof LinearLayoutManager
                && ((LinearLayoutManager) layoutManager).getOrientation() == RecyclerView.VERTICAL;
        if (vertical) {
            outRect.set(0, before, 0, after);
        } else {
            outRect.set(before, 0, after, 0);
        }
    }
}

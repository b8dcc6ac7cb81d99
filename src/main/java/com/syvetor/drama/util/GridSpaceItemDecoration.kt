package com.syvetor.drama.util

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Spacing of a [spanCount]-column grid: [columnSpacing] between columns, [rowSpacing] between rows, [leftEdge] and
 * [rightEdge] at the sides; every column keeps the same width.
 */
class GridSpaceItemDecoration(
    private val spanCount: Int,
    private val columnSpacing: Int,
    private val rowSpacing: Int,
    private val leftEdge: Int,
    private val rightEdge: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val column = position % spanCount
        // total horizontal space shared by each item, so all cells end up equally wide
        val perItem = (leftEdge + rightEdge + columnSpacing * (spanCount - 1)) / spanCount
        outRect.left = leftEdge + column * (columnSpacing - perItem)
        outRect.right = perItem - outRect.left
        outRect.top = if (position >= spanCount) rowSpacing else 0
    }
}

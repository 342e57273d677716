/*
 * Grid spacing decoration that splits the horizontal gap evenly across the items of a row and adds
 * a vertical gap above every row except the first. With a GridLayoutManager it reads each item's
 * span index and row from the SpanSizeLookup. With any other layout manager, each item counts as
 * its own one-column row, so only the top gap applies.
 */
package com.lemon.sxkt.view.recyclerview.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 网格间距：同一行相邻两项之间留 leftRight（px），上下两行之间留 topBottom（px），外边缘不留
 */
public class SpacesItemDecoration extends RecyclerView.ItemDecoration {
    private final int leftRight;
    private final int topBottom;

    public SpacesItemDecoration(int leftRight, int topBottom) {
        this.leftRight = leftRight;
        this.topBottom = topBottom;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int spanCount = 1;
        int spanIndex = 0;
        int row = position;
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            GridLayoutManager grid = (GridLayoutManager) manager;
            spanCount = grid.getSpanCount();
            GridLayoutManager.SpanSizeLookup lookup = grid.getSpanSizeLookup();
            spanIndex = lookup.getSpanIndex(position, spanCount);
            row = lookup.getSpanGroupIndex(position, spanCount);
        }
        // 每项分摊行内间距，使各列宽度一致
        outRect.left = spanIndex * leftRight / spanCount;
        // With leftRight=12 and 3 columns, indexes 0, 1 and 2 get left/right of 0/8, 4/4 and 8/0.
        // Each column loses 8px, and adjacent items leave 8+4=12px between them.
        outRect.right = leftRight - (spanIndex + 1) * leftRight / spanCount;
        outRect.top = row > 0 ? topBottom : 0;
        outRect.bottom = 0;
    }
}

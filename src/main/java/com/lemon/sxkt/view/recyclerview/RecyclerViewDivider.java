/*
 * Reserves a gap after each qualifying item and paints it a solid color: below items for a
 * vertical list, to the right for any other orientation value. getItemOffsets and onDraw share
 * hasDivider, so space is reserved and drawn for the same items. The SwipeRecyclerView footer row
 * and the last subSize real items get neither space nor a line.
 */
package com.lemon.sxkt.view.recyclerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 列表分割线：竖向列表在每项下方、横向列表在每项右侧画一条给定粗细（px）和颜色的线。
 * setSubSize(n) 让最后 n 项不画线，setmLeft 设置线左侧（横向时为上方）的缩进
 */
public class RecyclerViewDivider extends RecyclerView.ItemDecoration {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int mOrientation;
    private final int mDividerHeight;
    /**
     * Inset in px from the parent's left padding edge, or the top padding edge when horizontal;
     * default 0.
     */
    private int mLeft = 0;
    /**
     * Number of trailing real items without a line; 0 gives every item one.
     */
    private int subSize = 0;

    /**
     * @param orientation   LinearLayoutManager.VERTICAL 或 HORIZONTAL
     * @param dividerHeight 线的粗细（px）
     * @param dividerColor  线的颜色
     */
    public RecyclerViewDivider(Context context, int orientation, int dividerHeight, int dividerColor) {
        mOrientation = orientation;
        mDividerHeight = dividerHeight;
        mPaint.setColor(dividerColor);
        mPaint.setStyle(Paint.Style.FILL);
    }

    /**
     * 最后 subSize 项不画分割线
     */
    public void setSubSize(int subSize) {
        this.subSize = subSize;
    }

    public void setmLeft(int mLeft) {
        this.mLeft = mLeft;
    }

    /**
     * 该位置的项是否画线：加载更多的底部项和最后 subSize 项不画
     */
    private boolean hasDivider(RecyclerView parent, View child) {
        RecyclerView.ViewHolder holder = parent.getChildViewHolder(child);
        // The footer row is recognised by its view type, so it never gets a line.
        if (holder == null || holder.getItemViewType() == SwipeRecyclerView.TYPE_FOOTER) {
            return false;
        }
        int position = holder.getAdapterPosition();
        // Holders with no adapter position, for example while being removed, get no line.
        if (position == RecyclerView.NO_POSITION) {
            return false;
        }
        RecyclerView.Adapter adapter = parent.getAdapter();
        // Through the SwipeRecyclerView wrapper the count excludes the footer row, so subSize
        // counts real items only.
        int count = adapter instanceof SwipeRecyclerView.WrapAdapter
                ? ((SwipeRecyclerView.WrapAdapter) adapter).getRealItemCount()
                : (adapter == null ? 0 : adapter.getItemCount());
        // E.g. 10 items with subSize 1: positions 0–8 get a line and 9 does not; subSize 0 gives
        // all 10 a line.
        return position < count - subSize;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (!hasDivider(parent, view)) {
            // Items without a line reserve no extra space.
            outRect.set(0, 0, 0, 0);
        } else if (mOrientation == LinearLayoutManager.VERTICAL) {
            // Space below the item equal to the line thickness; onDraw paints into this gap.
            outRect.set(0, 0, 0, mDividerHeight);
        } else {
            outRect.set(0, 0, mDividerHeight, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (mDividerHeight <= 0) {
            return;
        }
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            if (!hasDivider(parent, child)) {
                continue;
            }
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (mOrientation == LinearLayoutManager.VERTICAL) {
                int left = parent.getPaddingLeft() + mLeft;
                int right = parent.getWidth() - parent.getPaddingRight();
                // Adds translationY so the line moves with items while they animate.
                int top = child.getBottom() + lp.bottomMargin + Math.round(child.getTranslationY());
                c.drawRect(left, top, right, top + mDividerHeight, mPaint);
            } else {
                // Here mLeft insets the line from the top padding edge.
                int top = parent.getPaddingTop() + mLeft;
                int bottom = parent.getHeight() - parent.getPaddingBottom();
                int left = child.getRight() + lp.rightMargin + Math.round(child.getTranslationX());
                c.drawRect(left, top, left + mDividerHeight, bottom, mPaint);
            }
        }
    }
}

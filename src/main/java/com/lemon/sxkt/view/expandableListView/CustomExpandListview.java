/*
 * An ExpandableListView that draws a pinned group header over its top edge. Each scroll callback
 * and layout pass calls configureHeaderView with the first visible flat position; it turns that
 * into group and child, asks the adapter for a state (only if the adapter implements
 * HeaderAdapter), lets the adapter fill the header, and places it at the top or pushed up by the
 * next group. dispatchDraw paints the header after the rows, and dispatchTouchEvent swallows
 * gestures that start on it and toggles its group on release.
 */
package com.lemon.sxkt.view.expandableListView;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

/**
 * 顶部悬停分组标题的 ExpandableListView：列表滚动时，当前分组的标题固定在顶部，
 * 下一分组到达时把它推上去；点击悬停标题收起或展开该分组
 */
public class CustomExpandListview extends ExpandableListView implements AbsListView.OnScrollListener {

    /**
     * 适配器提供悬停标题的状态与内容
     */
    public interface HeaderAdapter {
        /** 不显示悬停标题 */
        int PINNED_HEADER_GONE = 0;
        /** 悬停标题固定在顶部 */
        int PINNED_HEADER_VISIBLE = 1;
        /** 分组最后一项，悬停标题随之被推上去 */
        int PINNED_HEADER_PUSHED_UP = 2;

        /**
         * Receives -1 for both positions when the first visible row maps to no item; the returned
         * constant chooses the case in configureHeaderView.
         */
        int getHeaderState(int groupPosition, int childPosition);

        /**
         * alpha is 255 while pinned and falls toward 0 as the header is pushed off; the adapter
         * decides how to apply it.
         */
        void configureHeader(View header, int groupPosition, int childPosition, int alpha);
    }

    private static final int MAX_ALPHA = 255;

    /**
     * Null unless the list adapter also implements HeaderAdapter, which turns the pinned header
     * off.
     */
    private HeaderAdapter mAdapter;
    private View mHeaderView;
    /**
     * Set by configureHeaderView and read by drawing and touch handling, so both agree on whether
     * the header is there.
     */
    private boolean mHeaderViewVisible;
    private int mHeaderViewWidth;
    private int mHeaderViewHeight;
    /**
     * True while a gesture that began on the header is in progress.
     */
    private boolean mHeaderTouched;

    public CustomExpandListview(Context context) {
        this(context, null);
    }

    public CustomExpandListview(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The list listens to its own scrolling; a later setOnScrollListener call replaces this
        // listener and stops header updates.
        setOnScrollListener(this);
    }

    public CustomExpandListview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOnScrollListener(this);
    }

    /**
     * 设置悬停标题，一般与分组行用同一布局
     */
    public void setHeaderView(View view) {
        mHeaderView = view;
        // The header is never added as a child, so it needs layout params of its own for
        // measureChild to read.
        if (view != null && view.getLayoutParams() == null) {
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        if (view != null) {
            setFadingEdgeLength(0);
        }
        requestLayout();
    }

    @Override
    public void setAdapter(ExpandableListAdapter adapter) {
        super.setAdapter(adapter);
        mAdapter = adapter instanceof HeaderAdapter ? (HeaderAdapter) adapter : null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (mHeaderView != null) {
            // The header is not a child, so nothing else measures it; it is measured with the
            // list's own specs.
            measureChild(mHeaderView, widthMeasureSpec, heightMeasureSpec);
            mHeaderViewWidth = mHeaderView.getMeasuredWidth();
            mHeaderViewHeight = mHeaderView.getMeasuredHeight();
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (mHeaderView != null) {
            // Laid at the top first, then repositioned for the current first row.
            mHeaderView.layout(0, 0, mHeaderViewWidth, mHeaderViewHeight);
            configureHeaderView(getFirstVisiblePosition());
        }
    }

    /**
     * 按顶部第一行所在的分组与子项决定悬停标题的显示、内容与位置
     */
    private void configureHeaderView(int position) {
        if (mHeaderView == null || mAdapter == null || getExpandableListAdapter() == null) {
            mHeaderViewVisible = false;
            return;
        }
        // Converts the flat position to a packed group and child; a group row gives child -1.
        long packed = getExpandableListPosition(position);
        int groupPosition = -1;
        int childPosition = -1;
        if (getPackedPositionType(packed) != PACKED_POSITION_TYPE_NULL) {
            groupPosition = getPackedPositionGroup(packed);
            childPosition = getPackedPositionChild(packed);
        }
        int state = mAdapter.getHeaderState(groupPosition, childPosition);
        switch (state) {
            case HeaderAdapter.PINNED_HEADER_VISIBLE:
                mAdapter.configureHeader(mHeaderView, groupPosition, childPosition, MAX_ALPHA);
                // Lays out again only when the header was moved, which avoids extra layout work.
                if (mHeaderView.getTop() != 0) {
                    mHeaderView.layout(0, 0, mHeaderViewWidth, mHeaderViewHeight);
                }
                mHeaderViewVisible = true;
                break;
            case HeaderAdapter.PINNED_HEADER_PUSHED_UP:
                View firstView = getChildAt(0);
                int y = 0;
                int alpha = MAX_ALPHA;
                // When the first row's bottom is above the header's height, the header moves up by
                // the gap and fades with it: a 100 px header over a row ending at 40 px gives y =
                // −60 and alpha = 255 × 40 / 100 = 102.
                if (firstView != null && mHeaderViewHeight > 0) {
                    int bottom = firstView.getBottom();
                    if (bottom < mHeaderViewHeight) {
                        y = bottom - mHeaderViewHeight;
                        alpha = MAX_ALPHA * (mHeaderViewHeight + y) / mHeaderViewHeight;
                    }
                }
                mAdapter.configureHeader(mHeaderView, groupPosition, childPosition, alpha);
                if (mHeaderView.getTop() != y) {
                    mHeaderView.layout(0, y, mHeaderViewWidth, mHeaderViewHeight + y);
                }
                mHeaderViewVisible = true;
                break;
            // PINNED_HEADER_GONE or any other value hides the header.
            default:
                mHeaderViewVisible = false;
                break;
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (mHeaderViewVisible && mHeaderView != null) {
            // Drawn after the rows so it covers them; since the header is not a child, this is its
            // only draw call.
            drawChild(canvas, mHeaderView, getDrawingTime());
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (mHeaderViewVisible && mHeaderView != null) {
            // Hit test against the header's current bounds, which include any pushed-up offset; x
            // is checked only against the right edge.
            boolean inHeader = ev.getX() <= mHeaderViewWidth && ev.getY() >= mHeaderView.getTop()
                    && ev.getY() <= mHeaderView.getBottom();
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    // A down event on the header claims the whole gesture, so the row beneath gets
                    // no press.
                    mHeaderTouched = inHeader;
                    if (inHeader) {
                        return true;
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    if (mHeaderTouched) {
                        mHeaderTouched = false;
                        // Toggles only if the finger is still over the header on release; a drag
                        // that leaves it just ends the gesture.
                        if (inHeader) {
                            toggleHeaderGroup();
                        }
                        return true;
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    // Moves are consumed as well, so a gesture that starts on the header never
                    // scrolls the list.
                    if (mHeaderTouched) {
                        return true;
                    }
                    break;
                case MotionEvent.ACTION_CANCEL:
                    // A cancel clears the flag and is still passed on to the list.
                    mHeaderTouched = false;
                    break;
                default:
                    break;
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 点击悬停标题：收起其分组并回到该分组，或展开它
     */
    private void toggleHeaderGroup() {
        // Takes the group of the first visible row, which is the group the header shows.
        long packed = getExpandableListPosition(getFirstVisiblePosition());
        if (getPackedPositionType(packed) == PACKED_POSITION_TYPE_NULL) {
            return;
        }
        int groupPosition = getPackedPositionGroup(packed);
        if (isGroupExpanded(groupPosition)) {
            collapseGroup(groupPosition);
            // After collapsing, the list jumps so the group row is at the top.
            setSelectedGroup(groupPosition);
        } else {
            expandGroup(groupPosition);
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Invalidates even when no layout runs, so the header is redrawn at its new offset and
        // alpha.
        configureHeaderView(firstVisibleItem);
        invalidate();
    }
}

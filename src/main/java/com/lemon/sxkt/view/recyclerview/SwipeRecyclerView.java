/*
 * Adds pull-to-refresh and load-more to a caller's RecyclerView adapter. The view tree is this
 * FrameLayout, a SwipeRefreshLayout, then an inner FrameLayout holding the RecyclerView with an
 * empty-view container stacked over it. Scroll events call checkLoadMore, which sets isLoadingMore
 * and the LOADING footer state before calling OnLoadListener.onLoadMore; the caller reports back
 * through complete, completeRefresh, onNoMore or onLoadError, which clear the flag. WrapAdapter
 * forwards the caller's adapter and appends one footer row whose presence is its footerShown flag,
 * kept in step by updateFooter and the inner observer. FooterSpanSizeLookup makes that row fill a
 * whole grid row.
 */
package com.lemon.sxkt.view.recyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lemon.sxkt.R;
import com.lemon.sxkt.view.recyclerview.footerView.BaseFooterView;

import java.util.List;

/**
 * 下拉刷新 + 上拉加载更多的列表：SwipeRefreshLayout 包着 RecyclerView。
 * 列表滑到最后一项时回调 onLoadMore，并在末尾显示加载中 / 没有更多 / 出错（点击重试）的底部项；
 * 设置了空视图时，列表没有数据就显示空视图。
 */
public class SwipeRecyclerView extends FrameLayout {
    /** 底部加载项的 viewType */
    static final int TYPE_FOOTER = Integer.MIN_VALUE + 1;

    /**
     * Footer states: NONE hides the footer, LOADING shows the spinner, NO_MORE and ERROR show
     * footerText and block automatic load-more until cleared. TYPE_FOOTER is also checked by
     * RecyclerViewDivider, and a caller view type equal to it would be created as a footer view.
     */
    private static final int STATE_NONE = 0;
    private static final int STATE_LOADING = 1;
    private static final int STATE_NO_MORE = 2;
    private static final int STATE_ERROR = 3;

    private SwipeRefreshLayout mRefreshLayout;
    private RecyclerView mRecyclerView;
    private FrameLayout mEmptyContainer;
    private View mEmptyView;
    /**
     * Null until setAdapter gets a non-null adapter; each use checks for null first.
     */
    private WrapAdapter mWrapAdapter;
    private OnLoadListener mListener;

    private boolean loadMoreEnable = true;
    /**
     * Set when a load-more starts (scroll or footer retry) or by setLoadingMore(true); cleared by
     * completeRefresh, onNoMore, onLoadError and setLoadingMore(false). While true, refresh
     * callbacks and further load-more are skipped.
     */
    private boolean isLoadingMore = false;
    private int footerState = STATE_NONE;
    /**
     * Shown only in the NO_MORE and ERROR states; replaced on every state change.
     */
    private CharSequence footerText;

    public interface OnLoadListener {
        void onRefresh();

        void onLoadMore();
    }

    public SwipeRecyclerView(Context context) {
        this(context, null);
    }

    public SwipeRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        mRefreshLayout = new SwipeRefreshLayout(context);
        SwipeRecyclerViewUtils.initSwipeLayout(mRefreshLayout);

        FrameLayout content = new FrameLayout(context);
        mRecyclerView = new RecyclerView(context);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The empty container is added after the list, so when visible it draws over it.
        content.addView(mRecyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mEmptyContainer = new FrameLayout(context);
        mEmptyContainer.setVisibility(GONE);
        content.addView(mEmptyContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mRefreshLayout.addView(content, new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(mRefreshLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        // 下拉的目标是外层 FrameLayout，是否还能上滑由列表决定
        mRefreshLayout.setOnChildScrollUpCallback(new SwipeRefreshLayout.OnChildScrollUpCallback() {
            @Override
            public boolean canChildScrollUp(@NonNull SwipeRefreshLayout parent, View child) {
                // While the empty view shows, the list counts as at the top so a pull always
                // refreshes; otherwise the pull starts only once the list cannot scroll further
                // up.
                return mEmptyContainer.getVisibility() != VISIBLE && mRecyclerView.canScrollVertically(-1);
            }
        });
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull during load-more, or with no listener, is cancelled at once by stopping
                // the spinner.
                if (mListener != null && !isLoadingMore) {
                    startRefresh();
                } else {
                    mRefreshLayout.setRefreshing(false);
                }
            }
        });
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // Checking when scrolling stops covers a fling that ends at the bottom.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    checkLoadMore();
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Only movement toward the end is checked; scrolling back never triggers a load.
                if (dy > 0 || dx > 0) {
                    checkLoadMore();
                }
            }
        });
    }

    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    /**
     * 设置列表的 LayoutManager；网格时底部加载项占满一行
     */
    void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        // Setting a layout manager directly on getRecyclerView() skips applyFooterSpan, so a grid
        // footer would take a single span.
        mRecyclerView.setLayoutManager(layoutManager);
        applyFooterSpan();
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        // Unregisters from the old adapter so its later changes no longer reach this view.
        if (mWrapAdapter != null) {
            mWrapAdapter.release();
        }
        // A new wrapper starts with footerShown false whatever footerState is; the footer appears
        // on the next updateFooter or full data change.
        mWrapAdapter = adapter == null ? null : new WrapAdapter(adapter);
        mRecyclerView.setAdapter(mWrapAdapter);
        applyFooterSpan();
        updateEmptyView();
    }

    public void setOnLoadListener(OnLoadListener listener) {
        this.mListener = listener;
    }

    /**
     * 列表为空时显示的视图，传 null 去掉空视图
     */
    public void setEmptyView(View emptyView) {
        // Any previous empty view is dropped first.
        mEmptyContainer.removeAllViews();
        mEmptyView = emptyView;
        if (emptyView != null) {
            // A view can have only one parent, so it is detached from any current one before being
            // added.
            if (emptyView.getParent() instanceof ViewGroup) {
                ((ViewGroup) emptyView.getParent()).removeView(emptyView);
            }
            mEmptyContainer.addView(emptyView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        updateEmptyView();
    }

    public void setRefreshEnable(boolean enable) {
        mRefreshLayout.setEnabled(enable);
    }

    /**
     * 开启或关闭加载更多；开启时清掉"没有更多"和出错的状态
     */
    public void setLoadMoreEnable(boolean enable) {
        loadMoreEnable = enable;
        // Enabling outside LOADING resets NO_MORE or ERROR to NONE, hiding that footer. Disabling
        // keeps footerState, but updateFooter hides the row because loadMoreEnable is false;
        // enabling during LOADING shows the loading row again.
        if (enable && footerState != STATE_LOADING) {
            setFooterState(STATE_NONE, null);
        } else {
            updateFooter();
        }
    }

    /**
     * true 时显示刷新圈并回调 onRefresh（正在加载更多时不回调）
     */
    public void setRefreshing(boolean refreshing) {
        if (refreshing) {
            // The spinner appears only when pull-to-refresh is enabled, but onRefresh is still
            // called when it is disabled.
            if (mRefreshLayout.isEnabled()) {
                mRefreshLayout.setRefreshing(true);
            }
            if (mListener != null && !isLoadingMore) {
                startRefresh();
            }
        } else {
            mRefreshLayout.setRefreshing(false);
        }
    }

    private void startRefresh() {
        // A refresh clears NO_MORE and ERROR so load-more can fire again; both callers reach here
        // only with mListener non-null.
        if (footerState == STATE_NO_MORE || footerState == STATE_ERROR) {
            setFooterState(STATE_NONE, null);
        }
        mListener.onRefresh();
    }

    /**
     * 设置是否处于加载更多中；false 时可以再次触发加载更多
     */
    public void setLoadingMore(boolean loadingMore) {
        isLoadingMore = loadingMore;
        // Only updates the flag and footer and never calls onLoadMore; false clears a LOADING
        // footer but leaves NO_MORE or ERROR.
        if (loadingMore) {
            setFooterState(STATE_LOADING, null);
        } else if (footerState == STATE_LOADING) {
            setFooterState(STATE_NONE, null);
        }
    }

    /**
     * 底部显示"加载中"
     */
    public void onLoadingMore() {
        // Changes only the footer; isLoadingMore stays as it was, so this alone does not block
        // checkLoadMore.
        setFooterState(STATE_LOADING, null);
    }

    /**
     * 没有更多数据：底部显示提示文字，不再触发加载更多，直到重新开启或刷新
     */
    public void onNoMore(String noMoreText) {
        // NO_MORE makes checkLoadMore return early until setLoadMoreEnable(true) or a refresh
        // through startRefresh resets it.
        isLoadingMore = false;
        setFooterState(STATE_NO_MORE, noMoreText);
    }

    /**
     * 加载更多失败：底部显示提示文字，点击重试
     */
    void onLoadError(String errorText) {
        // The ERROR footer retries on click, handled in WrapAdapter.onCreateViewHolder.
        isLoadingMore = false;
        setFooterState(STATE_ERROR, errorText);
    }

    boolean isLoadingMore() {
        return isLoadingMore;
    }

    boolean hasData() {
        // Counts only the caller's items, so the footer row is never taken as data.
        return mWrapAdapter != null && mWrapAdapter.getRealItemCount() > 0;
    }

    /**
     * 结束下拉刷新和加载更多
     */
    public void completeRefresh() {
        mRefreshLayout.setRefreshing(false);
        isLoadingMore = false;
        // NO_MORE and ERROR footers stay, so their message remains after the request ends.
        if (footerState == STATE_LOADING) {
            setFooterState(STATE_NONE, null);
        }
    }

    /**
     * 本次请求结束：结束刷新与加载更多，按数据重新决定是否显示空视图
     */
    public void complete() {
        completeRefresh();
        // Runs after completeRefresh so the empty view reflects the data the caller has just put
        // in the adapter.
        updateEmptyView();
    }

    private void checkLoadMore() {
        // No load-more while disabled, already loading, without a listener, during a refresh,
        // after no-more or an error, or on an empty list.
        if (!loadMoreEnable || isLoadingMore || mListener == null || mRefreshLayout.isRefreshing()
                || footerState == STATE_NO_MORE || footerState == STATE_ERROR || !hasData()) {
            return;
        }
        // Fires once the last real item is visible: with 20 items, last visible position 19 (or
        // 20, the footer) meets 19. Layout managers other than linear, grid and staggered give
        // NO_POSITION (-1), which never meets the limit here because the list is not empty.
        if (getLastVisiblePosition() >= mWrapAdapter.getRealItemCount() - 1) {
            // Flag and footer are set before the callback so scroll events raised during
            // onLoadMore do not start a second load.
            isLoadingMore = true;
            setFooterState(STATE_LOADING, null);
            mListener.onLoadMore();
        }
    }

    private int getLastVisiblePosition() {
        RecyclerView.LayoutManager manager = mRecyclerView.getLayoutManager();
        if (manager instanceof LinearLayoutManager) {
            // GridLayoutManager extends LinearLayoutManager, so grids are handled here too.
            return ((LinearLayoutManager) manager).findLastVisibleItemPosition();
        }
        if (manager instanceof StaggeredGridLayoutManager) {
            int last = RecyclerView.NO_POSITION;
            // Passing null lets the manager allocate the array; the largest span position wins,
            // and spans with nothing visible report NO_POSITION, which max passes over unless
            // every span is empty.
            for (int position : ((StaggeredGridLayoutManager) manager).findLastVisibleItemPositions(null)) {
                last = Math.max(last, position);
            }
            return last;
        }
        return RecyclerView.NO_POSITION;
    }

    private void setFooterState(int state, CharSequence text) {
        footerState = state;
        // The text is replaced even with null, so NONE and LOADING clear any old message.
        footerText = text;
        updateFooter();
    }

    /**
     * 底部项只在开启加载更多、有状态要显示且列表有数据时存在
     */
    private void updateFooter() {
        runSafely(new Runnable() {
            @Override
            public void run() {
                if (mWrapAdapter == null) {
                    return;
                }
                // The footer exists only while load-more is enabled, a state is set and the list
                // has items; it always sits at position realCount.
                boolean show = loadMoreEnable && footerState != STATE_NONE && mWrapAdapter.getRealItemCount() > 0;
                int footerPosition = mWrapAdapter.getRealItemCount();
                if (show != mWrapAdapter.footerShown) {
                    // footerShown changes before the notify so getItemCount already matches it.
                    // E.g. 10 items: appearing sends an insert at 10, vanishing a removal at 10,
                    // and a state change while shown a change at 10 that rebinds the text.
                    mWrapAdapter.footerShown = show;
                    if (show) {
                        mWrapAdapter.notifyItemInserted(footerPosition);
                    } else {
                        mWrapAdapter.notifyItemRemoved(footerPosition);
                    }
                } else if (show) {
                    mWrapAdapter.notifyItemChanged(footerPosition);
                }
            }
        });
    }

    private void updateEmptyView() {
        boolean empty = mEmptyView != null && !hasData();
        mEmptyContainer.setVisibility(empty ? VISIBLE : GONE);
    }

    /**
     * 列表正在布局或滚动计算时不能通知数据变化，放到下一帧执行
     */
    private void runSafely(Runnable runnable) {
        // A posted runnable reads the state again when it runs, so it applies the latest footer
        // state, not the one at posting time.
        if (mRecyclerView.isComputingLayout()) {
            mRecyclerView.post(runnable);
        } else {
            runnable.run();
        }
    }

    private void applyFooterSpan() {
        RecyclerView.LayoutManager manager = mRecyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager grid = (GridLayoutManager) manager;
            final GridLayoutManager.SpanSizeLookup old = grid.getSpanSizeLookup();
            // Already wrapped; wrapping again would nest one lookup inside another on each call.
            if (old instanceof FooterSpanSizeLookup) {
                return;
            }
            // The previous lookup stays the delegate for all non-footer positions; only
            // GridLayoutManager is adjusted, other managers are left as they are.
            grid.setSpanSizeLookup(new FooterSpanSizeLookup(grid, old));
        }
    }

    private class FooterSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
        private final GridLayoutManager grid;
        private final GridLayoutManager.SpanSizeLookup source;

        FooterSpanSizeLookup(GridLayoutManager grid, GridLayoutManager.SpanSizeLookup source) {
            this.grid = grid;
            this.source = source;
        }

        @Override
        public int getSpanSize(int position) {
            if (mWrapAdapter != null && mWrapAdapter.isFooter(position)) {
                // The footer fills the whole row: with span count 3 it returns 3.
                return grid.getSpanCount();
            }
            return source.getSpanSize(position);
        }
    }

    /**
     * 包住调用方的 Adapter，在末尾加上底部加载项；调用方的数据变化照原位置转发
     */
    class WrapAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final RecyclerView.Adapter inner;
        /**
         * Decides whether the footer row is counted; written only by updateFooter and onChanged.
         */
        boolean footerShown = false;
        private final RecyclerView.AdapterDataObserver observer = new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                // Recomputes footerShown by the same rule as updateFooter but without an item
                // notify, since notifyDataSetChanged rebinds everything.
                footerShown = loadMoreEnable && footerState != STATE_NONE && getRealItemCount() > 0;
                notifyDataSetChanged();
                updateEmptyView();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                // The footer follows every real item, so inner positions map to the same outer
                // positions.
                notifyItemRangeChanged(positionStart, itemCount);
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                notifyItemRangeChanged(positionStart, itemCount, payload);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyItemRangeInserted(positionStart, itemCount);
                // After inserts or removals the footer may need to appear or vanish (first items
                // added, list emptied) and the empty view may change.
                afterCountChange();
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyItemRangeRemoved(positionStart, itemCount);
                afterCountChange();
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                // Each item of the block is reported as its own move: fromPosition 2, toPosition
                // 5, itemCount 2 gives moves 2→5 and 3→6.
                for (int i = 0; i < itemCount; i++) {
                    notifyItemMoved(fromPosition + i, toPosition + i);
                }
            }
        };

        @SuppressWarnings("unchecked")
        WrapAdapter(RecyclerView.Adapter inner) {
            this.inner = inner;
            // Must run before the RecyclerView registers its observer on this wrapper, because
            // RecyclerView.Adapter refuses to change stable ids while observed.
            setHasStableIds(inner.hasStableIds());
            // The caller's notify calls reach this wrapper through this observer until release.
            inner.registerAdapterDataObserver(observer);
        }

        void release() {
            inner.unregisterAdapterDataObserver(observer);
        }

        private void afterCountChange() {
            updateFooter();
            updateEmptyView();
        }

        int getRealItemCount() {
            return inner.getItemCount();
        }

        boolean isFooter(int position) {
            // E.g. 10 real items with the footer shown: position 10 is the footer and 0–9 belong
            // to the caller.
            return footerShown && position == getRealItemCount();
        }

        @Override
        public int getItemCount() {
            // Exactly one extra row while footerShown is true.
            return getRealItemCount() + (footerShown ? 1 : 0);
        }

        @Override
        public int getItemViewType(int position) {
            return isFooter(position) ? TYPE_FOOTER : inner.getItemViewType(position);
        }

        @Override
        public long getItemId(int position) {
            return isFooter(position) ? RecyclerView.NO_ID : inner.getItemId(position);
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // The footer is created by view type; every other type goes to the caller's adapter.
            if (viewType == TYPE_FOOTER) {
                LoadMoreFooterView footer = new LoadMoreFooterView(parent.getContext());
                footer.setLayoutParams(new RecyclerView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                footer.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 出错时点击底部重试加载更多
                        if (footerState == STATE_ERROR && mListener != null && !isLoadingMore) {
                            // Same order as checkLoadMore: flag and LOADING state before the
                            // callback, which also makes repeated taps do nothing.
                            isLoadingMore = true;
                            setFooterState(STATE_LOADING, null);
                            mListener.onLoadMore();
                        }
                    }
                });
                // ViewHolder is abstract, so an empty anonymous subclass wraps the footer.
                return new RecyclerView.ViewHolder(footer) {
                };
            }
            return inner.onCreateViewHolder(parent, viewType);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // The footer holder is recognised by its view class; NONE and LOADING both render the
            // loading row.
            if (holder.itemView instanceof LoadMoreFooterView) {
                LoadMoreFooterView footer = (LoadMoreFooterView) holder.itemView;
                if (footerState == STATE_NO_MORE) {
                    footer.onNoMore(footerText);
                } else if (footerState == STATE_ERROR) {
                    footer.onError(footerText);
                } else {
                    footer.onLoadingMore();
                }
            } else {
                inner.onBindViewHolder(holder, position);
            }
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
            // The footer has no payload handling, and an empty payload list means a full bind.
            if (holder.itemView instanceof LoadMoreFooterView || payloads.isEmpty()) {
                onBindViewHolder(holder, position);
            } else {
                inner.onBindViewHolder(holder, position, payloads);
            }
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
            // Footer holders were not created by the caller's adapter, so its callbacks never
            // receive them.
            if (!(holder.itemView instanceof LoadMoreFooterView)) {
                inner.onViewRecycled(holder);
            }
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
            if (!(holder.itemView instanceof LoadMoreFooterView)) {
                inner.onViewAttachedToWindow(holder);
            }
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
            if (!(holder.itemView instanceof LoadMoreFooterView)) {
                inner.onViewDetachedFromWindow(holder);
            }
        }

        @Override
        public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
            inner.onAttachedToRecyclerView(recyclerView);
        }

        @Override
        public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
            inner.onDetachedFromRecyclerView(recyclerView);
        }
    }

    /**
     * 底部加载项：进度圈 + 文字
     */
    static class LoadMoreFooterView extends BaseFooterView {
        private final ProgressBar progressBar;
        private final TextView tvFooter;

        LoadMoreFooterView(Context context) {
            super(context);
            LinearLayout layout = new LinearLayout(context);
            layout.setOrientation(LinearLayout.HORIZONTAL);
            layout.setGravity(Gravity.CENTER);
            // 12dp padding around the row; the text gets half of it on its left to set it apart
            // from the spinner.
            int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
            layout.setPadding(pad, pad, pad, pad);
            progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
            layout.addView(progressBar);
            tvFooter = new TextView(context);
            tvFooter.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            tvFooter.setTextColor(ContextCompat.getColor(context, R.color.colorHintText));
            tvFooter.setPadding(pad / 2, 0, 0, 0);
            layout.addView(tvFooter);
            addView(layout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }

        @Override
        public void onNoMore(CharSequence noMoreText) {
            progressBar.setVisibility(GONE);
            tvFooter.setText(noMoreText);
        }

        @Override
        public void onError(CharSequence errorText) {
            progressBar.setVisibility(GONE);
            tvFooter.setText(errorText);
        }

        @Override
        public void onLoadingMore() {
            progressBar.setVisibility(VISIBLE);
            tvFooter.setText(R.string.views_list_loading);
        }

        @Override
        public void onNetChange(boolean isLoadMore) {
            // true shows the loading row, false shows the network-error text in the error style.
            if (isLoadMore) {
                onLoadingMore();
            } else {
                onError(getResources().getString(R.string.views_net_error));
            }
        }
    }
}

/*
 * Static helpers that set up a SwipeRecyclerView and a SwipeRefreshLayout: the layout manager,
 * item spacing decorations, and which empty or error view to show. Both spacing decorations skip
 * the footer view type and work from each child's adapter position, so they depend on the adapter
 * set on the inner RecyclerView. showErrorInfo picks one of three outcomes from hasData() and
 * isLoadingMore(). setNoMore and the no-data branch of showErrorInfo both hand an ErrorView to
 * setEmptyView.
 */
package com.lemon.sxkt.view.recyclerview;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lemon.sxkt.R;
import com.lemon.sxkt.interfac.BackInterface;
import com.lemon.sxkt.util.ToastUtils;

/**
 * SwipeRecyclerView 与 SwipeRefreshLayout 的常用设置：布局方式、间距、空视图与出错提示
 */
public class SwipeRecyclerViewUtils {

    /**
     * 刷新圈的颜色
     */
    public static void initSwipeLayout(SwipeRefreshLayout swipeRefreshLayout) {
        // The color is resolved against the layout's own context, so no Activity is needed.
        swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(swipeRefreshLayout.getContext(), R.color.colorAccent));
    }

    /**
     * 下拉时回调 callBack，刷新圈随即收起
     */
    public static void initSwipeLayoutFresh(final SwipeRefreshLayout swipeRefreshLayout, final BackInterface.CallBackInterface callBack) {
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A null callback is allowed; then a pull only hides the spinner again.
                if (callBack != null) {
                    callBack.callBackFunction();
                }
                // The spinner is hidden as soon as the callback returns, whether or not any work
                // the callback started has finished.
                swipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    /**
     * 竖向列表
     */
    public static void initRecycler(SwipeRecyclerView recyclerView, Activity activity) {
        recyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
    }

    /**
     * column 列的网格
     */
    public static void initGridRecycler(SwipeRecyclerView recyclerView, int column, Activity activity) {
        // column becomes the span count; GridLayoutManager rejects values below 1.
        recyclerView.setLayoutManager(new GridLayoutManager(activity, column));
    }

    /**
     * 常用的 1 像素浅灰分割线
     */
    public static void initCommDecoration(SwipeRecyclerView recyclerView, Activity activity) {
        // The decoration goes on the inner RecyclerView from getRecyclerView(). Each call adds one
        // more decoration, so repeated calls stack their offsets.
        recyclerView.getRecyclerView().addItemDecoration(new RecyclerViewDivider(activity, LinearLayoutManager.VERTICAL,
                1, ContextCompat.getColor(activity, R.color.colorLine)));
    }

    /**
     * 项与项之间留 space（px），每项左右留 right、left（px）
     */
    public static void initRecyclerDecoration(SwipeRecyclerView recyclerView, final int space, final int right, final int left) {
        recyclerView.getRecyclerView().addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // The footer returns with outRect left as RecyclerView passed it, so it gets no
                // spacing.
                if (parent.getChildViewHolder(view).getItemViewType() == SwipeRecyclerView.TYPE_FOOTER) {
                    return;
                }
                int position = parent.getChildAdapterPosition(view);
                // The gap sits above every item but the first. With space=10, left=16 and
                // right=16, position 0 gets (16,0,16,0) and position 3 gets (16,10,16,0).
                outRect.set(left, position > 0 ? space : 0, right, 0);
            }
        });
    }

    /**
     * 每项四周都留间距：左右 spaH、上方 spaV（px），最后一项下方再留 lastBottom（px）
     */
    public static void initRecyclerDecorationAll(SwipeRecyclerView recyclerView, final int spaH, final int spaV, final int lastBottom) {
        recyclerView.getRecyclerView().addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                if (parent.getChildViewHolder(view).getItemViewType() == SwipeRecyclerView.TYPE_FOOTER) {
                    return;
                }
                int position = parent.getChildAdapterPosition(view);
                RecyclerView.Adapter adapter = parent.getAdapter();
                // With a WrapAdapter the real item count is used, so the footer is not counted;
                // otherwise the layout state's count, which includes every adapter item, is used.
                int count = adapter instanceof SwipeRecyclerView.WrapAdapter
                        ? ((SwipeRecyclerView.WrapAdapter) adapter).getRealItemCount() : state.getItemCount();
                // With spaH=8, spaV=6, lastBottom=20 and count 3, positions 0 and 1 get (8,6,8,0)
                // and position 2 gets (8,6,8,20).
                outRect.set(spaH, spaV, spaH, position == count - 1 ? lastBottom : 0);
            }
        });
    }

    /**
     * 关闭下拉刷新与加载更多
     */
    public static void setNoALLRefreshSwipeRecyclerView(SwipeRecyclerView recyclerView) {
        recyclerView.setRefreshEnable(false);
        recyclerView.setLoadMoreEnable(false);
    }

    /**
     * 显示或隐藏列表
     */
    public static void showRecycler(SwipeRecyclerView recyclerView, boolean isShow) {
        // Only the inner RecyclerView changes visibility; the SwipeRecyclerView wrapper itself is
        // left as it is.
        recyclerView.getRecyclerView().setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    /**
     * 完全没有数据：空视图显示"暂无数据"
     */
    public static void setNoMore(SwipeRecyclerView recyclerView, ErrorView errorView, Activity activity) {
        recyclerView.complete();
        errorView.setText(activity.getString(R.string.str_listNone));
        // Unlike the error path, showRefresh(false) is passed here, so this empty state is set up
        // without the refresh option.
        errorView.showRefresh(false);
        recyclerView.setEmptyView(errorView);
    }

    /**
     * 网络错误
     */
    public static void showErrorNet(SwipeRecyclerView recyclerView, ErrorView errorView, Activity activity) {
        showErrorInfo(recyclerView, activity.getString(R.string.views_net_error), errorView, activity);
    }

    /**
     * 出错提示：列表没有数据时显示在空视图上（可点击刷新）；加载更多时显示在底部（可点击重试）；
     * 其他情况弹出提示
     */
    public static void showErrorInfo(SwipeRecyclerView recyclerView, String text, ErrorView errorView, Activity activity) {
        // When the list already has data, the error never replaces it. During load-more the text
        // goes to onLoadError; otherwise the text is shown as a toast.
        if (recyclerView.hasData()) {
            if (recyclerView.isLoadingMore()) {
                // This branch calls completeRefresh() instead of complete() before handing the
                // text to onLoadError.
                recyclerView.completeRefresh();
                recyclerView.onLoadError(text);
            } else {
                recyclerView.complete();
                ToastUtils.toastMsg(text);
            }
            return;
        }
        // With no data, the error text goes onto the ErrorView with showRefresh(true), and that
        // view is set as the empty view.
        recyclerView.complete();
        errorView.setText(text);
        errorView.showRefresh(true);
        recyclerView.setEmptyView(errorView);
    }
}

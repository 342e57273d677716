/*
 * Callbacks a list footer receives for the no-more, error, loading and network-change states of
 * loading more items.
 */
package com.lemon.sxkt.view.recyclerview.footerView;

public interface FooterViewListener {
    // 没有更多数据了
    void onNoMore(CharSequence noMoreText);

    // 上滑加载更多 -点击重试
    void onError(CharSequence errorText);

    // 正在加载更多
    void onLoadingMore();

    // 监听网络变化
    void onNetChange(boolean isLoadMore);
}

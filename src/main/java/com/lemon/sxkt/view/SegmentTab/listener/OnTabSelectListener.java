/*
 * Callbacks CommonTabLayout fires after a tab tap, with the tapped position.
 */
package com.lemon.sxkt.view.SegmentTab.listener;

/**
 * 标签点击回调：点到新标签走 onTabSelect，再点当前标签走 onTabReselect
 */
public interface OnTabSelectListener {
    void onTabSelect(int position);

    void onTabReselect(int position);
}

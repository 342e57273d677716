/*
 * One tab's data for CommonTabLayout, which shows no icon when an id is 0.
 */
package com.lemon.sxkt.view.SegmentTab.listener;

/**
 * 一个标签的数据：标题、选中与未选中时的图标（0 表示没有图标）
 */
public interface CustomTabEntity {
    String getTabTitle();

    int getTabSelectedIcon();

    int getTabUnselectedIcon();
}

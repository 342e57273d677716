/*
 * Abstract toolbar with one button per emoticon group, in a row that scrolls horizontally.
 * addToolItemView asks the subclass for a button and fills it through initItemToolBtn.
 * setToolBtnSelect highlights the button whose iv_icon holds the given group as its id_tag_pageset
 * tag, so subclasses must set that tag for the highlight to work. By the initItemToolBtn contract,
 * a null click listener sends clicks to mItemClickListeners.
 */
package com.lemon.sxkt.emoji.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.lemon.sxkt.R;
import com.lemon.sxkt.emoji.data.PageSetEntity;
import com.lemon.sxkt.emoji.utils.EmoticonsKeyboardUtils;

/**
 * 表情页底部的工具栏：每组表情一个按钮（可横向滚动），点击按钮切换到那一组，当前组的按钮高亮。
 * 按钮的样子由子类的 getCommonItemToolBtn / initItemToolBtn 决定。
 */
public abstract class EmoticonsToolBarView extends RelativeLayout {

    private static final int COLOR_SELECTED = 0xFFDDDDDD;

    protected Context mContext;
    protected LayoutInflater mInflater;
    /**
     * Width in pixels, 48 dp, given to every button; subclasses may read it.
     */
    protected int mBtnWidth;
    /**
     * Null until setOnToolBarItemClickListener is called, so subclasses that invoke it must check
     * for null.
     */
    protected OnToolBarItemClickListener mItemClickListeners;
    /**
     * The scroll view's single child; buttons go here rather than into this layout, because a
     * HorizontalScrollView takes one child.
     */
    private final LinearLayout mToolBtnContainer;

    public EmoticonsToolBarView(Context context) {
        this(context, null);
    }

    public EmoticonsToolBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        mInflater = LayoutInflater.from(context);
        mBtnWidth = EmoticonsKeyboardUtils.dip2px(context, 48);
        setBackgroundColor(Color.WHITE);
        HorizontalScrollView scrollView = new HorizontalScrollView(context);
        scrollView.setHorizontalScrollBarEnabled(false);
        mToolBtnContainer = new LinearLayout(context);
        mToolBtnContainer.setOrientation(LinearLayout.HORIZONTAL);
        // A wrap-content width lets the row grow past the screen width and scroll.
        scrollView.addView(mToolBtnContainer, new HorizontalScrollView.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        addView(scrollView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * 新建一个工具栏按钮（其中要有 id 为 iv_icon 的 ImageView）。
     */
    protected abstract View getCommonItemToolBtn();

    /**
     * 设置按钮：btnPos 大于 0 时作背景资源，图标取 pageSetEntity 的 iconUri；
     * onClickListener 为 null 时点击通知 mItemClickListeners。
     */
    protected abstract void initItemToolBtn(View toolbtn, int btnPos, PageSetEntity pageSetEntity,
                                            OnClickListener onClickListener);

    public void addToolItemView(PageSetEntity pageSetEntity) {
        View toolBtn = getCommonItemToolBtn();
        // A subclass that returns null adds nothing for that group, so the row can have fewer
        // buttons than there are groups.
        if (toolBtn == null) {
            return;
        }
        // btnPos 0 means no background resource, and the null listener routes clicks to
        // mItemClickListeners, per the contract above.
        initItemToolBtn(toolBtn, 0, pageSetEntity, null);
        mToolBtnContainer.addView(toolBtn, new LinearLayout.LayoutParams(mBtnWidth, LayoutParams.MATCH_PARENT));
    }

    public void removeAllToolItemViews() {
        mToolBtnContainer.removeAllViews();
    }

    /**
     * 高亮 pageSetEntity 对应的按钮，其余恢复。
     */
    public void setToolBtnSelect(PageSetEntity pageSetEntity) {
        for (int i = 0; i < mToolBtnContainer.getChildCount(); i++) {
            View toolBtn = mToolBtnContainer.getChildAt(i);
            View ivIcon = toolBtn.findViewById(R.id.iv_icon);
            // Compares by reference, so the exact PageSetEntity object given to addToolItemView
            // must be passed; an equal copy would not match. A button without iv_icon is never
            // highlighted.
            boolean selected = ivIcon != null && ivIcon.getTag(R.id.id_tag_pageset) == pageSetEntity;
            toolBtn.setBackgroundColor(selected ? COLOR_SELECTED : Color.TRANSPARENT);
        }
    }

    public void setOnToolBarItemClickListener(OnToolBarItemClickListener listener) {
        this.mItemClickListeners = listener;
    }

    public interface OnToolBarItemClickListener {
        void onToolBarItemClick(PageSetEntity pageSetEntity);
    }
}

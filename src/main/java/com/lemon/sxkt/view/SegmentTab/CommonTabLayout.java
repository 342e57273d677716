/*
 * Builds a row of equal-width tabs from CustomTabEntity data and draws an underline beneath the
 * selected tab's title text. setTabData fills mTabEntitys and creates one FrameLayout per entry
 * inside mTabsContainer, each holding a title TextView at child 0 and a hidden badge TextView at
 * child 1; getTitleView and getMsgView rely on that child order. mCurrentTab is shared by click
 * handling, updateTabSelection and dispatchDraw. A click goes through setCurrentTab, which
 * recolours the titles, swaps their icons and invalidates so the indicator moves. Badges are
 * placed by showMsg relative to the measured title text.
 */
package com.lemon.sxkt.view.SegmentTab;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.lemon.sxkt.R;
import com.lemon.sxkt.view.SegmentTab.listener.CustomTabEntity;
import com.lemon.sxkt.view.SegmentTab.listener.OnTabSelectListener;

import java.util.ArrayList;

/**
 * 平分宽度的标签栏：选中标签文字变色，下方画指示条；每个标签右上角可显示红点或消息数
 */
public class CommonTabLayout extends FrameLayout {
    /**
     * Holds one cell per tab; a cell's child index equals its tab position and its index into
     * mTabEntitys.
     */
    private LinearLayout mTabsContainer;
    private final ArrayList<CustomTabEntity> mTabEntitys = new ArrayList<>();
    /**
     * Index of the selected tab; setTabData resets it to 0 when the new list is shorter than it.
     */
    private int mCurrentTab = 0;
    private OnTabSelectListener mListener;

    private int mTextSelectColor;
    private int mTextUnselectColor;
    private int mIndicatorColor;
    private final Paint mIndicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float mIndicatorHeight;

    public CommonTabLayout(Context context) {
        this(context, null);
    }

    public CommonTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Turns off the ViewGroup default of not drawing its own content, since this view paints
        // the indicator over its children.
        setWillNotDraw(false);
        mTextSelectColor = ContextCompat.getColor(context, R.color.colorAccent);
        mTextUnselectColor = ContextCompat.getColor(context, R.color.colorTextSecondary);
        // The indicator uses the selected text colour until setIndicatorColor changes it.
        mIndicatorColor = mTextSelectColor;
        mIndicatorHeight = dp2px(2);
        mTabsContainer = new LinearLayout(context);
        mTabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(mTabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * 设置标签数据，重建全部标签（空列表时没有标签）；当前标签超出范围时回到 0
     */
    public void setTabData(ArrayList<CustomTabEntity> tabEntitys) {
        // Entries are copied into this view's own list, and a null argument is treated as an empty
        // list.
        mTabEntitys.clear();
        if (tabEntitys != null) {
            mTabEntitys.addAll(tabEntitys);
        }
        if (mCurrentTab >= mTabEntitys.size()) {
            mCurrentTab = 0;
        }
        // Old cells are dropped before rebuilding, so the position each click listener captures
        // matches the new list.
        mTabsContainer.removeAllViews();
        for (int i = 0; i < mTabEntitys.size(); i++) {
            addTab(i, mTabEntitys.get(i));
        }
        // Applies colours and icons to the new cells; with no tabs it only invalidates.
        updateTabSelection();
    }

    /**
     * Builds one tab cell. The position is captured by the click listener, so it must equal the
     * cell's index in mTabsContainer.
     */
    private void addTab(final int position, CustomTabEntity entity) {
        FrameLayout tab = new FrameLayout(getContext());
        TextView title = new TextView(getContext());
        title.setGravity(Gravity.CENTER);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        title.setSingleLine(true);
        int padV = (int) dp2px(10);
        title.setPadding(0, padV, 0, padV);
        title.setText(entity.getTabTitle());
        tab.addView(title, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        TextView msg = new TextView(getContext());
        msg.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
        msg.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        msg.setGravity(Gravity.CENTER);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(ContextCompat.getColor(getContext(), R.color.red));
        bg.setCornerRadius(dp2px(8));
        msg.setBackground(bg);
        // The badge stays hidden until showMsg or showDot is called.
        msg.setVisibility(GONE);
        tab.addView(msg, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap on another tab selects it and then reports onTabSelect; a tap on the tab
                // already selected only reports onTabReselect.
                if (mCurrentTab != position) {
                    setCurrentTab(position);
                    if (mListener != null) {
                        mListener.onTabSelect(position);
                    }
                } else if (mListener != null) {
                    mListener.onTabReselect(position);
                }
            }
        });
        // Width 0 with weight 1 splits the row equally; with 4 tabs on a 1080 px row each cell
        // gets 270 px.
        mTabsContainer.addView(tab, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1.0f));
    }

    /**
     * Walks every cell: the selected one gets the select colour and its selected icon, the others
     * the unselect colour and unselected icon, shown above the text; an icon id of 0 removes the
     * top drawable.
     */
    private void updateTabSelection() {
        for (int i = 0; i < mTabsContainer.getChildCount(); i++) {
            boolean isSelect = i == mCurrentTab;
            TextView title = getTitleView(i);
            title.setTextColor(isSelect ? mTextSelectColor : mTextUnselectColor);
            CustomTabEntity entity = mTabEntitys.get(i);
            int icon = isSelect ? entity.getTabSelectedIcon() : entity.getTabUnselectedIcon();
            if (icon != 0) {
                title.setCompoundDrawablesWithIntrinsicBounds(0, icon, 0, 0);
            } else {
                title.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            }
        }
        // Redraws so dispatchDraw paints the indicator under the new tab.
        invalidate();
    }

    private TextView getTitleView(int position) {
        return (TextView) ((FrameLayout) mTabsContainer.getChildAt(position)).getChildAt(0);
    }

    private TextView getMsgView(int position) {
        return (TextView) ((FrameLayout) mTabsContainer.getChildAt(position)).getChildAt(1);
    }

    public void setCurrentTab(int currentTab) {
        // Out-of-range positions are ignored, so with no tabs mCurrentTab keeps its value; the
        // listener is not notified from here.
        if (currentTab < 0 || currentTab >= mTabEntitys.size()) {
            return;
        }
        mCurrentTab = currentTab;
        updateTabSelection();
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.mListener = listener;
    }

    public void setIndicatorColor(int indicatorColor) {
        this.mIndicatorColor = indicatorColor;
        // Only drawing changes; the next dispatchDraw uses the new colour.
        invalidate();
    }

    /**
     * 显示消息数，num 小于等于 0 时显示红点，大于 99 显示 99+
     */
    public void showMsg(int position, int num) {
        // Positions without a tab cell are ignored.
        if (position < 0 || position >= mTabsContainer.getChildCount()) {
            return;
        }
        TextView msg = getMsgView(position);
        LayoutParams lp = (LayoutParams) msg.getLayoutParams();
        TextView title = getTitleView(position);
        // Width of the title text, used to place the badge past the right end of the text rather
        // than at the edge of the cell.
        float textWidth = title.getPaint().measureText(String.valueOf(title.getText()));
        // num of 0 or less gives an empty 8 dp dot; otherwise a 16 dp high pill at least 16 dp
        // wide with 4 dp side padding, so num 150 shows "99+".
        if (num <= 0) {
            msg.setText("");
            lp.width = (int) dp2px(8);
            lp.height = (int) dp2px(8);
            msg.setPadding(0, 0, 0, 0);
        } else {
            msg.setText(num > 99 ? "99+" : String.valueOf(num));
            lp.width = LayoutParams.WRAP_CONTENT;
            lp.height = (int) dp2px(16);
            msg.setMinWidth((int) dp2px(16));
            int pad = (int) dp2px(4);
            msg.setPadding(pad, 0, pad, 0);
        }
        // 角标放在标题文字的右上角
        lp.gravity = Gravity.CENTER;
        // The badge starts at the cell centre and moves right by half the text width plus 6 dp and
        // up by 9 dp; with text 60 px wide at density 2 that is 30 + 12 = 42 px right and 18 px
        // up.
        msg.setTranslationX(textWidth / 2 + dp2px(6));
        msg.setTranslationY(-dp2px(9));
        // Setting the params again makes the new size take effect on the next layout.
        msg.setLayoutParams(lp);
        msg.setVisibility(VISIBLE);
    }

    public void showDot(int position) {
        showMsg(position, 0);
    }

    public void hideMsg(int position) {
        if (position < 0 || position >= mTabsContainer.getChildCount()) {
            return;
        }
        getMsgView(position).setVisibility(GONE);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // Nothing to draw with no tabs, or while mCurrentTab points past the built cells.
        if (mTabsContainer.getChildCount() == 0 || mCurrentTab >= mTabsContainer.getChildCount()) {
            return;
        }
        View tab = mTabsContainer.getChildAt(mCurrentTab);
        TextView title = getTitleView(mCurrentTab);
        float textWidth = title.getPaint().measureText(String.valueOf(title.getText()));
        // The container offset plus the cell's left gives the cell's x in this view; the bar is
        // centred there and as wide as the title text, so a cell spanning 270 to 540 px with 60 px
        // of text gets a bar from 375 to 435.
        float center = mTabsContainer.getLeft() + tab.getLeft() + tab.getWidth() / 2f;
        // The bar fills the bottom mIndicatorHeight (2 dp) of the selected cell.
        float bottom = mTabsContainer.getTop() + tab.getBottom();
        mIndicatorPaint.setColor(mIndicatorColor);
        canvas.drawRect(center - textWidth / 2, bottom - mIndicatorHeight, center + textWidth / 2, bottom, mIndicatorPaint);
    }

    private float dp2px(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }
}

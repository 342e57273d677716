/*
 * Backs the emoticon grid. It stores emoticon groups in the order they are added, shows only the
 * current group's emojis, and adds one delete cell after them. getCount, getItem and
 * getItemViewType all split positions at getEmojiCount(), so the position equal to the emoji count
 * is the delete cell and has a null item. setCurrentPageSet swaps the group and asks the grid to
 * redraw. getView wires each cell's click to the listener, passing the EmojiBean, or null for
 * delete.
 */
package com.lemon.sxkt.emoji.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lemon.sxkt.R;
import com.lemon.sxkt.emoji.data.EmojiBean;
import com.lemon.sxkt.emoji.data.PageSetEntity;
import com.lemon.sxkt.emoji.interfaces.EmoticonClickListener;
import com.lemon.sxkt.emoji.utils.EmoticonsKeyboardUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 表情页适配器：保存所有表情组，网格显示当前组的表情，最后一格是删除键。
 */
public class PageSetAdapter extends BaseAdapter {

    /**
     * 普通表情的点击类型：点击即把表情文字插入输入框。
     */
    public static final int EMOTICON_CLICK_TEXT = 1;

    /**
     * These values must be 0 and 1 because getViewTypeCount returns 2; they keep emoji ImageViews
     * and delete TextViews in separate recycle pools.
     */
    private static final int TYPE_EMOJI = 0;
    private static final int TYPE_DEL = 1;

    private final Context mContext;
    private final EmoticonClickListener mEmoticonClickListener;
    private final List<PageSetEntity> mPageSetEntityList = new ArrayList<>();
    private PageSetEntity mCurrentPageSet;
    /**
     * Cell width and height in pixels, converted from 40 dp once at construction.
     */
    private final int mItemSize;

    public PageSetAdapter(Context context, EmoticonClickListener emoticonClickListener) {
        mContext = context;
        mEmoticonClickListener = emoticonClickListener;
        mItemSize = EmoticonsKeyboardUtils.dip2px(context, 40);
    }

    /**
     * 加入一组表情；第一组为当前组。
     */
    public void add(PageSetEntity pageSetEntity) {
        mPageSetEntityList.add(pageSetEntity);
        // Only the first add sets the current group; later adds leave it unchanged.
        if (mCurrentPageSet == null) {
            mCurrentPageSet = pageSetEntity;
        }
    }

    public List<PageSetEntity> getPageSetEntityList() {
        return mPageSetEntityList;
    }

    public PageSetEntity getCurrentPageSet() {
        return mCurrentPageSet;
    }

    public void setCurrentPageSet(PageSetEntity pageSetEntity) {
        mCurrentPageSet = pageSetEntity;
        notifyDataSetChanged();
    }

    private int getEmojiCount() {
        // A missing group and a null emoji list both count as zero emojis, so positions never
        // index into null.
        return mCurrentPageSet == null || mCurrentPageSet.getEmojiList() == null
                ? 0 : mCurrentPageSet.getEmojiList().size();
    }

    @Override
    public int getCount() {
        // Adds one cell for delete: with a group of 20 emojis the count is 21 and position 20 is
        // delete. With no current group the grid is empty and has no delete cell; with a group
        // whose list is null the count is 1, the delete cell alone.
        return mCurrentPageSet == null ? 0 : getEmojiCount() + 1;
    }

    @Override
    public EmojiBean getItem(int position) {
        // Positions at or past the emoji count map to null, which getView and the click callback
        // treat as the delete cell.
        return position < getEmojiCount() ? mCurrentPageSet.getEmojiList().get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return position < getEmojiCount() ? TYPE_EMOJI : TYPE_DEL;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final EmojiBean emojiBean = getItem(position);
        View view;
        if (emojiBean == null) {
            // convertView is reused only when it has the matching class; otherwise a new view is
            // built.
            TextView tvDel = convertView instanceof TextView ? (TextView) convertView : new TextView(mContext);
            tvDel.setText(R.string.emoji_del);
            tvDel.setTextColor(Color.BLACK);
            tvDel.setGravity(Gravity.CENTER);
            tvDel.setBackgroundColor(Color.LTGRAY);
            view = tvDel;
        } else {
            ImageView ivEmoji = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(mContext);
            ivEmoji.setScaleType(ImageView.ScaleType.FIT_CENTER);
            ivEmoji.setImageResource(emojiBean.icon);
            ivEmoji.setContentDescription(emojiBean.emoji);
            view = ivEmoji;
        }
        // Fixed square params are set on every bind, so reused and new views get the same size.
        view.setLayoutParams(new AbsListView.LayoutParams(mItemSize, mItemSize));
        // A new listener is attached on every bind, so the captured emojiBean matches the position
        // a recycled view now shows.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mEmoticonClickListener != null) {
                    // isDelBtn is true exactly when emojiBean is null, so a listener may test
                    // either one.
                    mEmoticonClickListener.onEmoticonClick(emojiBean, EMOTICON_CLICK_TEXT, emojiBean == null);
                }
            }
        });
        return view;
    }
}

/*
 * "More" panel that mirrors buttons found elsewhere in its window. On each attach it searches the
 * root view for the ids in APPS and keeps only the ones it finds, with their rows. The adapter
 * shows one colored text tile per kept row, and tapping a tile calls performClick on the matching
 * view. When none are found, the grid's empty view shows the empty text.
 */
package com.lemon.sxkt.emoji.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lemon.sxkt.R;
import com.lemon.sxkt.emoji.utils.EmoticonsKeyboardUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能区的“更多功能”页：把所在页面自己的图片、语音按钮做成网格里的快捷项，
 * 点击快捷项就是点击页面上的那个按钮；页面没有这些按钮时显示“暂无更多功能”。
 */
public class SimpleAppsGridView extends RelativeLayout {

    /**
     * 快捷项：页面按钮的 id、名称、颜色
     */
    private static final int[][] APPS = {
            {R.id.tvTalkAddImgUp, R.string.emoji_app_image, 0xFF8BC34A},
            {R.id.layoutTalkRecording, R.string.emoji_app_voice, 0xFF4FC3F7},
    };

    /**
     * mApps and mTargets are parallel lists filled in the same loop: index i of one belongs to
     * index i of the other.
     */
    private final List<int[]> mApps = new ArrayList<>();
    private final List<View> mTargets = new ArrayList<>();
    private final AppsAdapter mAdapter = new AppsAdapter();

    public SimpleAppsGridView(Context context) {
        super(context);
        int padding = EmoticonsKeyboardUtils.dip2px(context, 12);
        GridView gridView = new GridView(context);
        gridView.setNumColumns(4);
        gridView.setVerticalSpacing(padding);
        gridView.setHorizontalSpacing(padding);
        gridView.setPadding(padding, padding, padding, padding);
        gridView.setAdapter(mAdapter);
        TextView tvEmpty = new TextView(context);
        tvEmpty.setText(R.string.emoji_apps_empty);
        tvEmpty.setGravity(Gravity.CENTER);
        addView(gridView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // The empty text sits over the grid as a sibling; setEmptyView switches which one is
        // visible by adapter count.
        addView(tvEmpty, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        gridView.setEmptyView(tvEmpty);
    }

    /**
     * 加到窗口上后，在同一窗口里找页面的按钮。
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Both lists are cleared first, so a repeated attach does not duplicate tiles.
        mApps.clear();
        mTargets.clear();
        for (int[] app : APPS) {
            // getRootView reaches the top of the view tree, so buttons anywhere in the same window
            // are found, not only siblings.
            View target = getRootView().findViewById(app[0]);
            if (target != null) {
                mApps.add(app);
                mTargets.add(target);
            }
        }
        // Refreshes the grid, and with it the empty view, after the lists change.
        mAdapter.notifyDataSetChanged();
    }

    private class AppsAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mApps.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns the APPS row: page button id, name resource, color.
            return mApps.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            TextView tvApp = convertView instanceof TextView ? (TextView) convertView : new TextView(getContext());
            tvApp.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
                    EmoticonsKeyboardUtils.dip2px(getContext(), 64)));
            tvApp.setGravity(Gravity.CENTER);
            tvApp.setTextColor(Color.BLACK);
            // Index 1 is the string resource and index 2 the ARGB color.
            tvApp.setText(mApps.get(position)[1]);
            tvApp.setBackgroundColor(mApps.get(position)[2]);
            tvApp.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Uses the position captured at bind time; the listener is replaced on every
                    // bind.
                    mTargets.get(position).performClick();
                }
            });
            return tvApp;
        }
    }
}

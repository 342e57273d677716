/*
 * Renders one cell per sign-in day in a points list. Each cell shows that day's points and a label
 * that fxText derives from today and the position, and its colours and background follow whether
 * the day is signed. The today field starts at 0 and is read during binding, so setToday must be
 * called before the cells bind or be followed by a redraw.
 */
package com.lemon.sxkt.adapter.integral;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lemon.sxkt.R;
import com.lemon.sxkt.bean.me.IntegralSignModel;
import com.lemon.sxkt.util.CommonUtil;
import com.lemon.sxkt.util.CrashUtils;

import java.util.List;

/**
 * 积分
 */
public class IntegralAdapter extends RecyclerView.Adapter<IntegralAdapter.ViewItemHolder> {
    private List<IntegralSignModel> dataList;
    private Context context;
    /**
     * fxText compares this value with position - 1.
     */
    private int today = 0;//当前日期

    public void setToday(int today) {
        this.today = today;
    }

    public IntegralAdapter(List<IntegralSignModel> dataList, Context context) {
        this.dataList = dataList;
        this.context = context;
    }

    @Override
    public ViewItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewItemHolder(LayoutInflater.from(context).inflate(R.layout.item_integral_sign, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewItemHolder holder, int position) {
        try {
            // The label depends only on today and the position, not on the bean.
            holder.tvHint.setText(fxText(today, position));
            holder.tvNum.setText(String.valueOf(dataList.get(position).getPointNum()));
            // Only a value of 0 takes this branch. Any other value uses the signed background and
            // colours.
            if (dataList.get(position).getIsSign() == 0) {//未签到
                holder.tvNum.setBackgroundResource(R.mipmap.icon_integral5);
                holder.tvNum.setTextColor(ContextCompat.getColor(context, R.color.color_integral_3));
                holder.tvHint.setTextColor(ContextCompat.getColor(context, R.color.color_integral_3));
            } else {//已签到
                holder.tvNum.setBackgroundResource(R.mipmap.icon_integral4);
                holder.tvNum.setTextColor(ContextCompat.getColor(context, R.color.color_integral_4));
                holder.tvHint.setTextColor(ContextCompat.getColor(context, R.color.color_integral_4));
            }
        } catch (Exception e) {
            e.printStackTrace();
            CrashUtils.putCrash(e);

        }
    }

    @Override
    public int getItemCount() {
        try {
            if (!CommonUtil.listIsEmpty(dataList)) {
                return dataList.size();
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Failures in the count are printed and reported, and the count then falls back to 0.
            CrashUtils.putCrash(e);
        }
        return 0;
    }

    /**
     * Position is 0-based. Take today = 2: position 4 gives 2 < 3, so "5天"; position 3 gives today
     * == 2, so "明天"; positions 0 to 2 give "已领".
     */
    private String fxText(int today, int position) {
        if (today < position - 1) {
            return (position + 1) + "天";
        } else if (today == position - 1) {
            return "明天";
        } else {
            return "已领";
        }
    }

    static class ViewItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_num)
        TextView tvNum;
        @BindView(R.id.tv_hint)
        TextView tvHint;

        public ViewItemHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}

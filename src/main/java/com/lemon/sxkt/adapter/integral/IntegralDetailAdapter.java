/*
 * Lists point records with one row type. Each row shows the record's name, an amount with a '+'
 * prefix and a unit text from resources, the creation time and the remark. The list is kept by
 * reference, and when CommonUtil reports it empty the count is zero.
 */
package com.lemon.sxkt.adapter.integral;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lemon.sxkt.R;
import com.lemon.sxkt.bean.me.IntegralRecordBean;
import com.lemon.sxkt.util.CommonUtil;
import com.lemon.sxkt.util.CrashUtils;

import java.util.List;

/**
 * 积分明细
 */
public class IntegralDetailAdapter extends RecyclerView.Adapter<IntegralDetailAdapter.ViewItemHolder> {
    private List<IntegralRecordBean> dataList;
    private Context context;

    public IntegralDetailAdapter(List<IntegralRecordBean> dataList, Context context) {
        this.dataList = dataList;
        this.context = context;
    }

    @Override
    public ViewItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewItemHolder(LayoutInflater.from(context).inflate(R.layout.item_integral_detail, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewItemHolder holder, int position) {
        try {
            holder.tvName.setText(dataList.get(position).getPointName());
            // The text is built as '+', the number, a space, then str_Adapter2. For example, 20
            // points gives "+20 " followed by the unit text. The '+' is added for every record.
            holder.tvIntegral.setText("+" + dataList.get(position).getPointsNum() + " " + context.getString(R.string.str_Adapter2));
            holder.tvTime.setText(dataList.get(position).getCreateTime());
            holder.tvHint.setText(dataList.get(position).getRemark());
        } catch (Exception e) {
            // If one setter throws, the fields set before it stay, and the rest of the row keeps
            // what it showed before.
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
            CrashUtils.putCrash(e);
        }
        return 0;
    }

    /**
     * Holds the five views of item_integral_detail, which ButterKnife fills when the holder is
     * constructed.
     */
    static class ViewItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_hint)
        TextView tvHint;
        @BindView(R.id.tv_integral)
        TextView tvIntegral;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.lineRight)
        LinearLayout lineRight;

        public ViewItemHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}

/*
 * Lists exchange records with one row type. Each row shows the record's expend date and its
 * message. Binding and counting are wrapped in try blocks that print and report errors, and an
 * empty list gives zero rows.
 */
package com.lemon.sxkt.adapter.integral;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lemon.sxkt.R;
import com.lemon.sxkt.bean.me.IntegralExchangeDetailBean;
import com.lemon.sxkt.util.CommonUtil;
import com.lemon.sxkt.util.CrashUtils;

import java.util.List;

/**
 * 兑换记录
 */
public class IntegralRecordAdapter extends RecyclerView.Adapter<IntegralRecordAdapter.ViewItemHolder> {
    private List<IntegralExchangeDetailBean> dataList;
    private Context context;

    public IntegralRecordAdapter(List<IntegralExchangeDetailBean> dataList, Context context) {
        this.dataList = dataList;
        this.context = context;
    }

    @Override
    public ViewItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewItemHolder(LayoutInflater.from(context).inflate(R.layout.item_integral_record, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewItemHolder holder, int position) {
        try {
            // The date and the message come straight from the bean, with no formatting applied
            // here.
            holder.tvTime.setText(dataList.get(position).getExpendDate());
            holder.tvHint.setText(dataList.get(position).getExpendMes());
        } catch (Exception e) {
            e.printStackTrace();
            // A failing row is reported and left with whatever text it held before.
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
            // If the empty check throws, the error is reported and the count falls back to 0.
            CrashUtils.putCrash(e);
        }
        return 0;
    }

    static class ViewItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_hint)
        TextView tvHint;

        public ViewItemHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}

/*
 * Shows a list of plain strings, one TextView row per string. Each string is set as the row text
 * as it is, and when CommonUtil reports the list empty the adapter shows no rows.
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
import com.lemon.sxkt.util.CommonUtil;
import com.lemon.sxkt.util.CrashUtils;

import java.util.List;

public class IntegralRuleContentAdapter extends RecyclerView.Adapter<IntegralRuleContentAdapter.ViewItemHolder> {
    private List<String> dataList;
    private Context context;

    public IntegralRuleContentAdapter(List<String> dataList, Context context) {
        this.dataList = dataList;
        this.context = context;
    }

    @Override
    public ViewItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewItemHolder(LayoutInflater.from(context).inflate(R.layout.item_integral_rule_content, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewItemHolder holder, int position) {
        try {
            // Each position maps straight to the string at the same index, so the order of the
            // list is the order on screen.
            holder.tvContent.setText(dataList.get(position));
        } catch (Exception e) {
            e.printStackTrace();
            // Errors while binding are printed and reported, not rethrown.
            CrashUtils.putCrash(e);

        }
    }

    @Override
    public int getItemCount() {
        try {
            // The size is read on each call, so changes to the shared list show up in the count.
            if (!CommonUtil.listIsEmpty(dataList)) {
                return dataList.size();
            }
        } catch (Exception e) {
            e.printStackTrace();
            CrashUtils.putCrash(e);

        }
        return 0;
    }

    static class ViewItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_content)
        TextView tvContent;

        public ViewItemHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}

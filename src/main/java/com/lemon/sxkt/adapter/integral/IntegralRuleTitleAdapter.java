/*
 * Shows a list of rule groups: each row holds a group title and a nested vertical list of that
 * group's content entries, drawn by IntegralRuleContentAdapter. The caller's list is kept by
 * reference and read on every bind and count. Exceptions in binding or counting are printed and
 * passed to CrashUtils instead of thrown, so a failing row is left unfilled rather than crashing
 * the list.
 */
package com.lemon.sxkt.adapter.integral;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lemon.sxkt.R;
import com.lemon.sxkt.bean.me.IntegralRuleModel;
import com.lemon.sxkt.util.CommonUtil;
import com.lemon.sxkt.util.CrashUtils;

import java.util.List;

/**
 * 积分规则
 */
public class IntegralRuleTitleAdapter extends RecyclerView.Adapter<IntegralRuleTitleAdapter.ViewItemHolder> {

    /**
     * Rule groups, one per row; each supplies a title and the content list for its nested list.
     */
    private List<IntegralRuleModel> dataList;

    private Context context;

    public IntegralRuleTitleAdapter(List<IntegralRuleModel> dataList, Context context) {
        this.dataList = dataList;
        this.context = context;
    }

    @Override
    public ViewItemHolder onCreateViewHolder(ViewGroup parent, int i) {
        // attachToRoot is false because RecyclerView attaches the row itself; parent is passed
        // only so the row's layout params are resolved.
        return new ViewItemHolder(LayoutInflater.from(context).inflate(R.layout.item_integral_rule_title, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewItemHolder holder, final int position) {
        try {
            holder.tvTitle.setText(dataList.get(position).getTitle());
            // A new content adapter and layout manager are built on every bind, so a recycled
            // holder's nested list is fully replaced with this group's entries.
            IntegralRuleContentAdapter adapter = new IntegralRuleContentAdapter(dataList.get(position).getContentList(), context);
            holder.recyclerView.setLayoutManager(new LinearLayoutManager(context));
            holder.recyclerView.setAdapter(adapter);
        } catch (Exception e) {
            e.printStackTrace();
            CrashUtils.putCrash(e);
        }
    }

    @Override
    public int getItemCount() {
        try {
            // The count is 0 whenever CommonUtil.listIsEmpty reports the list empty or the check
            // throws, so nothing is bound in those cases.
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
     * Holds the views of one rule-group row; ButterKnife fills the annotated fields from the row
     * view, so the ids must exist in item_integral_rule_title.
     */
    static class ViewItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.recyclerView)
        RecyclerView recyclerView;

        public ViewItemHolder(View itemView) {
            super(itemView);

            //绑定ButterKnife
            ButterKnife.bind(this, itemView);
        }
    }
}

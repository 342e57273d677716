/*
 * Shows a list of answer options as RecyclerView rows, one row per ItemAnswer in the list given to
 * the constructor. onCreateViewHolder inflates the row layout, ViewItemHolder binds its two text
 * views through ButterKnife, and onBindViewHolder fills them from the entry at the row's position.
 * Binding and counting both catch any exception, print it and pass it to CrashUtils, so a bad
 * entry does not stop the list from drawing.
 */
package com.lemon.sxkt.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lemon.sxkt.R;
import com.lemon.sxkt.bean.test.TestSubjectBean;
import com.lemon.sxkt.util.CommonUtil;
import com.lemon.sxkt.util.CrashUtils;

import java.util.List;

public class BlankTagRAdapter extends RecyclerView.Adapter<BlankTagRAdapter.ViewItemHolder> {
    private Context context;
    /**
     * Held by reference, not copied, so later changes to the caller's list show on the next
     * refresh.
     */
    private List<TestSubjectBean.TestItemEntity.ItemAnswer> dataList;
    private boolean isLastResult = false;

    public BlankTagRAdapter(Context context, List<TestSubjectBean.TestItemEntity.ItemAnswer> list) {
        this.context = context;
        this.dataList = list;
    }

    public void setLastResult(boolean isLastResult) {
        this.isLastResult = isLastResult;
    }

    public ViewItemHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is passed
        // only so the row's layout params apply.
        return new ViewItemHolder(LayoutInflater.from(this.context).inflate(R.layout.item_test_blanks_result, viewGroup, false));
    }

    public void onBindViewHolder(ViewItemHolder viewItemHolder, int position) {
        try {
            if (!CommonUtil.listIsEmpty(this.dataList)) {
                // The option label gets a trailing dot, so option "B" shows as "B." beside its
                // content.
                viewItemHolder.tvItemTestBlanksResultNo.setText(this.dataList.get(position).getOption() + ".");
                viewItemHolder.tvItemTestBlanksResultContent.setText(this.dataList.get(position).getOptionContent());
            }
        } catch (Exception e) {
            e.printStackTrace();
            CrashUtils.putCrash(e);
        }
    }

    public int getItemCount() {
        try {
            if (CommonUtil.listIsEmpty(this.dataList)) {
                return 0;
            }
            return this.dataList.size();
        } catch (Exception e) {
            e.printStackTrace();
            CrashUtils.putCrash(e);
            return 0;
        }
    }

    static class ViewItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvItemTestBlanksResultContent)
        TextView tvItemTestBlanksResultContent;
        @BindView(R.id.tvItemTestBlanksResultNo)
        TextView tvItemTestBlanksResultNo;

        public ViewItemHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}

/*
 * Draws an answer card for the sub-questions of one question, with one numbered cell per
 * SmallClozeRead. Each bind resets the cell to the unanswered look and may switch it to the
 * answered look using the check below. When isLastResult is on, that is replaced by the right or
 * wrong look taken from the first answer's status. After a repeat-tap check, taps go out as the
 * adapter position through the int callback.
 */
package com.lemon.sxkt.adapter.exe;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lemon.sxkt.R;
import com.lemon.sxkt.bean.test.TestSubjectBean;
import com.lemon.sxkt.interfac.AntiShake;
import com.lemon.sxkt.interfac.BackInterface;
import com.lemon.sxkt.util.CommonUtil;
import com.lemon.sxkt.util.CrashUtils;

import java.util.List;

public class ExeAnsCardResultSpeAdapter extends RecyclerView.Adapter<ExeAnsCardResultSpeAdapter.ViewItemHolder> {

    private Context context;
    private List<TestSubjectBean.TestItemEntity.SmallClozeRead> dataList;

    /**
     * When true, every cell ends in either the right or the wrong style, whatever its answered
     * state.
     */
    private boolean isLastResult = false;
    private BackInterface.CallBackInterfaceInt interfaceInt;

    public ExeAnsCardResultSpeAdapter(Context context, List<TestSubjectBean.TestItemEntity.SmallClozeRead> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    public void setLastResult(boolean lastResult) {
        isLastResult = lastResult;
    }

    public void setInterfaceInt(BackInterface.CallBackInterfaceInt interfaceInt) {
        this.interfaceInt = interfaceInt;
    }

    @Override
    public ViewItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View viewItem = LayoutInflater.from(context).inflate(R.layout.item_test_ans_card_result, parent, false);
        ViewItemHolder viewItemHolder = new ViewItemHolder(viewItem);
        return viewItemHolder;
    }

    @Override
    public void onBindViewHolder(ViewItemHolder holder, final int position) {
        try {
            if (CommonUtil.listIsEmpty(dataList))
                return;

            // Cells are numbered from the position, so position 0 shows "1"; the order of dataList
            // fixes the numbering.
            holder.tvItemTestCardResult.setText((position + 1) + "");
            // The style is reset first so a recycled holder drops the look of the row it showed
            // before.
            holder.tvItemTestCardResult.setTextColor(ContextCompat.getColor(context, R.color.colorTestAnsCardNo));
            holder.tvItemTestCardResult.setBackground(ContextCompat.getDrawable(context, R.mipmap.test_card_no));

            // Only the first item answer's myOption counts, and images are not checked. A null
            // myOption or an empty getItemAnswer list counts as unanswered.
            if (!dataList.get(position).getItemAnswer().isEmpty()
                    && !TextUtils.isEmpty(dataList.get(position).getItemAnswer().get(0).getMyOption())) {
                holder.tvItemTestCardResult.setTextColor(ContextCompat.getColor(context, R.color.colorWhiteText));
                holder.tvItemTestCardResult.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_circle_test_chose_on));
            }

            if (isLastResult) {
                // The isEmpty check guards get(0); an empty answer list, like any status other
                // than "1", falls through to the wrong style.
                if (!dataList.get(position).getItemAnswer().isEmpty()
                        && TextUtils.equals(dataList.get(position).getItemAnswer().get(0).getStatus(), "1")) {
                    holder.tvItemTestCardResult.setTextColor(ContextCompat.getColor(context, R.color.colorWhiteText));
                    holder.tvItemTestCardResult.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_circle_test_chose_right));
                } else {
                    holder.tvItemTestCardResult.setTextColor(ContextCompat.getColor(context, R.color.colorWhiteText));
                    holder.tvItemTestCardResult.setBackground(ContextCompat.getDrawable(context, R.mipmap.test_card_wrong));
                }
            }

            holder.tvItemTestCardResult.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clicks flagged by AntiShake.check for this view id return before reaching
                    // the callback.
                    if (AntiShake.check(v.getId()))
                        return;
                    // Passes the position captured at bind time, which is refreshed on every
                    // onBindViewHolder call; with no callback set, the tap does nothing.
                    if (interfaceInt != null)
                        interfaceInt.backInt(position);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            CrashUtils.putCrash(e);
        }
    }

    /**
     * Returns zero when listIsEmpty reports the list empty, and also when that check throws, after
     * logging the exception.
     */
    @Override
    public int getItemCount() {
        try {
            if (!CommonUtil.listIsEmpty(dataList))
                return dataList.size();
        } catch (Exception e) {
            e.printStackTrace();
            CrashUtils.putCrash(e);
        }
        return 0;
    }

    static class ViewItemHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvItemTestCardResult)
        TextView tvItemTestCardResult;

        public ViewItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}

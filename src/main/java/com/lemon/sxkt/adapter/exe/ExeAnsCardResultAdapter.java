/*
 * Draws an answer card with one numbered cell per question entity. Each cell is styled by whether
 * any of its small answers has been filled in and, when results are shown, by whether it was
 * judged right. Each bind first resets the cell to the unanswered look, then may switch it to the
 * answered look. When isLastResult is on, the right or wrong look overrides both. After a
 * repeat-tap check, tapping a cell passes the entity's small-item id and item number to the
 * view-position callback.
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

public class ExeAnsCardResultAdapter extends RecyclerView.Adapter<ExeAnsCardResultAdapter.ViewItemHolder> {

    private Context context;
    private List<TestSubjectBean.TestItemEntity> dataList;

    /**
     * When true, the right or wrong styling replaces the answered styling on every cell.
     */
    private boolean isLastResult = false;
    private BackInterface.CallBackInterfaceViewPosition interfaceInt;

    public ExeAnsCardResultAdapter(Context context, List<TestSubjectBean.TestItemEntity> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    public void setLastResult(boolean lastResult) {
        isLastResult = lastResult;
    }

    public void setInterfaceInt(BackInterface.CallBackInterfaceViewPosition interfaceInt) {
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
            // The label is the bean's item number, not position + 1, so the numbering follows the
            // data.
            holder.tvItemTestCardResult.setText(dataList.get(position).getItemNo() + "");
            // Both colour and background are reset first, because a recycled holder may still
            // carry an earlier row's answered or result style.
            holder.tvItemTestCardResult.setTextColor(ContextCompat.getColor(context, R.color.colorTestAnsCardNo));
            holder.tvItemTestCardResult.setBackground(ContextCompat.getDrawable(context, R.mipmap.test_card_no));

            // A question counts as answered if any small answer has a non-empty myOption or a
            // non-empty image list; for example, answers ["" with no images] and ["A"] match at
            // the second one, which is styled before the loop breaks.
            for (int i = 0; i < dataList.get(position).getSmallItemAnswer().size(); i++) {
                if (!dataList.get(position).getSmallItemAnswer().get(i).getMyOption().equals("") ||
                        !CommonUtil.listIsEmpty(dataList.get(position).getSmallItemAnswer().get(i).getListImgs())) {
                    holder.tvItemTestCardResult.setTextColor(ContextCompat.getColor(context, R.color.colorWhiteText));
                    holder.tvItemTestCardResult.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_circle_test_chose_on));
                    break;
                }
            }

            if (isLastResult) {
                // Correctness is read only from the first small answer: status "1" gives the right
                // style, and any other value, including null, gives the wrong style.
                if (TextUtils.equals(dataList.get(position).getSmallItemAnswer().get(0).getStatus(), "1")) {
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
                    // A tap that AntiShake.check flags for this view id is dropped before the
                    // callback runs.
                    if (AntiShake.check(v.getId()))
                        return;
                    // The bean is looked up by the position captured when this listener was set;
                    // with no listener, nothing happens.
                    if (interfaceInt != null)
                        interfaceInt.backViewPosition(dataList.get(position).getSmallItemId(), dataList.get(position).getItemNo());
                }
            });
        } catch (Exception e) {
            // A failure part-way through leaves the cell with whatever text and styling were
            // applied before the exception.
            e.printStackTrace();
            CrashUtils.putCrash(e);
        }
    }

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

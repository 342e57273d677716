/*
 * Shows the options of a fill-in-the-blank question as rows of item_test_do_blanks. Each row shows
 * the AnswerModel's answer as a label such as "A." next to its content text, coloured by whether
 * the model is selected. In result mode the content comes instead from the itemAnswer entry at the
 * same index. Tapping a row reports its position through interfaceInt, and the setters only store
 * values, so the caller must refresh the adapter after using them.
 */
package com.lemon.sxkt.adapter.exam;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lemon.sxkt.R;
import com.lemon.sxkt.bean.exercise.AnswerModel;
import com.lemon.sxkt.bean.test.TestSubjectBean;
import com.lemon.sxkt.interfac.AntiShake;
import com.lemon.sxkt.interfac.BackInterface;
import com.lemon.sxkt.util.CommonUtil;
import com.lemon.sxkt.util.CrashUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 填空题 adapter
 */
public class ExamBlanksAdapter extends RecyclerView.Adapter<ExamBlanksAdapter.ViewItemHolder> {
    private List<AnswerModel> dataList;
    private Context context;
    private BackInterface.CallBackInterfaceInt interfaceInt;
    /**
     * Indexed in parallel with dataList when result mode is on, so it needs at least as many
     * entries as dataList. With fewer entries, get throws and the catch in onBindViewHolder logs
     * it.
     */
    private List<TestSubjectBean.TestItemEntity.ItemAnswer> itemAnswer = new ArrayList<>();
    /**
     * When true, onBindViewHolder replaces each row's content text with the stored answer for that
     * row.
     */
    private boolean isShowResult = false;

    public ExamBlanksAdapter(Context context, List<AnswerModel> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    public void setDataList(List<AnswerModel> dataList) {
        this.dataList = dataList;
    }

    public void setItemAnswer(List<TestSubjectBean.TestItemEntity.ItemAnswer> itemAnswer) {
        this.itemAnswer = itemAnswer;
    }

    public void setShowResult(boolean showResult) {
        isShowResult = showResult;
    }

    public boolean isShowResult() {
        return isShowResult;
    }

    public void setInterfaceInt(BackInterface.CallBackInterfaceInt interfaceInt) {
        this.interfaceInt = interfaceInt;
    }

    @NonNull
    @Override
    public ViewItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_test_do_blanks, parent, false);
        return new ViewItemHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewItemHolder holder, int position) {
        try {
            if (CommonUtil.listIsEmpty(dataList)) return;
            // For an answer "B", the label reads "B.".
            holder.tvTestOption.setText(dataList.get(position).getAnswer() + ".");
            holder.tvTestOptionContent.setText(dataList.get(position).getAnswer_content());
            //选中状态
            int fontColor, bgColor;
            // Selected rows use the answer-true colour and the right-option shape, and all other
            // rows use the normal option colour and shape. Both are resource ids, resolved below
            // through ContextCompat.
            if (dataList.get(position).isSelect()) {
                fontColor = R.color.colorTestAnswerTrue;
                bgColor = R.drawable.shape_test_do_option_right;
            } else {
                fontColor = R.color.colorTestOption;
                bgColor = R.drawable.shape_test_do_option_normol;
            }
            //是否显示答案
            if (isShowResult) {
                // Runs after the content was set from dataList, so in result mode it overwrites
                // that text. The colours chosen above still follow isSelect.
                holder.tvTestOptionContent.setText(itemAnswer.get(position).getMyOption());
            }
            holder.tvTestOption.setTextColor(ContextCompat.getColor(context, fontColor));
            holder.tvTestOptionContent.setTextColor(ContextCompat.getColor(context, fontColor));
            holder.tvTestOptionContent.setBackground(ContextCompat.getDrawable(context, bgColor));

            holder.layoutAll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tap is dropped when AntiShake.check returns true for this view's id, and
                    // nothing is reported while interfaceInt is null.
                    if (AntiShake.check(v.getId())) return;
                    if (interfaceInt != null) {
                        interfaceInt.backInt(position);
                    }
                }
            });
        } catch (Exception e) {
            // An exception stops binding partway, so views already set keep their new values and
            // the rest keep what the recycled holder showed before.
            e.printStackTrace();
            CrashUtils.putCrash(e);
        }
    }

    @Override
    public int getItemCount() {
        try {
            if (!CommonUtil.listIsEmpty(dataList)) return dataList.size();
        } catch (Exception e) {
            e.printStackTrace();
            CrashUtils.putCrash(e);
        }
        return 0;
    }

    static class ViewItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvTestOption)
        TextView tvTestOption;
        @BindView(R.id.tvTestOptionContent)
        TextView tvTestOptionContent;
        @BindView(R.id.layoutAll)
        LinearLayout layoutAll;

        public ViewItemHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}

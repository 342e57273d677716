/*
 * Shows the options of a fill-in-the-blank question. Each row shows an answer label and content
 * from AnswerModel, coloured by whether the model is selected. Two flags change a row:
 * isShowResult swaps in the user's own answer from itemAnswer, and isLastResult recolours the row
 * by that answer's status. Both read itemAnswer at the same index as dataList, so itemAnswer needs
 * at least as many entries when either flag is set. A tap on a row sends its index to
 * interfaceInt.
 */
package com.lemon.sxkt.adapter.exe;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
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
 * des:ExeBlanksAdapter-填空题的选项
 */

public class ExeBlanksAdapter extends RecyclerView.Adapter<ExeBlanksAdapter.ViewItemHolder> {
    private List<AnswerModel> dataList;
    private Context context;
    /**
     * This starts empty, so if a result flag is set without setItemAnswer, get(i) throws and the
     * catch in onBindViewHolder logs it.
     */
    private List<TestSubjectBean.TestItemEntity.ItemAnswer> itemAnswer = new ArrayList<>();
    private boolean isShowResult = false;
    private boolean isLastResult = false;
    private BackInterface.CallBackInterfaceInt interfaceInt;

    public ExeBlanksAdapter(Context context, List<AnswerModel> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    public boolean isLastResult() {
        return isLastResult;
    }

    public void setLastResult(boolean lastResult) {
        isLastResult = lastResult;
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
    public ViewItemHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_test_do_blanks, viewGroup, false);
        return new ViewItemHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewItemHolder viewHolder, int i) {
        try {
            if (CommonUtil.listIsEmpty(dataList)) return;
            // The label is the answer text with a dot added, e.g. A shows as "A.".
            viewHolder.tvTestOption.setText((dataList.get(i).getAnswer() + "."));
            viewHolder.tvTestOptionContent.setText(dataList.get(i).getAnswer_content());
            boolean isRight = dataList.get(i).isSelect();
            // The defaults come from the model's select flag: a selected row gets the right-answer
            // colour and shape, and any other row gets the normal ones.
            int mColorId = isRight ? R.color.colorTestAnswerTrue : R.color.colorTestOption;
            Drawable mDrawable = isRight ? ContextCompat.getDrawable(context, R.drawable.shape_test_do_option_right) :
                    ContextCompat.getDrawable(context, R.drawable.shape_test_do_option_normol);

            if (isShowResult) {//答题结果
                // This replaces the content set just above with the user's own answer for the same
                // index.
                viewHolder.tvTestOptionContent.setText(itemAnswer.get(i).getMyOption());
            }

            if (isLastResult) {//答题卡结果
                // In last-result mode the status string decides instead of the select flag: "1"
                // gives the right colour and shape, and any other value, null included, gives the
                // wrong ones.
                mColorId = TextUtils.equals(itemAnswer.get(i).getStatus(), "1") ? R.color.colorTestAnswerTrue : R.color.colorTestBlanksOptionWrong;
                mDrawable = TextUtils.equals(itemAnswer.get(i).getStatus(), "1") ? ContextCompat.getDrawable(context, R.drawable.shape_test_do_option_right) :
                        ContextCompat.getDrawable(context, R.drawable.shape_test_do_option_wrong);
            }

            // Colour and background are applied only after both modes have run, so when both flags
            // are set the last-result colouring wins.
            viewHolder.tvTestOption.setTextColor(ContextCompat.getColor(context, mColorId));
            viewHolder.tvTestOptionContent.setTextColor(ContextCompat.getColor(context, mColorId));
            viewHolder.tvTestOptionContent.setBackground(mDrawable);

            viewHolder.layoutAll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // AntiShake.check is keyed on the clicked view's ID, and a true result drops
                    // the tap.
                    if (AntiShake.check(v.getId())) return;
                    // i is the position the row had when it was bound.
                    if (interfaceInt != null) interfaceInt.backInt(i);
                }
            });
        } catch (Exception e) {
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

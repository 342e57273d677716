/*
 * Shows the options of a multiple-choice question as rows of item_test_multi, each a
 * ViewTestOption. onBindViewHolder passes the AnswerModel's content and label to the option view
 * and sets its selection from the model. In result mode it instead sets the selection from whether
 * the stored answer string contains this option's label. The option view's callback reports the
 * row position through interfaceInt, and the caller updates the models and refreshes.
 */
package com.lemon.sxkt.adapter.exam;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lemon.sxkt.R;
import com.lemon.sxkt.bean.exercise.AnswerModel;
import com.lemon.sxkt.bean.test.TestSubjectBean;
import com.lemon.sxkt.interfac.BackInterface;
import com.lemon.sxkt.util.CommonUtil;
import com.lemon.sxkt.util.CrashUtils;
import com.lemon.sxkt.view.test.ViewTestOption;

import java.util.List;

/**
 * 多选题 adapter 答题部分
 */
public class ExamMultiAdapter extends RecyclerView.Adapter<ExamMultiAdapter.ViewItemHolder> {
    private List<AnswerModel> dataList;
    private Context context;
    private BackInterface.CallBackInterfaceInt interfaceInt;
    private boolean isShowResult = false;
    /**
     * Read only in result mode. If it is null then, getMyOption throws and the catch logs it.
     */
    private TestSubjectBean.TestItemEntity.ItemAnswer itemAnswer;

    public ExamMultiAdapter(Context context, List<AnswerModel> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    public void setItemAnswer(TestSubjectBean.TestItemEntity.ItemAnswer itemAnswer) {
        this.itemAnswer = itemAnswer;
    }

    public void setDataList(List<AnswerModel> dataList) {
        this.dataList = dataList;
    }

    public void setInterfaceInt(BackInterface.CallBackInterfaceInt interfaceInt) {
        this.interfaceInt = interfaceInt;
    }

    public boolean isShowResult() {
        return isShowResult;
    }

    public void setShowResult(boolean showResult) {
        isShowResult = showResult;
    }

    @NonNull
    @Override
    public ViewItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_test_multi, parent, false);
        return new ViewItemHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewItemHolder holder, int position) {
        try {
            if (CommonUtil.listIsEmpty(dataList)) return;
            // setOption is skipped for rows whose content CommonUtil.strIsEmpty reports empty.
            if (!CommonUtil.strIsEmpty(dataList.get(position).getAnswer_content())) {
                holder.viewTestOption.setOption(dataList.get(position).getAnswer_content(), dataList.get(position).getAnswer());
            }
            holder.viewTestOption.setSelect(dataList.get(position).isSelect());
            if (isShowResult) {
                //我的答案
                holder.viewTestOption.setSelect(itemAnswer.getMyOption().contains(dataList.get(position).getAnswer()));
            }
            // A new callback is set on every bind, so it reports the position this row was bound
            // at.
            holder.viewTestOption.setCallBack(new BackInterface.CallBackInterface() {
                @Override
                public void callBackFunction() {
                    if (interfaceInt != null) {
                        interfaceInt.backInt(position);
                    }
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
            // A null or empty list counts as zero rows.
            if (!CommonUtil.listIsEmpty(dataList)) return dataList.size();
        } catch (Exception e) {
            e.printStackTrace();
            CrashUtils.putCrash(e);
        }
        return 0;
    }

    static class ViewItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.viewTestOption)
        ViewTestOption viewTestOption;

        public ViewItemHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}

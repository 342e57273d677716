/*
 * Shows the options of a single-choice question as rows of item_test_single, each a ViewTestOption
 * filled from an OptionNodes entry. Two flags, checked against the stored itemAnswer, add extra
 * marking. Result mode selects only the option equal to the saved choice. Last-result mode marks
 * the saved choice wrong and the correct option right. Each row's callback reports its position
 * through interfaceInt, and the setters only store values, so the caller refreshes after changing
 * them.
 */
package com.lemon.sxkt.adapter.exam;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lemon.sxkt.R;
import com.lemon.sxkt.bean.test.TestSubjectBean;
import com.lemon.sxkt.interfac.BackInterface;
import com.lemon.sxkt.util.CommonUtil;
import com.lemon.sxkt.util.CrashUtils;
import com.lemon.sxkt.view.test.ViewTestOption;

import java.util.List;

/**
 * 单选题 adapter 答题部分
 */
public class ExamSingleAdapter extends RecyclerView.Adapter<ExamSingleAdapter.ViewItemHolder> {
    private List<TestSubjectBean.TestItemEntity.OptionNodes> dataList;
    private Context context;
    private BackInterface.CallBackInterfaceInt interfaceInt;
    /**
     * Both flags can be on together. onBindViewHolder applies the result selection first, then the
     * wrong and right marks.
     */
    private boolean isShowResult = false, isShowLastResult = false;
    /**
     * Read whenever either flag is set. getMyOption is compared as the saved choice, and in
     * last-result mode getOptionContent is compared as the correct option's label.
     */
    private TestSubjectBean.TestItemEntity.ItemAnswer itemAnswer;

    public ExamSingleAdapter(Context context, List<TestSubjectBean.TestItemEntity.OptionNodes> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    public boolean isShowLastResult() {
        return isShowLastResult;
    }

    public void setShowLastResult(boolean showLastResult) {
        isShowLastResult = showLastResult;
    }

    public void setDataList(List<TestSubjectBean.TestItemEntity.OptionNodes> dataList) {
        this.dataList = dataList;
    }

    public void setItemAnswer(TestSubjectBean.TestItemEntity.ItemAnswer itemAnswer) {
        this.itemAnswer = itemAnswer;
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
        View view = LayoutInflater.from(context).inflate(R.layout.item_test_single, parent, false);
        return new ViewItemHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewItemHolder holder, int position) {
        try {
            if (CommonUtil.listIsEmpty(dataList)) return;
            //内容为空不显示
            if (!CommonUtil.strIsEmpty(dataList.get(position).getOptionContent())) {
                holder.viewTestOption.setOption(dataList.get(position).getOptionContent(), dataList.get(position).getOption());
            }
            //结果展示
            if (isShowResult) {
                // TextUtils.equals accepts nulls: a null saved choice matches no row unless that
                // row's option is null too. Example: a saved "C" selects the row whose option is
                // "C" and clears the selection on every other row.
                if (TextUtils.equals(itemAnswer.getMyOption(), dataList.get(position).getOption())) {
                    holder.viewTestOption.setSelect(true);
                } else {
                    holder.viewTestOption.setSelect(false);
                }
            }
            if (isShowLastResult) {
                //我的错误答案
                if (TextUtils.equals(itemAnswer.getMyOption(), dataList.get(position).getOption())) {
                    holder.viewTestOption.setWrong();
                }
                //正确答案
                if (TextUtils.equals(itemAnswer.getOptionContent(), dataList.get(position).getOption())) {
                    holder.viewTestOption.setRight();
                }
            }
            // The callback is replaced on every bind, so it carries this row's bound position.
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

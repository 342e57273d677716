/*
 * Shows a multiple-choice question's options as a RecyclerView list, one ViewTestOption row per
 * AnswerModel. Each row first takes the model's own select flag. Once setShowResult(true) and
 * setItemAnswer have been applied, the selection is recomputed from the answer's option content
 * instead. Taps report the row position through the CallBackInterfaceInt given to setInterfaceInt.
 * Binding and counting catch exceptions and pass them to CrashUtils, so a failing row is left
 * partly bound rather than ending the list.
 */
package com.lemon.sxkt.adapter.exe;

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

public class ExeMultiAdapter extends RecyclerView.Adapter<ExeMultiAdapter.ViewItemHolder> {
    private Context context;
    private boolean isShowResult = false;
    private List<AnswerModel> dataList;
    private BackInterface.CallBackInterfaceInt interfaceInt;
    private TestSubjectBean.TestItemEntity.ItemAnswer itemAnswer;

    public void setItemAnswer(TestSubjectBean.TestItemEntity.ItemAnswer itemAnswer) {
        this.itemAnswer = itemAnswer;
    }

    public ExeMultiAdapter(Context context, List<AnswerModel> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    /**
     * Swaps only the list reference; nothing here notifies the RecyclerView, so the caller has to
     * refresh it for rows to change.
     */
    public void setDataList(List<AnswerModel> dataList) {
        this.dataList = dataList;
    }

    public void setInterfaceInt(BackInterface.CallBackInterfaceInt interfaceInt) {
        this.interfaceInt = interfaceInt;
    }

    public boolean isShowResult() {
        return isShowResult;
    }

    /**
     * Takes effect on the next bind; itemAnswer must be set before this is true, because
     * onBindViewHolder reads it in result mode.
     */
    public void setShowResult(boolean showResult) {
        isShowResult = showResult;
    }

    @Override
    public ViewItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_test_multi, parent, false);
        return new ViewItemHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ExeMultiAdapter.ViewItemHolder holder, final int position) {
        try {
            // Returning early leaves the row as inflated; getItemCount reports 0 in this case, so
            // no rows should be requested.
            if (CommonUtil.listIsEmpty(dataList)) {
                return;
            }
            // setOption is called only for non-empty content; otherwise the view's text is left as
            // it was.
            if (!CommonUtil.strIsEmpty(dataList.get(position).getAnswer_content())) {
                holder.viewTestOption.setOption(dataList.get(position).getAnswer_content(), dataList.get(position).getAnswer());
            }
            holder.viewTestOption.setSelect(dataList.get(position).isSelect());
            // Result mode overrides the stored select flag with a substring test: with option
            // content "AC", rows whose answer is "A" or "C" show selected and "B" does not.
            if (isShowResult) {
                if (itemAnswer.getOptionContent().contains(dataList.get(position).getAnswer())) {
                    holder.viewTestOption.setSelect(true);
                } else {
                    holder.viewTestOption.setSelect(false);
                }
            }
            // position is fixed when the row is bound, while interfaceInt is read at tap time, so
            // a listener set after binding still receives taps.
            holder.viewTestOption.setCallBack(new BackInterface.CallBackInterface() {
                @Override
                public void callBackFunction() {
                    if (interfaceInt != null) {
                        interfaceInt.backInt(position);
                    }
                }
            });
        } catch (Exception e) {
            // Any failure, including one from an unset itemAnswer in result mode, is printed and
            // handed to CrashUtils.putCrash instead of propagating to RecyclerView.
            e.printStackTrace();
            CrashUtils.putCrash(e);
        }
    }

    @Override
    public int getItemCount() {
        try {
            // A list that CommonUtil.listIsEmpty reports as empty, or an exception from the check,
            // gives 0 rows.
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
     * Holds the single ViewTestOption of item_test_multi; ButterKnife.bind in the constructor
     * fills it through the matching _ViewBinding class.
     */
    static class ViewItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.viewTestOption)
        ViewTestOption viewTestOption;

        public ViewItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}

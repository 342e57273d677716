/*
 * Lists single-choice options (OptionNodes) as ViewTestOption rows and reports taps by position
 * through CallBackInterfaceInt. Two independent flags, set before the next bind, decide how rows
 * are marked against the ItemAnswer from setItemAnswer. isShowResult selects only the row whose
 * option equals the answer's myOption. isLastResult calls setWrong on that row and setRight on the
 * row equal to the answer's optionContent. Both modes read itemAnswer, so it must be set first.
 * Exceptions during bind or count go to CrashUtils and do not reach the caller.
 */
package com.lemon.sxkt.adapter.exe;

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

public class ExeSingleAdapter extends RecyclerView.Adapter<ExeSingleAdapter.ViewItemHolder> {
    private Context context;
    private List<TestSubjectBean.TestItemEntity.OptionNodes> dataList;
    private boolean isShowResult = false;
    /**
     * When true, onBindViewHolder marks rows with setWrong and setRight; it is independent of
     * isShowResult, so both can apply to the same row.
     */
    private boolean isLastResult = false;

    private BackInterface.CallBackInterfaceInt interfaceInt;

    public void setLastResult(boolean lastResult) {
        isLastResult = lastResult;
    }

    public void setItemAnswer(TestSubjectBean.TestItemEntity.ItemAnswer itemAnswer) {
        this.itemAnswer = itemAnswer;
    }

    /**
     * Read only when isShowResult or isLastResult is true: the row matching myOption gets
     * setSelect or setWrong, and the row matching optionContent gets setRight.
     */
    private TestSubjectBean.TestItemEntity.ItemAnswer itemAnswer;

    public ExeSingleAdapter(Context context, List<TestSubjectBean.TestItemEntity.OptionNodes> dataList) {
        this.context = context;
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

    public boolean isLastResult() {
        return isLastResult;
    }

    @Override
    public ViewItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_test_single, parent, false);
        return new ViewItemHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ExeSingleAdapter.ViewItemHolder holder, final int position) {
        try {
            // Returns early on an empty list, matching the 0 that getItemCount reports.
            if (CommonUtil.listIsEmpty(dataList)) {
                return;
            }
            if (!CommonUtil.strIsEmpty(dataList.get(position).getOptionContent())) {
                holder.viewTestOption.setOption(dataList.get(position).getOptionContent(), dataList.get(position).getOption());
            }
            // Exactly one row is selected when options are distinct, e.g. myOption "B" selects row
            // "B" only; TextUtils.equals also treats two nulls as equal.
            if (isShowResult) {
                if (TextUtils.equals(itemAnswer.getMyOption(), dataList.get(position).getOption())) {
                    holder.viewTestOption.setSelect(true);
                } else {
                    holder.viewTestOption.setSelect(false);
                }
            }

            // setWrong runs before setRight, so when myOption and optionContent both equal this
            // row's option, e.g. both "C", the row receives setWrong and then setRight.
            if (isLastResult) {
                if (TextUtils.equals(itemAnswer.getMyOption(), dataList.get(position).getOption())) {
                    holder.viewTestOption.setWrong();
                }
                if (TextUtils.equals(itemAnswer.getOptionContent(), dataList.get(position).getOption())) {
                    holder.viewTestOption.setRight();
                }
            }
            // position is captured at bind time and interfaceInt is checked at tap time, so a
            // listener set later still gets the position.
            holder.viewTestOption.setCallBack(new BackInterface.CallBackInterface() {
                @Override
                public void callBackFunction() {
                    if (interfaceInt != null) {
                        interfaceInt.backInt(position);
                    }
                }
            });
        } catch (Exception e) {
            // Failures, such as a missing itemAnswer while a result flag is on, are printed and
            // passed to CrashUtils.putCrash, leaving the row partly bound.
            e.printStackTrace();
            CrashUtils.putCrash(e);
        }
    }

    @Override
    public int getItemCount() {
        try {
            // Falls back to 0 rows when CommonUtil.listIsEmpty reports the list empty or the check
            // throws.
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
     * Wraps item_test_single; ButterKnife.bind fills viewTestOption through the matching
     * _ViewBinding class.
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

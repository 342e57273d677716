/*
 * Shows the answer options of one question, one ViewTestOption row per option node. The host
 * supplies the options, the learner's ItemAnswer and the result flag through the setters. With the
 * flag on, binding marks as selected the option whose value equals the answer's myOption. Taps
 * report the row position through the int callback. Exceptions during binding are printed and
 * passed to CrashUtils rather than thrown.
 */
package com.lemon.sxkt.adapter.exam;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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

public class ExamSingleChildAdapter extends RecyclerView.Adapter<ExamSingleChildAdapter.ViewItemHolder> {

    private Context context;
    private List<TestSubjectBean.TestItemEntity.OptionNodes> dataList;

    private BackInterface.CallBackInterfaceInt interfaceInt;
    private TestSubjectBean.TestItemEntity.ItemAnswer itemAnswer;
    /**
     * When false, binding never calls setSelect, so each option's selected state is left as the
     * view already had it.
     */
    private boolean isShowResult = false;

    public ExamSingleChildAdapter(Context context, List<TestSubjectBean.TestItemEntity.OptionNodes> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    /**
     * Only swaps the reference; the caller must notify the adapter before the list redraws.
     */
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

    @Override
    public ViewItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View viewItem = LayoutInflater.from(context).inflate(R.layout.item_test_single, parent, false);
        ViewItemHolder viewItemHolder = new ViewItemHolder(viewItem);
        return viewItemHolder;
    }

    @Override
    public void onBindViewHolder(ViewItemHolder holder, final int position) {
        try {
            if (CommonUtil.listIsEmpty(dataList))
                return;

            // Text and option value are set only when the content is non-empty; otherwise the view
            // keeps whatever it showed last.
            if (!CommonUtil.strIsEmpty(dataList.get(position).getOptionContent()))
                holder.viewTestOption.setOption(dataList.get(position).getOptionContent(), dataList.get(position).getOption());

            if (isShowResult) {
                // Needs itemAnswer set beforehand. Android's TextUtils.equals treats two nulls as
                // equal; for example, myOption "B" selects only the node whose getOption() is "B",
                // and every other row is explicitly deselected.
                if (TextUtils.equals(itemAnswer.getMyOption(), dataList.get(position).getOption())) {
                    holder.viewTestOption.setSelect(true);
                } else
                    holder.viewTestOption.setSelect(false);
            }

            // A fresh callback is installed on every bind and captures this bind's position, so a
            // recycled view reports its current row; with no listener set, the tap is ignored.
            holder.viewTestOption.setCallBack(new BackInterface.CallBackInterface() {
                @Override
                public void callBackFunction() {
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

        @BindView(R.id.viewTestOption)
        ViewTestOption viewTestOption;

        public ViewItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}

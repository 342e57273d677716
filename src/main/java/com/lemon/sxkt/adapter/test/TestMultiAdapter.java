/*
 * Lists the options of an exam question; each row is a ViewTestOption drawn from one AnswerModel's
 * content and label. While answering, an option appears selected exactly when its model is
 * selected. With setShowResult(true), an option appears selected when the ItemAnswer's option
 * content contains its label. Taps inside the option view report the row position through the int
 * callback, which is read at tap time.
 */
package com.lemon.sxkt.adapter.test;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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

public class TestMultiAdapter extends RecyclerView.Adapter<TestMultiAdapter.ViewItemHolder> {

    private Context context;
    private List<AnswerModel> dataList;
    private boolean isShowResult = false;

    public TestMultiAdapter(Context context, List<AnswerModel> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    /**
     * Read only when isShowResult is true, so it must be set before binding in result mode.
     */
    public void setItemAnswer(TestSubjectBean.TestItemEntity.ItemAnswer itemAnswer) {
        this.itemAnswer = itemAnswer;
    }

    private TestSubjectBean.TestItemEntity.ItemAnswer itemAnswer;

    public void setDataList(List<AnswerModel> dataList) {
        this.dataList = dataList;
    }

    static class ViewItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.viewTestOption)
        ViewTestOption viewTestOption;

        public ViewItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    @Override
    public ViewItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_test_multi, parent, false);
        ViewItemHolder viewHolder = new ViewItemHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewItemHolder holder, final int position) {
        try {

            if (CommonUtil.listIsEmpty(dataList)) return;

            // Options with empty content skip setOption, so a recycled view keeps the text it
            // showed before.
            if (!CommonUtil.strIsEmpty(dataList.get(position).getAnswer_content())) {
                holder.viewTestOption.setOption(dataList.get(position).getAnswer_content(), dataList.get(position).getAnswer());
            }
            holder.viewTestOption.setSelect(false);
            holder.viewTestOption.setSelect(dataList.get(position).isSelect());//接下来通过设置结果覆盖它
            if (isShowResult) {
                // For example, if the recorded content holds A and C, options A and C appear
                // selected and B does not, whatever the user's current selection.
                boolean contains = itemAnswer.getOptionContent().contains(dataList.get(position).getAnswer());
                holder.viewTestOption.setSelect(contains);
            }
            // The callback is replaced on every bind, and it reports the position captured at this
            // bind.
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
            // Returns zero for an empty list, or when the check throws.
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
     * While this is null, option taps are ignored.
     */
    private BackInterface.CallBackInterfaceInt interfaceInt;

    public void setInterfaceInt(BackInterface.CallBackInterfaceInt interfaceInt) {
        this.interfaceInt = interfaceInt;
    }

    public boolean isShowResult() {
        return isShowResult;
    }

    /**
     * Changes only how options are drawn, and it takes effect at the next bind because nothing is
     * notified here.
     */
    public void setShowResult(boolean showResult) {
        isShowResult = showResult;
    }

}

/*
 * Lists the options of a single-choice sub-question in a RecyclerView, one ViewTestOption row per
 * option node. The host sets the options, the answer record and the result flag, then refreshes.
 * Every bind fills the option text and clears the selection. With the flag on, the bind also flags
 * the row holding the chosen option as wrong and the row matching the answer record as right. A
 * tap on a row hands its position to the int callback, and failures in binding or counting are
 * printed and sent to CrashUtils.
 */
package com.lemon.sxkt.adapter.test;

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
 * 单选 小题
 */
public class TestSingleChildAdapter extends RecyclerView.Adapter<TestSingleChildAdapter.ViewItemHolder>{

    private Context context;
    private List<TestSubjectBean.TestItemEntity.OptionNodes> dataList;
    private BackInterface.CallBackInterfaceInt interfaceInt;
    /**
     * onBindViewHolder dereferences itemAnswer only while this flag is true, so the answer record
     * has to be set before enabling it.
     */
    private boolean isShowResult=false; //是否已选择答案后显示对错答案
    private TestSubjectBean.TestItemEntity.ItemAnswer itemAnswer;

    public TestSingleChildAdapter(Context context, List<TestSubjectBean.TestItemEntity.OptionNodes> dataList) {
        this.context = context;
        this.dataList = dataList;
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
    public TestSingleChildAdapter.ViewItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.item_test_single,
                parent,false);
        return new TestSingleChildAdapter.ViewItemHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final TestSingleChildAdapter.ViewItemHolder holder, final int position) {
        try {
            // Nothing is written to the row when the option list is null or empty.
            if (CommonUtil.listIsEmpty(dataList)){
                return;
            }

            // Blank option content skips setOption, so the row keeps whatever text its view
            // already holds.
            if (!CommonUtil.strIsEmpty(dataList.get(position).getOptionContent())) { //设置item内容
                holder.viewTestOption.setOption(dataList.get(position).getOptionContent(), dataList.get(position).getOption());
            }

            // Reused holders would otherwise carry a previous position's selection, so it is
            // cleared on each bind.
            holder.viewTestOption.setSelect(false);

            if (isShowResult){
                // setWrong is applied first and setRight second; when the chosen option also
                // matches the answer record, that row receives both, ending with right.
                if (TextUtils.equals(itemAnswer.getMyOption(),dataList.get(position).getOption())){ //选择的答案错误
                    holder.viewTestOption.setWrong();
                }

                if (TextUtils.equals(itemAnswer.getOptionContent(),dataList.get(position).getOption())){ //正确答案
                    holder.viewTestOption.setRight();
                }
            }

            // Each bind replaces the listener; it forwards the bound position and is a no-op while
            // no callback has been set.
            holder.viewTestOption.setCallBack(new BackInterface.CallBackInterface() {
                @Override
                public void callBackFunction() {
                    if (interfaceInt!=null){
                        interfaceInt.backInt(position);
                    }
                }
            });

        }catch (Exception e){
            // Exceptions here, for example from a position past the list end or a null answer
            // record, are printed and reported to CrashUtils.
            e.printStackTrace();
            CrashUtils.putCrash(e);
        }
    }

    @Override
    public int getItemCount() {
        try {
            if (!CommonUtil.listIsEmpty(dataList)){
                return dataList.size();
            }
        }catch (Exception e){
            e.printStackTrace();
            CrashUtils.putCrash(e);
        }
        // Returns zero rows for a null or empty list or if the check itself fails.
        return 0;
    }

    //ViewHolder方式
    static class ViewItemHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.viewTestOption)
        ViewTestOption viewTestOption;
        public ViewItemHolder(@NonNull View itemView) {
            super(itemView);
            // Fills viewTestOption from the inflated item_test_single layout.
            ButterKnife.bind(this,itemView);
        }
    }
}

/*
 * Shows the options of a single-choice question as a RecyclerView list, with one ViewTestOption
 * row per option node. The host supplies the option list, the answer record and the result flag,
 * then refreshes the list. Each bind writes the option text and clears the selection. When the
 * result flag is on, it also marks the row matching the chosen option as wrong and the row
 * matching the answer record as right. Tapping a row passes its position to the int callback, and
 * errors while binding or counting are printed and passed to CrashUtils.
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
 * 单选
 */
public class TestSingleAdapter extends RecyclerView.Adapter<TestSingleAdapter.ViewItemHolder>{

    private Context context;
    private List<TestSubjectBean.TestItemEntity.OptionNodes> dataList;
    private BackInterface.CallBackInterfaceInt interfaceInt;
    /**
     * While this is true, onBindViewHolder reads itemAnswer, so setItemAnswer must be called
     * before the flag is turned on.
     */
    private boolean isShowResult=false; //是否已选择答案后显示对错答案
    private TestSubjectBean.TestItemEntity.ItemAnswer itemAnswer;

    public TestSingleAdapter(Context context, List<TestSubjectBean.TestItemEntity.OptionNodes> dataList) {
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
    public TestSingleAdapter.ViewItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.item_test_single,
                parent,false);
        return new TestSingleAdapter.ViewItemHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final TestSingleAdapter.ViewItemHolder holder, final int position) {
        try {
            // With a null or empty option list the row is left as inflated.
            if (CommonUtil.listIsEmpty(dataList)){
                return;
            }

            if (!CommonUtil.strIsEmpty(dataList.get(position).getOptionContent())) { //设置item内容
                holder.viewTestOption.setOption(dataList.get(position).getOptionContent(), dataList.get(position).getOption());
            }

            // Selection is reset on every bind because holders are reused across positions and
            // would otherwise keep an earlier row's state.
            holder.viewTestOption.setSelect(false);

            if (isShowResult){
                // The two checks are independent and setRight runs after setWrong, so a row whose
                // option is both the chosen one and the one in the answer record gets both calls,
                // right last.
                if (TextUtils.equals(itemAnswer.getMyOption(),dataList.get(position).getOption())){ //选择的答案错误
                    holder.viewTestOption.setWrong();
                }

                // The answer record's getOptionContent is compared against each row's option key,
                // not its content text.
                if (TextUtils.equals(itemAnswer.getOptionContent(),dataList.get(position).getOption())){ //正确答案
                    holder.viewTestOption.setRight();
                }
            }

            // A new listener is attached on each bind; it reports the position this holder was
            // bound at and does nothing until setInterfaceInt has supplied a callback.
            holder.viewTestOption.setCallBack(new BackInterface.CallBackInterface() {
                @Override
                public void callBackFunction() {
                    if (interfaceInt!=null){
                        interfaceInt.backInt(position);
                    }
                }
            });

        }catch (Exception e){
            // Any failure in binding, such as an out-of-range position or a missing answer record,
            // is logged and reported rather than thrown to RecyclerView.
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
        // A null or empty list, or a failure while checking it, gives zero rows.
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

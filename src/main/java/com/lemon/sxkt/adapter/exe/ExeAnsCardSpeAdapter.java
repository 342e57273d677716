/*
 * Fills the answer card for special questions. Each row shows a parent item's number above a
 * nested grid of its sub-questions, built by ExeAnsCardResultSpeAdapter. The last-result flag is
 * copied into each nested adapter when the row is bound, so a later change shows only on rows
 * bound afterwards. The callback field is read when a tap happens. A tap in the nested grid
 * reports only the sub-question position, and this adapter adds the row's small item ID and item
 * number to it.
 */
package com.lemon.sxkt.adapter.exe;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lemon.sxkt.R;
import com.lemon.sxkt.bean.test.TestSubjectBean;
import com.lemon.sxkt.interfac.BackInterface;
import com.lemon.sxkt.util.CommonUtil;
import com.lemon.sxkt.util.CrashUtils;
import com.lemon.sxkt.util.SystemUtil;

import java.util.List;

/**
 * des:ExeAnsCardSpeAdapter-试卷答题卡特殊类 题目
 */

public class ExeAnsCardSpeAdapter extends RecyclerView.Adapter<ExeAnsCardSpeAdapter.ViewItemHolder> {
    private List<TestSubjectBean.TestItemEntity> dataList;
    private Context context;
    private boolean isLastResult = false;
    private BackInterface.CallBackSpecial interfaceViewPosition;//mSmallItemId,mParentPosition,mSmallPosition

    public void setLastResult(boolean lastResult) {//最后的答題結果
        isLastResult = lastResult;
    }

    public void setInterfaceViewPosition(BackInterface.CallBackSpecial interfaceViewPosition) {
        this.interfaceViewPosition = interfaceViewPosition;
    }

    public ExeAnsCardSpeAdapter(Context context, List<TestSubjectBean.TestItemEntity> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @NonNull
    @Override
    public ViewItemHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_test_card_spe, viewGroup, false);
        return new ViewItemHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewItemHolder viewHolder, int i) {
        try {
            if (CommonUtil.listIsEmpty(dataList)) return;
            // Appending an empty string turns the item number into its decimal text, e.g. 3
            // becomes "3"; an int passed straight to setText would be read as a string resource
            // ID.
            viewHolder.tvItemTestCardNum.setText(dataList.get(i).getItemNo()+"");
            // A new nested adapter is made on every bind, so the inner grid always shows this
            // row's current question list.
            ExeAnsCardResultSpeAdapter adapter = new ExeAnsCardResultSpeAdapter(context,dataList.get(i).getQuestions());
            adapter.setLastResult(isLastResult);
            adapter.setInterfaceInt(new BackInterface.CallBackInterfaceInt() {
                @Override
                public void backInt(int smallPosition) {
                    if (interfaceViewPosition!=null){
                        // The row index i comes from the bind call, so the ID and number sent are
                        // those of the row as it was when bound.
                        interfaceViewPosition.back(dataList.get(i).getSmallItemId(),dataList.get(i).getItemNo(),smallPosition);//mSmallItemId,mParentPosition,mSmallPosition
                    }
                }
            });
            float dimR = context.getResources().getDimension(R.dimen.main_1h);
            // Columns fit the window width in steps of 50 times main_1h: with a 1080 px window and
            // main_1h of 2 px, 1080 / 100 = 10.8 truncates to 10, and the grid below uses one
            // fewer, 9.
            int columnCount = (int) (SystemUtil.getWindowWidth(context) / (dimR * 50f));

            viewHolder.recyclerView.setLayoutManager(new GridLayoutManager(context,columnCount-1));
            viewHolder.recyclerView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        } catch (Exception e) {
            // A failure while binding is printed and passed to CrashUtils instead of ending the
            // app; the row may then stay partly filled.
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
        @BindView(R.id.tvItemTestCardNum)
        TextView tvItemTestCardNum;
        @BindView(R.id.recyclerView)
        RecyclerView recyclerView;


        public ViewItemHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}

/*
 * Shows one row per TestItemEntity: the item number, above a grid of that item's sub-question
 * cells. For each bound row, onBindViewHolder builds a fresh TestAnsCardResultSpeAdapter over the
 * item's questions, gives it a grid layout sized to the window width, and chains its click
 * callback. A cell click then reaches the CallBackSpecial set through setInterfaceViewPosition,
 * carrying the small item id, the item number and the cell position.
 */
package com.lemon.sxkt.adapter.test;

import android.annotation.SuppressLint;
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
 * @method 答题卡适配器
 */
public class TestAnsCardSpeAdapter extends RecyclerView.Adapter<TestAnsCardSpeAdapter.ViewItemHolder> {

    private Context context;
    private List<TestSubjectBean.TestItemEntity> dataList;
    /**
     * Optional outer listener, read at click time; while it is null, inner cell clicks are
     * dropped.
     */
    private BackInterface.CallBackSpecial interfaceViewPosition;

    public TestAnsCardSpeAdapter(Context context, List<TestSubjectBean.TestItemEntity> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    public void setInterfaceViewPosition(BackInterface.CallBackSpecial interfaceViewPosition) {
        this.interfaceViewPosition = interfaceViewPosition;
    }

    @NonNull
    @Override
    public ViewItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_test_card_spe, parent, false);
        return new ViewItemHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ViewItemHolder holder, final int position) {
        try {
            if (CommonUtil.listIsEmpty(dataList)) {
                return;
            }
            holder.tvItemTestCardNum.setText("" + dataList.get(position).getItemNo());
            // A new inner adapter is made on every bind, so the nested grid always shows the
            // questions of the item now at this position, not those of a recycled row.
            TestAnsCardResultSpeAdapter adapter = new TestAnsCardResultSpeAdapter(context,dataList.get(position).getQuestions());
            adapter.setInterfaceInt(new BackInterface.CallBackInterfaceInt() {
                @Override
                public void backInt(int viewPosition) {
                    // Adds this row's small item id and item number to the cell position from the
                    // inner adapter, using the outer position captured at bind time.
                    if (interfaceViewPosition != null){
                        interfaceViewPosition.back(dataList.get(position).getSmallItemId(),dataList.get(position).getItemNo(),viewPosition);
                    }
                }
            });
            // Columns come from window width divided by 50 times the main_1h dimension, truncated.
            // For example, a width of 1080 and a dimension of 1.0 give 21, and the grid then uses
            // 20 columns.
            int spanCount = (int) (SystemUtil.getWindowWidth(context) / (50f * context.getResources().getDimension(R.dimen.main_1h)));
            holder.recyclerView.setLayoutManager(new GridLayoutManager(context,spanCount-1));
            holder.recyclerView.setAdapter(adapter);
            // Refreshes the freshly attached inner adapter; errors from any of these steps fall
            // into the catch below.
            adapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
            CrashUtils.putCrash(e);
        }
    }

    /**
     * Gives 0 when the list is empty by CommonUtil.listIsEmpty or the check throws; otherwise the
     * number of items.
     */
    @Override
    public int getItemCount() {
        try {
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
     * ButterKnife.bind fills the number view and the nested RecyclerView through the matching
     * ViewBinding class.
     */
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

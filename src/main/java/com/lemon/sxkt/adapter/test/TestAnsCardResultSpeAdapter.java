/*
 * Shows the answer cells for the SmallClozeRead sub-questions of one test item, styling each by
 * the status of its first item answer. TestAnsCardSpeAdapter creates one of these per row, passing
 * that item's question list and setting a CallBackInterfaceInt. A click sends only the cell
 * position through backInt, and the outer adapter adds the item's id and number. It reuses the
 * item_test_ans_card_result layout, so cells look like those of TestAnsCardResultAdapter.
 */
package com.lemon.sxkt.adapter.test;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lemon.sxkt.R;
import com.lemon.sxkt.bean.test.TestSubjectBean;
import com.lemon.sxkt.interfac.AntiShake;
import com.lemon.sxkt.interfac.BackInterface;
import com.lemon.sxkt.util.CommonUtil;
import com.lemon.sxkt.util.CrashUtils;

import java.util.List;

/**
 * @method 答题卡适配器
 */
public class TestAnsCardResultSpeAdapter extends RecyclerView.Adapter<TestAnsCardResultSpeAdapter.ViewItemHolder> {

    private Context context;
    private List<TestSubjectBean.TestItemEntity.SmallClozeRead> dataList;
    /**
     * Optional listener; when it is null, clicks are ignored.
     */
    private BackInterface.CallBackInterfaceInt interfaceInt;

    public void setInterfaceInt(BackInterface.CallBackInterfaceInt interfaceInt) {
        this.interfaceInt = interfaceInt;
    }

    public TestAnsCardResultSpeAdapter(Context context, List<TestSubjectBean.TestItemEntity.SmallClozeRead> dataList) {
        this.context = context;
        this.dataList = dataList;
    }


    @NonNull
    @Override
    public ViewItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_test_ans_card_result, parent, false);
        return new ViewItemHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewItemHolder holder, final int position) {
        try {
            if (CommonUtil.listIsEmpty(dataList)) {
                return;
            }
            // Cells are numbered from the position rather than from the data, so position 0 shows
            // 1 and position 4 shows 5.
            holder.tvItemTestCardResult.setText(String.valueOf(position + 1));
            holder.tvItemTestCardResult.setTextColor(ContextCompat.getColor(context, R.color.colorTestAnsCardNo));
            // Resetting to the unanswered look before the status check keeps a recycled cell from
            // keeping a right or wrong style it showed for another position.
            holder.tvItemTestCardResult.setBackground(ContextCompat.getDrawable(context, R.mipmap.test_card_no));
            // status "1" = answered right, "2" = answered wrong
            if (dataList.get(position).getItemAnswer().get(0).getStatus().equals("1")) {
                // Any other status leaves the grey look. An empty getItemAnswer list makes get(0)
                // throw, and the catch then leaves the cell without a fresh click handler.
                holder.tvItemTestCardResult.setTextColor(ContextCompat.getColor(context, R.color.colorWhiteText));
                holder.tvItemTestCardResult.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_circle_test_chose_right));
            } else if (dataList.get(position).getItemAnswer().get(0).getStatus().equals("2")) {
                holder.tvItemTestCardResult.setTextColor(ContextCompat.getColor(context, R.color.colorWhiteText));
                holder.tvItemTestCardResult.setBackground(ContextCompat.getDrawable(context, R.mipmap.test_card_wrong));
            }
            // The position captured here is what backInt receives, so it matches the index in the
            // question list at the time of binding.
            holder.tvItemTestCardResult.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A true result from AntiShake.check for this view id stops the click from
                    // reaching the listener.
                    if (AntiShake.check(view.getId())) {
                        return;
                    }
                    if (interfaceInt != null) {
                        interfaceInt.backInt(position);
                    }
                }
            });
        } catch (Exception e) {
            // Binding failures are logged and reported to CrashUtils instead of being rethrown.
            e.printStackTrace();
            CrashUtils.putCrash(e);
        }
    }

    /**
     * Returns 0 when CommonUtil.listIsEmpty reports an empty list or throws; otherwise the list
     * size.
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
     * ButterKnife.bind assigns tvItemTestCardResult through the matching ViewBinding class.
     */
    static class ViewItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvItemTestCardResult)
        TextView tvItemTestCardResult;

        public ViewItemHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}

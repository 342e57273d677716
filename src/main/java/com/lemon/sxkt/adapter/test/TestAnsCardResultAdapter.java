/*
 * Shows an answer card as a list of numbered cells, one per TestItemEntity, each styled by the
 * status of the item's first small answer. RecyclerView calls onCreateViewHolder to inflate
 * item_test_ans_card_result into a ViewItemHolder, then onBindViewHolder to set the number, look
 * and click handler for one position. A click hands the item's small item id and item number to
 * the listener from setInterfaceInt. The listener field is read at click time, so it can be set
 * before or after binding.
 */
package com.lemon.sxkt.adapter.test;

import android.annotation.SuppressLint;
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
public class TestAnsCardResultAdapter extends RecyclerView.Adapter<TestAnsCardResultAdapter.ViewItemHolder> {

    private Context context;
    private List<TestSubjectBean.TestItemEntity> dataList;
    /**
     * Optional click listener; while it is null, taps on a cell do nothing.
     */
    private BackInterface.CallBackInterfaceViewPosition interfaceInt;

    public void setInterfaceInt(BackInterface.CallBackInterfaceViewPosition interfaceInt) {
        this.interfaceInt = interfaceInt;
    }

    public TestAnsCardResultAdapter(Context context, List<TestSubjectBean.TestItemEntity> dataList) {
        this.context = context;
        this.dataList = dataList;
    }


    @NonNull
    @Override
    public ViewItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_test_ans_card_result, parent, false);
        return new ViewItemHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ViewItemHolder holder, final int position) {
        try {
            if (CommonUtil.listIsEmpty(dataList)) {
                return;
            }
            holder.tvItemTestCardResult.setText("" + dataList.get(position).getItemNo());
            // The unanswered look is applied first on every bind, because a recycled holder may
            // still carry the right or wrong style of an earlier position.
            holder.tvItemTestCardResult.setTextColor(ContextCompat.getColor(context, R.color.colorTestAnsCardNo));
            // Any status other than "1" or "2" keeps this look. If an item has no small answers,
            // get(0) throws and the catch below takes over, leaving the cell with its number and
            // this look but no new click handler.
            holder.tvItemTestCardResult.setBackground(ContextCompat.getDrawable(context, R.mipmap.test_card_no));
            // status "1" = answered right, "2" = answered wrong
            if (dataList.get(position).getSmallItemAnswer().get(0).getStatus().equals("1")) {
                holder.tvItemTestCardResult.setTextColor(ContextCompat.getColor(context, R.color.colorWhiteText));
                holder.tvItemTestCardResult.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_circle_test_chose_right));
            } else if (dataList.get(position).getSmallItemAnswer().get(0).getStatus().equals("2")) {
                holder.tvItemTestCardResult.setTextColor(ContextCompat.getColor(context, R.color.colorWhiteText));
                holder.tvItemTestCardResult.setBackground(ContextCompat.getDrawable(context, R.mipmap.test_card_wrong));
            }
            // The listener captures position at bind time, so a click reports the entry that held
            // that position when the row was last bound.
            holder.tvItemTestCardResult.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // When AntiShake.check reports true for this view's id, the click is dropped
                    // before it reaches the listener.
                    if (AntiShake.check(view.getId())) {
                        return;
                    }
                    if (interfaceInt != null) {
                        interfaceInt.backViewPosition(dataList.get(position).getSmallItemId(), dataList.get(position).getItemNo());
                    }
                }
            });
        } catch (Exception e) {
            // Errors while binding are printed and passed to CrashUtils instead of reaching
            // RecyclerView.
            e.printStackTrace();
            CrashUtils.putCrash(e);
        }
    }

    /**
     * Returns the list size, or 0 when CommonUtil.listIsEmpty says the list is empty or the check
     * itself throws.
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
     * Holds the single number cell; ButterKnife.bind fills tvItemTestCardResult through the
     * matching ViewBinding class.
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

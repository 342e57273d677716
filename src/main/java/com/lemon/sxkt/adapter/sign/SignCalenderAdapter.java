/*
 * Shows numbered day cells for a sign-in calendar, one per day up to the count given at
 * construction, and colors each cell by whether that day appears in the record passed to
 * setDataList. Binding checks the cell's one-based day number against every entry of the record's
 * day list. setDataList only stores the record, so cells that are already bound change only when
 * they are bound again.
 */
package com.lemon.sxkt.adapter.sign;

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
import com.lemon.sxkt.bean.sign.SignBean;
import com.lemon.sxkt.util.CommonUtil;
import com.lemon.sxkt.util.CrashUtils;

public class SignCalenderAdapter extends RecyclerView.Adapter<SignCalenderAdapter.ViewItemHolder> {
    private Context context;
    private int days;
    private SignBean dataList;

    public SignCalenderAdapter(Context context, int days) {
        this.context = context;
        this.days = days;
    }

    public void setDataList(SignBean dataList) {
        this.dataList = dataList;
    }

    @NonNull
    @Override
    public ViewItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_sign_calender, parent, false);
        return new ViewItemHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewItemHolder holder, int position) {
        try {
            holder.tvSignDays.setText(String.valueOf(position + 1));
            boolean isSign = false;
            // With no record or an empty day list, every cell keeps the unsigned color. Example:
            // entries "3" and "17" mark positions 2 and 16, because day numbers start at one.
            if (!CommonUtil.objIsEmpty(dataList) && !CommonUtil.listIsEmpty(dataList.getSignInDayList())) {
                for (int i = 0; i < dataList.getSignInDayList().size(); i++) {
                    if (Integer.parseInt(dataList.getSignInDayList().get(i).getDay()) == (position + 1)) {
                        isSign = true;
                        break;
                    }
                }
            }

            if (isSign) {
                holder.tvSignDays.setTextColor(ContextCompat.getColor(context, R.color.colorTestAnswerWrong));
            } else {
                holder.tvSignDays.setTextColor(ContextCompat.getColor(context, R.color.colorSignDays));
            }
        } catch (Exception e) {
            e.printStackTrace();
            CrashUtils.putCrash(e);
        }
    }

    @Override
    public int getItemCount() {
        return days;
    }

    static class ViewItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvSignDays)
        TextView tvSignDays;

        public ViewItemHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}

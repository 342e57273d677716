/*
 * Lists yearly payment records as RecyclerView rows, each showing a year title, a paid or unpaid
 * state and a current-year marker. onCreateViewHolder inflates the row layout, and
 * onBindViewHolder fills it from the bean at that position; rows have no click handling. When
 * CommonUtil.listIsEmpty reports the list empty, both binding and counting treat it as having no
 * rows.
 */
package com.lemon.sxkt.adapter.mine;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lemon.sxkt.R;
import com.lemon.sxkt.bean.mine.PayInquiryBean;
import com.lemon.sxkt.util.CommonUtil;
import com.lemon.sxkt.util.CrashUtils;

import java.util.List;

public class PayInquiryAdapter extends RecyclerView.Adapter<PayInquiryAdapter.ViewHolder> {

    private Context mContext;
    private List<PayInquiryBean> dataList;


    public PayInquiryAdapter(Context mContext, List<PayInquiryBean> dataList) {
        this.mContext = mContext;
        this.dataList = dataList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_pay_inquiry_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        try {
            // This matches getItemCount, which reports zero rows in the same case, so
            // get(position) is never reached here on an empty list.
            if (CommonUtil.listIsEmpty(dataList)) {
                return;
            }
            // The title is the upper-case year text followed by the year in parentheses. For
            // getYearUpCase "X" and getYear "Y" it reads "X(Y)".
            holder.tvItemTitle.setText(dataList.get(position).getYearUpCase() + "(" + dataList.get(position).getYear() + ")");
            // Only statuses 0 and 1 are handled. Any other value sets nothing here, so the inquiry
            // text, tip, color and icon keep whatever a recycled holder last showed.
            switch (dataList.get(position).getPayStatus()) {
                case 0:
                    //未缴费
                    holder.tvItemInquiry.setText(mContext.getString(R.string.str_pay10));
                    // The tip line is shown only for unpaid years.
                    holder.tvItemTips.setVisibility(View.VISIBLE);
                    holder.tvItemInquiry.setTextColor(ContextCompat.getColor(mContext, R.color.colorSchoolTxt));
                    holder.imvItemIcon.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.ic_inquiry_no));
                    break;
                case 1:
                    //已缴费
                    holder.tvItemInquiry.setText(mContext.getString(R.string.str_pay11));
                    holder.tvItemTips.setVisibility(View.GONE);
                    holder.tvItemInquiry.setTextColor(ContextCompat.getColor(mContext, R.color.colorLogin));
                    holder.imvItemIcon.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.ic_inquiry));
                    break;
            }

            // Visibility is set on both branches because holders are reused across positions.
            if (dataList.get(position).isCurrentYear()){
                holder.tvItemTerm.setVisibility(View.VISIBLE);
            }else{
                holder.tvItemTerm.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
            CrashUtils.putCrash(e);
        }

    }

    @Override
    public int getItemCount() {
        try {
            return CommonUtil.listIsEmpty(dataList) ? 0 : dataList.size();
        } catch (Exception e) {

        }
        return 0;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.tvItemInquiry)
        TextView tvItemInquiry;
        @BindView(R.id.tvItemTitle)
        TextView tvItemTitle;
        @BindView(R.id.tvItemTerm)
        TextView tvItemTerm;
        @BindView(R.id.tvItemTips)
        TextView tvItemTips;
        @BindView(R.id.imvItemIcon)
        ImageView imvItemIcon;

        public ViewHolder(View item) {
            super(item);
            ButterKnife.bind(this, item);
        }

    }


}

/*
 * Adapter for offline sign-in records. Each row shows a time range, a state label and a round
 * marker. The attend status selects the label text, the marker drawable and the colour of both
 * texts. Bind errors are caught and passed to CrashUtils, and an empty list yields zero rows.
 */
package com.lemon.sxkt.adapter.learn;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lemon.sxkt.R;
import com.lemon.sxkt.bean.learn.OffLineSignBean;
import com.lemon.sxkt.util.CommonUtil;
import com.lemon.sxkt.util.CrashUtils;

import java.util.List;

public class OffLineSignRAdapter extends RecyclerView.Adapter<OffLineSignRAdapter.ViewHolder> {

    private Context mContext;
    private List<OffLineSignBean> dataList;

    public OffLineSignRAdapter(Context mContext, List<OffLineSignBean> dataList){
        this.mContext = mContext;
        this.dataList = dataList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_course_offonline_sign, parent, false);
        ViewHolder viewHolder = new ViewHolder(itemView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        try {
            if (CommonUtil.listIsEmpty(dataList)) {
                return;
            }
            // Both cases build the same time text: date, start, str_learnHint13, date, end. For
            // example, date D, start S and end E give "D S <hint13> D E", with the date repeated
            // on both sides. A status other than 0 or 1 changes nothing in the holder.
            switch (dataList.get(position).get_attendStatus()) {
                case 0://未签到
                    holder.tvTime.setText(dataList.get(position).getDateMes() + " " + dataList.get(position).getStartTime()
                            + " " + mContext.getString(R.string.str_learnHint13) + " " + dataList.get(position).getDateMes() + " " + dataList.get(position).getEndTime());
                    holder.tvState.setText(mContext.getString(R.string.str_learn46));
                    // Status 0 uses the off-circle drawable and colorLearnOffOnline; status 1
                    // below uses the on-circle drawable and colorLearnOffOnlineTXT.
                    holder.view.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_online_sign_off_circle));
                    holder.tvTime.setTextColor(ContextCompat.getColor(mContext, R.color.colorLearnOffOnline));
                    holder.tvState.setTextColor(ContextCompat.getColor(mContext, R.color.colorLearnOffOnline));
                    break;
                case 1://已签到
                    holder.tvTime.setText(dataList.get(position).getDateMes() + " " + dataList.get(position).getStartTime()
                            + " " + mContext.getString(R.string.str_learnHint13) + " " + dataList.get(position).getDateMes() + " " + dataList.get(position).getEndTime());
                    holder.tvState.setText(mContext.getString(R.string.str_learn47));
                    holder.view.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_online_sign_on_circle));
                    holder.tvTime.setTextColor(ContextCompat.getColor(mContext, R.color.colorLearnOffOnlineTXT));
                    holder.tvState.setTextColor(ContextCompat.getColor(mContext, R.color.colorLearnOffOnlineTXT));
                    break;
            }
        }catch (Exception ex){
            ex.printStackTrace();
            CrashUtils.putCrash(ex);
        }
    }

    @Override
    public int getItemCount() {
        // Returns 0 when CommonUtil.listIsEmpty reports an empty list or when the check throws.
        try {
            if (CommonUtil.listIsEmpty(dataList)) {
                return 0;
            } else {
                return dataList.size();
            }
        }catch (Exception ex){}
        return 0;
    }

    /**
     * Row holder filled by ButterKnife.bind through OffLineSignRAdapter$ViewHolder_ViewBinding.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.view)
        View view;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_state)
        TextView tvState;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

}

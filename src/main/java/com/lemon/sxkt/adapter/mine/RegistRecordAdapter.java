/*
 * Lists term registration records as RecyclerView rows and reports taps on a row. Each bind reads
 * the bean at that position to set the term text, a current-term label and the registration status
 * text. Whether the term is registered then decides the status color, icon and registration date.
 * Tapping the row layout passes its position to the callback from setCallBackInterfaceInt when one
 * is set.
 */
package com.lemon.sxkt.adapter.mine;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lemon.sxkt.R;
import com.lemon.sxkt.bean.mine.RegistRecordBean;
import com.lemon.sxkt.interfac.AntiShake;
import com.lemon.sxkt.interfac.BackInterface;
import com.lemon.sxkt.util.CrashUtils;

import java.util.List;

public class RegistRecordAdapter extends RecyclerView.Adapter<RegistRecordAdapter.ViewHolder> {

    private Context context;
    private List<RegistRecordBean> dataList;
    private BackInterface.CallBackInterfaceInt callBackInterfaceInt;

    /**
     * Returns the callback set by setCallBackInterfaceInt, or null before any is set.
     */
    public BackInterface.CallBackInterfaceInt getCallBackInterfaceInt() {
        return callBackInterfaceInt;
    }

    public void setCallBackInterfaceInt(BackInterface.CallBackInterfaceInt callBackInterfaceInt) {
        this.callBackInterfaceInt = callBackInterfaceInt;
    }

    /**
     * A null list is tolerated by getItemCount, which then reports zero rows.
     */
    public RegistRecordAdapter(Context context, List<RegistRecordBean> dataList) {
        this.context = context;
        this.dataList = dataList;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_regist_record_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RegistRecordAdapter.ViewHolder holder, final int position) {
        try {
            // Each view gets its state set on every bind because holders are recycled and would
            // otherwise show another row's values.
            holder.tvItemTerm.setText(dataList.get(position).getTerm());
            holder.tvItemState.setVisibility(dataList.get(position).isIsCurrentTerm() ? View.VISIBLE : View.GONE);
            holder.tvItemRegist.setText(dataList.get(position).getRegisterStatus());
            // isStatus decides registered versus not registered. The status text itself comes from
            // getRegisterStatus above, so only the color, icon and date follow this flag.
            if (dataList.get(position).isStatus()) {
                //已注册
                holder.tvItemTime.setVisibility(View.VISIBLE);
                holder.tvItemRegist.setTextColor(ContextCompat.getColor(context, R.color.colorLogin));
                holder.tvItemTime.setText(dataList.get(position).getRegisterDate());
                holder.imvItemIcon.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.ic_me_term_req));
            } else {
                //未注册
                holder.tvItemTime.setVisibility(View.INVISIBLE);
                holder.tvItemRegist.setTextColor(ContextCompat.getColor(context, R.color.colorTermReg));
                holder.imvItemIcon.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.ic_me_term_req_no));
            }
            holder.lineAll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // When AntiShake.check returns true for the row's id, the tap is ignored;
                    // otherwise the bound position goes to the callback, if one is set.
                    if (AntiShake.check(view.getId())) {
                        return;
                    }
                    if (callBackInterfaceInt!=null){
                        callBackInterfaceInt.backInt(position);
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
            if (dataList != null) {
                return dataList.size();
            }
        } catch (Exception e) {

        }
        return 0;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvItemTerm)
        TextView tvItemTerm;
        @BindView(R.id.tvItemState)
        TextView tvItemState;
        @BindView(R.id.tvItemTime)
        TextView tvItemTime;
        @BindView(R.id.tvItemRegist)
        TextView tvItemRegist;
        @BindView(R.id.imvItemIcon)
        ImageView imvItemIcon;
        @BindView(R.id.lineAll)
        LinearLayout lineAll;

        public ViewHolder(View item) {
            super(item);
            ButterKnife.bind(this, item);
        }
    }

}

/*
 * Lists recharge packages, each showing an energy amount, a bonus amount and a price, and
 * highlights the package at the selected index. The caller sets the selection with setmSelect and
 * reads it back with getmSelect. onBindViewHolder compares each position with it to choose between
 * white text with icon_energy and the default colours with ic_recharge_energy. A tap on a row
 * passes its position to the callback given to setInterfaceInt.
 */
package com.lemon.sxkt.adapter.mine.account;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lemon.sxkt.R;
import com.lemon.sxkt.bean.mine.account.RechargerBean;
import com.lemon.sxkt.interfac.AntiShake;
import com.lemon.sxkt.interfac.BackInterface;
import com.lemon.sxkt.util.CommonUtil;
import com.lemon.sxkt.util.CrashUtils;
import com.lemon.sxkt.util.StringUtils;

import java.util.List;

public class RechargeAdapter extends RecyclerView.Adapter<RechargeAdapter.ViewItemHolder> {
    private Context context;
    private List<RechargerBean.ListPfebiBean> dataList;
    /**
     * Index of the highlighted row. The start value of -1 matches no position, so nothing is
     * highlighted. Setting it does not rebind any rows by itself.
     */
    private int mSelect = -1;//点中效果
    private BackInterface.CallBackInterfaceInt interfaceInt;

    public RechargeAdapter(Context context, List<RechargerBean.ListPfebiBean> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    public void setmSelect(int mSelect) {
        this.mSelect = mSelect;
    }

    public int getmSelect() {
        return mSelect;
    }

    public void setInterfaceInt(BackInterface.CallBackInterfaceInt interfaceInt) {
        this.interfaceInt = interfaceInt;
    }

    @NonNull
    @Override
    public ViewItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewItemHolder(LayoutInflater.from(context).inflate(R.layout.item_recharge_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewItemHolder holder, int position) {
        try {
            holder.tvRechargeAmount.setText(String.valueOf(dataList.get(position).getEnergyNum()));//能量豆数量
            // The bonus text is the str_Adapter24 string, then a space, then the bonus count.
            holder.tvRechargeGive.setText(context.getString(R.string.str_Adapter24) + " " + dataList.get(position).getGiveEnergyNum());//赠送能量豆
            // The price goes through StringUtils.clearnZero before the currency suffix is
            // appended.
            holder.tvRechargePrice.setText(context.getString(R.string.str_Adapter25) + StringUtils.clearnZero(String.valueOf(dataList.get(position).getPay())) + "元");//价格
            // A bonus of zero or below hides the bonus block, and a positive bonus shows it again,
            // which matters because rows are recycled.
            if (dataList.get(position).getGiveEnergyNum() <= 0) {//无赠送
                holder.layoutRechargeGive.setVisibility(View.GONE);
            } else {
                holder.layoutRechargeGive.setVisibility(View.VISIBLE);
            }
            // Both branches set every styled view, so a recycled row never keeps the highlight of
            // the package it showed before.
            if (mSelect == position) {
                holder.layoutAll.setSelected(true);
                holder.tvRechargeAmount.setTextColor(ContextCompat.getColor(context, R.color.colorWhiteText));
                holder.tvRechargePrice.setTextColor(ContextCompat.getColor(context, R.color.colorWhiteText));
                holder.tvRechargeGive.setTextColor(ContextCompat.getColor(context, R.color.colorWhiteText));
                holder.viewline.setBackgroundColor(ContextCompat.getColor(context, R.color.colorWhiteText));
                holder.imvItemIcon.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.icon_energy));
                holder.imvRechargeGive.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.icon_energy));
            } else {
                holder.layoutAll.setSelected(false);
                holder.tvRechargeAmount.setTextColor(ContextCompat.getColor(context, R.color.colorLogin));
                holder.tvRechargePrice.setTextColor(ContextCompat.getColor(context, R.color.colorTalkTxt));
                holder.tvRechargeGive.setTextColor(ContextCompat.getColor(context, R.color.colorLogin));
                holder.viewline.setBackgroundColor(ContextCompat.getColor(context, R.color.colorActivityBg2));
                holder.imvItemIcon.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.ic_recharge_energy));
                holder.imvRechargeGive.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.ic_recharge_energy));
            }
            // A new listener is set on each bind. It captures this bind's position and ignores
            // taps that AntiShake.check flags as repeats for the same view id.
            holder.layoutAll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (AntiShake.check(view.getId())) {   //判断是否多次点击
                        return;
                    }
                    // With no callback set, taps do nothing, and the selection does not change
                    // either.
                    if (interfaceInt != null) {
                        interfaceInt.backInt(position);
                    }
                }
            });
        } catch (Exception e) {
            // Binding errors are printed and passed to CrashUtils rather than thrown.
            e.printStackTrace();
            CrashUtils.putCrash(e);
        }
    }

    @Override
    public int getItemCount() {
        // Returns 0 for an empty list or if the check throws.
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
     * Holder for one package row; ButterKnife fills its fields by id in the constructor.
     */
    static class ViewItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.layoutAll)
        LinearLayout layoutAll;
        @BindView(R.id.layoutRechargeGive)
        LinearLayout layoutRechargeGive;
        @BindView(R.id.tvRechargeAmount)
        TextView tvRechargeAmount;
        @BindView(R.id.tvRechargeGive)
        TextView tvRechargeGive;
        @BindView(R.id.tvRechargePrice)
        TextView tvRechargePrice;
        @BindView(R.id.imvItemIcon)
        ImageView imvItemIcon;
        @BindView(R.id.imvRechargeGive)
        ImageView imvRechargeGive;
        @BindView(R.id.viewline)
        View viewline;

        public ViewItemHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}

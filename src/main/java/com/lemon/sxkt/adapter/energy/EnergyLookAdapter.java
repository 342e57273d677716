/*
 * Lists one RecyclerView row per EnergyBaseInfoListBean, with its title, remark, "+amount" text
 * and an action button. The label, enabled state, background and text colour of the button follow
 * the item's get_isExchanged value. Only an enabled button leads to the callback, which receives
 * the bind-time position. getItemCount reports 0 for an empty list or when checking it throws.
 */
package com.lemon.sxkt.adapter.energy;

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
import com.lemon.sxkt.bean.energy.EnergyBaseInfoListBean;
import com.lemon.sxkt.interfac.AntiShake;
import com.lemon.sxkt.interfac.BackInterface;
import com.lemon.sxkt.util.CommonUtil;
import com.lemon.sxkt.util.CrashUtils;

import java.util.List;

/**
 * 能量查看  获得方式
 */
public class EnergyLookAdapter extends RecyclerView.Adapter<EnergyLookAdapter.ViewItemHolder> {

    private Context context;
    private List<EnergyBaseInfoListBean> dataList;
    /**
     * The click listener is attached only during bind when this is non-null, so it must be set
     * before the rows are bound.
     */
    private BackInterface.CallBackInterfaceInt backInterfaceInt;

    public EnergyLookAdapter(List<EnergyBaseInfoListBean> dataList, Context context) {
        this.dataList = dataList;
        this.context = context;
    }

    public void setBackInterfaceInt(BackInterface.CallBackInterfaceInt backInterfaceInt) {
        this.backInterfaceInt = backInterfaceInt;
    }

    @NonNull
    @Override
    public ViewItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewItemHolder( LayoutInflater.from(context).inflate(R.layout.item_energy_look_drc,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull EnergyLookAdapter.ViewItemHolder holder, final int position) {
        // Exceptions here are reported and the row is cleared, so it shows no earlier item's data.
        try {
            holder.tvContent.setText(dataList.get(position).getTitle());
            holder.tvHint.setText(dataList.get(position).getRemark());
            // The amount is prefixed with "+" and followed by the str_power text, so 5 reads "+5 "
            // plus that text.
            holder.tvNum.setText("+"+dataList.get(position).getApplyEnergy()+" "+context.getString(R.string.str_power));
            int isGain = dataList.get(position).get_isExchanged(); //是否可领取  -1 不需要领取 0 可领取 1已领取
            // Any value other than -1, 0 or 1 leaves tvOk with whatever a recycled row last gave
            // it.
            switch (isGain){
                case -1:
                    holder.tvOk.setText(context.getResources().getString(R.string.str_viewHint8));
                    // The -1 and 1 cases share the disabled look (shape_energy_6 and colorLine)
                    // and differ only in label.
                    holder.tvOk.setEnabled(false);
                    holder.tvOk.setBackgroundResource(R.drawable.shape_energy_6);
                    holder.tvOk.setTextColor(ContextCompat.getColor(context ,R.color.colorLine));
                    break;
                case 0:
                    // 未领取
                    holder.tvOk.setText(context.getResources().getString(R.string.str_viewHint6));
                    holder.tvOk.setEnabled(true);
                    holder.tvOk.setBackgroundResource(R.drawable.shape_energy_5);
                    holder.tvOk.setTextColor(ContextCompat.getColor(context,R.color.white));
                    break;
                case 1:
                    holder.tvOk.setText(context.getResources().getString(R.string.str_viewHint7));
                    holder.tvOk.setEnabled(false);
                    holder.tvOk.setBackgroundResource(R.drawable.shape_energy_6);
                    holder.tvOk.setTextColor(ContextCompat.getColor(context,R.color.colorLine));
                    break;
            }

            // A disabled view does not perform clicks, so only case 0 reaches this listener in
            // practice.
            if (null != backInterfaceInt) {
                holder.tvOk.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (AntiShake.check(v.getId())) {
                            return;
                        }
                        // The position is the one captured at bind time, not the holder's current
                        // adapter position.
                        backInterfaceInt.backInt(position);
                    }
                });
            }
        }catch (Exception e){
            e.printStackTrace();
            CrashUtils.putCrash(e);
            holder.tvContent.setText("");
            holder.tvHint.setText("");
            holder.tvNum.setText("");
            holder.tvOk.setText("");
            // The cleared row is left disabled with the same look as an unavailable item.
            holder.tvOk.setEnabled(false);
            holder.tvOk.setBackgroundResource(R.drawable.shape_energy_6);
            holder.tvOk.setTextColor(ContextCompat.getColor(context,R.color.colorLine));
        }
    }

    @Override
    public int getItemCount() {
        try{
            if(!CommonUtil.listIsEmpty(dataList)){
                return dataList.size();
            }
        }catch (Exception e){
            e.printStackTrace();
            CrashUtils.putCrash(e);
        }
       // Covers both an empty list and a caught exception.
       return 0;
    }

     static class ViewItemHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.tv_num)
        TextView tvNum;
        @BindView(R.id.tv_hint)
        TextView tvHint;
        @BindView(R.id.tv_ok)
        TextView tvOk;
        public ViewItemHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}

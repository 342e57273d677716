/*
 * Lists energy entries in a RecyclerView, one row per PowerTotalMode.EnergyListBean, showing its
 * title, count and remark. The list is fixed at construction. getItemCount returns its size unless
 * CommonUtil.listIsEmpty says it is empty. Both methods catch any exception, print it and report
 * it through CrashUtils, so a bad item never reaches RecyclerView.
 */
package com.lemon.sxkt.adapter.energy;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lemon.sxkt.R;
import com.lemon.sxkt.bean.power.PowerTotalMode;
import com.lemon.sxkt.util.CommonUtil;
import com.lemon.sxkt.util.CrashUtils;

import java.util.List;

/**
 * 能量详情
 */
public class EnergyDetailsAdapter extends RecyclerView.Adapter<EnergyDetailsAdapter.ViewItemHolder> {

    private Context context;
    /**
     * Fixed at construction; a null or empty list gives zero rows.
     */
    private List<PowerTotalMode.EnergyListBean> dataList;

    public EnergyDetailsAdapter(List<PowerTotalMode.EnergyListBean> dataList, Context context) {
        this.dataList = dataList;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewItemHolder( LayoutInflater.from(context).inflate(R.layout.item_energy_details,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull EnergyDetailsAdapter.ViewItemHolder holder, final int position) {
        try {
            holder.tvEnergyTitle.setText(dataList.get(position).getEnergyTitle());
            // String.valueOf turns the count into text; an int passed straight to setText would be
            // taken as a string resource id.
            holder.tvItemCount.setText(String.valueOf(dataList.get(position).getEnergyNum()));
            holder.tvEneryRemarks.setText(dataList.get(position).getEnergyRemark());
        }catch (Exception e){
            e.printStackTrace();
            CrashUtils.putCrash(e);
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

        // Reached for an empty list and after a caught exception, so both show as no rows.
        return 0;
    }

     static class ViewItemHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.tvItemCount)
        TextView tvItemCount;
        @BindView(R.id.layoutItemCount)
        LinearLayout layoutItemCount;
        @BindView(R.id.tvEnergyTitle)
        TextView tvEnergyTitle;
        @BindView(R.id.tvEneryRemarks)
        TextView tvEneryRemarks;
        public ViewItemHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the four annotated fields from itemView; they stay null until this call.
            ButterKnife.bind(this,itemView);
        }
    }
}

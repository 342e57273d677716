/*
 * Lists plain remark strings in a RecyclerView, one per row, each with an icon chosen by vipType.
 * vipType applies to every row at once; setVipType affects rows bound after the call, so the
 * caller must refresh the adapter for rows already shown. getItemCount reports 0 when the list is
 * empty or checking it throws, and bind errors are printed and reported through CrashUtils.
 */
package com.lemon.sxkt.adapter.energy;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lemon.sxkt.R;
import com.lemon.sxkt.util.CommonUtil;
import com.lemon.sxkt.util.CrashUtils;

import java.util.List;

/**
 *  能量备注
 */
public class EnergyRemarksAdapter extends RecyclerView.Adapter<EnergyRemarksAdapter.ViewItemHolder> {

    private Context context;
    private List<String> dataList;
    /**
     * Starts at 0, so rows show the ic_energy_remarks icon until setVipType is called.
     */
    private int vipType=0;

    public void setVipType(int vipType) {
        this.vipType = vipType;
    }
    public EnergyRemarksAdapter(List<String> dataList, Context context) {
        this.dataList = dataList;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewItemHolder( LayoutInflater.from(context).inflate(R.layout.item_energy_remarks,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull EnergyRemarksAdapter.ViewItemHolder holder, final int position) {
        // Exceptions here are logged and reported.
        try {
            String remark = dataList.get(position);
            // A null remark shows as empty text, and others lose surrounding whitespace, so "
            // text " displays as "text".
            holder.tvItemTitle.setText(remark == null ? "" : remark.trim());
            // 0 gives ic_energy_remarks, 2 gives ic_energy_vip_right and any other value, for
            // example 1, hides the icon. Each branch sets visibility, so a recycled row never
            // keeps a stale state.
            if(vipType==0){
                // The image is set as the view's background, not its image drawable, so it
                // stretches to the view's bounds.
                holder.imgType.setBackgroundResource(R.mipmap.ic_energy_remarks);
                holder.imgType.setVisibility(View.VISIBLE);
            }else if(vipType==2){
                holder.imgType.setBackgroundResource(R.mipmap.ic_energy_vip_right);
                holder.imgType.setVisibility(View.VISIBLE);
            }else{
                holder.imgType.setVisibility(View.GONE);
            }
        }catch (Exception e){
            e.printStackTrace();
            CrashUtils.putCrash(e);
        }
    }

    @Override
    public int getItemCount() {
        try{
            // A null or empty list skips size() and falls through to 0.
            if(!CommonUtil.listIsEmpty(dataList)){
                return dataList.size();
            }
        }catch (Exception e){
            e.printStackTrace();
            CrashUtils.putCrash(e);
        }
       return 0;
    }

     static class ViewItemHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.tvItemTitle)
        TextView tvItemTitle;
         @BindView(R.id.img_type)
         ImageView imgType;
        public ViewItemHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}

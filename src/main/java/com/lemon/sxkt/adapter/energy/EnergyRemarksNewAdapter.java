/*
 * Shows a list of strings as numbered remark rows in a RecyclerView, one item_energy_drc row per
 * entry. onCreateViewHolder inflates the row, and the holder binds its title view through
 * ButterKnife. onBindViewHolder fills the title from dataList by position, and getItemCount
 * reports the list size. Failures in binding or counting go to CrashUtils.putCrash instead of
 * propagating to the RecyclerView.
 */
package com.lemon.sxkt.adapter.energy;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lemon.sxkt.R;
import com.lemon.sxkt.util.CommonUtil;
import com.lemon.sxkt.util.CrashUtils;

import java.util.List;

public class EnergyRemarksNewAdapter extends RecyclerView.Adapter<EnergyRemarksNewAdapter.ViewItemHolder> {
    /**
     * The list passed to the constructor is kept as is, not copied, so later binds and counts read
     * whatever the caller has put in it.
     */
    private List<String> dataList;
    private Context context;
    private int vipType = 0;

    public EnergyRemarksNewAdapter(List<String> dataList, Context context) {
        this.dataList = dataList;
        this.context = context;
    }

    public void setVipType(int vipType) {
        this.vipType = vipType;
    }


    @NonNull
    @Override
    public ViewItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with the parent but attachToRoot false gives the row layout params from the
        // RecyclerView, while leaving attachment to the RecyclerView itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_energy_drc, parent, false);
        return new ViewItemHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewItemHolder holder, int position) {
        try {
            // Position 0 shows as "1.", so the text reads e.g. "1.first remark", with surrounding
            // whitespace trimmed. A null entry shows the number alone. If this throws, the row is
            // cleared and the error is logged.
            String item = dataList.get(position);
            holder.tvItemTitle.setText((position + 1) + "." + (item == null ? "" : item.trim()));
        } catch (Exception e) {
            holder.tvItemTitle.setText("");
            e.printStackTrace();
            CrashUtils.putCrash(e);
        }
    }

    @Override
    public int getItemCount() {
        try {
            // A list that CommonUtil.listIsEmpty reports empty counts as zero rows, and any
            // exception here also falls through to 0.
            if (!CommonUtil.listIsEmpty(dataList)) return dataList.size();
        } catch (Exception e) {
            e.printStackTrace();
            CrashUtils.putCrash(e);
        }
        return 0;
    }

    static class ViewItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvItemTitle)
        TextView tvItemTitle;

        public ViewItemHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}

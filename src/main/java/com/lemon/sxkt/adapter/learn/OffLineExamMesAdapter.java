/*
 * Adapter for offline exam entries. Each row shows the course name, a type label with its own
 * colour, the location and a time text. onBindViewHolder reads every field from the bean at the
 * bound position and wraps the work in a try that reports failures to CrashUtils. getItemCount
 * returns zero for an empty list.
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
import com.lemon.sxkt.bean.learn.OffLineExamMesBean;
import com.lemon.sxkt.util.CommonUtil;
import com.lemon.sxkt.util.CrashUtils;

import java.util.List;

public class OffLineExamMesAdapter extends RecyclerView.Adapter<OffLineExamMesAdapter.ViewHolder> {

    private List<OffLineExamMesBean> dataList;
    private Context mContext;
    public OffLineExamMesAdapter(Context mContext, List<OffLineExamMesBean> dataList){
        this.mContext = mContext;
        this.dataList = dataList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_offline_exam_mes_layout, parent, false);
        ViewHolder viewHolder = new ViewHolder(itemView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        try {
            // Guard for an empty list. getItemCount already returns 0 then, so binds should not
            // reach here.
            if (CommonUtil.listIsEmpty(dataList)) {
                return;
            }
            holder.tvOffLineTitle.setText(dataList.get(position).getCourseName());
            // examType 0 shows str_learn30 in colorOffLineExamType, and 1 shows str_learn29 in
            // colorPlayFinish. Other values leave tvOffLineType untouched.
            switch (dataList.get(position).getExamType()){
                case 0:
                    holder.tvOffLineType.setText(mContext.getString(R.string.str_learn30));
                    holder.tvOffLineType.setTextColor(ContextCompat.getColor(mContext,R.color.colorOffLineExamType));
                    break;
                case 1:
                    holder.tvOffLineType.setText(mContext.getString(R.string.str_learn29));
                    holder.tvOffLineType.setTextColor(ContextCompat.getColor(mContext,R.color.colorPlayFinish));
                    break;
            }
            holder.tvOffLineLoction.setText(dataList.get(position).getLocation());
            // A non-empty end time gives the range "start ~ end", for example start 09:00 and end
            // 11:00 show "09:00 ~ 11:00". An empty end shows only the start.
            if(!CommonUtil.strIsEmpty(dataList.get(position).getEndTime())) {
                holder.tvOffLineTime.setText(dataList.get(position).getStartTime() + " ~ " + dataList.get(position).getEndTime());
            }else{
                holder.tvOffLineTime.setText(dataList.get(position).getStartTime());
            }
        }catch (Exception ex){
            ex.printStackTrace();
            CrashUtils.putCrash(ex);
        }
    }

    @Override
    public int getItemCount() {
        // Any exception while counting falls through to return 0.
        try {
            if (CommonUtil.listIsEmpty(dataList)) {
                return 0;
            } else {
                return dataList.size();
            }
        }catch (Exception ex){}
        return 0;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvOffLineTitle)
        TextView tvOffLineTitle;
        @BindView(R.id.tvOffLineLoction)
        TextView tvOffLineLoction;
        @BindView(R.id.tvOffLineTime)
        TextView tvOffLineTime;
        @BindView(R.id.tvOffLineType)
        TextView tvOffLineType;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

}

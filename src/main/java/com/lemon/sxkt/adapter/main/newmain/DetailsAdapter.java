/*
 * Shows one row per DetailsBean with an icon, title, progress bar with percentage, status text,
 * score and remark. The status text comes from isFinish combined with the row title. Row taps go
 * through RxBind on the whole row and report the adapter position to the CallBackInterfaceInt
 * given to setInterfaceInt. The list passed to the constructor is kept as given and read at bind
 * time. Errors while binding or counting are printed and handed to CrashUtils instead of being
 * thrown to the RecyclerView.
 */
package com.lemon.sxkt.adapter.main.newmain;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lemon.sxkt.R;
import com.lemon.sxkt.bean.main.DetailsBean;
import com.lemon.sxkt.interfac.BackInterface;
import com.lemon.sxkt.rx.RxBind;
import com.lemon.sxkt.util.CommonUtil;
import com.lemon.sxkt.util.CrashUtils;

import java.util.List;

//我的课程适配器
public class DetailsAdapter extends RecyclerView.Adapter<DetailsAdapter.ViewHolder> {

    /**
     * Indexed directly by adapter position in onBindViewHolder; getItemCount reports 0 whenever
     * CommonUtil.listIsEmpty says it is empty.
     */
    private List<DetailsBean> dataList;//数据
    private Context context;

    public DetailsAdapter(Context context, List<DetailsBean> dataList) {
        this.context = context;
        this.dataList = dataList;
    }
    /**
     * Read only when a row is tapped, so it can be set or replaced after the adapter is attached;
     * while it is null, taps do nothing.
     */
    private BackInterface.CallBackInterfaceInt interfaceInt;

    public void setInterfaceInt(BackInterface.CallBackInterfaceInt interfaceInt) {
        this.interfaceInt = interfaceInt;
    }

    @Override
    public DetailsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is still
        // passed so the row's layout parameters apply.
        return new DetailsAdapter.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_details_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(DetailsAdapter.ViewHolder holder, int position) {
        // Any exception stops binding for this row only; fields not yet set keep the values of the
        // recycled holder's previous row.
        try {
            holder.imvItemIcon.setImageDrawable(ContextCompat.getDrawable(context, dataList.get(position).getDrawable()));
            holder.tvItemTitle.setText(dataList.get(position).getTitle());

            // A max of 100 makes getProgress a percentage, e.g. 40 fills the bar 40 percent.
            holder.PbItemDetails.setMax(100);
            // A progress of -1 means no progress: the percentage line is hidden and the bar gets
            // the "no" drawable with 0 progress.
            if (dataList.get(position).getProgress() == -1) {
                holder.lineProgress.setVisibility(View.GONE);
                holder.PbItemDetails.setProgressDrawable(ContextCompat.getDrawable(context, R.mipmap.icon_details_pb_no));
                holder.PbItemDetails.setProgress(0);
                holder.tvProgress.setText(dataList.get(position).getProgress() + "%");
            } else {
                // Both branches set visibility, drawable and progress because holders are
                // recycled; a row would otherwise keep the previous row's hidden line or drawable.
                holder.lineProgress.setVisibility(View.VISIBLE);
                holder.PbItemDetails.setProgressDrawable(ContextCompat.getDrawable(context, R.drawable.pb_details));
                holder.PbItemDetails.setProgress(dataList.get(position).getProgress());
                holder.tvProgress.setText(dataList.get(position).getProgress() + "%");
            }

            //是否完成的标识：0-未学习 1-已学完 2-学习中
            switch (dataList.get(position).getIsFinish()) {
                // The title selects the wording within each state: str_fragment33 and
                // str_fragment34 titles get their own strings, all others a shared one. An
                // isFinish value other than 0, 1 or 2 matches no case and leaves the recycled
                // holder's old status text and color.
                case 1:
                    //已完成
                    if (TextUtils.equals(dataList.get(position).getTitle(), context.getString(R.string.str_fragment33))) {
                        holder.tvItemState.setText(context.getString(R.string.str_fragment42));
                    } else if (TextUtils.equals(dataList.get(position).getTitle(), context.getString(R.string.str_fragment34))) {
                        holder.tvItemState.setText(context.getString(R.string.str_fragment43));
                    } else {
                        holder.tvItemState.setText(context.getString(R.string.str_fragment44));
                    }
                    holder.tvItemState.setTextColor(ContextCompat.getColor(context, R.color.login1));
                    break;
                case 2:
                    //学习中
                    if (TextUtils.equals(dataList.get(position).getTitle(), context.getString(R.string.str_fragment33))) {
                        holder.tvItemState.setText(context.getString(R.string.str_fragment45));
                    } else if (TextUtils.equals(dataList.get(position).getTitle(), context.getString(R.string.str_fragment34))) {
                        holder.tvItemState.setText(context.getString(R.string.str_fragment46));
                    } else {
                        holder.tvItemState.setText(context.getString(R.string.str_fragment47));
                    }
                    holder.tvItemState.setTextColor(ContextCompat.getColor(context, R.color.colorHintText));
                    break;
                case 0:
                    //未学习 就为""
                    holder.tvItemState.setText("");
                    holder.tvItemState.setTextColor(ContextCompat.getColor(context, R.color.colorHintText));
                    break;
            }
            // Clearing the text for an empty score keeps a recycled row from showing the previous
            // row's score.
            if (!CommonUtil.strIsEmpty(dataList.get(position).getScore())) {
                holder.tvItemScore.setText(dataList.get(position).getScore());
            } else {
                holder.tvItemScore.setText("");
            }

            // For the str_fragment24 row, str_fragment29 replaces the score and gets the login1
            // color; every other row resets the color, which also undoes that color on recycled
            // holders.
            if(dataList.get(position).getTitle().equals(context.getResources().getString(R.string.str_fragment24))){
                holder.tvItemScore.setText(context.getString(R.string.str_fragment29));
                holder.tvItemScore.setTextColor(ContextCompat.getColor(context, R.color.login1));
            }else{
                holder.tvItemScore.setTextColor(ContextCompat.getColor(context, R.color.colorHelpQrCode));
            }

            //文字

            holder.tvItemTips.setText(dataList.get(position).getRemarks());

            // The click handler is registered on lineAll at every bind and reports the position
            // captured at bind time, not the holder's current adapter position.
            RxBind.rxViewBindSingClick(holder.lineAll, new BackInterface.CallBackInterface() {
                @Override
                public void callBackFunction() {
                    if (interfaceInt != null){
                        interfaceInt.backInt(position);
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
            // Returns the size only when the list is not empty; otherwise, or if the check throws,
            // the count is 0.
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
     * Fields are filled by ButterKnife.bind in the constructor through the matching generated
     * ViewBinding class and stay set for the holder's lifetime.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.imvItemIcon)
        ImageView imvItemIcon;
        @BindView(R.id.imvArrow)
        ImageView imvArrow;
        @BindView(R.id.tvItemScore)
        TextView tvItemScore;
        @BindView(R.id.tvItemState)
        TextView tvItemState;
        @BindView(R.id.tvItemTitle)
        TextView tvItemTitle;
        @BindView(R.id.PbItemDetails)
        ProgressBar PbItemDetails;
        @BindView(R.id.tv_progress)
        TextView tvProgress;
        @BindView(R.id.line_progress)
        LinearLayout lineProgress;
        @BindView(R.id.tvItemTips)
        TextView tvItemTips;
        @BindView(R.id.lineAll)
        LinearLayout lineAll;

        public ViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }
}

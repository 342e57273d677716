/*
 * Lists vouchers in a RecyclerView with one row layout per VoucherBean, showing its exchange
 * energy, order time and activity type. A single adapter-wide mSelect flag decides the style of
 * every row. Rows are drawn either in the usable style with an enabled use button or in the greyed
 * style with the button disabled. Taps on the use button pass an AntiShake check and then go to
 * the optional int callback with the row position. Bind and count errors are caught and reported
 * through CrashUtils.
 */
package com.lemon.sxkt.adapter.mine.voucher;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lemon.sxkt.R;
import com.lemon.sxkt.bean.mine.voucher.VoucherBean;
import com.lemon.sxkt.interfac.AntiShake;
import com.lemon.sxkt.interfac.BackInterface;
import com.lemon.sxkt.util.CommonUtil;
import com.lemon.sxkt.util.CrashUtils;

import java.util.List;

public class VoucherAdapter extends RecyclerView.Adapter<VoucherAdapter.ViewItemHolder> {
    private Context context;
    private List<VoucherBean> dataList;

    /**
     * Changes the style for all rows at once. Rows already on screen keep their old look until
     * they are rebound, for example after a notify call.
     */
    public void setmSelect(int mSelect) {
        this.mSelect = mSelect;
    }

    /**
     * Only the value 0 selects the usable branch in onBindViewHolder; every other value falls to
     * the greyed branch.
     */
    private int mSelect = 0;//0表示可用，1表示不可用

    public VoucherAdapter(Context context, List<VoucherBean> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    /**
     * Optional; while it is null, taps on the use button do nothing.
     */
    public void setInterfaceInt(BackInterface.CallBackInterfaceInt interfaceInt) {
        this.interfaceInt = interfaceInt;
    }

    private BackInterface.CallBackInterfaceInt interfaceInt;

    @NonNull
    @Override
    public ViewItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_voucher_layout, parent, false);
        return new ViewItemHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewItemHolder holder, int position) {
        try {
            // The value is converted with String.valueOf so setText shows it as text. Passing an
            // int straight to setText would treat it as a string resource id.
            holder.tvVoucherAmount.setText(String.valueOf(dataList.get(position).getExchangeEnergy()));
            holder.tvVoucherTime.setText(dataList.get(position).getOrderTime());
            holder.tvVoucherRemark.setText(dataList.get(position).getActivityType());

            // Both branches set every color, the icon and the enabled state, so a recycled holder
            // never keeps the look of the other state.
            if(mSelect==0){
                holder.tvVoucherAmount.setTextColor(ContextCompat.getColor(context, R.color.colorLogin));
                holder.tvVoucherRemark.setTextColor(ContextCompat.getColor(context, R.color.colorTerm));
                holder.tvVoucherTime.setTextColor(ContextCompat.getColor(context, R.color.colorTerm));
                holder.tvVoucherUse.setTextColor(ContextCompat.getColor(context, R.color.colorLogin));
                holder.imvItemIcon.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.ic_recharge_energy));
                holder.tvVoucherUse.setEnabled(true);
            }else {
                holder.tvVoucherAmount.setTextColor(ContextCompat.getColor(context, R.color.spilt_line));
                holder.tvVoucherRemark.setTextColor(ContextCompat.getColor(context, R.color.spilt_line));
                holder.tvVoucherTime.setTextColor(ContextCompat.getColor(context, R.color.spilt_line));

                holder.imvItemIcon.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.ic_voucher_no));

                holder.tvVoucherUse.setTextColor(ContextCompat.getColor(context, R.color.spilt_line));
                // A disabled view does not perform clicks, so the listener set below only fires in
                // the usable state.
                holder.tvVoucherUse.setEnabled(false);
            }

            // The listener captures this bind's position. When AntiShake.check returns true for
            // the view id, the tap is dropped.
            holder.tvVoucherUse.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (AntiShake.check(v.getId())) {
                        return;
                    }
                    if(interfaceInt!=null){
                        interfaceInt.backInt(position);
                    }
                }
            });
        } catch (Exception e) {
            // Binding errors are printed and sent to CrashUtils.putCrash, so one bad item leaves
            // its row partly filled rather than stopping the list.
            e.printStackTrace();
            CrashUtils.putCrash(e);
        }
    }

    @Override
    public int getItemCount() {
        try {
            // The size is returned only when CommonUtil.listIsEmpty reports items. Otherwise, or
            // if that check throws, the count is 0.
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
     * Holds the five views of a voucher row, filled by ButterKnife.bind from the matching binding
     * class.
     */
    static class ViewItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvVoucherAmount)
        TextView tvVoucherAmount;
        @BindView(R.id.tvVoucherRemark)
        TextView tvVoucherRemark;
        @BindView(R.id.tvVoucherUse)
        TextView tvVoucherUse;
        @BindView(R.id.tvVoucherTime)
        TextView tvVoucherTime;
        @BindView(R.id.imvItemIcon)
        ImageView imvItemIcon;

        public ViewItemHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}

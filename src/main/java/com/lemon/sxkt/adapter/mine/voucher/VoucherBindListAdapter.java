/*
 * Shows a list of VoucherBindListBean activities, one row each with the activity name and a status
 * button. The button's label and color, and whether the phone row is shown, depend on the item's
 * status string. Taps on the status button pass an AntiShake check and are then forwarded to the
 * optional int callback with the row position. Errors while binding or counting are caught,
 * printed and reported through CrashUtils.
 */
package com.lemon.sxkt.adapter.mine.voucher;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lemon.sxkt.R;
import com.lemon.sxkt.bean.mine.voucher.VoucherBindListBean;
import com.lemon.sxkt.interfac.AntiShake;
import com.lemon.sxkt.interfac.BackInterface;
import com.lemon.sxkt.util.CommonUtil;
import com.lemon.sxkt.util.CrashUtils;

import java.util.List;

public class VoucherBindListAdapter extends RecyclerView.Adapter<VoucherBindListAdapter.ViewItemHolder> {
    private Context context;
    private List<VoucherBindListBean> dataList;


    public VoucherBindListAdapter(Context context, List<VoucherBindListBean> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    /**
     * Optional; while it is null, taps on the status button do nothing.
     */
    public void setInterfaceInt(BackInterface.CallBackInterfaceInt interfaceInt) {
        this.interfaceInt = interfaceInt;
    }

    private BackInterface.CallBackInterfaceInt interfaceInt;

    @NonNull
    @Override
    public ViewItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_voucher_bind_list, parent, false);
        return new ViewItemHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewItemHolder holder, int position) {
        try {
            holder.tvVoucherExeName.setText(dataList.get(position).getActivityName());
            // A switch on a String compares with equals, and a null status throws
            // NullPointerException, which the catch below reports. A status other than "0" or "1"
            // matches no case, so the button text, color and phone row keep whatever this holder
            // last showed.
            switch (dataList.get(position).getActivityStatus()){
                // Status "0": the button shows str_voucher11 and the phone row is hidden.
                case "0":
                    holder.tvVoucherExeUse.setText(context.getString(R.string.str_voucher11));
                    holder.tvVoucherExeUse.setTextColor(ContextCompat.getColor(context, R.color.colorLogin));
                    holder.linePhone.setVisibility(View.GONE);
                    break;
                // Status "1": the button shows str_voucher12 and the phone row is shown with the
                // item's phone number.
                case "1":
                    holder.tvVoucherExeUse.setText(context.getString(R.string.str_voucher12));
                    holder.tvVoucherExeUse.setTextColor(ContextCompat.getColor(context, R.color.colorLogin));
                    holder.linePhone.setVisibility(View.VISIBLE);
                    holder.tvPhone.setText(dataList.get(position).getPhoneNumber());
                    break;
            }

            // The listener captures this bind's position. When AntiShake.check returns true for
            // the view id, the tap is dropped.
            holder.tvVoucherExeUse.setOnClickListener(new View.OnClickListener() {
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
            // Binding errors are printed and reported through CrashUtils.putCrash instead of
            // propagating to RecyclerView.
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
     * Holds the bind-list row's views, filled by ButterKnife.bind through the matching binding
     * class.
     */
    static class ViewItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvVoucherExeUse)
        TextView tvVoucherExeUse;
        @BindView(R.id.tv_phone)
        TextView tvPhone;
        @BindView(R.id.linePhone)
        LinearLayout linePhone;
        @BindView(R.id.reyRihgt)
        RelativeLayout reyRihgt;
        @BindView(R.id.viewline)
        View viewline;
        @BindView(R.id.tvVoucherExeName)
        TextView tvVoucherExeName;

        public ViewItemHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}

/*
 * A RecyclerView adapter shows one payment row per label in its list: the label text plus an icon
 * chosen by matching the label. A tap on a row passes the row's position to the listener set by
 * setInterfaceInt, and PopRechargePay uses that position to report the choice and close its sheet.
 * The item count falls back to 0 for an empty list or on error.
 */
package com.lemon.sxkt.pop;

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
import com.lemon.sxkt.interfac.AntiShake;
import com.lemon.sxkt.interfac.BackInterface;
import com.lemon.sxkt.util.CommonUtil;
import com.lemon.sxkt.util.CrashUtils;

import java.util.List;

public class PopRechargePayAdapter extends RecyclerView.Adapter<PopRechargePayAdapter.ViewItemHolder> {

    private List<String> dataList;
    private Context context;
    /**
     * Optional listener; while it is null, taps do nothing.
     */
    private BackInterface.CallBackInterfaceInt interfaceInt;

    public void setInterfaceInt(BackInterface.CallBackInterfaceInt interfaceInt) {
        this.interfaceInt = interfaceInt;
    }

    public PopRechargePayAdapter(Context context, List<String> list) {
        this.context = context;
        this.dataList = list;
    }

    @Override
    public ViewItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent is passed so the row's layout params resolve against the grid, with false so
        // RecyclerView attaches the view itself.
        return new ViewItemHolder(LayoutInflater.from(context).inflate(R.layout.item_pop_pay, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewItemHolder holder, final int position) {
        try {
            holder.tvItemTitle.setText(dataList.get(position));
            // Only the two labels built in PopRechargePay pick an icon; any other label leaves
            // whatever image the reused holder already had.
            switch (dataList.get(position)) {
                case "支付宝":
                    holder.imvItemIcon.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.ic_pay_alipay));
                    break;
                case "微信支付":
                    holder.imvItemIcon.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.ic_pay_wechat));
                    break;
            }
            // The position is captured at bind time, so a tap reports the index this row had when
            // it was last bound.
            holder.layoutAll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A tap is ignored when AntiShake.check returns true for the row's view id.
                    if (AntiShake.check(view.getId())) {
                        return;
                    }
                    if (interfaceInt != null) {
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
            // Returns 0 when CommonUtil.listIsEmpty reports the list empty, and also when that
            // check throws.
            if (!CommonUtil.listIsEmpty(dataList)) {
                return dataList.size();
            } else {
                return 0;
            }
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Holds one row's views; they are bound by id through ButterKnife when the holder is built.
     */
    static class ViewItemHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvItemTitle)
        TextView tvItemTitle;
        @BindView(R.id.imvItemIcon)
        ImageView imvItemIcon;
        @BindView(R.id.layoutAll)
        LinearLayout layoutAll;

        public ViewItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}

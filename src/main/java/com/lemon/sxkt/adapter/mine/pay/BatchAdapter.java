/*
 * Shows payment batch entries in a RecyclerView, one item_batch_layout row per entry, and reports
 * taps on a row's pay button to a listener set from outside. onCreateViewHolder inflates the row,
 * and the holder binds its views through ButterKnife. onBindViewHolder then fills the texts from
 * the entry at that position and picks colours, backgrounds, icon, hint visibility and button
 * state from the entry's payment status. The adapter keeps the caller's list reference, so
 * getItemCount and binding read whatever the list holds at the time.
 */
package com.lemon.sxkt.adapter.mine.pay;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lemon.sxkt.R;
import com.lemon.sxkt.bean.mine.pay.BatchBean;
import com.lemon.sxkt.interfac.AntiShake;
import com.lemon.sxkt.interfac.BackInterface;
import com.lemon.sxkt.util.CrashUtils;
import com.lemon.sxkt.util.StringUtils;
import com.lemon.sxkt.view.text.AutofitTextView;

import java.util.List;

public class BatchAdapter extends RecyclerView.Adapter<BatchAdapter.ViewHolder> {
    private Context mContext;
    private List<BatchBean.ListPayBatchVoBean> dataList;
    /**
     * Receives the adapter position of a tapped pay button; while it is null, taps do nothing.
     */
    private BackInterface.CallBackInterfaceInt backInterfaceInt;

    public void setBackInterfaceInt(BackInterface.CallBackInterfaceInt backInterfaceInt) {
        this.backInterfaceInt = backInterfaceInt;
    }

    public BatchAdapter(Context mContext, List<BatchBean.ListPayBatchVoBean> dataList) {
        this.mContext = mContext;
        this.dataList = dataList;

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty and gives zero rows.
        try {
            if (null != dataList) {
                return dataList.size();
            }
        } catch (Exception e) {

        }
        return 0;

    }

    @Override
    public BatchAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_batch_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BatchAdapter.ViewHolder holder, final int position) {
        try {
            // Any exception in this block, for example a null batch name or a null status, is
            // printed and passed to CrashUtils, and the row stays partly filled.
            holder.tvPayTitle.setText(dataList.get(position).getBatchName().toString());
            // Builds a label, a space, the student name, two spaces, a second label and the
            // student number; string concatenation prints a null name or number as "null".
            holder.tvPayNameNo.setText(mContext.getString(R.string.str_min12) + " " + dataList.get(position).getStudentName() + "  " + mContext.getString(R.string.str_min13) + dataList.get(position).getStudentNo());
            holder.tvPayPro.setText(mContext.getString(R.string.str_min14) + " " + dataList.get(position).getPayItemName());
            // Shows the standard amount, passed through StringUtils.clearnZero, between a label
            // and a suffix string; the paid case below replaces it with the payment value.
            holder.tvPayTotal.setText(mContext.getString(R.string.str_min15) + " " + StringUtils.clearnZero(dataList.get(position).getStandardValue()) + mContext.getString(R.string.str_min10));
            String paymentStatus = dataList.get(position).getPaymentStatus();
            // A switch on a String compares with equals, so a null status throws
            // NullPointerException, which is caught below; any status other than "0" or "1"
            // changes none of the views in the cases.
            switch (paymentStatus) {
                case "0"://待支付
                    holder.tvPayTo.setText(mContext.getString(R.string.str_min16));
                    // Both cases set the same seven views, because a recycled holder keeps
                    // whatever the previous row set on it.
                    holder.tvPayTo.setEnabled(true);
                    holder.tvPayTo.setTextColor(ContextCompat.getColor(mContext, R.color.colorWhiteText));
                    holder.layoutTop.setBackground(ContextCompat.getDrawable(mContext, R.drawable.ic_me_item_top));
                    holder.layoutBottom.setBackground(ContextCompat.getDrawable(mContext, R.drawable.ic_me_item_bottom));
                    holder.imvPayIcon.setBackground(ContextCompat.getDrawable(mContext, R.mipmap.ic_me_pay_no));
                    holder.tvHint.setVisibility(View.VISIBLE);
                    break;
                case "1"://已支付
                    holder.tvPayTo.setText(mContext.getString(R.string.str_min17));
                    // A disabled view does not react to taps, so paid rows do not reach the
                    // listener set below.
                    holder.tvPayTo.setEnabled(false);
                    holder.tvPayTo.setTextColor(ContextCompat.getColor(mContext, R.color.colorLogin));
                    holder.layoutTop.setBackground(ContextCompat.getDrawable(mContext, R.drawable.ic_me_item_top_blue));
                    holder.layoutBottom.setBackground(ContextCompat.getDrawable(mContext, R.drawable.ic_me_item_bottom_blue));
                    holder.imvPayIcon.setBackground(ContextCompat.getDrawable(mContext, R.mipmap.ic_me_pay));
                    holder.tvHint.setVisibility(View.GONE);
                    holder.tvPayTotal.setText(mContext.getString(R.string.str_min15) + " " + StringUtils.clearnZero(dataList.get(position).getPaymentValue()) + mContext.getString(R.string.str_min10));
                    break;
                default:
                    break;
            }
            // A new listener replaces the old one on each bind and captures the position at bind
            // time; the tap is dropped when AntiShake.check returns true for the view id, and
            // otherwise the position goes to backInterfaceInt if it is set.
            holder.tvPayTo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (AntiShake.check(v.getId())) {
                        return;
                    }
                    if (backInterfaceInt != null) {
                        backInterfaceInt.backInt(position);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            CrashUtils.putCrash(e);
        }
    }

    /**
     * ButterKnife.bind in the constructor fills these fields through
     * BatchAdapter$ViewHolder_ViewBinding; each id must exist in the inflated row with the
     * declared type, or construction throws.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.imvPayIcon)
        ImageView imvPayIcon;
        @BindView(R.id.tvPayTitle)
        AutofitTextView tvPayTitle;
        @BindView(R.id.tvPayNameNo)
        AutofitTextView tvPayNameNo;
        @BindView(R.id.tvPayPro)
        AutofitTextView tvPayPro;
        @BindView(R.id.tvPayTotal)
        AutofitTextView tvPayTotal;
        @BindView(R.id.tv_hint)
        TextView tvHint;
        @BindView(R.id.layoutTop)
        LinearLayout layoutTop;
        @BindView(R.id.tvPayTo)
        TextView tvPayTo;
        @BindView(R.id.layoutBottom)
        RelativeLayout layoutBottom;
        @BindView(R.id.layoutAll)
        LinearLayout layoutAll;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}

/*
 * Shows a list of AccountBean records, one row per bean, each with its date and remark text. All
 * rows share one layout, and the holder's two TextViews are bound through ButterKnife when the
 * holder is built.
 */
package com.lemon.sxkt.adapter.mine.account;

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
import com.lemon.sxkt.bean.mine.account.AccountBean;
import com.lemon.sxkt.util.CommonUtil;
import com.lemon.sxkt.util.CrashUtils;

import java.util.List;

public class AccountAdapter extends RecyclerView.Adapter<AccountAdapter.ViewItemHolder> {
    private Context context;
    private List<AccountBean> dataList;

    public AccountAdapter(Context context, List<AccountBean> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @NonNull
    @Override
    public ViewItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewItemHolder(LayoutInflater.from(context).inflate(R.layout.item_account_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewItemHolder holder, int position) {
        // Any exception while setting the text is printed and sent to CrashUtils instead of
        // propagating, so the row may keep text from its previous bind.
        try {
            holder.tvAccountTime.setText(dataList.get(position).getDate());//时间
            holder.tvAccountRemark.setText(dataList.get(position).getRemark());//备注名称
        } catch (Exception e) {
            e.printStackTrace();
            CrashUtils.putCrash(e);
        }
    }

    @Override
    public int getItemCount() {
        // Returns the list size, or 0 when the list is reported empty or the check throws.
        try {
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
     * Holds the row's time and remark views, resolved by id in the constructor.
     */
    static class ViewItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvAccountTime)
        TextView tvAccountTime;
        @BindView(R.id.tvAccountRemark)
        TextView tvAccountRemark;

        public ViewItemHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}

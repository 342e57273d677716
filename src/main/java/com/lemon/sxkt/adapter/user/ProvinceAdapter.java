/*
 * Lists ProvinceBean names and reports which row was tapped. onBindViewHolder writes the bean's
 * name into the row and attaches a click listener to the whole row layout. A tap that passes the
 * AntiShake check sends the row position to the callback given to setCallBackInterfaceInt. The
 * listener reads the callback field at click time, so it may be set before or after binding.
 * Exceptions while binding are printed and sent to CrashUtils; while counting they are swallowed
 * and give zero rows.
 */
package com.lemon.sxkt.adapter.user;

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
import com.lemon.sxkt.bean.user.ProvinceBean;
import com.lemon.sxkt.interfac.AntiShake;
import com.lemon.sxkt.interfac.BackInterface;
import com.lemon.sxkt.util.CommonUtil;
import com.lemon.sxkt.util.CrashUtils;
import com.lemon.sxkt.util.LogUtil;

import java.util.List;

public class ProvinceAdapter extends RecyclerView.Adapter<ProvinceAdapter.ViewHolder> {

    private List<ProvinceBean> dataList;
    private Context mContext;
    /**
     * Optional receiver of tapped positions; while it is null, taps are only logged.
     */
    private BackInterface.CallBackInterfaceInt callBackInterfaceInt;

    public ProvinceAdapter(List<ProvinceBean> dataList, Context mContext) {
        this.dataList = dataList;
        this.mContext = mContext;
    }

    public void setCallBackInterfaceInt(BackInterface.CallBackInterfaceInt callBackInterfaceInt) {
        this.callBackInterfaceInt = callBackInterfaceInt;
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int position) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.listview_org_item_layout, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        try {
            if (CommonUtil.listIsEmpty(dataList))
                return;
            holder.tvOrgName.setText(dataList.get(position).getName());
            // Each bind sets a new listener, replacing the one a recycled row had, so the row
            // reports its current position.
            holder.layoutAll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // When AntiShake.check returns true the tap is dropped; every row passes the
                    // same id, R.id.layoutAll.
                    if (AntiShake.check(v.getId()))
                        return;
                    LogUtil.LOGE(position+"///");
                    if (callBackInterfaceInt!=null){
                        // Sends the position captured at bind time, which indexes dataList, e.g.
                        // tapping the third row sends 2.
                        callBackInterfaceInt.backInt(position);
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
            return CommonUtil.listIsEmpty(dataList) ? 0 : dataList.size();
        } catch (Exception ignored) {
            return 0;
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_org_item_name)
        TextView tvOrgName;
        @BindView(R.id.layoutAll)
        LinearLayout layoutAll;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}

/*
 * Lists notice categories, showing each NoticeTypeBean as a title, an icon drawable and an unread
 * marker, and passes the tapped category's title to a string listener. Rows are inflated from
 * item_noti_type and bound through ButterKnife in ViewItemHolder, then filled in onBindViewHolder
 * from the shared dataList.
 */
package com.lemon.sxkt.adapter.mine.notice;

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
import com.lemon.sxkt.bean.mine.notice.NoticeTypeBean;
import com.lemon.sxkt.interfac.AntiShake;
import com.lemon.sxkt.interfac.BackInterface;
import com.lemon.sxkt.util.CommonUtil;
import com.lemon.sxkt.util.CrashUtils;

import java.util.List;

/**
 * 通知类型
 */
public class NoticeTypeAdapter extends RecyclerView.Adapter<NoticeTypeAdapter.ViewItemHolder> {

    private Context context;
    private List<NoticeTypeBean> dataList;
    private BackInterface.CallBackInterfaceStr interfaceStr;

    /**
     * Optional; while it is null, row taps do nothing beyond the AntiShake check.
     */
    public void setInterfaceStr(BackInterface.CallBackInterfaceStr interfaceStr) {
        this.interfaceStr = interfaceStr;
    }

    public NoticeTypeAdapter(Context context, List<NoticeTypeBean> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @Override
    public ViewItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_noti_type, parent, false);
        ViewItemHolder holder = new ViewItemHolder(inflate);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewItemHolder holder, final int position) {
        try {
            holder.tvNoticeTitle.setText(dataList.get(position).getTitle());
            // getIconId must be a drawable resource id. An invalid id makes getDrawable throw, and
            // the catch below logs it, leaving the rest of the row unfilled.
            holder.imvNoticeIcon.setImageDrawable(ContextCompat.getDrawable(context, dataList.get(position).getIconId()));
            // INVISIBLE rather than GONE keeps the marker's space, so titles stay aligned whether
            // or not a category has unread notices.
            holder.tvNoticeState.setVisibility(dataList.get(position).isHasNoRead() ? View.VISIBLE : View.INVISIBLE);

            holder.layoutAll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (AntiShake.check(v.getId())) {
                        return;
                    }
                    if (interfaceStr != null) {
                        // The title is read at tap time using the position captured at bind, so
                        // the listener gets whatever title is then stored at that index.
                        interfaceStr.backStr(dataList.get(position).getTitle());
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
            // check throws, after logging the exception.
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
     * This holder is static, unlike the holders in the other two adapters, so it keeps no
     * reference to the adapter instance.
     */
    static class ViewItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.layoutAll)
        LinearLayout layoutAll;
        @BindView(R.id.imvNoticeIcon)
        ImageView imvNoticeIcon;
        @BindView(R.id.tvNoticeState)
        TextView tvNoticeState;
        @BindView(R.id.tvNoticeTitle)
        TextView tvNoticeTitle;

        public ViewItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}

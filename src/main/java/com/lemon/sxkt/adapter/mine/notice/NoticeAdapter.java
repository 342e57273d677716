/*
 * Feeds a RecyclerView with one row per NoticeBean, showing its push date as friendly time and its
 * title rendered as HTML, and reports row taps to a listener by position. onCreateViewHolder
 * inflates item_notice_layout, and ButterKnife binds its views into ViewItemHolder;
 * onBindViewHolder then fills them from dataList. The list and context are held by reference. The
 * context must be an Activity, because binding casts it; otherwise the cast throws and the row is
 * left unfilled.
 */
package com.lemon.sxkt.adapter.mine.notice;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lemon.sxkt.R;
import com.lemon.sxkt.bean.mine.notice.NoticeBean;
import com.lemon.sxkt.interfac.AntiShake;
import com.lemon.sxkt.interfac.BackInterface;
import com.lemon.sxkt.util.CrashUtils;
import com.lemon.sxkt.util.StringUtils;
import com.lemon.sxkt.util.html.MyTagHandler;
import com.lemon.sxkt.util.html.TxtHtmlImgUtils;

import java.util.List;

public class NoticeAdapter extends RecyclerView.Adapter<NoticeAdapter.ViewItemHolder> {

    private List<NoticeBean> dataList;
    private Context mContext;
    private MyTagHandler myTagHandler;
    private BackInterface.CallBackInterfaceInt callBackInterfaceInt;

    public NoticeAdapter(List<NoticeBean> dataList, Context mContext) {
        this.dataList = dataList;
        this.mContext = mContext;
    }

    /**
     * Optional; while it is null, row taps do nothing after the AntiShake check.
     */
    public void setCallBackInterfaceInt(BackInterface.CallBackInterfaceInt callBackInterfaceInt) {
        this.callBackInterfaceInt = callBackInterfaceInt;
    }

    @Override
    public ViewItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_notice_layout, parent, false);
        ViewItemHolder holder = new ViewItemHolder(inflate);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewItemHolder holder, final int position) {
        // Any exception while filling a row is printed and handed to CrashUtils instead of
        // stopping the list, which can leave that row partly filled.
        try {
            //更新时间
            holder.tvNoticeTime.setText(StringUtils.friendly_time3(dataList.get(position).getPushDate()));

            TxtHtmlImgUtils txtHtmlImgUtils = new TxtHtmlImgUtils();
            txtHtmlImgUtils.setTextHtmlSpecial((Activity) mContext, dataList.get(position).getTitle(), myTagHandler, null, holder.tvNoticeContent);

            // A new listener replaces the previous one each time a recycled holder is rebound. It
            // captures the position from this bind, so that index is what backInt receives.
            holder.layoutNotice.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // When AntiShake.check returns true for this view id, the tap is dropped
                    // before the callback.
                    boolean b = AntiShake.check(v.getId());
                    if (b) {
                        return;
                    }
                    if (callBackInterfaceInt != null) {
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
        // A null list yields 0 rows, so the adapter can be built before data arrives.
        try {
            if (dataList != null) {
                return dataList.size();
            }
        } catch (Exception e) {
        }
        return 0;
    }

    class ViewItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvNoticeTime)
        TextView tvNoticeTime;
        @BindView(R.id.tvNoticeContent)
        TextView tvNoticeContent;
        @BindView(R.id.layoutNotice)
        LinearLayout layoutNotice;

        public ViewItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}

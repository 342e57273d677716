/*
 * Shows a list of FAQ entries as RecyclerView rows and reports which row was tapped. Each row is
 * inflated from one layout, and its title text is rendered through TxtHtmlImgUtils. A click on the
 * row layout passes the row's position to the callback set with setInterfaceInt, if one is set.
 */
package com.lemon.sxkt.adapter.mine;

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
import com.lemon.sxkt.bean.mine.FAQBean;
import com.lemon.sxkt.interfac.AntiShake;
import com.lemon.sxkt.interfac.BackInterface;
import com.lemon.sxkt.util.CrashUtils;
import com.lemon.sxkt.util.html.MyTagHandler;
import com.lemon.sxkt.util.html.TxtHtmlImgUtils;

import java.util.List;

public class FAQAdapter extends RecyclerView.Adapter<FAQAdapter.ViewItemHolder> {

    private Context context;
    private List<FAQBean> dataList;
    private BackInterface.CallBackInterfaceInt interfaceInt;
    private MyTagHandler myTagHandler;

    public void setInterfaceInt(BackInterface.CallBackInterfaceInt interfaceInt) {
        this.interfaceInt = interfaceInt;
    }

    /**
     * The list is stored by reference, so later changes the caller makes to it show up once the
     * adapter is notified.
     */
    public FAQAdapter(Context context, List<FAQBean> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @Override
    public ViewItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FAQAdapter.ViewItemHolder(LayoutInflater.from(context).inflate(R.layout.item_faq_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(FAQAdapter.ViewItemHolder holder, int position) {
        final int item_pos = position;
        try {
            // The context is cast to Activity, so this adapter needs an Activity context. Any
            // other context throws here, and the catch only logs it, leaving the row unbound.
            new TxtHtmlImgUtils().setTextHtmlSpecial((Activity) context, dataList.get(item_pos).getQuestionTitle(), myTagHandler,
                    null, holder.tvItemTitle);
            // The listener is replaced on every bind, so a recycled holder reports the position it
            // was last bound to.
            holder.layoutAll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // When AntiShake.check returns true for this view's id, the tap is dropped
                    // before it reaches the callback.
                    if (AntiShake.check(view.getId())) {
                        return;
                    }
                    if (interfaceInt != null) {
                        interfaceInt.backInt(item_pos);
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
            // A null list gives zero rows.
            if (dataList != null) {
                return dataList.size();
            }
        } catch (Exception e) {

        }
        return 0;
    }

    static class ViewItemHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvItemTitle)
        TextView tvItemTitle;
        @BindView(R.id.layoutAll)
        LinearLayout layoutAll;

        public ViewItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}

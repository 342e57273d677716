/*
 * Shows HelpUserInfoBean rows in a RecyclerView with three row kinds: a hint, a title and content
 * pair, and a button. getItemViewType turns each bean's type into its enum ordinal.
 * onCreateViewHolder inflates the layout that matches that ordinal, and onBindViewHolder fills the
 * holder according to its class. A click on the button passes an AntiShake check and then goes to
 * the callback set through setCallBackInterface. The list is kept by reference, not copied.
 */
package com.lemon.sxkt.adapter.help;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lemon.sxkt.R;
import com.lemon.sxkt.bean.help.HelpUserInfoBean;
import com.lemon.sxkt.interfac.AntiShake;
import com.lemon.sxkt.interfac.BackInterface;
import com.lemon.sxkt.util.CommonUtil;
import com.lemon.sxkt.util.CrashUtils;

import java.util.List;

public class HelpUserInfoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<HelpUserInfoBean> dataList;
    private Context mContext;
    /**
     * This field is read on each click, so it may be set after binding. While it is null, clicks
     * do nothing.
     */
    private BackInterface.CallBackInterface callBackInterface;

    public void setCallBackInterface(BackInterface.CallBackInterface callBackInterface) {
        this.callBackInterface = callBackInterface;
    }

    public HelpUserInfoAdapter(Context mContext, List<HelpUserInfoBean> dataList) {
        this.mContext = mContext;
        this.dataList = dataList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        View view = null;
        // These ordinals must match what getItemViewType returns. For example, a bean of type
        // TYPE_CONTENT gets the content layout and a ViewHolderContent.
        if (viewType == HelpUserInfoBean.RcvViewType.TYPE_HINT.ordinal()) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_help_userinfo_hint, parent, false);
            holder = new ViewHolderHint(view);
        } else if (viewType == HelpUserInfoBean.RcvViewType.TYPE_CONTENT.ordinal()) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_help_userinfo_content, parent, false);
            holder = new ViewHolderContent(view);
        } else if (viewType == HelpUserInfoBean.RcvViewType.TYPE_BUTTON.ordinal()) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_help_userinfo_button, parent, false);
            holder = new ViewHolderButton(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        try {
            // When CommonUtil reports the list as empty, the holder is left unbound.
            if (CommonUtil.listIsEmpty(dataList)) return;
            if (holder instanceof ViewHolderHint) {
                ViewHolderHint viewHolderHint = (ViewHolderHint) holder;
                // Hint rows show the bean's content, not its hint.
                viewHolderHint.tvItemHint.setText(dataList.get(position).getContent());
            } else if (holder instanceof ViewHolderContent) {
                ViewHolderContent viewHolderContent = (ViewHolderContent) holder;
                // Content rows put the bean's hint in the title and its content in the body.
                viewHolderContent.tvItemTitle.setText(dataList.get(position).getHint());
                viewHolderContent.tvItemContent.setText(dataList.get(position).getContent());
            } else if (holder instanceof ViewHolderButton) {
                ViewHolderButton viewHolderButton = (ViewHolderButton) holder;
                viewHolderButton.btnItemVerify.setText(dataList.get(position).getContent());
                // Each bind sets a fresh listener, so a recycled button holder does not keep the
                // listener from its earlier row.
                viewHolderButton.btnItemVerify.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // When AntiShake.check returns true for this view id, the click is dropped
                        // before the callback is reached.
                        if (AntiShake.check(v.getId())) return;
                        if (callBackInterface != null) callBackInterface.callBackFunction();
                    }
                });
            }
        } catch (Exception e) {
            // Any exception thrown while binding is printed and passed to CrashUtils, so it does
            // not reach RecyclerView.
            e.printStackTrace();
            CrashUtils.putCrash(e);
        }
    }

    @Override
    public int getItemCount() {
        try {
            if (!CommonUtil.listIsEmpty(dataList)) {
                return dataList.size();
            }
        } catch (Exception e) {
        }
        // With no items, or if the check throws, the count is 0.
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        // There is no empty check or try here, so this method relies on RecyclerView asking only
        // for positions below getItemCount.
        return dataList.get(position).getType().ordinal();
    }

    /**
     * The holder for hint rows. ButterKnife fills tvItemHint when the holder is constructed.
     */
    static class ViewHolderHint extends RecyclerView.ViewHolder {
        @BindView(R.id.tvItemHint)
        TextView tvItemHint;

        public ViewHolderHint(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    static class ViewHolderContent extends RecyclerView.ViewHolder {
        @BindView(R.id.tvItemTitle)
        TextView tvItemTitle;
        @BindView(R.id.tvItemContent)
        TextView tvItemContent;

        public ViewHolderContent(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * The holder for button rows. The clickable view is declared as a TextView.
     */
    static class ViewHolderButton extends RecyclerView.ViewHolder {
        @BindView(R.id.btnItemVerify)
        TextView btnItemVerify;

        public ViewHolderButton(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}

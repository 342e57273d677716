/*
 * Shows a user profile screen as a RecyclerView list of UserProfileBean items, each tagged with a
 * RcvViewType. getItemViewType turns an item's type into the enum ordinal, and onCreateViewHolder
 * maps that ordinal to one of four layouts and holder classes. onBindViewHolder then picks its
 * work by the holder's class. Only the top row and the QCode row receive data, and taps on the
 * QCode row go to the optional int callback with the row's position. Bind and count failures are
 * caught and reported through CrashUtils rather than thrown.
 */
package com.lemon.sxkt.adapter.mine.userinfo;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lemon.sxkt.R;
import com.lemon.sxkt.bean.mine.userinfo.UserProfileBean;
import com.lemon.sxkt.interfac.AntiShake;
import com.lemon.sxkt.interfac.BackInterface;
import com.lemon.sxkt.util.CommonUtil;
import com.lemon.sxkt.util.CrashUtils;

import java.util.List;

public class UserProfileAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<UserProfileBean> dataList;

    /**
     * Optional; while it is null, taps on the QCode row do nothing.
     */
    public void setInterfaceInt(BackInterface.CallBackInterfaceInt interfaceInt) {
        this.interfaceInt = interfaceInt;
    }

    private BackInterface.CallBackInterfaceInt interfaceInt;

    public void setInterfaceStrPosition(BackInterface.CallBackInterfaceStrPosition interfaceStrPosition) {
        this.interfaceStrPosition = interfaceStrPosition;
    }

    private BackInterface.CallBackInterfaceStrPosition interfaceStrPosition;

    /**
     * The list is kept by reference, so later changes to it appear in the list once the adapter is
     * notified.
     */
    public UserProfileAdapter(Context context, List<UserProfileBean> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @Override
    public int getItemViewType(int position) {
        // The enum ordinal is both the view type and the key onCreateViewHolder compares against,
        // so both methods must use the same enum. For example, an item of type TYPE_QCODE yields
        // TYPE_QCODE.ordinal(), which is inflated with item_userprofile_qcode.
        return dataList.get(position).getType().ordinal();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        if (viewType == UserProfileBean.RcvViewType.TYPE_TOP.ordinal()) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_userprofile_top, parent, false);
            viewHolder = new ViewTopHolder(view);
        } else if (viewType == UserProfileBean.RcvViewType.TYPE_CONTENT.ordinal()) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_userprofile_content, parent, false);
            viewHolder = new ViewContentHolder(view);
        } else if (viewType == UserProfileBean.RcvViewType.TYPE_QCODE.ordinal()) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_userprofile_qcode, parent, false);
            viewHolder = new ViewQCodeHolder(view);
        } else if (viewType == UserProfileBean.RcvViewType.TYPE_EMPTY.ordinal()) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_user_empty, parent, false);
            viewHolder = new ViewEmptyHolder(view);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        try {
            // Dispatch is by holder class, which matches the view type that onCreateViewHolder
            // created for this position.
            if (holder instanceof ViewTopHolder) {
                ViewTopHolder holder1 = (ViewTopHolder) holder;
                // The item's icon id is resolved as a drawable resource through ContextCompat, and
                // its title goes into the name text.
                holder1.imvUserIcon.setImageDrawable(ContextCompat.getDrawable(context, dataList.get(position).getIconId()));
                holder1.tvUserName.setText(dataList.get(position).getTitle());
            } else if (holder instanceof ViewContentHolder) {

            } else if (holder instanceof ViewQCodeHolder) {
                ViewQCodeHolder holder1 = (ViewQCodeHolder) holder;
                // The QCode image is a fixed drawable and is not taken from the item.
                holder1.imvUserQCode.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.icon_qcode));
                // Each bind sets a new listener on a recycled holder, replacing the earlier one,
                // so the position reported is the one from this bind.
                holder1.layoutAll.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // When AntiShake.check returns true for this view's id, the tap is
                        // dropped.
                        if (AntiShake.check(v.getId())) {
                            return;
                        }
                        if (interfaceInt != null) {
                            interfaceInt.backInt(position);
                        }
                    }
                });
            } else if (holder instanceof ViewEmptyHolder) {

            }
        } catch (Exception e) {
            // An exception while binding is printed and passed to CrashUtils.putCrash, leaving the
            // row filled as far as it got instead of crashing the list.
            e.printStackTrace();
            CrashUtils.putCrash(e);
        }
    }

    @Override
    public int getItemCount() {
        try {
            // The size is returned only when CommonUtil.listIsEmpty reports items. Otherwise, or
            // if that check throws, the list shows no rows.
            if (!CommonUtil.listIsEmpty(dataList)) {
                return dataList.size();
            }
        } catch (Exception e) {
            e.printStackTrace();
            CrashUtils.putCrash(e);
        }
        return 0;
    }

    static class ViewTopHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.imvUserIcon)
        ImageView imvUserIcon;
        @BindView(R.id.tvUserName)
        TextView tvUserName;

        public ViewTopHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Has no bound fields; onBindViewHolder writes nothing to this row type.
     */
    static class ViewContentHolder extends RecyclerView.ViewHolder {

        public ViewContentHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holds the QCode row's views; onBindViewHolder sets the image and the click listener on
     * layoutAll.
     */
    static class ViewQCodeHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvUserTitle)
        TextView tvUserTitle;
        @BindView(R.id.imvUserQCode)
        ImageView imvUserQCode;
        @BindView(R.id.tv_scan)
        TextView tvScan;
        @BindView(R.id.layoutAll)
        LinearLayout layoutAll;

        public ViewQCodeHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    static class ViewEmptyHolder extends RecyclerView.ViewHolder {

        public ViewEmptyHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}

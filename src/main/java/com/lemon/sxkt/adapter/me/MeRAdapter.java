/*
 * Builds a page from a list of MeMode rows, rendering each row as one of three kinds chosen by the
 * row's type. A top row has an avatar, a name, a vip-type image and a horizontal strip of
 * MeTopAdapter items. A titled section holds a four-column MeListAdater grid, and the third kind
 * is an exit button. Login state and vip type are read from MySPUtilsName at bind time, not from
 * the rows. Taps anywhere on the page, including inside the nested adapters, end in the one
 * callback set through setBackInterfaceStr as a string.
 */
package com.lemon.sxkt.adapter.me;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lemon.sxkt.R;
import com.lemon.sxkt.bean.me.MeMode;
import com.lemon.sxkt.interfac.AntiShake;
import com.lemon.sxkt.interfac.BackInterface;
import com.lemon.sxkt.tag.MySPUtilsName;
import com.lemon.sxkt.util.CommonUtil;
import com.lemon.sxkt.util.CrashUtils;
import com.lemon.sxkt.view.text.AutofitTextView;

import java.util.List;

public class MeRAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<MeMode> data;
    private BackInterface.CallBackInterfaceStr backInterfaceStr;

    public void setBackInterfaceStr(BackInterface.CallBackInterfaceStr backInterfaceStr) {
        this.backInterfaceStr = backInterfaceStr;
    }

    public MeRAdapter(Context context, List<MeMode> data) {
        this.context = context;
        this.data = data;
    }

    /**
     * Swaps the list reference only. RecyclerView keeps its current rows until one of the
     * adapter's notify methods is called.
     */
    public void setData(List<MeMode> data) {
        this.data = data;
    }

    @Override
    public int getItemViewType(int position) {
        // The type's enum ordinal serves as the view type, and onCreateViewHolder compares against
        // the same ordinals, so both sides stay in step if the RcvViewType constants are
        // reordered.
        return data.get(position).getType().ordinal();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Each of the three known ordinals maps to one layout, and the holder stays null for any
        // other value.
        RecyclerView.ViewHolder holder = null;
        if (i == MeMode.RcvViewType.TYPE_TOP.ordinal()) {
            holder = new ViewTopHolder(LayoutInflater.from(context).inflate(R.layout.item_me_top, viewGroup, false));
        } else if (i == MeMode.RcvViewType.TYPE_LIST.ordinal()) {
            holder = new ViewListHolder(LayoutInflater.from(context).inflate(R.layout.item_title_content, viewGroup, false));
        } else if (i == MeMode.RcvViewType.TYPE_EXIT.ordinal()) {
            holder = new ViewExitHolder(LayoutInflater.from(context).inflate(R.layout.item_me_exit, viewGroup, false));
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        try {
            if (holder instanceof ViewTopHolder) {
                ViewTopHolder holder1 = (ViewTopHolder) holder;
                // The stored islogin flag, read with false as its default, decides both this
                // visibility and the branch below.
                holder1.imvUser.setVisibility((boolean) MySPUtilsName.getSP("islogin", false) ? View.VISIBLE : View.INVISIBLE);
                holder1.tvMeUserName.setText(data.get(position).getTitle());
                //用户等级判断,只有在登录情况下才能显示
                if ((boolean) MySPUtilsName.getSP("islogin", false)) {
                    // The vip-type image is chosen from user_vip_type, read with a default of 0. A
                    // value of 2 shows ic_me1 and 0 shows ic_me2. Any other value, such as 1,
                    // hides the image.
                    if ((int) MySPUtilsName.getSP("user_vip_type", 0) == 2) {
                        holder1.imageVipType.setVisibility(View.VISIBLE);
                        holder1.imageVipType.setBackgroundResource(R.mipmap.ic_me1);
                    } else if ((int) MySPUtilsName.getSP("user_vip_type", 0) == 0) {
                        holder1.imageVipType.setVisibility(View.VISIBLE);
                        holder1.imageVipType.setBackgroundResource(R.mipmap.ic_me2);
                    } else {
                        holder1.imageVipType.setVisibility(View.GONE);
                    }
                    holder1.imvUser.setVisibility(View.VISIBLE);
                    //头像未加载前可自定义头像
                    holder1.imvUser.setImageDrawable(ContextCompat.getDrawable(context, data.get(position).getIconIds()));
                } else {
                    // When logged out, the vip-type image is hidden and the avatar shows the
                    // circle placeholder background with its image cleared. Clearing it stops a
                    // recycled holder from keeping a drawable set by an earlier logged-in bind.
                    holder1.imageVipType.setVisibility(View.GONE);
                    holder1.imvUser.setVisibility(View.VISIBLE);
                    holder1.imvUser.setBackgroundResource(R.drawable.shape_circle_login_df);
                    holder1.imvUser.setImageDrawable(null);
                }
                // A fresh layout manager and child adapter are created on every bind, so the strip
                // always shows the row's current dataList.
                holder1.recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                MeTopAdapter adapter = new MeTopAdapter(context, data.get(position).getDataList());
                // The child adapter reports a tapped item's title, and this relays it to the page
                // callback. The field is read when the tap happens, so a later setBackInterfaceStr
                // still takes effect.
                adapter.setInterfaceStr(new BackInterface.CallBackInterfaceStr() {
                    @Override
                    public void backStr(String log) {
                        if (null != backInterfaceStr)
                            backInterfaceStr.backStr(log);
                    }
                });
                holder1.recyclerView.setAdapter(adapter);
                // Avatar taps send the str_me7 string, while name taps below send the row title.
                holder1.imvUser.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //是否点击过快
                        if (AntiShake.check(v.getId())) {
                            return;
                        }
                        if (null != backInterfaceStr)
                            backInterfaceStr.backStr(context.getString(R.string.str_me7));
                    }
                });
                holder1.tvMeUserName.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //是否点击过快
                        if (AntiShake.check(v.getId())) {
                            return;
                        }
                        // position is captured at bind time, so the title sent is that of the row
                        // last bound to this holder.
                        if (null != backInterfaceStr)
                            backInterfaceStr.backStr(data.get(position).getTitle());
                    }
                });

            } else if (holder instanceof ViewListHolder) {
                ViewListHolder holder1 = (ViewListHolder) holder;
                holder1.tvMeContentTitle.setText(data.get(position).getTitle());
                // Section items are laid out four per grid row. For example, nine entries fill two
                // full rows and one cell of a third.
                holder1.recyclerView.setLayoutManager(new GridLayoutManager(context, 4));
                // As in the top row, title taps in the grid are relayed unchanged to the page
                // callback.
                MeListAdater adater = new MeListAdater(context, data.get(position).getDataList());
                adater.setInterfaceStr(new BackInterface.CallBackInterfaceStr() {
                    @Override
                    public void backStr(String log) {
                        if (null != backInterfaceStr)
                            backInterfaceStr.backStr(log);
                    }
                });
                holder1.recyclerView.setAdapter(adater);
            } else if (holder instanceof ViewExitHolder) {
                ViewExitHolder holder1 = (ViewExitHolder) holder;
                holder1.tvMeExit.setText(data.get(position).getTitle());
                holder1.tvMeExit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The exit button uses the same fast-click guard as the other views, keyed
                        // on the clicked view's id.
                        if (AntiShake.check(v.getId())) {
                            return;
                        }
                        if (null != backInterfaceStr)
                            backInterfaceStr.backStr(data.get(position).getTitle());
                    }
                });
            }
        } catch (Exception e) {
            // Any exception while binding is logged and reported instead of crashing the list.
            // This includes a failed drawable lookup, or a ClassCastException when a stored
            // preference holds a value of another type.
            e.printStackTrace();
            CrashUtils.putCrash(e);
        }
    }

    @Override
    public int getItemCount() {
        try {
            if (!CommonUtil.listIsEmpty(data))
                return data.size();
        } catch (Exception e) {
            e.printStackTrace();
            CrashUtils.putCrash(e);
        }
        // There are zero rows when CommonUtil.listIsEmpty reports the list null or empty, or when
        // that check throws. getItemViewType is only asked about positions below this count.
        return 0;
    }

    static class ViewExitHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvMeExit)
        TextView tvMeExit;

        public ViewExitHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    static class ViewListHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvMeContentTitle)
        TextView tvMeContentTitle;
        @BindView(R.id.recyclerView)
        RecyclerView recyclerView;

        public ViewListHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    static class ViewTopHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.imvUser)
        ImageView imvUser;
        @BindView(R.id.recyclerView)
        RecyclerView recyclerView;
        @BindView(R.id.tvMeUserName)
        AutofitTextView tvMeUserName;
        @BindView(R.id.image_vip_type)
        ImageView imageVipType;

        public ViewTopHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}

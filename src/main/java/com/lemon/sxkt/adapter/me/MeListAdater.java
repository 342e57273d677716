/*
 * Shows a list of MeRCBean entries as clickable cells, each with a title and an icon taken from
 * the entry's icon resource id. A tap on a cell passes that entry's title to the callback set
 * through setInterfaceStr. MeRAdapter builds a new instance on each bind of a list section and
 * forwards this callback upward.
 */
package com.lemon.sxkt.adapter.me;

import android.annotation.SuppressLint;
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
import com.lemon.sxkt.bean.me.MeMode;
import com.lemon.sxkt.interfac.AntiShake;
import com.lemon.sxkt.interfac.BackInterface;
import com.lemon.sxkt.util.CommonUtil;
import com.lemon.sxkt.util.CrashUtils;

import java.util.List;

public class MeListAdater extends RecyclerView.Adapter<MeListAdater.ViewItemHolder> {
    private Context context;
    private List<MeMode.MeRCBean> dataList;
    private BackInterface.CallBackInterfaceStr interfaceStr;

    public void setInterfaceStr(BackInterface.CallBackInterfaceStr interfaceStr) {
        this.interfaceStr = interfaceStr;
    }

    public MeListAdater(Context context, List<MeMode.MeRCBean> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @NonNull
    @Override
    public ViewItemHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflating against the parent with attachToRoot false gives the cell the parent's layout
        // params and leaves attaching it to RecyclerView.
        return new ViewItemHolder(LayoutInflater.from(context).inflate(R.layout.item_me_list_child, viewGroup, false));
    }

    @SuppressLint("ObsoleteSdkInt")
    @Override
    public void onBindViewHolder(@NonNull ViewItemHolder holder, int position) {
        try {
            holder.tvMeListTitle.setText(dataList.get(position).getTitle());
            holder.imvMeListIcon.setImageDrawable(ContextCompat.getDrawable(context, dataList.get(position).getIconIds()));
            // The listener is replaced on each bind, so a recycled holder reports the title of the
            // entry at the position it was last bound to.
            holder.layoutAll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //是否点击过快
                    if (AntiShake.check(v.getId())) {
                        return;
                    }
                    // Taps made before setInterfaceStr is called are dropped.
                    if (null != interfaceStr)
                        interfaceStr.backStr(dataList.get(position).getTitle());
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
            if (!CommonUtil.listIsEmpty(dataList))
                return dataList.size();
        } catch (Exception e) {
            e.printStackTrace();
            CrashUtils.putCrash(e);
        }
        // Reached when CommonUtil.listIsEmpty reports the list null or empty, or when that check
        // throws, so the grid then shows no cells.
        return 0;
    }

    static class ViewItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.imvMeListIcon)
        ImageView imvMeListIcon;
        @BindView(R.id.tvMeListTitle)
        TextView tvMeListTitle;
        @BindView(R.id.layoutAll)
        LinearLayout layoutAll;

        public ViewItemHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}

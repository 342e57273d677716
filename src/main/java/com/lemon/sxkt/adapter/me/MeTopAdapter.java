/*
 * Renders the top strip of MeRCBean entries as cells sized so that three of them span the window
 * width. Each cell shows the entry's content in tvMeTopNum and its title in tvMeTopTitle. A tap
 * passes the entry's title to the callback set by setInterfaceStr. MeRAdapter builds a new
 * instance on each bind of its top row.
 */
package com.lemon.sxkt.adapter.me;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lemon.sxkt.R;
import com.lemon.sxkt.bean.me.MeMode;
import com.lemon.sxkt.interfac.AntiShake;
import com.lemon.sxkt.interfac.BackInterface;
import com.lemon.sxkt.util.CommonUtil;
import com.lemon.sxkt.util.CrashUtils;
import com.lemon.sxkt.util.SystemUtil;

import java.util.List;

/**
 * describe: 个人信息布局类
 */

public class MeTopAdapter extends RecyclerView.Adapter<MeTopAdapter.ViewItemHolder> {
    private Context context;
    private List<MeMode.MeRCBean> dataList;
    private BackInterface.CallBackInterfaceStr interfaceStr;
    /**
     * One LayoutParams instance, built in the constructor, is shared by every cell.
     */
    private LinearLayout.LayoutParams layoutParam;
    private int mW = 0;

    public void setInterfaceStr(BackInterface.CallBackInterfaceStr interfaceStr) {
        this.interfaceStr = interfaceStr;
    }

    public MeTopAdapter(Context context, List<MeMode.MeRCBean> dataList) {
        this.context = context;
        this.dataList = dataList;
        //线性布局，平分三等份
        mW = (int) SystemUtil.getWindowWidth(context)/3;
        this.layoutParam = new LinearLayout.LayoutParams(mW, ViewGroup.LayoutParams.WRAP_CONTENT);

    }

    @NonNull
    @Override
    public ViewItemHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ViewItemHolder(LayoutInflater.from(context).inflate(R.layout.item_me_top_child, viewGroup, false));
    }

    @SuppressLint("ObsoleteSdkInt")
    @Override
    public void onBindViewHolder(@NonNull ViewItemHolder holder, int position) {
        try {
            holder.tvMeTopTitle.setText(dataList.get(position).getTitle());
            holder.tvMeTopNum.setText(dataList.get(position).getContent());
           //固定item的宽度，使item个数平分横屏
            holder.reyAll.setLayoutParams(layoutParam);
            holder.reyAll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //是否点击过快
                    if (AntiShake.check(v.getId())) {
                        return;
                    }
                    // Taps made before a callback is set are dropped. The title comes from the
                    // position captured at bind time.
                    if (null != interfaceStr)
                        interfaceStr.backStr(dataList.get(position).getTitle());
                }
            });
        } catch (Exception e) {
            // A failure while filling the cell is printed and reported to CrashUtils, and the cell
            // is left as it was.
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
        // There are zero cells when CommonUtil.listIsEmpty reports the list null or empty, or if
        // that check throws.
        return 0;
    }

    static class ViewItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvMeTopNum)
        TextView tvMeTopNum;
        @BindView(R.id.tvMeTopTitle)
        TextView tvMeTopTitle;
        @BindView(R.id.rey_all)
        RelativeLayout reyAll;

        public ViewItemHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}

/*
 * Adapter for a flat list of talk posts, one item_talk_part row per TalkListBean. Each bind shows
 * the post's HTML content after ExamUtils.transExamHtml, its time, the author name when
 * setAll(true) was called, and a preview of the first reply when one exists. Tapping a row sends
 * its position to the CallBackInterfaceInt set by setInterfaceInt.
 */
package com.lemon.sxkt.adapter.talk;

import android.app.Activity;
import android.content.Context;
import android.text.Spanned;
import android.text.TextUtils;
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
import com.lemon.sxkt.bean.talk.TalkListBean;
import com.lemon.sxkt.interfac.AntiShake;
import com.lemon.sxkt.interfac.BackInterface;
import com.lemon.sxkt.util.CommonUtil;
import com.lemon.sxkt.util.CrashUtils;
import com.lemon.sxkt.util.ExamUtils;
import com.lemon.sxkt.util.StringUtils;
import com.lemon.sxkt.util.html.MyTagHandler;
import com.lemon.sxkt.util.html.TxtHtmlImgUtils;

import java.util.List;

public class TalkListPartRAdapter extends RecyclerView.Adapter<TalkListPartRAdapter.ItemViewHolder> {

    private Context context;
    private List<TalkListBean> dataList;

    private MyTagHandler tagHandler;
    private Spanned sp;

    //是否显示 用户名
    private boolean isAll = false;

    /**
     * Read at click time, so it can be set after rows bind; while it is null, row taps do nothing.
     */
    private BackInterface.CallBackInterfaceInt interfaceInt;

    public void setInterfaceInt(BackInterface.CallBackInterfaceInt interfaceInt) {
        this.interfaceInt = interfaceInt;
    }

    public TalkListPartRAdapter(Context context,List<TalkListBean> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    /**
     * Takes effect on the next bind; rows already on screen keep their current visibility until
     * they are rebound.
     */
    public void setAll(boolean all) {
        isAll = all;
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_talk_part, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, final int position) {
        // Stops before any get(position) when CommonUtil reports the list empty.
        if(CommonUtil.listIsEmpty(dataList)){return;}

        if(isAll){
            holder.tvItemTalkUserName.setVisibility(View.VISIBLE);
            holder.tvItemTalkUserName.setText(dataList.get(position).getUserName());
        }else {
            holder.tvItemTalkUserName.setVisibility(View.GONE);
        }

        String content = ExamUtils.transExamHtml(dataList.get(position).getContent());
        // The cast requires the context passed to the constructor to be an Activity; otherwise it
        // throws ClassCastException.
        new TxtHtmlImgUtils().setTextHtmlSpecial((Activity) context,content,tagHandler,sp,holder.tvItemTalkContent);

        // The reply block shows only when both the first reply's content and its name are
        // non-empty. The else branch hides it, so a recycled row does not keep another post's
        // reply. The name gets a trailing ASCII colon, e.g. name A shows as "A:".
        if(!TextUtils.isEmpty(dataList.get(position).getFirstReplyContent()) && !TextUtils.isEmpty(dataList.get(position).getFirstReplyName())){

            holder.layoutReplay.setVisibility(View.VISIBLE);
            holder.tvItemTalkReplayName.setText(dataList.get(position).getFirstReplyName()+":");
            String con2 = ExamUtils.transExamHtml(dataList.get(position).getFirstReplyContent());
            new TxtHtmlImgUtils().setTextHtmlSpecial((Activity) context,con2,tagHandler,sp,holder.tvItemTalkReplay);
        }else{
            holder.layoutReplay.setVisibility(View.GONE);
        }
        holder.tvItemTalkTime.setText(StringUtils.friendly_time3(dataList.get(position).getWrittenDate()));

        holder.lineAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A click for which AntiShake.check returns true is dropped. Otherwise the
                // position captured at bind time goes to interfaceInt.
                if(AntiShake.check(view.getId())){return;}
                if(interfaceInt!=null){
                    interfaceInt.backInt(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        try {
            // listIsEmpty runs first, so size() is only called on a list it reports non-empty. Any
            // exception is logged through CrashUtils and the count falls back to 0.
            if (!CommonUtil.listIsEmpty(dataList)) {
                return dataList.size();
            }
        } catch (Exception e) {
            e.printStackTrace();
            CrashUtils.putCrash(e);
        }
        return 0;
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {

        /**
         * These fields stay package-visible so that
         * TalkListPartRAdapter$ItemViewHolder_ViewBinding can assign them when ButterKnife.bind
         * runs in the constructor.
         */
        @BindView(R.id.tvItemTalkUserName)
        TextView tvItemTalkUserName;
        @BindView(R.id.tvItemTalkTime)
        TextView tvItemTalkTime;
        @BindView(R.id.tvItemTalkContent)
        TextView tvItemTalkContent;
        @BindView(R.id.tvItemTalkReplayName)
        TextView tvItemTalkReplayName;
        @BindView(R.id.tvItemTalkReplay)
        TextView tvItemTalkReplay;
        @BindView(R.id.layoutReplay)
        LinearLayout layoutReplay;
        @BindView(R.id.lineAll)
        LinearLayout lineAll;

        public ItemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}

/*
 * Adapter for a talk detail list that mixes four row kinds in one RecyclerView: the top post, a
 * replies heading, single replies and an empty-state row. getItemViewType takes each row's kind
 * from its bean's RcvViewType ordinal, and onCreateViewHolder inflates the matching layout and
 * holder. onBindViewHolder then fills the row by holder class, from TalkListBeanTop for the top
 * post and from TalkReplayBean for the other kinds. Taps go out as the row position through
 * callBackInterfaceInt, and the empty row's refresh goes through callBackInterface.
 */
package com.lemon.sxkt.adapter.talk;

import android.app.Activity;
import android.content.Context;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lemon.sxkt.R;
import com.lemon.sxkt.bean.talk.TalkPartDetailsRCBean;
import com.lemon.sxkt.interfac.AntiShake;
import com.lemon.sxkt.interfac.BackInterface;
import com.lemon.sxkt.util.CommonUtil;
import com.lemon.sxkt.util.CrashUtils;
import com.lemon.sxkt.util.StringUtils;
import com.lemon.sxkt.util.html.MyTagHandler;
import com.lemon.sxkt.util.html.TxtHtmlImgUtils;
import com.lemon.sxkt.view.TalkImgView;
import com.lemon.sxkt.view.recyclerview.ErrorView;

import java.util.List;

/**
 * 谈话组 详情适配器
 *
 */

public class TalkDetailsPartRAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private MyTagHandler tagHandler;
    private Spanned sp;
    private List<TalkPartDetailsRCBean> data;

    /**
     * Both callbacks are read when an event fires, not when a row binds, so setting them after
     * binding still takes effect. While a callback is null, its events are ignored.
     */
    private BackInterface.CallBackInterface callBackInterface=null;
    private BackInterface.CallBackInterfaceInt callBackInterfaceInt=null;

    /**
     * Pixel height given to the error view in empty rows. It stays 0 until setEmptyHeight is
     * called, so it must be set before the empty row binds.
     */
    private int emptyHeight=0;

    public TalkDetailsPartRAdapter(List<TalkPartDetailsRCBean> data, Context context) {
        this.data = data;
        this.context = context;
    }

    public void setCallBackInterfaceInt(BackInterface.CallBackInterfaceInt callBackInterfaceInt) {
        this.callBackInterfaceInt = callBackInterfaceInt;
    }

    public void setEmptyHeight(int emptyHeight) {
        this.emptyHeight = emptyHeight;
    }

    public void setCallBackInterface(BackInterface.CallBackInterface callBackInterface) {
        this.callBackInterface = callBackInterface;
    }
    @Override
    public int getItemViewType(int position) {
        // The view type is the ordinal of the row's RcvViewType, and onCreateViewHolder compares
        // against the same ordinals, so the two stay in step if the enum is reordered.
        return data.get(position).getTYPE_CONTENT().ordinal();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;

        // Each ordinal tested here maps to one layout and one holder class. Inflating with
        // attachToRoot false leaves attaching the view to RecyclerView.
        if(viewType==TalkPartDetailsRCBean.RcvViewType.TYPE_TOP.ordinal()){
            View view=LayoutInflater.from(this.context).inflate(R.layout.view_talk_part_detail_top,parent,false);
            holder=new TalkDetailsPartRAdapter.ViewHolderTitle(view);
        }else if(viewType==TalkPartDetailsRCBean.RcvViewType.TYPE_CONTENT.ordinal()){
            View view=LayoutInflater.from(this.context).inflate(R.layout.item_talk_part_details,parent,false);
            holder=new TalkDetailsPartRAdapter.ViewHolderContent(view);
        }else if(viewType==TalkPartDetailsRCBean.RcvViewType.TYPE_REPLAY_TITLE.ordinal()){
            View view=LayoutInflater.from(this.context).inflate(R.layout.item_talk_part_details_title,parent,false);
            holder=new TalkDetailsPartRAdapter.ViewHolderReplayTitle(view);
        }else if(viewType==TalkPartDetailsRCBean.RcvViewType.TYPE_EMPTY.ordinal()){
            View view=LayoutInflater.from(this.context).inflate(R.layout.item_talk_part_details_empty,parent,false);
            holder=new TalkDetailsPartRAdapter.ViewHolderEmpty(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Branches go by holder class rather than view type. This works because each holder class
        // comes from exactly one view type in onCreateViewHolder.
        if(holder instanceof TalkDetailsPartRAdapter.ViewHolderEmpty){//空的
            TalkDetailsPartRAdapter.ViewHolderEmpty empty= (TalkDetailsPartRAdapter.ViewHolderEmpty) holder;
            // The cast requires viewError's parent in item_talk_part_details_empty to be a
            // LinearLayout; any other parent gives a ClassCastException here.
            LinearLayout.LayoutParams layoutParams= (LinearLayout.LayoutParams) empty.viewError.getLayoutParams();
            layoutParams.height=emptyHeight;
            empty.viewError.setLayoutParams(layoutParams);
            // Empty rows carry their message in the TalkReplayBean content, so that bean must be
            // present.
            empty.viewError.setText(data.get(position).getTalkReplayBean().getContent());
            empty.viewError.setBackgroundColor(ContextCompat.getColor(this.context, R.color.colorWhiteText));
            empty.viewError.showRefresh(true);

            // The refresh hook looks up callBackInterface at tap time, so a callback set after
            // binding still receives it.
            empty.viewError.setCallRefresh(new BackInterface.CallBackInterface() {
                @Override
                public void callBackFunction() {
                    if(callBackInterface!=null){
                        callBackInterface.callBackFunction();
                    }
                }
            });
        }else if(holder instanceof TalkDetailsPartRAdapter.ViewHolderReplayTitle){//回复 Title
            TalkDetailsPartRAdapter.ViewHolderReplayTitle title=(TalkDetailsPartRAdapter.ViewHolderReplayTitle)holder;
            title.tvItemTitle.setText(data.get(position).getTalkReplayBean().getContent());
        }else if(holder instanceof TalkDetailsPartRAdapter.ViewHolderContent){//回复 内容
            TalkDetailsPartRAdapter.ViewHolderContent content= (TalkDetailsPartRAdapter.ViewHolderContent) holder;
            String text="";

            // An empty replyName gives one colored name and a full-width colon, e.g. "A：hello".
            // Otherwise the text is the name, the str_talk23 string, then the replied-to name and
            // "：", and then the content, with both names colored.
            if(TextUtils.isEmpty(data.get(position).getTalkReplayBean().getReplyName())){
                //说明是对本人的回复
                text="<font color=\'"+ContextCompat.getColor(this.context, R.color.login1)+"\'>"+
                        data.get(position).getTalkReplayBean().getUserName()+
                        "："+"</font>"+
                        data.get(position).getTalkReplayBean().getContent();
            }else{
                // The color attribute is the int from ContextCompat.getColor written in decimal,
                // and both names share the login1 color.
                text="<font color=\'"+ContextCompat.getColor(this.context, R.color.login1)+"\'>"+
                        data.get(position).getTalkReplayBean().getUserName()+
                        "</font>"+
                        context.getString(R.string.str_talk23)+
                        "<font color=\'"+ContextCompat.getColor(this.context, R.color.login1)+"\'>"+
                        data.get(position).getTalkReplayBean().getReplyName()+
                        "："+"</font>"+
                        data.get(position).getTalkReplayBean().getContent();
            }
            // The cast requires the context passed to the constructor to be an Activity, else
            // ClassCastException.
            new TxtHtmlImgUtils().setTextHtmlSpecial((Activity) context,text,tagHandler,sp,content.txtPartContent);
            // The image label is hidden on every bind of a reply row.
            content.txtPartContentImg.setVisibility(View.GONE);

            content.lineAll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A click for which AntiShake.check returns true is dropped. Otherwise backInt
                    // receives the position captured when this row was bound.
                    if(AntiShake.check(view.getId())){return;}
                    if(callBackInterfaceInt!=null){
                        callBackInterfaceInt.backInt(position);
                    }
                }
            });

        }else if(holder instanceof TalkDetailsPartRAdapter.ViewHolderTitle){
            //Title
            //头像在这里没用
            TalkDetailsPartRAdapter.ViewHolderTitle title=(TalkDetailsPartRAdapter.ViewHolderTitle)holder;
            title.tvTalkDetailsName.setText(data.get(position).getTalkListBeanTop().getUserName());
            title.tvTalkDetailsTime.setText(StringUtils.friendly_time3(data.get(position).getTalkListBeanTop().getWrittenDate()));
            String text =data.get(position).getTalkListBeanTop().getContent();
            new TxtHtmlImgUtils().setTextHtmlSpecial((Activity) context,text,tagHandler,sp,title.tvTalkDetailsContent);
            title.tvTalkDetailsContentImg.setVisibility(View.GONE);

            // The image strip shows only when the top post has a non-empty URL list. The else
            // branch hides it again, so a recycled holder does not keep an earlier post's images.
            if(!CommonUtil.listIsEmpty(data.get(position).getTalkListBeanTop().getUrlList())) {
                title.talkImgView.setVisibility(View.VISIBLE);
                title.talkImgView.setImgData(data.get(position).getTalkListBeanTop().getUrlList());
            }else{
                title.talkImgView.setVisibility(View.GONE);
            }
            // The reply button reports its position through the same callBackInterfaceInt as a tap
            // on a reply row, so the receiver tells the two apart by the row at that position.
            title.tvTalkDetailsReplay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(AntiShake.check(view.getId())){return;}
                    if(callBackInterfaceInt!=null){
                        callBackInterfaceInt.backInt(position);
                    }
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        try {
            if (data != null) {
                return data.size();
            }
        } catch (Exception e) {
        }
        return 0;
    }



    //RecyclerView 中前 pos+1 个子项的总高度
    private int transHR(RecyclerView r, int pos) {
        // Sums getHeight over child indexes 0 to pos of the currently attached children, which are
        // not adapter positions once the list has scrolled. Indexes past the child count return
        // null and add nothing. Example: pos 2 with children of 100, 50 and 80 px gives 230.
        int h = 0;
        for (int i = 0; i < pos + 1; i++) {
            try {
                View child = r.getChildAt(i);
                if (child != null) {
                    h += child.getHeight();
                }
            } catch (Exception e) {
                e.printStackTrace();
                CrashUtils.putCrash(e);
            }
        }
        return h;
    }



    //RCV item Title TYPE_TOP
    static class ViewHolderTitle extends RecyclerView.ViewHolder {
        @BindView(R.id.tvTalkDetailsName)
        TextView tvTalkDetailsName;
        @BindView(R.id.tvTalkDetailsTime)
        TextView tvTalkDetailsTime;
        @BindView(R.id.layoutTalkDetailsContent)
        LinearLayout layoutTalkDetailsContent;
        @BindView(R.id.tvTalkDetailsContentImg)
        TextView tvTalkDetailsContentImg;
        @BindView(R.id.tvTalkDetailsContent)
        TextView tvTalkDetailsContent;
        @BindView(R.id.talkImgView)
        TalkImgView talkImgView;
        @BindView(R.id.tvTalkDetailsReplay)
        TextView tvTalkDetailsReplay;

        public ViewHolderTitle(View view) {
            super(view);
            // ButterKnife.bind looks up TalkDetailsPartRAdapter$ViewHolderTitle_ViewBinding by
            // name and runs it, so all the fields are set before the holder is returned.
            ButterKnife.bind(this, view);
        }
    }


    //回复
    static class ViewHolderReplayTitle extends RecyclerView.ViewHolder {
        @BindView(R.id.tvItemTitle)
        TextView tvItemTitle;

        public ViewHolderReplayTitle(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    //回复
    static class ViewHolderContent extends RecyclerView.ViewHolder {
        @BindView(R.id.txt_part_content_img)
        TextView txtPartContentImg;
        @BindView(R.id.lineContentImg)
        HorizontalScrollView lineContentImg;
        @BindView(R.id.txt_part_content)
        TextView txtPartContent;
        @BindView(R.id.lineAll)
        LinearLayout lineAll;

        public ViewHolderContent(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    //空的
    static class ViewHolderEmpty extends RecyclerView.ViewHolder {
        /**
         * Must be an ErrorView, since onBindViewHolder calls its setText, showRefresh and
         * setCallRefresh.
         */
        @BindView(R.id.viewError)
        ErrorView viewError;

        public ViewHolderEmpty(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}

package com.lemon.sxkt.adapter.learn;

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

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.lemon.sxkt.R;
import com.lemon.sxkt.bean.learn.CoursesModel;
import com.lemon.sxkt.interfac.AntiShake;
import com.lemon.sxkt.interfac.BackInterface;
import com.lemon.sxkt.view.imageview.GlideRoundTransform;
import com.lemon.sxkt.view.text.AutofitTextView;

import java.util.ArrayList;
import java.util.List;

public class LearnCourseRAdapter extends RecyclerView.Adapter<LearnCourseRAdapter.ItemViewHolder> {
    private List<CoursesModel> data;
    private Context mContext;
    //毕业状态标记
    private boolean isGraduation =false;
    //控件单击事件监听
    private BackInterface.CallBackInterfaceInt callBackInterfaceInt;
    //占位图资源集合
    private List<Integer> drawableList =new ArrayList<>();

    public void setGraduation(boolean isGraduation){
        this.isGraduation = isGraduation;
    }

    public void setCallBackInterface(BackInterface.CallBackInterfaceInt callBackInterfaceInt){
        this.callBackInterfaceInt = callBackInterfaceInt;
    }

    public LearnCourseRAdapter(List<CoursesModel> data, Context mContext){
        this.data = data;
        this.mContext = mContext;
        // Five entries all point to the same mipmap, so every row gets the same placeholder,
        // whatever the index. For example, position 7 picks index 7 % 5 = 2.
        drawableList.add(R.mipmap.ic_learn_16);
        drawableList.add(R.mipmap.ic_learn_16);
        drawableList.add(R.mipmap.ic_learn_16);
        drawableList.add(R.mipmap.ic_learn_16);
        drawableList.add(R.mipmap.ic_learn_16);
    }

    public void setData(List<CoursesModel> data){
        this.data = data;
    }

    @Override
    public int getItemCount(){
        // A null list reports zero rows, so onBindViewHolder is never reached with a null list.
        try {
            if(data!=null)
                return data.size();
        }catch (Exception ex){}
        return 0;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row the parent's layout params, while
        // RecyclerView attaches it itself.
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_learn_course, parent, false);
        ItemViewHolder itemViewHolder = new ItemViewHolder(itemView);
        return itemViewHolder;
    }

    @Override
    public void onBindViewHolder(final ItemViewHolder holder, final int position) {
        // No null or range check here; this relies on getItemCount having matched the current
        // list.
        holder.tvLearnCourse.setText(data.get(position).getCourseName());
        holder.tvTodo.setText(data.get(position).getTodo());
        //加载课程图片
        Glide.with(mContext)
                .load(data.get(position).getPicture())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(drawableList.get(position%drawableList.size()))
                .transform(new CenterCrop(mContext), new GlideRoundTransform(mContext, 8))
                .into(holder.imvItemIcon);
        // Three states: progress of 100 or more uses str_learnHint14 with color_test_14, and
        // exactly 0 uses str_viewHint12. Anything else uses str_learnHint15, so 45 and negative
        // values both land there.
        if (data.get(position).getFinishProgress()>=100) {
            holder.tvLearnState.setText(mContext.getString(R.string.str_learnHint14));
            holder.tvLearnState.setTextColor(ContextCompat.getColor(mContext, R.color.color_test_14));
        }else{
            if(data.get(position).getFinishProgress()==0) {
                holder.tvLearnState.setText(mContext.getString(R.string.str_viewHint12));
                holder.tvLearnState.setTextColor(ContextCompat.getColor(mContext, R.color.login1));
            }else{
                holder.tvLearnState.setText(mContext.getString(R.string.str_learnHint15));
                holder.tvLearnState.setTextColor(ContextCompat.getColor(mContext, R.color.login1));
            }
        }
        // Runs after the state colour is set, so a course that does not allow learning keeps its
        // state text but always shows colorLearnAllow.
        if(!data.get(position).isAllowLearning()){
            holder.tvLearnState.setTextColor(ContextCompat.getColor(mContext, R.color.colorLearnAllow));
        }
        // Each bind replaces the listener on the recycled row, and the position captured is the
        // one from this bind.
        holder.lineAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When AntiShake.check reports true for this view id, the tap is ignored.
                if (AntiShake.check(v.getId())) {
                    return;
                }

                // With no callback set, taps do nothing.
                if (callBackInterfaceInt != null) {
                    callBackInterfaceInt.backInt(position);
                }
            }
        });
    }


    /**
     * Row holder whose fields are filled by ButterKnife.bind through the matching ViewBinding
     * class.
     */
    static class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.imvItemIcon)
        ImageView imvItemIcon;
        @BindView(R.id.tvLearnCourse)
        AutofitTextView tvLearnCourse;
        @BindView(R.id.tv_todo)
        TextView tvTodo;
        @BindView(R.id.tvLearnState)
        TextView tvLearnState;
        @BindView(R.id.lineAll)
        LinearLayout lineAll;


        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

}

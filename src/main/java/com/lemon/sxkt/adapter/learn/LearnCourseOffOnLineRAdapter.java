/*
 * Lists offline or online courses in a RecyclerView, each row with a title, a date span and a
 * picture. onBindViewHolder fills these from the OffLineCourseBean at the position. Taps on the
 * whole row go to a callback with that position. The constructor prepares five placeholder icons
 * that rotate by position and are handed to the image loader along with each picture value.
 */
package com.lemon.sxkt.adapter.learn;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lemon.sxkt.R;
import com.lemon.sxkt.bean.learn.OffLineCourseBean;
import com.lemon.sxkt.httputils.Okutil;
import com.lemon.sxkt.interfac.AntiShake;
import com.lemon.sxkt.interfac.BackInterface;
import com.lemon.sxkt.util.CommonUtil;
import com.lemon.sxkt.view.text.AutofitTextView;

import java.util.ArrayList;
import java.util.List;

public class LearnCourseOffOnLineRAdapter extends RecyclerView.Adapter<LearnCourseOffOnLineRAdapter.ItemViewHolder> {

    private List<OffLineCourseBean> data;
    private Context mContext;
    private BackInterface.CallBackInterfaceInt callBackInterfaceInt;
    private boolean isGraduation=false;
    /**
     * Five fallback icon ids, filled in the constructor and indexed by position modulo the list
     * size.
     */
    private List<Integer> drawableList = new ArrayList<>();


    public LearnCourseOffOnLineRAdapter(List<OffLineCourseBean> data, Context mContext) {
        this.data = data;
        this.mContext = mContext;
        drawableList.add(R.mipmap.icon_learn_course1);
        drawableList.add(R.mipmap.icon_learn_course2);
        drawableList.add(R.mipmap.icon_learn_course3);
        drawableList.add(R.mipmap.icon_learn_course4);
        drawableList.add(R.mipmap.icon_learn_course5);
    }
    public void setGraduation(boolean graduation) {
        isGraduation = graduation;
    }

    public void setCallBackInterface(BackInterface.CallBackInterfaceInt callBackInterfaceInt) {
        this.callBackInterfaceInt = callBackInterfaceInt;
    }

    /**
     * Swaps the list without notifying the adapter, so the caller must refresh the view.
     */
    public void setData(List<OffLineCourseBean> data) {
        this.data = data;
    }

    @Override
    public int getItemCount() {
        // A null list, or an exception from size, yields 0 rows.
        try {
            if (null != data) {
                return data.size();
            }
        } catch (Exception e) {

        }
        return 0;
    }


    @NonNull
    @Override
    public LearnCourseOffOnLineRAdapter.ItemViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_learn_course_offonline, viewGroup, false);
        return new LearnCourseOffOnLineRAdapter.ItemViewHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull LearnCourseOffOnLineRAdapter.ItemViewHolder holder, final int position) {
        holder.tvLearnCourse.setText(data.get(position).getCourseName());
        // Without an end date only the start date shows. Otherwise the start date, the
        // str_learnHint13 separator and the end date are joined with two spaces on each side.
        if(CommonUtil.strIsEmpty(data.get(position).getEndDate())){
            holder.tvTime.setText(data.get(position).getStartDate());
        }else{
            holder.tvTime.setText(data.get(position).getStartDate()+"  "+mContext.getString(R.string.str_learnHint13)+"  "+data.get(position).getEndDate());
        }
        // Example: position 7 with five icons uses index 2, icon_learn_course3, as the fallback
        // for this row.
        Okutil.set_image(data.get(position).getPicture(),mContext,drawableList.get(position%drawableList.size()),holder.imvItemIcon );

        holder.lineAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Ignores the tap when AntiShake.check flags it for this view id. A null callback
                // also makes the tap a no-op.
                if (AntiShake.check(v.getId())) return;

                if (null != callBackInterfaceInt) {
                    callBackInterfaceInt.backInt(position);
                }
            }
        });

    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.imvItemIcon)
        ImageView imvItemIcon;
        @BindView(R.id.tvLearnCourse)
        AutofitTextView tvLearnCourse;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.layoutIcon)
        LinearLayout layoutIcon;
        @BindView(R.id.lineAll)
        LinearLayout lineAll;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}

/*
 * Lists HomeCourseBean course names in a RecyclerView. Each course is given an icon from a fixed
 * icon list chosen by its position, and taps are reported by position to an optional
 * CallBackInterfaceInt. Every tap first goes through AntiShake.check on the tapped view's id, and
 * the callback runs only when that check returns false. Binding errors are printed and handed to
 * CrashUtils; counting errors yield 0.
 */
package com.lemon.sxkt.adapter.main.newmain;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lemon.sxkt.R;
import com.lemon.sxkt.bean.main.newmain.HomeCourseBean;
import com.lemon.sxkt.interfac.AntiShake;
import com.lemon.sxkt.interfac.BackInterface;
import com.lemon.sxkt.util.CommonUtil;
import com.lemon.sxkt.util.CrashUtils;
import com.lemon.sxkt.util.glid.GlideUtils;

import java.util.ArrayList;
import java.util.List;

public class HomeCourseAdapter extends RecyclerView.Adapter<HomeCourseAdapter.ViewHolder> {

    private Context mContext;
    private List<HomeCourseBean> dataList;//课程数据
    /**
     * Read at tap time inside the click listener, so setting it after binding still takes effect;
     * null means taps are ignored.
     */
    private BackInterface.CallBackInterfaceInt callBackInterfaceInt;
    //图标
    private List<Integer> drawable;

    public HomeCourseAdapter(Context mContext, List<HomeCourseBean> dataList) {
        this.mContext = mContext;
        this.dataList = dataList;
        // Eight entries, all the same icon; onBindViewHolder picks position % 8, e.g. position 10
        // uses index 2, so the list can be lengthened or changed without touching the binding.
        drawable = new ArrayList<>();
        drawable.add(R.mipmap.icon_home_1);
        drawable.add(R.mipmap.icon_home_1);
        drawable.add(R.mipmap.icon_home_1);
        drawable.add(R.mipmap.icon_home_1);
        drawable.add(R.mipmap.icon_home_1);
        drawable.add(R.mipmap.icon_home_1);
        drawable.add(R.mipmap.icon_home_1);
        drawable.add(R.mipmap.icon_home_1);
    }

    public void setCallBackInterfaceInt(BackInterface.CallBackInterfaceInt callBackInterfaceInt) {
        this.callBackInterfaceInt = callBackInterfaceInt;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_home_course, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        try {
            // When the list is empty, binding returns before setting any view, leaving the holder
            // as inflated or as last bound.
            if (CommonUtil.listIsEmpty(dataList)) {
                return;
            }
            //课程名称
            holder.tvItemHomeCourse.setText(dataList.get(position).getCourseName());

            //图标
            GlideUtils.setViewBackground(mContext, drawable.get(position % drawable.size()), holder.imvViewCourseIcon);

            //点击事件
            holder.layoutItemHomeCourse.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    /** 防止重复点击*/
                    if (AntiShake.check(v.getId())) {
                        // A tap that AntiShake.check flags returns here, before the callback.
                        return;
                    }
                    if (callBackInterfaceInt != null) {
                        // Reports the position captured when this row was bound.
                        callBackInterfaceInt.backInt(position);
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
            // A null list counts as 0 rows; any exception here is swallowed and also yields 0.
            if (dataList != null) {
                return dataList.size();
            }
        } catch (Exception e) {
        }

        return 0;
    }

    //定义内部类
    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.layoutItemHomeCourse)
        RelativeLayout layoutItemHomeCourse;
        @BindView(R.id.tvItemHomeCourse)
        TextView tvItemHomeCourse;
        @BindView(R.id.imvViewCourseIcon)
        ImageView imvViewCourseIcon;

        public ViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }
}

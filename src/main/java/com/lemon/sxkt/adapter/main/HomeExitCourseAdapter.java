/*
 * Lists home-page courses in a RecyclerView, showing each course name with an icon taken from a
 * fixed cycle of nine images by position. A tap on a row first passes through AntiShake and is
 * then reported as the row's position to an optional callback. Any exception thrown while binding
 * is printed and passed to CrashUtils instead of propagating, so that row stays only partly bound.
 */
package com.lemon.sxkt.adapter.main;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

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
import com.lemon.sxkt.view.text.AutofitTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：首页课程的adapter适配器
 */
public class HomeExitCourseAdapter extends RecyclerView.Adapter<HomeExitCourseAdapter.ViewHolder> {
    private Context mContext;
    private List<HomeCourseBean> dataList;
    /**
     * Icon resource ids in display order; ic_home_course4 comes last, after 1, 2, 3 and 5 to 9.
     */
    private List<Integer> drawable;
    private BackInterface.CallBackInterfaceInt callBackInterfaceInt;

    public HomeExitCourseAdapter(Context mContext, List<HomeCourseBean> dataList) {
        this.mContext = mContext;
        this.dataList = dataList;
        drawable = new ArrayList<>();
        drawable.add(R.mipmap.ic_home_course1);
        drawable.add(R.mipmap.ic_home_course2);
        drawable.add(R.mipmap.ic_home_course3);
        drawable.add(R.mipmap.ic_home_course5);
        drawable.add(R.mipmap.ic_home_course6);
        drawable.add(R.mipmap.ic_home_course7);
        drawable.add(R.mipmap.ic_home_course8);
        drawable.add(R.mipmap.ic_home_course9);
        drawable.add(R.mipmap.ic_home_course4);
    }

    public void setCallBackInterfaceInt(BackInterface.CallBackInterfaceInt callBackInterfaceInt) {
        this.callBackInterfaceInt = callBackInterfaceInt;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_home_mode_course, parent,
                false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        try {
            // Returns without binding anything when CommonUtil.listIsEmpty reports dataList as
            // empty.
            if (CommonUtil.listIsEmpty(dataList)) {
                return;
            }
            holder.tvItemHomeCourse.setText(dataList.get(position).getCourseName());
            // Icons cycle by position modulo the nine entries. For example, position 10 gives
            // index 1, so rows 1 and 10 show the same image.
            GlideUtils.setViewBackground(mContext, drawable.get(position % drawable.size()), holder.imvViewCourseIcon);
            holder.layoutItemHomeCourse.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // When AntiShake.check returns true for this view id, the click is dropped and
                    // the callback is not called.
                    if (AntiShake.check(view.getId())) {
                        return;
                    }
                    if (callBackInterfaceInt != null) {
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
        // Stays 0 when dataList is null.
        int i = 0;
        try {
            if (dataList != null) {
                i = dataList.size();
            }
        } catch (Exception e) {

        }
        return i;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvItemHomeCourse)
        AutofitTextView tvItemHomeCourse;
        @BindView(R.id.imvViewCourseIcon)
        ImageView imvViewCourseIcon;
        @BindView(R.id.layoutItemHomeCourse)
        LinearLayout layoutItemHomeCourse;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}

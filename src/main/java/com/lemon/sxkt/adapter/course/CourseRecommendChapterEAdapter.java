/*
 * Feeds an expandable list in which each HomeChapterListBean is a group whose title comes from
 * getHomeChapterBean and whose children are the entries of getHomeChapterBeanList. getGroupView
 * and getChildView inflate a row only when no view is offered for reuse, keep its holder in the
 * view tag, and set the changing properties on every bind. The selected child from setSelectedItem
 * and the energy flag from setShowEnergy are read on each child bind. As the CustomExpandListview
 * header adapter, getHeaderState and configureHeader classify and fill the header view that list
 * asks about.
 */
package com.lemon.sxkt.adapter.course;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.lemon.sxkt.R;
import com.lemon.sxkt.bean.main.newmain.HomeChapterBean;
import com.lemon.sxkt.bean.main.newmain.HomeChapterListBean;
import com.lemon.sxkt.tag.MySPUtilsName;
import com.lemon.sxkt.util.CommonUtil;
import com.lemon.sxkt.view.expandableListView.CustomExpandListview;

import java.util.List;

public class CourseRecommendChapterEAdapter extends BaseExpandableListAdapter implements CustomExpandListview.HeaderAdapter {

    private Context context;
    private List<HomeChapterListBean> datalist;
    private CustomExpandListview listview;
    /**
     * -1 matches no position, so no child is highlighted until setSelectedItem is called.
     */
    private int groupSelect = -1;
    private int childSelect = -1;
    private boolean isShowEnergy = true;

    public CourseRecommendChapterEAdapter(List<HomeChapterListBean> list, Context context, CustomExpandListview customExpandListview) {
        super();
        this.datalist = list;
        this.context = context;
        this.listview = customExpandListview;
    }

    public void setShowEnergy(boolean isShowEnergy) {
        this.isShowEnergy = isShowEnergy;
    }

    public void setSelectedItem(int groupSelect, int childSelect) {
        this.groupSelect = groupSelect;
        this.childSelect = childSelect;
    }

    /**
     * Swaps the list reference without notifying the view, so the caller must trigger a refresh;
     * with null, getGroupCount reports no groups.
     */
    public void setDatalist(List<HomeChapterListBean> list) {
        this.datalist = list;
    }

    public int getGroupCount() {
        List<HomeChapterListBean> list = this.datalist;
        if (list == null) {
            return 0;
        }
        return list.size();
    }

    /**
     * Unlike getGroupCount this does not check for a null datalist, so the list must be non-null
     * and groupPosition in range; a null child list counts as zero children.
     */
    public int getChildrenCount(int groupPosition) {
        if (this.datalist.get(groupPosition).getHomeChapterBeanList() == null) {
            return 0;
        }
        return this.datalist.get(groupPosition).getHomeChapterBeanList().size();
    }

    public Object getGroup(int groupPosition) {
        return this.datalist.get(groupPosition);
    }

    public Object getChild(int groupPosition, int childPosition) {
        return this.datalist.get(groupPosition).getHomeChapterBeanList().get(childPosition);
    }

    public long getGroupId(int groupPosition) {
        return (long) groupPosition;
    }

    /**
     * Ids are plain positions, so children at the same index in different groups share an id.
     */
    public long getChildId(int groupPosition, int childPosition) {
        return (long) childPosition;
    }

    public boolean hasStableIds() {
        return true;
    }

    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    public View getGroupView(int groupPosition, boolean isExpanded, View view, ViewGroup viewGroup) {
        GroupHolder groupHolder;
        // The holder is created and bound only on first inflation; a reused row gets it back from
        // the tag set here.
        if (view == null) {
            view = LayoutInflater.from(this.context).inflate(R.layout.item_course_play_group, (ViewGroup) null);
            groupHolder = new GroupHolder(view);
            view.setTag(groupHolder);
        } else {
            groupHolder = (GroupHolder) view.getTag();
        }
        if (this.datalist != null) {
            groupHolder.imvItemIsFinish.setVisibility(View.GONE);
            groupHolder.tvItemTitle.setText(this.datalist.get(groupPosition).getHomeChapterBean().getTitle());
            // ic_play6 marks an expanded group and ic_play7 a collapsed one; with no children
            // neither is set and the icon is hidden just below, so a stale background stays
            // invisible.
            if (!CommonUtil.listIsEmpty(this.datalist.get(groupPosition).getHomeChapterBeanList())) {
                if (isExpanded) {
                    groupHolder.imvItemBehind.setBackgroundResource(R.mipmap.ic_play6);
                } else {
                    groupHolder.imvItemBehind.setBackgroundResource(R.mipmap.ic_play7);
                }
            }
            if (CommonUtil.listIsEmpty(this.datalist.get(groupPosition).getHomeChapterBeanList())) {
                groupHolder.imvItemBehind.setVisibility(View.GONE);
            } else {
                groupHolder.imvItemBehind.setVisibility(View.VISIBLE);
            }
        }
        return view;
    }

    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View view, ViewGroup viewGroup) {
        ChildHolder childHolder;
        if (view == null) {
            view = LayoutInflater.from(this.context).inflate(R.layout.item_course_play_child, (ViewGroup) null);
            childHolder = new ChildHolder(view);
            view.setTag(childHolder);
        } else {
            childHolder = (ChildHolder) view.getTag();
        }
        HomeChapterBean homeChapterBean = this.datalist.get(groupPosition).getHomeChapterBeanList().get(childPosition);
        // Hidden on every bind, so the progress bar never shows in a child row.
        childHolder.progressCourse.setVisibility(View.GONE);

        childHolder.tvItemTitle.setText(this.datalist.get(groupPosition).getHomeChapterBeanList().get(childPosition).getTitle());
        // Viewed state comes from preferences, defaulting to false, under a key built by
        // concatenation: courseId 12 and scormItemId 7 give "home_course_play127". True shows
        // str_learn5 in login1, otherwise str_learn6 in colorTalkTxt.
        if ((boolean) MySPUtilsName.getSP("home_course_play" + this.datalist.get(groupPosition).getHomeChapterBeanList().get(childPosition).getCourseId() + this.datalist.get(groupPosition).getHomeChapterBeanList().get(childPosition).getScormItemId(), false)) {
            childHolder.tvItemState.setText(context.getString(R.string.str_learn5));
            childHolder.tvItemState.setTextColor(ContextCompat.getColor(this.context, R.color.login1));
        } else {
            childHolder.tvItemState.setText(context.getString(R.string.str_learn6));
            childHolder.tvItemState.setTextColor(ContextCompat.getColor(this.context, R.color.colorTalkTxt));
        }

        if (this.datalist.get(groupPosition).getHomeChapterBeanList().get(childPosition).isShowLook()) {
            childHolder.tvItemState.setVisibility(View.VISIBLE);
        } else {
            childHolder.tvItemState.setVisibility(View.GONE);
        }
        // Only the child matching both stored indices gets the login4 background; every other row
        // is reset to transparent so a recycled row loses an earlier highlight.
        if (this.groupSelect == groupPosition && this.childSelect == childPosition) {
            childHolder.tvItemTitle.setTextColor(ContextCompat.getColor(this.context, R.color.colorPlayChapter));
            childHolder.layoutAll.setBackgroundColor(ContextCompat.getColor(this.context, R.color.login4));
        } else {
            childHolder.tvItemTitle.setTextColor(ContextCompat.getColor(this.context, R.color.colorPlayChapter));
            childHolder.layoutAll.setBackgroundColor(ContextCompat.getColor(this.context, R.color.transparent));
        }
        if (!this.isShowEnergy) {
            childHolder.tvItemEnergy.setVisibility(View.GONE);
        } else {
            childHolder.tvItemEnergy.setVisibility(View.VISIBLE);
        }
        return view;
    }

    /**
     * Returns 0 for a negative group or a collapsed group at childPosition -1, 2 when
     * childPosition is the group's last child, else 1. The last-child test runs first: with 3
     * children, childPosition 2 gives 2, and for an empty group childPosition -1 equals 0 - 1 and
     * gives 2 even when collapsed.
     */
    public int getHeaderState(int groupPosition, int childPosition) {
        if (groupPosition < 0) {
            return 0;
        }
        if (childPosition == getChildrenCount(groupPosition) - 1) {
            return 2;
        }
        if (childPosition == -1 && !this.listview.isGroupExpanded(groupPosition)) {
            return 0;
        }
        return 1;
    }

    /**
     * Puts the group's title in the header and hides its finish marker; a negative groupPosition
     * leaves the header unchanged.
     */
    public void configureHeader(View view, int groupPosition, int childPosition, int alpha) {
        if (groupPosition > -1) {
            ((TextView) view.findViewById(R.id.tvItemTitle)).setText(this.datalist.get(groupPosition).getHomeChapterBean().getTitle());
            ((TextView) view.findViewById(R.id.imvItemIsFinish)).setVisibility(View.GONE);
        }
    }

    static class GroupHolder {
        @BindView(R.id.imvItemBehind)
        ImageView imvItemBehind;
        @BindView(R.id.imvItemIsFinish)
        TextView imvItemIsFinish;
        @BindView(R.id.tvItemTitle)
        TextView tvItemTitle;

        GroupHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * getChildView changes only the title, state label, energy text, progress bar and the row
     * background layout.
     */
    static class ChildHolder {
        @BindView(R.id.imvItemIcon)
        ImageView imvItemIcon;
        @BindView(R.id.layoutAll)
        LinearLayout layoutAll;
        @BindView(R.id.layoutEnergy)
        LinearLayout layoutEnergy;
        @BindView(R.id.progressCourse)
        RoundCornerProgressBar progressCourse;
        @BindView(R.id.tvFinish)
        TextView tvFinish;
        @BindView(R.id.tvItemEnergy)
        TextView tvItemEnergy;
        @BindView(R.id.tvItemProgress)
        TextView tvItemProgress;
        @BindView(R.id.tvItemState)
        TextView tvItemState;
        @BindView(R.id.tvItemTitle)
        TextView tvItemTitle;

        ChildHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}

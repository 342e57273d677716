/*
 * Feeds a CustomExpandListview with a course outline. Each group is a CourseChapterShowModel,
 * whose chapter model gives the chapter title and whose chapter list gives the lessons shown as
 * children. A group row shows an expand arrow only when the chapter has lessons, and a finish mark
 * when isChapterFinish finds every lesson done. A child row shows the lesson name, time text, an
 * energy label driven by stored preferences, and a highlight for the row set through
 * setSelectedItem. As the list's HeaderAdapter it also reports a header state for each position
 * and fills the header view, reusing isChapterFinish.
 */
package com.lemon.sxkt.adapter.main.newplay;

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
import com.lemon.sxkt.bean.learn.CourseChapterModel;
import com.lemon.sxkt.bean.learn.CourseChapterShowModel;
import com.lemon.sxkt.tag.MySPUtilsName;
import com.lemon.sxkt.util.CommonUtil;
import com.lemon.sxkt.util.TimeUtil;
import com.lemon.sxkt.view.expandableListView.CustomExpandListview;

import java.util.List;

public class CourseChapterAdapter extends BaseExpandableListAdapter implements CustomExpandListview.HeaderAdapter {

    private Context mContext;
    private List<CourseChapterShowModel> datalist;
    /**
     * Defaults to true; when false, getChildView hides the energy text after binding.
     */
    private boolean isShowEnergy = true;
    /**
     * Only read in getHeaderState, to ask whether a group is expanded.
     */
    private CustomExpandListview listview;
    /**
     * The value -1 matches no position, so by default no child row is highlighted.
     */
    private int groupSelect = -1;
    private int childSelect = -1;

    public CourseChapterAdapter(List<CourseChapterShowModel> datalist, Context mContext, CustomExpandListview mlistview) {
        this.datalist = datalist;
        this.mContext = mContext;
        this.listview = mlistview;
    }

    public void setShowEnergy(boolean isShowEnergy) {
        this.isShowEnergy = isShowEnergy;
    }

    /**
     * Stores which child row getChildView highlights; like setDatalist, it does not refresh the
     * list, so the caller must trigger a redraw.
     */
    public void setSelectedItem(int mGroupSelect, int mChildSelect) {
        this.groupSelect = mGroupSelect;
        this.childSelect = mChildSelect;
    }

    public void setDatalist(List<CourseChapterShowModel> datalist) {
        this.datalist = datalist;
    }

    @Override
    public int getGroupCount() {
        return datalist == null ? 0 : datalist.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A null chapter list yields zero children; datalist itself must be non-null here.
        return (datalist.get(groupPosition).getChapterList() == null) ? 0 : datalist.get(groupPosition).getChapterList().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return datalist.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return datalist.get(groupPosition).getChapterList().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are positions, and the child id ignores the group, so the first lesson of every
        // chapter has id 0.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_course_play_group, null);
            holder = new GroupHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (GroupHolder) convertView.getTag();
        }
        if (datalist != null) {
            holder.tvItemTitle.setText(datalist.get(groupPosition).getCourseChapterModel().getChapterName());
            // The arrow image is chosen only when the chapter has lessons, and the following check
            // hides the arrow otherwise, so a chapter without lessons shows no arrow at all.
            if (!CommonUtil.listIsEmpty(datalist.get(groupPosition).getChapterList())) {
                if (isExpanded) {
                    //展开
                    holder.imvItemBehind.setBackgroundResource(R.mipmap.ic_play6);
                } else {
                    //收缩
                    holder.imvItemBehind.setBackgroundResource(R.mipmap.ic_play7);
                }
            }
            if (CommonUtil.listIsEmpty(datalist.get(groupPosition).getChapterList())) {
                holder.imvItemBehind.setVisibility(View.GONE);
            } else {
                holder.imvItemBehind.setVisibility(View.VISIBLE);
            }
            // The finish mark is set in both directions on every bind, so a recycled row does not
            // keep the mark of another chapter.
            boolean isfinish = isChapterFinish(groupPosition);
            if (isfinish) {
                //表示完整一章完成
                holder.imvItemIsFinish.setVisibility(View.VISIBLE);
            } else {
                //此章未完整完成
                holder.imvItemIsFinish.setVisibility(View.GONE);
            }
        }
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_course_play_child, null);
            holder = new ChildHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ChildHolder) convertView.getTag();
        }
        // Expects this group's chapter list to exist, since the list only asks for children that
        // getChildrenCount reported.
        CourseChapterModel model = datalist.get(groupPosition).getChapterList().get(childPosition);
        holder.tvItemTitle.setText(model.getLessonName());
        // The progress text is always hidden in this row.
        holder.tvItemProgress.setVisibility(View.GONE);
        // The energy label changes only when isShowEnergy is stored as true. A user_vip_type of 1
        // shows a fixed label, coloured by whether getFinishLen() is 0. Every other type shows the
        // label followed by the energy used, for example 5, coloured by whether that number is
        // non-zero.
        if ((Boolean) MySPUtilsName.getSP("isShowEnergy", false)) {
            if ((int) MySPUtilsName.getSP("user_vip_type", 0) == 1) {
                holder.layoutEnergy.setVisibility(View.VISIBLE);
                holder.tvItemEnergy.setText(mContext.getString(R.string.str_Adapter17) + "     ");
                if (model.getFinishLen() == 0) {
                    holder.tvItemEnergy.setTextColor(ContextCompat.getColor(mContext, R.color.colorPlayChapter));
                } else {
                    holder.tvItemEnergy.setTextColor(ContextCompat.getColor(mContext, R.color.login1));
                }
            } else if ((int) MySPUtilsName.getSP("user_vip_type", 0) == 2) {
                holder.layoutEnergy.setVisibility(View.VISIBLE);
                if (model.getUseEnergyNum() != 0) {
                    holder.tvItemEnergy.setText(mContext.getString(R.string.str_learn28) + "  " + model.getUseEnergyNum() + " ");
                    holder.tvItemEnergy.setTextColor(ContextCompat.getColor(mContext, R.color.colorPlayChapter));
                } else {
                    holder.tvItemEnergy.setText(mContext.getString(R.string.str_learn28) + "  " + model.getUseEnergyNum() + " ");
                    holder.tvItemEnergy.setTextColor(ContextCompat.getColor(mContext, R.color.login1));
                }
            } else {
                holder.layoutEnergy.setVisibility(View.VISIBLE);
                if (model.getUseEnergyNum() != 0) {
                    holder.tvItemEnergy.setText(mContext.getString(R.string.str_learn28) + "  " + model.getUseEnergyNum() + " ");
                    holder.tvItemEnergy.setTextColor(ContextCompat.getColor(mContext, R.color.colorPlayChapter));
                } else {
                    holder.tvItemEnergy.setText(mContext.getString(R.string.str_learn28) + "  " + model.getUseEnergyNum() + " ");
                    holder.tvItemEnergy.setTextColor(ContextCompat.getColor(mContext, R.color.login1));
                }
            }

        }
        // Both durations go through TimeUtil.secToTimeCNForPlay and are joined as the hint3 label,
        // the min time, a comma, the hint4 label and then the finish length.
        String minTime = TimeUtil.secToTimeCNForPlay(model.getMinTime());
        String finishLen = TimeUtil.secToTimeCNForPlay(model.getFinishLen());
        holder.tvItemState.setText(mContext.getResources().getString(R.string.str_viewHint3) + minTime + "," + mContext.getResources().getString(R.string.str_viewHint4) + finishLen);
        // The selected row must match both stored indices, and it gets the login4 background and
        // login1 state text. Any other row is reset to a transparent background with
        // colorPlayChapter text, which a recycled, previously selected row needs.
        if (groupSelect == groupPosition && childSelect == childPosition) {
            if (model.isFinish()) {
                holder.tvFinish.setVisibility(View.VISIBLE);
            } else {
                holder.tvFinish.setVisibility(View.GONE);
            }
            holder.layoutAll.setBackgroundColor(ContextCompat.getColor(mContext, R.color.login4));
            holder.tvItemTitle.setTextColor(ContextCompat.getColor(mContext, R.color.colorPlayChapter));
            holder.tvItemState.setTextColor(ContextCompat.getColor(mContext, R.color.login1));
        } else {
            holder.layoutAll.setBackgroundColor(ContextCompat.getColor(mContext, R.color.transparent));
            holder.tvItemTitle.setTextColor(ContextCompat.getColor(mContext, R.color.colorPlayChapter));
            holder.tvItemState.setTextColor(ContextCompat.getColor(mContext, R.color.colorPlayChapter));
            if (model.isFinish()) {
                holder.tvFinish.setVisibility(View.VISIBLE);
            } else {
                holder.tvFinish.setVisibility(View.GONE);
            }
        }
        // This runs after the preference branch, so setShowEnergy(false) wins over it.
        if (!isShowEnergy) {
            holder.tvItemEnergy.setVisibility(View.GONE);
        }
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public int getHeaderState(int groupPosition, int childPosition) {
        // A negative group returns state 0 without reading the data.
        if (groupPosition < 0) {
            return 0;
        }
        final int childCount = getChildrenCount(groupPosition);
        // Trace for a chapter with 3 lessons: child 2 returns 2, and children 0 and 1 return 1.
        // The group row (child -1) returns 0 when collapsed and 1 when expanded. For a chapter
        // with no lessons, childCount - 1 is -1, so the group row itself returns 2.
        if (childPosition == childCount - 1) {
            return 2;
        } else if (childPosition == -1 && !listview.isGroupExpanded(groupPosition)) {
            return 0;
        } else {
            return 1;
        }
    }

    @Override
    public void configureHeader(View header, int groupPosition, int childPosition, int headerState) {
        // Refreshes the header view with the chapter title and finish mark; headerState is not
        // read, and a negative group leaves the header untouched.
        if (groupPosition > -1){
            ((TextView) header.findViewById(R.id.tvItemTitle)).setText(datalist.get(groupPosition).getCourseChapterModel().getChapterName());
            if (isChapterFinish(groupPosition)){
                //表示完整一章完成
                ((TextView)header.findViewById(R.id.imvItemIsFinish)).setVisibility(View.VISIBLE);
            }else {
                //此章未完整完成
                ((TextView)header.findViewById(R.id.imvItemIsFinish)).setVisibility(View.GONE);
            }
        }
    }

    /**
     * 是否完成此章
     */
    private boolean isChapterFinish(int groupPositoin){
        //一章的完成，必须是此章的所有课程都要看完
        boolean isAllFinish = false;
        // Walks the lessons in order and stops at the first unfinished one; a null or empty list
        // returns false because the flag starts false.
        List<CourseChapterModel> chapterList = datalist.get(groupPositoin).getChapterList();
        if (chapterList == null) {
            return false;
        }
        for (CourseChapterModel model : chapterList){
            // A lesson whose finish length is 0 counts as unfinished even if isFinish() is true.
            // For example, lessons (120, finished) and (0, finished) give false, while (120,
            // finished) and (60, finished) give true.
            if (model.getFinishLen() == 0){
                isAllFinish = false;
                break;
            }else if (model.isFinish()){
                //当前课程看完
                isAllFinish = true;
            }else {
                //当前课程没有看完
                isAllFinish = false;
                break;
            }
        }
        return isAllFinish;
    }
    static
    class GroupHolder {
        @BindView(R.id.tvItemTitle)
        TextView tvItemTitle;
        @BindView(R.id.imvItemBehind)
        ImageView imvItemBehind;
        @BindView(R.id.imvItemIsFinish)
        TextView imvItemIsFinish;

        GroupHolder(View v) {
            ButterKnife.bind(this, v);
        }
    }

    /**
     * Same pattern for the child row, inflated from item_course_play_child.
     */
    static
    class ChildHolder {
        @BindView(R.id.imvItemIcon)
        ImageView imvItemIcon;
        @BindView(R.id.tvItemTitle)
        TextView tvItemTitle;
        @BindView(R.id.tvFinish)
        TextView tvFinish;
        @BindView(R.id.tvItemEnergy)
        TextView tvItemEnergy;
        @BindView(R.id.layoutEnergy)
        LinearLayout layoutEnergy;
        @BindView(R.id.progressCourse)
        RoundCornerProgressBar progressCourse;
        @BindView(R.id.tvItemState)
        TextView tvItemState;
        @BindView(R.id.tvItemProgress)
        TextView tvItemProgress;
        @BindView(R.id.layoutAll)
        LinearLayout layoutAll;

        ChildHolder(View v) {
            ButterKnife.bind(this, v);
        }
    }
}

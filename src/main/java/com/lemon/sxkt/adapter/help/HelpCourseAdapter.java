/*
 * Adapts a list of CourseChapterShowModel lessons to an expandable list. Each element is a group
 * row titled with its lesson name, and its chapter list supplies the child rows. Rows reuse
 * recycled views through holders kept in each view's tag, and the one child chosen by
 * setSelectedItem is drawn highlighted. The same adapter serves the list's pinned header:
 * CustomExpandListview asks getHeaderState whether to hide, show or push the header, then
 * configureHeader writes the current group's title into it. Expansion state is read back from the
 * listview given to the constructor.
 */
package com.lemon.sxkt.adapter.help;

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
import com.lemon.sxkt.util.CommonUtil;
import com.lemon.sxkt.view.expandableListView.CustomExpandListview;

import java.util.List;

public class HelpCourseAdapter extends BaseExpandableListAdapter implements CustomExpandListview.HeaderAdapter {

    private List<CourseChapterShowModel> datalist;
    private Context mContext;
    /**
     * Used only to ask isGroupExpanded in getHeaderState.
     */
    private CustomExpandListview listview;
    /**
     * Both stay -1 until setSelectedItem is called, and no real position equals -1, so at first no
     * child is highlighted.
     */
    private int groupSelect = -1;
    private int childSelect = -1;

    /**
     * Only stores the pair; rows show it the next time getChildView runs, for example after
     * notifyDataSetChanged. A child is highlighted only when both the group and the child match.
     */
    public void setSelectedItem(int group, int child) {
        this.groupSelect = group;
        this.childSelect = child;
    }


    public HelpCourseAdapter(List<CourseChapterShowModel> datalist, Context context, CustomExpandListview listview) {
        this.datalist = datalist;
        this.mContext = context;
        this.listview = listview;
    }

    /**
     * Swaps the backing list without notifying the list view. A null list makes getGroupCount
     * return 0.
     */
    public void setDatalist(List<CourseChapterShowModel> datalist) {
        this.datalist = datalist;
    }

    @Override
    public int getGroupCount() {
        return datalist == null ? 0 : datalist.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A group whose chapter list is null counts as having no children, so it shows no child
        // rows and getHeaderState sees a childCount of 0.
        return datalist.get(groupPosition).getChapterList() == null ? 0 : datalist.get(groupPosition).getChapterList().size();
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
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        final GroupHolder holder;
        // A new row is inflated only when the list offers no view to reuse; otherwise the holder
        // stored in the tag is reused. Every property set below must therefore be set on each
        // call, to overwrite the old row's state.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_course_play_group, null);
            holder = new GroupHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (GroupHolder) convertView.getTag();
        }
        if (datalist != null) {
            holder.imvItemIsFinish.setVisibility(View.GONE);
            holder.tvItemTitle.setText(datalist.get(groupPosition).getCourseChapterModel().getLessonName());
            // The arrow shows expansion (ic_play6 when expanded, ic_play7 when collapsed) and is
            // visible only for groups with chapters. For an empty or null chapter list the
            // background is left as it was, but the view is hidden, so the old image is not seen.
            if (!CommonUtil.listIsEmpty(datalist.get(groupPosition).getChapterList())) {
                if (isExpanded) {
                    holder.imvItemBehind.setBackgroundResource(R.mipmap.ic_play6);
                } else {
                    holder.imvItemBehind.setBackgroundResource(R.mipmap.ic_play7);
                }
            }
            if (CommonUtil.listIsEmpty(datalist.get(groupPosition).getChapterList())) {
                holder.imvItemBehind.setVisibility(View.GONE);
            } else {
                holder.imvItemBehind.setVisibility(View.VISIBLE);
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
        // The list asks for children only of groups whose getChildrenCount is above zero, so
        // datalist and this chapter list exist here.
        CourseChapterModel model = datalist.get(groupPosition).getChapterList().get(childPosition);
        holder.tvItemTitle.setText(model.getLessonName());
        holder.progressCourse.setVisibility(View.GONE);
        // The selected child gets state text str_exam65 and a login4 row background. Every other
        // child gets a finish-based state text and a transparent background, which also removes
        // the highlight from a recycled row that was selected before. For example, after
        // setSelectedItem(1, 2) only group 1 child 2 takes this branch; group 0 child 2 does not.
        if ((groupSelect == groupPosition && childSelect == childPosition)) {
            holder.tvItemState.setText(mContext.getString(R.string.str_exam65));
            holder.tvItemTitle.setTextColor(ContextCompat.getColor(mContext, R.color.colorPlayChapter));
            holder.tvItemState.setTextColor(ContextCompat.getColor(mContext, R.color.login1));
            holder.layoutAll.setBackgroundColor(ContextCompat.getColor(mContext, R.color.login4));
        } else {
            if (model.isFinish()) {
                holder.tvItemState.setText(mContext.getString(R.string.str_exam66));
                holder.tvItemState.setTextColor(ContextCompat.getColor(mContext, R.color.login1));
            } else {
                holder.tvItemState.setText(mContext.getString(R.string.str_exam67));
                holder.tvItemState.setTextColor(ContextCompat.getColor(mContext, R.color.colorPlayChapter));
            }
            holder.tvItemTitle.setTextColor(ContextCompat.getColor(mContext, R.color.colorPlayChapter));
            holder.layoutAll.setBackgroundColor(ContextCompat.getColor(mContext, R.color.transparent));
        }
        // The energy count, like the progress bar above, is hidden on every child row whatever its
        // state.
        holder.tvItemEnergy.setVisibility(View.GONE);
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    static class GroupHolder {
        @BindView(R.id.tvItemTitle)
        TextView tvItemTitle;
        @BindView(R.id.imvItemIsFinish)
        TextView imvItemIsFinish;
        @BindView(R.id.imvItemBehind)
        ImageView imvItemBehind;

        GroupHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Views of one child row. Several are bound but only hidden or left untouched by getChildView.
     */
    static class ChildHolder {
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

        ChildHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * 0 = header hidden, 1 = header visible, 2 = header pushed up by the next group
     */
    @Override
    public int getHeaderState(int groupPosition, int childPosition) {
        // A negative group position means no group is under the header, so the header is hidden.
        if (groupPosition < 0) {
            return 0;
        }
        final int childCount = getChildrenCount(groupPosition);
        // The last child of its group returns 2, so the next group's header can push this one up.
        // For a group with no chapters, childCount - 1 is -1, so the group row itself
        // (childPosition -1) returns 2 before the expansion check runs.
        if (childPosition == childCount - 1) {
            return 2;
        } else if (childPosition == -1
                && !listview.isGroupExpanded(groupPosition)) {
            // A collapsed group's own row hides the header; an expanded group's row or any child
            // before the last shows it.
            return 0;
        } else {
            return 1;
        }
    }

    /**
     * 配置悬浮头部
     */
    @Override
    public void configureHeader(View header, int groupPosition, int childPosition, int alpha) {

        // A groupPosition of -1 leaves the header unchanged, and alpha is not used. The header
        // view must contain tvItemTitle and imvItemIsFinish, as the group layout does; otherwise
        // findViewById returns null and the next call throws.
        if (groupPosition > -1) {
            TextView tvItemTitle = (TextView) header.findViewById(R.id.tvItemTitle);
            TextView imvItemIsFinish = (TextView) header.findViewById(R.id.imvItemIsFinish);
            imvItemIsFinish.setVisibility(View.GONE);
            tvItemTitle.setText(datalist.get(groupPosition).getCourseChapterModel().getLessonName());
        }
    }
}

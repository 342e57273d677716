/*
 * Feeds an ExpandableListView with terms as groups and each term's getMajors() list as children.
 * Group rows show the term title and an arrow that depends on whether the group is expanded; child
 * rows show the entry's course name. Both row kinds reuse recycled views by keeping a holder in
 * the view's tag. setDatalist only swaps the list reference; the adapter sends no change
 * notification itself, so the list view shows the new data only after the caller notifies it.
 */
package com.lemon.sxkt.adapter.main.newmain;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.lemon.sxkt.R;
import com.lemon.sxkt.bean.main.newmain.MajorsTermBean;
import com.lemon.sxkt.bean.main.newmain.TermCourseBean;

import java.util.List;

public class MajorAdapter extends BaseExpandableListAdapter {

    //数据
    private List<MajorsTermBean> datalist;
    private Context mContext;

    public MajorAdapter(List<MajorsTermBean> datalist, Context mContext) {
        this.datalist = datalist;
        this.mContext = mContext;
    }

    public void setDatalist(List<MajorsTermBean> datalist){
        this.datalist = datalist;
    }

    @Override
    public int getGroupCount() {
        // A null list means no groups, so the list view never asks for group or child views.
        return datalist == null ? 0 : datalist.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A term with a null majors list has no children, so it expands to nothing.
        return datalist.get(groupPosition).getMajors() == null ? 0 : datalist.get(groupPosition).getMajors().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return datalist.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return datalist.get(groupPosition).getMajors().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions; child ids restart at 0 in every group, so they repeat across
        // groups.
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
        GroupHolder holder = null;
        // A new row is inflated only when there is no recycled view; its holder is stored in the
        // tag so later calls skip findViewById.
        if (convertView == null) {
            holder = new GroupHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.expandlistview_school_major_item_layout,
                    null);
            holder.tv_levelName = convertView.findViewById(R.id.tvItemName);
            holder.imv_behand = convertView.findViewById(R.id.imvItemBehind);
            convertView.setTag(holder);
        } else {
            holder = (GroupHolder) convertView.getTag();
        }
        if (datalist != null) {
            holder.tv_levelName.setText(datalist.get(groupPosition).getTermTitle().toString());
            // Both branches set the arrow, since a recycled group view may carry the icon of a
            // group in the other state.
            if (isExpanded) {
                holder.imv_behand.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.icon_retract_prey));
            } else {
                holder.imv_behand.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.icon_drop_prey));
            }
        }
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView,
                             ViewGroup parent) {
        ChildHolder holder = null;
        if (convertView == null) {
            holder = new ChildHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.expandlistview_school_major_child, null);
            holder.tv_majorName = convertView.findViewById(R.id.tvItemName);
            convertView.setTag(holder);
        } else {
            holder = (ChildHolder) convertView.getTag();
        }
        // Only the term itself is checked for null here; the child position comes from
        // getChildrenCount, which already treats a null majors list as zero children.
        if (datalist.get(groupPosition) != null) {
            holder.tv_majorName.setText(datalist.get(groupPosition).getMajors().get(childPosition).get_courseName());
        }
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returning true lets the ExpandableListView deliver child clicks.
        return true;
    }

    /** 二级列表 **/

    private class ChildHolder {

        /**
         * Course name text of a child row, found once when the row is inflated.
         */
        private TextView tv_majorName;
    }

    /** 一级列表 **/

    private class GroupHolder {

        /**
         * Term title and expand arrow of a group row, found once when the row is inflated.
         */
        private TextView tv_levelName;
        private ImageView imv_behand;
    }
}

/*
 * Backs a two-level expandable list of plans. Each PlansBean is a group row labelled with its
 * business type name, and each entry of its major info list is a child row labelled with the major
 * name. A row is inflated once and its views are kept in a holder stored in the row's tag. Every
 * call rebinds the row, so a recycled row shows the current item, and the group's arrow icon
 * follows its expanded state.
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
import com.lemon.sxkt.bean.main.newmain.PlansBean;

import java.util.List;

public class PlansAdapter extends BaseExpandableListAdapter {
    private Context mContext;
    /**
     * May be null, which getGroupCount reports as zero groups; the child-level methods index it
     * directly and so expect it to be set.
     */
    private List<PlansBean> datalist;
    public PlansAdapter(List<PlansBean> datalist, Context mContext) {
        this.datalist = datalist;
        this.mContext = mContext;
    }

    /**
     * Only swaps the reference and notifies nothing, so the caller has to trigger a refresh for
     * the rows to change.
     */
    public void setDatalist(List<PlansBean> datalist) {
        this.datalist = datalist;
    }

    @Override
    public int getGroupCount() {
        return datalist == null ? 0 : datalist.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A group whose major info list is null has zero children instead of failing.
        return (datalist.get(groupPosition).getMajorInfoList() == null) ? 0 : datalist.get(groupPosition).getMajorInfoList().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return datalist.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return datalist.get(groupPosition).getMajorInfoList().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are plain positions, so a child id only names the index within its group; for
        // example, the first child of every group has id 0.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupHolder holder;
        // A null convertView means there is no row to reuse, so the row is inflated, its views are
        // looked up once and the holder is parked in the tag so later binds skip findViewById.
        if(convertView == null){
            holder = new GroupHolder();
            convertView =  LayoutInflater.from(mContext).inflate(R.layout.expandlistview_school_plans_item_layout,null);
            holder.tv_levelName = convertView.findViewById(R.id.tvItemName);
            holder.imv_behand = convertView.findViewById(R.id.imvItemBehind);
            convertView.setTag(holder);
        }else{
            holder = (GroupHolder) convertView.getTag();
        }
        if(datalist != null){
            holder.tv_levelName.setText(datalist.get(groupPosition).getBusinessTypeName().toString());
            // The icon is set on every bind, in both states, because a recycled row still carries
            // the icon of the group it showed before.
            if (isExpanded) {
                //展开
                holder.imv_behand.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.icon_retract_prey));
            } else {
                //收缩
                holder.imv_behand.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.icon_drop_prey));
            }
        }
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildHolder holder;
        if(convertView == null){
            holder = new ChildHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.expandlistview_school_plans_child,null);
            holder.tv_majorName = convertView.findViewById(R.id.tvItemName);
            convertView.setTag(holder);
        }else{
            holder = (ChildHolder) convertView.getTag();
        }
        if(datalist.get(groupPosition) != null){
            // The child text is the major name of the entry at childPosition in this group's major
            // info list.
            holder.tv_majorName.setText(datalist.get(groupPosition).getMajorInfoList().get(childPosition).getMajorName());
        }
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }


    private class GroupHolder{
        private TextView tv_levelName;
        private ImageView imv_behand;
    }

    private class ChildHolder{
        private TextView tv_majorName;
    }

}

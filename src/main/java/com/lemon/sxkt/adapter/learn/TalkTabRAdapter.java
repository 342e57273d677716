/*
 * Shows a list of TalkTabModel tabs in a RecyclerView, each as a title with an optional hint
 * marker, and highlights the row whose position equals the selected index. Callers set the data,
 * the selected index and a click callback through setters. None of these setters notifies the
 * adapter, so the caller has to request a refresh itself for a change to appear. Tapping a row
 * only reports its position through the callback; the adapter does not change the selection
 * itself.
 */
package com.lemon.sxkt.adapter.learn;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lemon.sxkt.R;
import com.lemon.sxkt.bean.learn.CoursesModel;
import com.lemon.sxkt.bean.learn.TalkTabModel;
import com.lemon.sxkt.interfac.BackInterface;

import java.util.List;

/**
 * tab适配器，选中项高亮显示
 */
public class TalkTabRAdapter extends RecyclerView.Adapter<TalkTabRAdapter.ItemViewHolder> {
    private List<TalkTabModel> data;
    private Context mContext;
    private BackInterface.CallBackInterfaceInt callBackInterfaceInt;
    /**
     * Selected position; -1 matches no row, so nothing is highlighted until setmSelect is given a
     * real index.
     */
    private int mSelect=-1;
    /**
     * Kept only for callers through the getter and setter; binding never reads it.
     */
    private CoursesModel coursesModel;

    public TalkTabRAdapter(List<TalkTabModel> data, Context mContext) {
        this.data = data;
        this.mContext = mContext;
    }

    public void setmSelect(int mSelect) {
        this.mSelect = mSelect;
    }

    public CoursesModel getCoursesModel() {
        return coursesModel;
    }

    public void setCoursesModel(CoursesModel coursesModel) {
        this.coursesModel = coursesModel;
    }

    public void setCallBackInterface(BackInterface.CallBackInterfaceInt callBackInterfaceInt){
        this.callBackInterfaceInt=callBackInterfaceInt;
    }
    public void setData(List<TalkTabModel> data){
        this.data=data;
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows.
        try {
            if (data != null) {
                return data.size();
            }
        } catch (Exception e) {
        }
        return 0;
    }

    @Override
    public TalkTabRAdapter.ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_talk_tab, parent,
                false);
        return new TalkTabRAdapter.ItemViewHolder(view);
    }


    @Override
    public void onBindViewHolder(final ItemViewHolder holder, final int position) {
        holder.tvTitle.setText(data.get(position).getTitle());
        // Both branches set the background and the text colour because a recycled holder keeps
        // whatever its previous row left. For example, a holder that showed selected row 2 and is
        // rebound to row 5 must be reset to transparent and black.
        if(position==mSelect){
            holder.reyAll.setBackgroundResource(R.drawable.shape_round_talk);
            holder.tvTitle.setTextColor(ContextCompat.getColor(mContext,R.color.white));
        }else{
            holder.reyAll.setBackgroundResource(R.color.transparent);
            holder.tvTitle.setTextColor(ContextCompat.getColor(mContext,R.color.black));
        }
        // INVISIBLE rather than GONE keeps the hint's space in the layout whether it shows or not.
        holder.viewHint.setVisibility(data.get(position).isShowHint()?View.VISIBLE:View.INVISIBLE);
        holder.reyAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(callBackInterfaceInt!=null){
                    // position is the value captured when this row was bound.
                    callBackInterfaceInt.backInt(position);
                }
            }
        });
    }


    static class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.view_hint)
        View viewHint;
        @BindView(R.id.rey_all)
        RelativeLayout reyAll;

        public ItemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}

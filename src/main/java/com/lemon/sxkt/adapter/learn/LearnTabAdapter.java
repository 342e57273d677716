/*
 * Adapter for a list of tab titles in which one row, the one at mSelect, is drawn as selected. It
 * shows the two indicator views and uses highlight text and background colours. Tapping a row
 * hands its position to interfaceInt after the AntiShake check. The owner moves the selection with
 * setmSelect and must ask RecyclerView to rebind for the change to show.
 */
package com.lemon.sxkt.adapter.learn;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lemon.sxkt.R;
import com.lemon.sxkt.interfac.AntiShake;
import com.lemon.sxkt.interfac.BackInterface;
import com.lemon.sxkt.util.CommonUtil;
import com.lemon.sxkt.util.CrashUtils;

import java.util.List;

public class LearnTabAdapter extends RecyclerView.Adapter<LearnTabAdapter.ViewItemHolder> {

    /**
     * Index of the highlighted row. It starts at 0, so the first row is selected, and a value
     * outside the list highlights none.
     */
    private int mSelect = 0;
    private List<String> dataList;
    private BackInterface.CallBackInterfaceInt interfaceInt;
    private Context context;
    public LearnTabAdapter(Context context, List<String> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    public void setInterfaceInt(BackInterface.CallBackInterfaceInt interfaceInt){
        this.interfaceInt = interfaceInt;
    }

    /**
     * Only stores the index; rows already on screen keep their old look until rebound.
     */
    public void setmSelect(int mSelect) {
        this.mSelect = mSelect;
    }

    @Override
    public ViewItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewItemHolder(LayoutInflater.from(context).inflate(R.layout.item_learn_tab, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewItemHolder holder, int position) {
        try {
            // Surrounding whitespace is trimmed from the title. A null entry throws here and is
            // caught below.
            holder.tvItemTitle.setText(dataList.get(position).toString().trim());
            // Both branches set all four properties, because holders are recycled. Skipping one
            // would leave a formerly selected row partly highlighted.
            if (mSelect == position) {
                holder.viewleft.setVisibility(View.VISIBLE);
                holder.viewLine.setVisibility(View.VISIBLE);
                holder.tvItemTitle.setTextColor(ContextCompat.getColor(context, R.color.colorLogin));
                holder.lineAll.setBackgroundColor(ContextCompat.getColor(context, R.color.colorLearCourseDisBg));
            } else {
                // INVISIBLE rather than GONE keeps the indicators' space, so rows don't change
                // size when the selection moves.
                holder.viewleft.setVisibility(View.INVISIBLE);
                holder.viewLine.setVisibility(View.INVISIBLE);
                holder.tvItemTitle.setTextColor(ContextCompat.getColor(context, R.color.colorTalkTxt));
                holder.lineAll.setBackgroundColor(ContextCompat.getColor(context, R.color.colorWhiteText));
            }
            holder.lineAll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (AntiShake.check(v.getId())) {
                        return;
                    }

                    if (interfaceInt != null) {
                        // Reports the position captured at bind time; the receiver decides whether
                        // to call setmSelect.
                        interfaceInt.backInt(position);
                    }
                }
            });
        }catch (Exception ex){
            ex.printStackTrace();
            CrashUtils.putCrash(ex);
        }
    }

    @Override
    public int getItemCount() {
        try {
            // Returns 0 when CommonUtil.listIsEmpty reports the list empty, and also if the check
            // itself throws.
            if (CommonUtil.listIsEmpty(dataList)) {
                return 0;
            } else {
                return dataList.size();
            }
        }catch (Exception ex){
            ex.printStackTrace();
            CrashUtils.putCrash(ex);
        }
        return 0;
    }

    static class ViewItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.viewleft)
        View viewleft;
        @BindView(R.id.viewLine)
        View viewLine;
        @BindView(R.id.tvItemTitle)
        TextView tvItemTitle;
        @BindView(R.id.lineAll)
        LinearLayout lineAll;

        public ViewItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}

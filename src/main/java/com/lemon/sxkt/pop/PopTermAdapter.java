/*
 * Binds term titles into rows for PopTerm. mSelect picks the highlighted row, which gets a
 * different text color and the selected state. currentTerm picks the row whose marker is visible,
 * but only when showCurrentTerm is true. A row tap, unless AntiShake reports a repeat, updates
 * mSelect and passes the position to interfaceInt.
 */
package com.lemon.sxkt.pop;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.lemon.sxkt.R;
import com.lemon.sxkt.interfac.AntiShake;
import com.lemon.sxkt.interfac.BackInterface;
import com.lemon.sxkt.util.CommonUtil;
import com.lemon.sxkt.util.CrashUtils;

import java.util.List;

/**
 * 学期选择列表：选中的学期高亮，当前学期（showCurrentTerm 为 true 时）带标记，点击回传位置。
 */
public class PopTermAdapter extends RecyclerView.Adapter<PopTermAdapter.ViewItemHolder> {

    private Context context;
    private List<String> dataList;
    private BackInterface.CallBackInterfaceInt interfaceInt;
    /**
     * Defaults to 0, so the first row is highlighted when setmSelect is never called.
     */
    private int mSelect = 0;//选中的学期
    /**
     * -1 matches no position, so by default no row shows the marker.
     */
    private int currentTerm = -1;//当前学期
    private boolean showCurrentTerm = true;//是否标记当前学期

    public PopTermAdapter(Context context, List<String> list) {
        this.context = context;
        this.dataList = list;
    }

    public void setInterfaceInt(BackInterface.CallBackInterfaceInt interfaceInt) {
        this.interfaceInt = interfaceInt;
    }

    public void setmSelect(int mSelect) {
        this.mSelect = mSelect;
    }

    public void setCurrentTerm(int currentTerm) {
        this.currentTerm = currentTerm;
    }

    public void setShowCurrentTerm(boolean showCurrentTerm) {
        this.showCurrentTerm = showCurrentTerm;
    }

    @Override
    public ViewItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewItemHolder(LayoutInflater.from(context).inflate(R.layout.item_pop_term_select, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewItemHolder holder, final int position) {
        try {
            holder.tvItemTitle.setText(dataList.get(position));
            // Both conditions are needed; for example, currentTerm 2 with showCurrentTerm false
            // hides the marker on row 2 as well.
            holder.tvItemCurrent.setVisibility(showCurrentTerm && position == currentTerm ? View.VISIBLE : View.GONE);
            holder.tvItemTitle.setTextColor(ContextCompat.getColor(context,
                    position == mSelect ? R.color.colorTerm : R.color.colorImportantText));
            holder.layoutAll.setSelected(position == mSelect);
            // The listener captures this row's position at bind time.
            holder.layoutAll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (AntiShake.check(v.getId())) {
                        return;
                    }
                    // mSelect changes without any notify call, so rows already on screen keep
                    // their old highlight until they are rebound.
                    mSelect = position;
                    if (interfaceInt != null) {
                        interfaceInt.backInt(position);
                    }
                }
            });
        } catch (Exception e) {
            // A failure while binding one row is printed and reported, leaving that row partly
            // bound instead of crashing the list.
            e.printStackTrace();
            CrashUtils.putCrash(e);
        }
    }

    @Override
    public int getItemCount() {
        try {
            // A list that CommonUtil.listIsEmpty reports as empty gives 0 rows, and any exception
            // here also falls through to 0.
            if (!CommonUtil.listIsEmpty(dataList)) {
                return dataList.size();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Holds the row container, the title and the current-term marker, looked up once per inflated
     * row.
     */
    static class ViewItemHolder extends RecyclerView.ViewHolder {
        LinearLayout layoutAll;
        TextView tvItemTitle;
        TextView tvItemCurrent;

        ViewItemHolder(View itemView) {
            super(itemView);
            layoutAll = itemView.findViewById(R.id.layoutAll);
            tvItemTitle = itemView.findViewById(R.id.tvItemTitle);
            tvItemCurrent = itemView.findViewById(R.id.tvItemCurrent);
        }
    }
}

/*
 * Lists HelpTypeReadBean entries in a RecyclerView with two row kinds: a summary row with total
 * course and type counts, and one row per type with its name, count and remark. Each bean picks
 * its row kind through its RcvViewType. That enum's ordinal is the view type that getItemViewType
 * reports and onCreateViewHolder switches on. Binding and counting failures are caught, printed
 * and passed to CrashUtils.putCrash.
 */
package com.lemon.sxkt.adapter.help;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lemon.sxkt.R;
import com.lemon.sxkt.bean.help.HelpTypeReadBean;
import com.lemon.sxkt.util.CommonUtil;
import com.lemon.sxkt.util.CrashUtils;
import com.lemon.sxkt.util.TextUtils;

import java.util.List;

public class HelpTypeReadAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<HelpTypeReadBean> dataList;

    public HelpTypeReadAdapter(Context context, List<HelpTypeReadBean> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A view type that is neither TYPE_TOP nor TYPE_CONTENT leaves this null.
        RecyclerView.ViewHolder itemHolder = null;
        if (viewType == HelpTypeReadBean.RcvViewType.TYPE_TOP.ordinal()) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_test_type_top, parent, false);
            itemHolder = new ItemTopHolder(view);
        } else if (viewType == HelpTypeReadBean.RcvViewType.TYPE_CONTENT.ordinal()) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_test_type_content, parent, false);
            itemHolder = new ItemTypeHolder(view);
        }
        return itemHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        try {
            // An empty list binds nothing; getItemCount already returns 0 in that case.
            if (CommonUtil.listIsEmpty(dataList)) {
                return;
            }
            if (holder instanceof ItemTopHolder) {
                // The summary text is str_exam77, a space, the course total, str_exam78, a space,
                // the type total and str_exam79. For example, totals 12 and 3 give str_exam77 + "
                // 12" + str_exam78 + " 3" + str_exam79, passed with the title view to
                // TextUtils.setNumberTextColor.
                TextUtils.setNumberTextColor(context.getString(R.string.str_exam77) + " " + dataList.get(position).getTotalCourseCount() + context.getString(R.string.str_exam78) + " " + dataList.get(position).getTotalTypeCount() + context.getString(R.string.str_exam79), ((ItemTopHolder) holder).tvTestTitle);
            } else if (holder instanceof ItemTypeHolder) {
                TextUtils.setNumberTextColor(dataList.get(position).getDataListBean().getTypeName() + context.getString(R.string.str_exam80) + " " + String.valueOf(dataList.get(position).getDataListBean().getTypeCount())+" "+context.getString(R.string.str_exam81), (((ItemTypeHolder) holder).tvTestTitle));
                ((ItemTypeHolder) holder).tvTestContent.setText(dataList.get(position).getDataListBean().getRemark());
            }
        } catch (Exception e) {
            // Any exception while binding, such as a bean whose getDataListBean is null, does not
            // propagate; the row keeps what it showed before.
            e.printStackTrace();
            CrashUtils.putCrash(e);
        }
    }

    @Override
    public int getItemCount() {
        try {
            if (!CommonUtil.listIsEmpty(dataList)) {
                return dataList.size();
            }
        } catch (Exception e) {
            e.printStackTrace();
            CrashUtils.putCrash(e);
        }
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        // RecyclerView asks only for positions below getItemCount, which is 0 for a null or empty
        // list, so dataList has this position here.
        return dataList.get(position).getRcvViewType().ordinal();
    }

    /**
     * Holder for the summary row, bound from item_test_type_top.
     */
    static class ItemTopHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvTestTitle)
        TextView tvTestTitle;

        public ItemTopHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for one type row, bound from item_test_type_content.
     */
    static class ItemTypeHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvTestTitle)
        TextView tvTestTitle;
        @BindView(R.id.tvTestContent)
        TextView tvTestContent;

        public ItemTypeHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}

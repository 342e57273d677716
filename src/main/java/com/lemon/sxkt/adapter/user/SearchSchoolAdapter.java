/*
 * Shows a searchable list of school names and reports the dataList index of a tapped name. Rows
 * come only from data, which stays empty until a filter run from getFilter() replaces it. With an
 * empty key that run copies every dataList entry; otherwise it keeps the case-insensitive
 * substring matches. When nothing matches, one strEmpty row is shown centered and ignores taps.
 * Taps on other rows go through sourceIndex, so the callback gets a dataList index rather than the
 * filtered position.
 */
package com.lemon.sxkt.adapter.user;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lemon.sxkt.R;
import com.lemon.sxkt.interfac.AntiShake;
import com.lemon.sxkt.interfac.BackInterface;
import com.lemon.sxkt.util.CommonUtil;
import com.lemon.sxkt.util.CrashUtils;

import java.util.ArrayList;
import java.util.List;

public class SearchSchoolAdapter extends RecyclerView.Adapter<SearchSchoolAdapter.ViewItemHolder> implements Filterable {
    /**
     * Full, unfiltered names; nothing in this class changes its contents.
     */
    private List<String> dataList;
    /**
     * Rows currently shown, in dataList order; each filter run puts a new list here.
     */
    private ArrayList<String> data;
    /**
     * Text of the single row shown when a search finds nothing; it must be set before filtering,
     * since performFiltering adds the value current at that moment.
     */
    private String strEmpty = "";
    private BackInterface.CallBackInterfaceInt callBackInterfaceInt;

    public void setStrEmpty(String strEmpty) {
        this.strEmpty = strEmpty;
    }

    public void setCallBackInterfaceInt(BackInterface.CallBackInterfaceInt callBackInterfaceInt) {
        this.callBackInterfaceInt = callBackInterfaceInt;
    }

    private Context context;

    public SearchSchoolAdapter(List<String> dataList, Context context) {
        this.dataList = dataList;
        this.context = context;
        this.data = new ArrayList<>();
    }

    @Override
    public ViewItemHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_school_org, viewGroup, false);
        return new ViewItemHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewItemHolder viewItemHolder, final int position) {
        try {
            if (CommonUtil.listIsEmpty(data))
                return;
            viewItemHolder.tvItemTitle.setText(data.get(position).toString().trim());
            // Any entry equal to strEmpty is treated as the placeholder and centered; other names
            // are left-aligned.
            if (!data.get(position).equals(strEmpty))
                viewItemHolder.tvItemTitle.setGravity(Gravity.LEFT);
            else
                viewItemHolder.tvItemTitle.setGravity(Gravity.CENTER);
            viewItemHolder.layoutContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (AntiShake.check(v.getId()))
                        return;
                    // The placeholder row never reaches the callback.
                    if (!data.get(position).equals(strEmpty)) {
                        // e.g. dataList [A, B, C] filtered by "c" gives data [C]; tapping row 0
                        // sends 2.
                        if (callBackInterfaceInt != null)
                            callBackInterfaceInt.backInt(sourceIndex(position));
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            CrashUtils.putCrash(e);
        }
    }

    /**
     * Maps a row of data to its index in dataList. Filtering keeps order, so the n-th equal entry
     * in data is the n-th equal entry in dataList.
     */
    private int sourceIndex(int position) {
        String item = data.get(position);
        // Counts equal entries above this row, e.g. data [X, Y, X] at position 2 gives occurrence
        // 1.
        int occurrence = 0;
        for (int i = 0; i < position; i++) {
            if (data.get(i).equals(item))
                occurrence++;
        }
        for (int i = 0; i < dataList.size(); i++) {
            // The post-decrement compares the count before subtracting: with occurrence 1 the
            // first X is skipped (1 becomes 0) and the second X is returned.
            if (dataList.get(i).equals(item) && occurrence-- == 0)
                return i;
        }
        // Reached when dataList holds fewer than occurrence+1 entries equal to item.
        return -1;
    }

    @Override
    public int getItemCount() {
        try {
            // Stays 0 until a filter run fills data, even when dataList has entries.
            return CommonUtil.listIsEmpty(data) ? 0 : data.size();
        } catch (Exception ignored) {
            return 0;
        }
    }

    @Override
    public Filter getFilter() {
        // performFiltering runs on a background thread and only reads dataList and strEmpty;
        // publishResults runs on the UI thread and is where data is replaced after construction.
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence key) {
                FilterResults filterResults = new FilterResults();
                if (!TextUtils.isEmpty(key)) { // 搜索框有内容时过滤数据
                    List<String> filteredList = new ArrayList<>();
                    // 过滤数据 ，不区分大小写
                    for (String str : dataList) {
                        // Both sides are lower-cased with the default locale, so "Peking" matches
                        // the key "KING".
                        if (str.toLowerCase().contains(key.toString().toLowerCase())) {
                            filteredList.add(str);
                        }
                    }
                    // An empty result becomes the one placeholder row, so the user sees strEmpty
                    // instead of a blank list.
                    if (CommonUtil.listIsEmpty(filteredList))
                        filteredList.add(strEmpty);
                    filterResults.values = filteredList;
                    filterResults.count = filteredList.size();
                } else { // 否则把原始数据赋值给FilterResults
                    // A copy rather than dataList itself, so later filter runs never share a list
                    // with data.
                    List<String> list = new ArrayList<>();
                    for (String str : dataList) {
                        list.add(str);
                    }
                    filterResults.values = list;
                    filterResults.count = list.size();
                }
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                if (filterResults.values != null) {  // 如果过滤的数据不为空，刷新适配器
                    // The cast holds because both branches of performFiltering build an ArrayList.
                    data = (ArrayList<String>) filterResults.values;
                } else {  // 如果过滤的数据为空 ，就恢复原始数据
                    data = (ArrayList<String>) dataList;
                }
                // The whole list is redrawn because a new filter result can change both the size
                // and the content of data.
                notifyDataSetChanged();
            }
        };
    }




    static class ViewItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvItemTitle)
        TextView tvItemTitle;
        @BindView(R.id.layoutContent)
        LinearLayout layoutContent;


        public ViewItemHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }

    }
}

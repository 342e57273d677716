/*
 * Shows a list of strings as item_search_school rows and reports the position of a tapped row to a
 * listener set from outside. onCreateViewHolder inflates the row, and the holder binds it through
 * ButterKnife. onBindViewHolder sets only the trimmed title text and the click listener; it does
 * not touch the icon or divider views. A list that CommonUtil.listIsEmpty judges empty, or a null
 * list, gives zero rows.
 */
package com.lemon.sxkt.adapter.mine.setting;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lemon.sxkt.R;
import com.lemon.sxkt.interfac.AntiShake;
import com.lemon.sxkt.interfac.BackInterface;
import com.lemon.sxkt.util.CommonUtil;
import com.lemon.sxkt.util.CrashUtils;

import java.util.List;

public class SettingProvinceAdapter extends RecyclerView.Adapter<SettingProvinceAdapter.ViewItemHolder> {
    private Context context;
    private List<String> dataList;
    /**
     * Receives the adapter position of a tapped row; taps do nothing while it is null.
     */
    private BackInterface.CallBackInterfaceInt callBackInterfaceInt;

    public void setCallBackInterfaceInt(BackInterface.CallBackInterfaceInt callBackInterfaceInt) {
        this.callBackInterfaceInt = callBackInterfaceInt;
    }

    public SettingProvinceAdapter(List<String> dataList, Context context) {
        this.dataList = dataList;
        this.context = context;
    }

    @Override
    public SettingProvinceAdapter.ViewItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_search_school, parent, false);
        return new SettingProvinceAdapter.ViewItemHolder(view);
    }

    @Override
    public void onBindViewHolder(SettingProvinceAdapter.ViewItemHolder holder, final int position) {
        try {
            // Returns before touching the holder when the list is empty, which matches the zero
            // count that getItemCount reports in that case.
            if (CommonUtil.listIsEmpty(dataList)) {
                return;
            }
            // Calling toString() on a null entry throws NullPointerException, which the catch
            // below prints and passes to CrashUtils; otherwise the text is shown without
            // surrounding whitespace, so "  Abc " appears as "Abc".
            holder.tvItemTitle.setText(dataList.get(position).toString().trim());
            // The position is captured when the row is bound and is sent to callBackInterfaceInt,
            // if set, unless AntiShake.check returns true for the row's view id.
            holder.layoutContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (AntiShake.check(v.getId())) {
                        return;
                    }
                    if (callBackInterfaceInt != null) {
                        callBackInterfaceInt.backInt(position);
                    }
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
            CrashUtils.putCrash(e);
        }
    }

    @Override
    public int getItemCount() {
        try {
            // A null or empty list gives zero rows, and so does any exception, which is swallowed.
            if (!CommonUtil.listIsEmpty(dataList)) {
                return dataList.size();
            }
        } catch (Exception e) {

        }
        return 0;

    }

    /**
     * ButterKnife.bind in the constructor fills these four fields through
     * SettingProvinceAdapter$ViewItemHolder_ViewBinding; a missing id or a wrongly typed view
     * makes construction throw.
     */
    static class ViewItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.imvItemIcon)
        ImageView imvItemIcon;
        @BindView(R.id.tvItemTitle)
        TextView tvItemTitle;
        @BindView(R.id.viewLine)
        View viewLine;
        @BindView(R.id.layoutContent)
        LinearLayout layoutContent;

        public ViewItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}

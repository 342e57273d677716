/*
 * Lists settings entries as item_setting_content rows, each with a title and an optional remark,
 * and passes a tap on a row to a listener along with the view id and the position. Rows are
 * created in onCreateViewHolder and filled in onBindViewHolder from the IconTitleModel at that
 * position. They are counted from the same list reference the caller passed in.
 */
package com.lemon.sxkt.adapter.mine.setting;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lemon.sxkt.R;
import com.lemon.sxkt.bean.comm.IconTitleModel;
import com.lemon.sxkt.interfac.AntiShake;
import com.lemon.sxkt.interfac.BackInterface;
import com.lemon.sxkt.util.CommonUtil;

import java.util.List;

public class SettingAdapter extends RecyclerView.Adapter<SettingAdapter.ViewHolderTitle> {

    private List<IconTitleModel> data;
    private Context context;

    /**
     * Optional; while it is null, a row tap ends after the AntiShake check with no effect.
     */
    private BackInterface.CallBackInterfaceViewPosition callBackInterfaceViewPosition = null;

    public void setCallBackInterfaceViewPosition(BackInterface.CallBackInterfaceViewPosition callBackInterfaceViewPosition) {
        this.callBackInterfaceViewPosition = callBackInterfaceViewPosition;
    }

    public SettingAdapter(List<IconTitleModel> data, Context context) {
        this.data = data;
        this.context = context;
    }

    @Override
    public ViewHolderTitle onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SettingAdapter.ViewHolderTitle(LayoutInflater.from(context).inflate(R.layout.item_setting_content, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolderTitle holder, final int position) {
        holder.txtTitle.setText(data.get(position).getTitle());
        // When CommonUtil.strIsEmpty judges the content empty, the remark is set to an empty
        // string rather than skipped, so a recycled row does not keep the remark of the entry it
        // showed before.
        if (CommonUtil.strIsEmpty(data.get(position).getContent())) {
            holder.txtContent.setText("");
        } else {
            holder.txtContent.setText(data.get(position).getContent());
        }
        // The listener sits on the whole row container, so the id passed on is the id of
        // layoutContent, and the position is the one captured at bind time.
        holder.lineAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AntiShake.check(v.getId())) {
                    return;
                }
                if (callBackInterfaceViewPosition != null) {
                    callBackInterfaceViewPosition.backViewPosition(v.getId(), position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        try {
            if (null != data) {
                return data.size();
            }
        } catch (Exception e) {

        }
        return 0;
    }

    static class ViewHolderTitle extends RecyclerView.ViewHolder {
        @BindView(R.id.tvItemTitle)
        TextView txtTitle;
        @BindView(R.id.tvItemRemark)
        TextView txtContent;
        @BindView(R.id.layoutContent)
        LinearLayout lineAll;

        public ViewHolderTitle(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}

/*
 * Shows one image per Boolean flag, choosing a selected or unselected drawable by the flag at each
 * position. The list given to the constructor or setIsSelect is kept by reference and its size is
 * the row count. This class never calls a notify method itself, so whoever changes the list must
 * refresh the adapter. Binding and counting both catch any exception, print it and pass it to
 * CrashUtils instead of letting it reach RecyclerView.
 */
package com.lemon.sxkt.adapter.user;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lemon.sxkt.R;
import com.lemon.sxkt.util.CommonUtil;
import com.lemon.sxkt.util.CrashUtils;

import java.util.ArrayList;
import java.util.List;

public class LoadAdapter extends RecyclerView.Adapter<LoadAdapter.ViewItemHolder> {

    /**
     * One flag per row, e.g. [true, false, false] gives three rows with only the first drawn as
     * selected; the constructor replaces this initial empty list.
     */
    private List<Boolean>isSelect=new ArrayList<>();

    private Context context;

    public LoadAdapter(Context context,List<Boolean>isSelect) {
        this.context = context;
        this.isSelect=isSelect;
    }

    /**
     * Only swaps the reference; visible rows keep their old drawables until the adapter is
     * notified.
     */
    public void setIsSelect(List<Boolean> isSelect) {
        this.isSelect = isSelect;
    }

    @Override
    public ViewItemHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_load_layout, viewGroup, false);
        return new ViewItemHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewItemHolder viewItemHolder, final int position) {
        try {
            // When CommonUtil.listIsEmpty reports the list empty, the row is left as inflated,
            // matching getItemCount's 0 in that case.
            if (CommonUtil.listIsEmpty(isSelect))
                return;
            // true picks shape_load_sel and false picks shape_load_no; a null entry fails on
            // unboxing and ends in the catch below.
            viewItemHolder.imvLoadItem.setImageDrawable(ContextCompat.getDrawable(context,isSelect.get(position)?R.drawable.shape_load_sel: R.drawable.shape_load_no));

        } catch (Exception e) {
            e.printStackTrace();
            CrashUtils.putCrash(e);
        }
    }

    @Override
    public int getItemCount() {
        try {
            return CommonUtil.listIsEmpty(isSelect) ? 0 : isSelect.size();
        } catch (Exception e) {
            e.printStackTrace();
            CrashUtils.putCrash(e);
            return 0;
        }
    }

    static class ViewItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.imvLoadItem)
        ImageView imvLoadItem;


        public ViewItemHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }

    }
}

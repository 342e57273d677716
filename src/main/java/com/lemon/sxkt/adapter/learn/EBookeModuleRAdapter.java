/*
 * Shows e-books as rows in a RecyclerView. Each row shows the book title and either a status label
 * or a hint, depending on whether the book may be opened. Open books show a finished or
 * not-finished status and report their row position to the callback from setCallBackInterface when
 * tapped. Locked books show the hint and ignore taps. After layout, a title that wraps past one
 * line is shrunk to 12sp. setData replaces the list reference, and the caller must notify the
 * adapter for the change to show.
 */
package com.lemon.sxkt.adapter.learn;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lemon.sxkt.R;
import com.lemon.sxkt.bean.main.SourceBean;
import com.lemon.sxkt.interfac.AntiShake;
import com.lemon.sxkt.interfac.BackInterface;
import com.lemon.sxkt.view.text.AutofitTextView;

import java.util.List;

/**
 * 电子书Adapter（模块）
 */
public class EBookeModuleRAdapter extends RecyclerView.Adapter<EBookeModuleRAdapter.ViewSourseHolder> {
    /**
     * May be null, which getItemCount treats as zero rows; held by reference, not copied.
     */
    private List<SourceBean> data;
    private Context mContext;
    /**
     * Gets the row position of a tapped open book; when null, taps do nothing.
     */
    private BackInterface.CallBackInterfaceInt callBackInterfaceInt;

    public void setCallBackInterface(BackInterface.CallBackInterfaceInt callBackInterfaceInt) {
        this.callBackInterfaceInt = callBackInterfaceInt;
    }

    public EBookeModuleRAdapter(List<SourceBean> data, Context context) {
        this.data = data;
        this.mContext = context;
    }

    /**
     * Only swaps the reference; nothing is redrawn until the caller notifies the adapter.
     */
    public void setData(List<SourceBean> list) {
        this.data = list;
    }

    @Override
    public int getItemCount() {
        // A null list gives 0, and any exception while counting is ignored and also yields 0.
        int itemCount = 0;
        try {
            if (data != null) {
                itemCount = data.size();
            } else {
                itemCount = 0;
            }
        } catch (Exception e) {
        }
        return itemCount;
    }


    @Override
    public ViewSourseHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ViewSourseHolder(LayoutInflater.from(mContext).inflate(R.layout.item_ebook_module, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(final ViewSourseHolder sourseHolder, final int position) {
        sourseHolder.tvEBookName.setText(data.get(position).getTitle());
        // allowOpen 1 marks an open book; any other value takes the locked branch below.
        if (data.get(position).getAllowOpen() == 1) {
            sourseHolder.tvEBookHint.setVisibility(View.GONE);
            sourseHolder.tvStatus.setVisibility(View.VISIBLE);
            sourseHolder.tvStatus.setTextColor(ContextCompat.getColor(mContext, R.color.colorOrgSearchBg));

            // isIsFinish true shows the str_integral5 text; false shows str_integral18 in the
            // login1 colour.
            if (data.get(position).isIsFinish()) {
                sourseHolder.tvStatus.setText(mContext.getString(R.string.str_integral5));
                sourseHolder.tvStatus.setTextColor(ContextCompat.getColor(mContext, R.color.colorOrgSearchBg));
            } else {
                sourseHolder.tvStatus.setText(mContext.getString(R.string.str_integral18));
                sourseHolder.tvStatus.setTextColor(ContextCompat.getColor(mContext, R.color.login1));
            }

            //监听
            sourseHolder.tvEBookName.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    sourseHolder.tvEBookName.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    if (sourseHolder.tvEBookName.getLineCount() > 1) {//字体大于1行文本大小12sp
                        sourseHolder.tvEBookName.setTextSize(12);
                    }
                }
            });

            sourseHolder.lineAll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Repeated taps within AntiShake's window are dropped before the callback.
                    if (AntiShake.check(view.getId())) {
                        return;
                    }
                    // position is fixed at bind time, so the callback gets the index this row had
                    // when it was last bound.
                    if (callBackInterfaceInt != null)
                        callBackInterfaceInt.backInt(position);
                }
            });
        } else {
            sourseHolder.tvStatus.setText(data.get(position).getSourceType());
            // Clearing the row listener stops a recycled holder that showed an open book from
            // reporting taps on a locked one.
            sourseHolder.lineAll.setOnClickListener(null);
            sourseHolder.tvEBookHint.setVisibility(View.VISIBLE);
            sourseHolder.tvStatus.setVisibility(View.GONE);
            sourseHolder.tvStatus.setTextColor(ContextCompat.getColor(mContext, R.color.color_test_20));
        }
    }

    /**
     * Holds the views of one e-book row; ButterKnife fills the annotated fields, so each id must
     * exist in item_ebook_module.
     */
    static class ViewSourseHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvEBookName)
        AutofitTextView tvEBookName;
        @BindView(R.id.tv_status)
        TextView tvStatus;
        @BindView(R.id.tvEBookHint)
        TextView tvEBookHint;
        @BindView(R.id.line_state)
        LinearLayout lineState;
        @BindView(R.id.lineAll)
        LinearLayout lineAll;

        public ViewSourseHolder(View view) {
            super(view);
            //绑定ButterKnife
            ButterKnife.bind(this, view);
        }
    }
}

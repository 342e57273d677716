/*
 * Lists the question types of an exam using two kinds of rows, header and content, in one
 * RecyclerView. Each ExamTypeReadBean carries its own RcvViewType, and getItemViewType turns it
 * into an ordinal. onCreateViewHolder picks the matching layout and holder class from that
 * ordinal. onBindViewHolder then chooses which text to fill by checking the holder's class. Header
 * rows show two totals; content rows show a type's name, count and remark.
 */
package com.lemon.sxkt.adapter.exam;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lemon.sxkt.R;
import com.lemon.sxkt.bean.exam.ExamTypeReadBean;
import com.lemon.sxkt.util.CommonUtil;
import com.lemon.sxkt.util.CrashUtils;
import com.lemon.sxkt.util.TextUtils;

import java.util.List;

public class ExamTypeReadAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<ExamTypeReadBean> dataList;

    public ExamTypeReadAdapter(Context context, List<ExamTypeReadBean> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    /**
     * The int view type is the enum ordinal from getItemViewType, so the two sides match as long
     * as both compare ordinal() values.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        if (viewType == ExamTypeReadBean.RcvViewType.TYPE_TOP.ordinal()) {
            viewHolder = new ViewHolderTop(LayoutInflater.from(context).inflate(R.layout.item_exam_type_top, parent, false));
        } else if (viewType == ExamTypeReadBean.RcvViewType.TYPE_CONTENT.ordinal()) {
            viewHolder = new ViewHolderContent(
                    LayoutInflater.from(context).inflate(R.layout.item_test_type_content, parent, false));
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        try {
            if (CommonUtil.listIsEmpty(dataList))
                return;

            // The holder class, not the bean's view type, decides which fields are read. Header
            // beans need the two totals, and content beans need getVoListBean.
            if (holder instanceof ViewHolderTop) {
                ViewHolderTop viewHolderTop = (ViewHolderTop) holder;
                // Builds the header from three string resources around the two counts; for
                // example, totals 50 and 3 give str_exam68 + " 50 " + str_exam69 + "3" +
                // str_exam70, which setNumberTextColor then sets on the title.
                TextUtils.setNumberTextColor(context.getString(R.string.str_exam68) + " " +
                        dataList.get(position).getItemTotalCount() + " " +
                        context.getString(R.string.str_exam69) + dataList.get(position).getItemTypeTotalCount() + context.getString(R.string.str_exam70), viewHolderTop.tvExamTypeTitle);
            } else if (holder instanceof ViewHolderContent) {
                ViewHolderContent viewHolderContent = (ViewHolderContent) holder;
                // The title is the type name, str_exam71, the count padded with spaces, then
                // str_exam72; the remark is set as plain text.
                TextUtils.setNumberTextColor(dataList.get(position).getVoListBean().getTypeName() + context.getString(R.string.str_exam71) + " "
                        + dataList.get(position).getVoListBean().getTypeCount() + " " + context.getString(R.string.str_exam72), viewHolderContent.tvTestTitle);
                viewHolderContent.tvTestContent.setText(dataList.get(position).getVoListBean().getRemark());
            }
        } catch (Exception e) {
            e.printStackTrace();
            CrashUtils.putCrash(e);
        }
    }

    @Override
    public int getItemCount() {
        try {
            if (!CommonUtil.listIsEmpty(dataList))
                return dataList.size();
        } catch (Exception e) {
            e.printStackTrace();
            CrashUtils.putCrash(e);
        }
        return 0;
    }

    /**
     * RecyclerView calls this only for positions below the count getItemCount reported, so the
     * list is non-empty here; the ordinal returned is what onCreateViewHolder receives.
     */
    @Override
    public int getItemViewType(int position) {
        return dataList.get(position).getRcvViewType().ordinal();
    }

    static class ViewHolderTop extends RecyclerView.ViewHolder {

        @BindView(R.id.tvExamTypeTitle)
        TextView tvExamTypeTitle;

        public ViewHolderTop(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    static class ViewHolderContent extends RecyclerView.ViewHolder {

        @BindView(R.id.tvTestTitle)
        TextView tvTestTitle;

        @BindView(R.id.tvTestContent)
        TextView tvTestContent;

        public ViewHolderContent(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}

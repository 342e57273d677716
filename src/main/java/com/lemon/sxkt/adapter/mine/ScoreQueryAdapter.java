/*
 * Fills a score table list whose rows are either a header or a course entry, chosen by the ordinal
 * of each TermScoreBean's type. getItemViewType returns that ordinal, onCreateViewHolder inflates
 * the matching layout, and onBindViewHolder fills course rows with the name, exam, peacetime and
 * final scores and a status text taken from the isFinish code. The isShowPeaceTime flag shows or
 * hides the peacetime column on both kinds of row. A tap on a row's rules area reports the row
 * position through the callback given to setInterfaceInt.
 */
package com.lemon.sxkt.adapter.mine;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lemon.sxkt.R;
import com.lemon.sxkt.bean.mine.TermScoreBean;
import com.lemon.sxkt.interfac.AntiShake;
import com.lemon.sxkt.interfac.BackInterface;
import com.lemon.sxkt.util.CommonUtil;
import com.lemon.sxkt.util.CrashUtils;

import java.util.List;

public class ScoreQueryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private List<TermScoreBean> dataList;
    /**
     * Read only at bind time, so changing it affects only rows bound afterwards.
     */
    private boolean isShowPeaceTime = false;//不显示平时分
    /**
     * Optional; when it is null, taps on the rules area do nothing.
     */
    private BackInterface.CallBackInterfaceInt interfaceInt;

    public ScoreQueryAdapter(Context mContext, List<TermScoreBean> dataList) {
        this.mContext = mContext;
        this.dataList = dataList;
    }

    public void setInterfaceInt(BackInterface.CallBackInterfaceInt interfaceInt) {
        this.interfaceInt = interfaceInt;
    }

    public void setShowPeaceTime(boolean isShowPeaceTime) {
        this.isShowPeaceTime = isShowPeaceTime;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        RecyclerView.ViewHolder holder = null;
        View view = null;
        // viewType is an RcvViewType ordinal, the same value getItemViewType returns.
        if (viewType == TermScoreBean.RcvViewType.TYPE_TOP.ordinal()) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_score_query_term_layout, viewGroup, false);
            holder = new ViewTopHolder(view);
        } else if (viewType == TermScoreBean.RcvViewType.TYPE_ITEM.ordinal()) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_score_query_layout, viewGroup, false);
            holder = new ViewHolder(view);
        }
        return holder;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        try {
            // When CommonUtil reports the list empty, binding stops before any view is touched.
            if (CommonUtil.listIsEmpty(dataList)) {
                return;
            }
            if (holder instanceof ViewTopHolder) {
                ViewTopHolder viewHolder = (ViewTopHolder) holder;
                viewHolder.layoutPeaceTime.setVisibility(isShowPeaceTime ? View.VISIBLE : View.GONE);//平时分
            } else if (holder instanceof ViewHolder) {
                ViewHolder viewHolder = (ViewHolder) holder;
                viewHolder.layoutPeaceTime.setVisibility(isShowPeaceTime ? View.VISIBLE : View.GONE);//平时分
                // A peacetime percent equal to the string "0" shows a dash instead of the
                // peacetime score. Any other value, including null, shows the score.
                if (TextUtils.equals(dataList.get(position).getPeacetimePercent(), "0")) {
                    viewHolder.tvScorePeaceTime.setText("-");
                } else {
                    viewHolder.tvScorePeaceTime.setText(dataList.get(position).getPeacetimeScore());
                }
                viewHolder.tvScoreName.setText(dataList.get(position).getCourseName());//课程名称
                viewHolder.tvScoreExam.setText(dataList.get(position).getExamScore());//考试分数
                viewHolder.tvScoreFinal.setText(dataList.get(position).getScore());//综合成绩
                //是否结束学习 int 0 未开始 1 进行中  2  学习计划已结束  3 考试已结束
                switch (dataList.get(position).getIsFinish()) {
                    case 0://未开始
                        viewHolder.tvScoreState.setText(mContext.getString(R.string.str_Adapter36));//未开始
                        break;
                    case 1://进行中
                        viewHolder.tvScoreState.setText(mContext.getString(R.string.str_Adapter37));//进行中
                        break;
                    case 2://学习计划已结束
                        viewHolder.tvScoreState.setText("-");//-
                        break;
                    case 3://考试已结束
                        viewHolder.tvScoreState.setText(mContext.getString(R.string.str_Adapter35));//考试已结束
                        break;
                    // Codes outside 0 to 3 set no status text, so a recycled row keeps the text it
                    // showed before.
                    default:
                        break;
                }
                // This check runs after the scores are set, so an isPass of -1 overrides all three
                // score cells with a dash, whatever the peacetime rule chose.
                if (dataList.get(position).getIsPass() == -1) {//所有都是-
                    viewHolder.tvScoreFinal.setText("-");
                    viewHolder.tvScorePeaceTime.setText("-");
                    viewHolder.tvScoreExam.setText("-");
                }

                // Background alternates by position parity: positions 0, 2 and 4 get
                // colorScoreItem2, and 1, 3 and 5 get colorScoreItem3. A header row counts toward
                // the parity.
                if (position % 2 == 0) {
                    viewHolder.layoutAll.setBackgroundColor(ContextCompat.getColor(mContext, R.color.colorScoreItem2));
                } else {
                    viewHolder.layoutAll.setBackgroundColor(ContextCompat.getColor(mContext, R.color.colorScoreItem3));
                }
                // The listener is replaced on every bind and reports the position this row was
                // bound at.
                viewHolder.layoutScoreRules.setOnClickListener(view -> {
                    // When AntiShake.check returns true for this view id, the click is dropped.
                    if (AntiShake.check(view.getId())) {   //判断是否多次点击
                        return;
                    }
                    if (interfaceInt != null) {
                        interfaceInt.backInt(position);
                    }
                });
            }
        } catch (Exception e) {
            // Any exception during binding is printed and handed to CrashUtils instead of
            // propagating, which can leave the row partly filled.
            e.printStackTrace();
            CrashUtils.putCrash(e);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The ordinal returned here is compared against TYPE_TOP and TYPE_ITEM in
        // onCreateViewHolder.
        return dataList.get(position).getType().ordinal();
    }

    @Override
    public int getItemCount() {
        // Stays 0 when the list is reported empty or the check throws.
        int sum = 0;
        try {
            if (!CommonUtil.listIsEmpty(dataList)) {
                sum = dataList.size();
            }
        } catch (Exception e) {
        }
        return sum;
    }

    /**
     * Holder for a course row; ButterKnife.bind fills its fields from the matching ids.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvScoreName)
        TextView tvScoreName;
        @BindView(R.id.tvScoreState)
        TextView tvScoreState;
        @BindView(R.id.tvScoreExam)
        TextView tvScoreExam;
        @BindView(R.id.tvScoreFinal)
        TextView tvScoreFinal;
        @BindView(R.id.layoutAll)
        LinearLayout layoutAll;
        @BindView(R.id.layoutPeaceTime)
        LinearLayout layoutPeaceTime;
        @BindView(R.id.tvScorePeaceTime)
        TextView tvScorePeaceTime;
        @BindView(R.id.layoutScoreRules)
        LinearLayout layoutScoreRules;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Header row holder. It only needs the peacetime container so that it follows isShowPeaceTime.
     */
    static class ViewTopHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.layoutPeaceTime)
        LinearLayout layoutPeaceTime;

        public ViewTopHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}

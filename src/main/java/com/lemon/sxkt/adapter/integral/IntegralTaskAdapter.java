/*
 * Shows a list of points tasks. Each row shows the task name, the points it gives, a hint, an
 * optional progress bar, and an action button. Binding reads the row's task bean and picks between
 * two layouts for the progress area and two states for the button. Pressing the button on a
 * pending task passes the row position to the callback set through setBackView; finished tasks
 * have no click handler. Exceptions during bind or count are printed and passed to CrashUtils, so
 * a failing row stays partly filled instead of crashing the list.
 */
package com.lemon.sxkt.adapter.integral;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.lemon.sxkt.R;
import com.lemon.sxkt.bean.me.IntegralTaskBean;
import com.lemon.sxkt.interfac.AntiShake;
import com.lemon.sxkt.interfac.BackInterface;
import com.lemon.sxkt.util.CommonUtil;
import com.lemon.sxkt.util.CrashUtils;

import java.util.List;

/**
 * 积分任务
 */
public class IntegralTaskAdapter extends RecyclerView.Adapter<IntegralTaskAdapter.ViewItemHolder> {

    /**
     * Kept by reference; changes to it show only after the adapter is notified.
     */
    private List<IntegralTaskBean> dataList;
    private Context context;
    //回调
    private BackInterface.CallBackInterfaceInt backView;

    /**
     * Can be set before or after binding, because the click listener reads the field when clicked,
     * not when bound.
     */
    public void setBackView(BackInterface.CallBackInterfaceInt backView) {
        this.backView = backView;
    }

    public IntegralTaskAdapter(List<IntegralTaskBean> dataList, Context context) {
        this.dataList = dataList;
        this.context = context;
    }

    @Override
    public ViewItemHolder onCreateViewHolder(ViewGroup parent, int i) {
        return new ViewItemHolder(LayoutInflater.from(context).inflate(R.layout.item_integral_task, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewItemHolder holder, final int position) {
        try {
            holder.tvName.setText(dataList.get(position).getPointName());
            // For pointNum 5 the text is "+5 " followed by the str_integral1 string.
            holder.tvIntegral.setText("+" + dataList.get(position).getPointNum() + " " + context.getString(R.string.str_integral1));
            holder.tvHint.setText(dataList.get(position).getRemark());

            //进度条
            if (dataList.get(position).getMaxPoint() == -1) {
                // A maxPoint of -1 means no progress is tracked, so the bar and the count row are
                // both hidden; any other value shows them.
                holder.reyProgressBar.setVisibility(View.GONE);
                holder.lineProgress.setVisibility(View.GONE);
            } else {
                holder.reyProgressBar.setVisibility(View.VISIBLE);
                holder.lineProgress.setVisibility(View.VISIBLE);
                holder.progressBar.setMax(dataList.get(position).getMaxPoint());
                // For maxPoint 10 and donePoint 4 the bar is filled 4 of 10 and the labels read
                // "4" and "10".
                holder.progressBar.setProgress(dataList.get(position).getDonePoint());
                holder.tvProgressNum.setText(String.valueOf(dataList.get(position).getDonePoint()));//当前积分
                holder.tvProgressAllNum.setText(String.valueOf(dataList.get(position).getMaxPoint()));//最大积分
            }
            //是否完成
            if (dataList.get(position).getIsDone() == 0) {//待完成
                // isDone 0 is the pending state with an active button; every other value is
                // treated as done.
                holder.btnComplete.setText(context.getString(R.string.str_integral4));
                holder.btnComplete.setTextColor(ContextCompat.getColor(context, R.color.color_integral_3));
                holder.btnComplete.setBackgroundResource(R.drawable.shape_integral_3);
                holder.btnComplete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Repeated taps within AntiShake's window are ignored.
                        if (AntiShake.check(view.getId())) {//判断是否多次点击
                            return;
                        }
                        // position is captured when the row is bound, so the callback gets the
                        // index the row had at that bind.
                        if (backView != null) backView.backInt(position);
                    }
                });
            } else {
                holder.btnComplete.setText(context.getString(R.string.str_integral5));
                holder.btnComplete.setTextColor(ContextCompat.getColor(context, R.color.color_integral_2));
                holder.btnComplete.setBackgroundResource(R.drawable.shape_integral_2);
                // Clearing the listener matters because holders are recycled: without it a done
                // row could keep a pending row's click handler.
                holder.btnComplete.setOnClickListener(null);
            }
        } catch (Exception e) {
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

    /**
     * Holds the views of one task row; ButterKnife fills the annotated fields, so each id must
     * exist in item_integral_task.
     */
    static class ViewItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_integral)
        TextView tvIntegral;
        @BindView(R.id.progress_bar)
        RoundCornerProgressBar progressBar;
        @BindView(R.id.reyProgressBar)
        RelativeLayout reyProgressBar;
        @BindView(R.id.tv_progress_num)
        TextView tvProgressNum;
        @BindView(R.id.tv_progressAll_num)
        TextView tvProgressAllNum;
        @BindView(R.id.lineProgress)
        LinearLayout lineProgress;
        @BindView(R.id.tv_hint)
        TextView tvHint;
        @BindView(R.id.btn_complete)
        Button btnComplete;

        public ViewItemHolder(View itemView) {
            super(itemView);

            //绑定ButterKnife
            ButterKnife.bind(this, itemView);
        }
    }
}

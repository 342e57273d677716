/*
 * Fills a RecyclerView with one `item_exam_module` row per `ExamModel`: title, dates, duration,
 * remaining attempts, score or status remark, energy cost, start label and an optional resubmit
 * button. Each title is prefixed with the course name from `coursesModel`, so `setCoursesModel`
 * has to be called before the first bind. Clicking a row reports its position through
 * `callBackInterfaceInt`, and the resubmit button reports it through `callSubmit`. Both callbacks
 * are optional, and a null one silently ignores clicks.
 */
package com.lemon.sxkt.adapter.learn;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lemon.sxkt.R;
import com.lemon.sxkt.bean.exercise.ExamModel;
import com.lemon.sxkt.bean.learn.CoursesModel;
import com.lemon.sxkt.interfac.AntiShake;
import com.lemon.sxkt.interfac.BackInterface;
import com.lemon.sxkt.rx.RxBind;
import com.lemon.sxkt.tag.MySPUtilsName;
import com.lemon.sxkt.util.CommonUtil;

import java.util.List;

public class ExamModuleRAdapter extends RecyclerView.Adapter<ExamModuleRAdapter.ItemViewHolder> {

    /**
     * The rows to show. It may be null, in which case the list is empty.
     */
    private List<ExamModel> data;
    private Context mContext;


    /**
     * Receives the adapter position when a whole row is clicked.
     */
    private BackInterface.CallBackInterfaceInt callBackInterfaceInt;

    public CoursesModel getCoursesModel() {
        return coursesModel;
    }

    public void setCoursesModel(CoursesModel coursesModel) {
        this.coursesModel = coursesModel;
    }

    /**
     * Receives the adapter position when a row's resubmit button is clicked.
     */
    private BackInterface.CallBackInterfaceInt callSubmit;

    public void setCallBackInterface(BackInterface.CallBackInterfaceInt callBackInterfaceInt) {
        this.callBackInterfaceInt = callBackInterfaceInt;
    }

    /**
     * 重新提交的点击
     */
    public void setCallSubmit(BackInterface.CallBackInterfaceInt callSubmit) {
        this.callSubmit = callSubmit;
    }

    public ExamModuleRAdapter(List<ExamModel> data, Context mContext) {
        this.data = data;
        this.mContext = mContext;
    }

    public void setData(List<ExamModel> data) {
        // Only swaps the list reference. This method makes no notify call, so rows already on
        // screen change only after the caller triggers a refresh.
        this.data = data;
    }

    @Override
    public int getItemCount() {
        // A null list, or any exception while reading its size, gives a count of 0.
        try {
            if (data != null) {
                return data.size();
            }
        } catch (Exception e) {

        }
        return 0;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates against `parent` with attachToRoot false, so the row gets the parent's layout
        // params while RecyclerView does the attaching itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_exam_module, parent, false);
        return new ItemViewHolder(view);
    }

    /**
     * Read on every bind at the next line without a null check, so it must be set before rows are
     * bound.
     */
    private CoursesModel coursesModel;
    @Override
    public void onBindViewHolder(ItemViewHolder holder, final int position) {
        // The title is course name + exam name + one trailing space. For example, course "Math"
        // and exam "Final" give "MathFinal ".
        holder.tvExamName.setText(coursesModel.getCourseName()+data.get(position).getExamName()+" ");
        if (CommonUtil.strIsEmpty(data.get(position).getTimeRemark())) {
            // An empty time remark both clears and hides the first time line, so a recycled row
            // shows no stale text.
            holder.tvExamTime1.setText("");
            holder.tvExamTime1.setVisibility(View.GONE);
        } else {
            holder.tvExamTime1.setVisibility(View.VISIBLE);
            holder.tvExamTime1.setText(data.get(position).getTimeRemark());
        }

        //首先判断BeginData
        if(CommonUtil.strIsEmpty(data.get(position).getBeginDate()) && CommonUtil.strIsEmpty(data.get(position).getEndDate())){
            // With both dates empty the second time line is blank. With only one date, that date
            // is shown alone. With both, the text is begin + "~" + end, e.g. "A~B".
            holder.tvExamTime2.setText("");
        }else if(CommonUtil.strIsEmpty(data.get(position).getBeginDate()) && !CommonUtil.strIsEmpty(data.get(position).getEndDate())){
            holder.tvExamTime2.setText(data.get(position).getEndDate());
        }else if(!CommonUtil.strIsEmpty(data.get(position).getBeginDate()) && CommonUtil.strIsEmpty(data.get(position).getEndDate())){
            holder.tvExamTime2.setText(data.get(position).getBeginDate());
        } else {
            holder.tvExamTime2.setText(data.get(position).getBeginDate() + "~" + data.get(position).getEndDate());
        }
        // Duration text is a prefix string, then the minute count, then a suffix string, all read
        // from resources.
        holder.tvExamTimeLen.setText(mContext.getResources().getString(R.string.course_exam_tlong) + data.get(position).getMinutes() + mContext.getString(R.string.str_learn26));
        // A zero score rendered as "0.0" is shown as "0". Any other text, such as "90.0", is shown
        // unchanged.
        String score = String.valueOf(data.get(position).getFinalScore());
        if (score.equals("0.0")) {
            score = "0";
        }
        // A remaining-attempt value of -1 hides the attempts line; any other value, including 0,
        // is displayed.
        if (data.get(position).getRestExamTime() != -1) {
            holder.tvExamTimes.setVisibility(View.VISIBLE);
            holder.tvExamTimes.setText(mContext.getString(R.string.str_learn27) + data.get(position).getRestExamTime());
        } else {
            holder.tvExamTimes.setVisibility(View.GONE);
        }
        try {
            // The energy cost is shown only when the stored vip type is not 1 and the stored
            // isShowEnergy flag is true. A stored value of another type makes a cast throw. That
            // exception is caught and printed, so the rest of the row still binds.
            int userVipType = (int) MySPUtilsName.getSP("user_vip_type", 0);
            if (userVipType != 1) {
                boolean isShowEnergy = (boolean) MySPUtilsName.getSP("isShowEnergy", false);
                if(isShowEnergy) {
                    holder.tvEnergy.setText(String.valueOf(data.get(position).getUseEnergyNum()));
                    holder.layoutUseEnergy.setVisibility(View.VISIBLE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        holder.tvExamFinalScore.setText(score);

        // `TextUtils.equals` tolerates null. A result of "1" colours the score `main5`, and
        // anything else, including null, colours it `main6`.
        if (TextUtils.equals(data.get(position).getExamResult(), "1")) {
            holder.tvExamFinalScore.setTextColor(ContextCompat.getColor(mContext, R.color.main5));
        } else {
            holder.tvExamFinalScore.setTextColor(ContextCompat.getColor(mContext, R.color.main6));
        }
        if (data.get(position).is_isShowExamScore()) {
            // Exactly one of the score block and the status remark is visible for a row.
            holder.lineScore.setVisibility(View.VISIBLE);
            holder.tvState.setVisibility(View.GONE);
        } else {
            holder.lineScore.setVisibility(View.GONE);
            holder.tvState.setVisibility(View.VISIBLE);
            holder.tvState.setText(data.get(position).getRemark());
        }
        if (data.get(position).isFormal()) {
            // Formal and non-formal exams get different start-button labels from resources.
            holder.tvExamStart.setText(mContext.getString(R.string.str_learn29));
        } else {
            holder.tvExamStart.setText(mContext.getString(R.string.str_learn30));
        }

        // A new listener replaces the old one on every bind, capturing the `position` passed to
        // this bind.
        holder.lineAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When `AntiShake.check` returns true for this view's id, the click is dropped.
                if (AntiShake.check(view.getId())) return;
                if (callBackInterfaceInt != null) {
                    callBackInterfaceInt.backInt(position);
                }
            }
        });

        // The resubmit button is shown only when the row's model asks for it. Its handler is still
        // attached below either way.
        holder.reySubmit.setVisibility(data.get(position).is_isShowSubmitExamButton() ? View.VISIBLE:View.GONE);

        // `RxBind.rxViewBindSingClick` attaches the resubmit handler, which forwards the position
        // captured at bind time to `callSubmit`.
        RxBind.rxViewBindSingClick(holder.reySubmit, new BackInterface.CallBackInterface() {
            @Override
            public void callBackFunction() {
                if (callSubmit != null) {
                    callSubmit.backInt(position);
                }
            }
        });
    }

    /**
     * The fields are package-private so that the generated binding class can assign them. They are
     * null until the constructor's bind call has run.
     */
    static class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvExamName)
        TextView tvExamName;
        @BindView(R.id.tvExamScoreTotal)
        TextView tvExamScoreTotal;
        @BindView(R.id.tvExamTime1)
        TextView tvExamTime1;
        @BindView(R.id.tvExamTime2)
        TextView tvExamTime2;
        @BindView(R.id.tvExamTimes)
        TextView tvExamTimes;
        @BindView(R.id.tvExamTimeLen)
        TextView tvExamTimeLen;
        @BindView(R.id.tv_state)
        TextView tvState;
        @BindView(R.id.tvExamFinalScore)
        TextView tvExamFinalScore;
        @BindView(R.id.lineScore)
        LinearLayout lineScore;
        @BindView(R.id.imvUseEnergy)
        ImageView imvUseEnergy;
        @BindView(R.id.tv_energy)
        TextView tvEnergy;
        @BindView(R.id.layoutUseEnergy)
        LinearLayout layoutUseEnergy;
        @BindView(R.id.tvExamStart)
        TextView tvExamStart;
        @BindView(R.id.lineAll)
        LinearLayout lineAll;
        @BindView(R.id.tv_resubmit)
        TextView tvResubmit;

        @BindView(R.id.rey_submit)
        RelativeLayout reySubmit;

        public ItemViewHolder(View itemView) {
            super(itemView);
            // Fills every annotated field from `itemView` through the matching binding class. The
            // returned unbinder is discarded here, so the views are never unbound from this code.
            ButterKnife.bind(this, itemView);
        }
    }
}

/*
 * Fills a RecyclerView list of exams for one course. Each row shows the exam name, score lines, a
 * status hint, an optional energy cost and two buttons. onBindViewHolder reads the ExamModel at
 * the position and picks texts, colors and enabled flags from the pair of exam status and status
 * strings. It also wires click listeners that hand the position to callbacks the host registers.
 * The CoursesModel must be set before any bind. setData replaces the list without notifying the
 * adapter, so the caller has to trigger a refresh.
 */
package com.lemon.sxkt.adapter.learn;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lemon.sxkt.R;
import com.lemon.sxkt.bean.exercise.ExamModel;
import com.lemon.sxkt.bean.learn.CoursesModel;
import com.lemon.sxkt.interfac.AntiShake;
import com.lemon.sxkt.interfac.BackInterface;
import com.lemon.sxkt.tag.MySPUtilsName;
import com.lemon.sxkt.util.StringUtils;

import java.util.List;

public class ExerciseModuleMuxRAdapter extends RecyclerView.Adapter<ExerciseModuleMuxRAdapter.ViewHolderList> {
    private List<ExamModel> data;
    private Context mContext;
    private String remark = "";
    private CoursesModel coursesModel;
    /**
     * Receives the row position when the last-result button qualifies. It may stay null, in which
     * case those clicks do nothing.
     */
    private BackInterface.CallBackInterfaceView callBackInterfaceView;
    /**
     * Receives the position, and whether the row is in the scored state, when the start button is
     * tapped.
     */
    private BackInterface.CallBackIntBoolean callBackInterfaceInt;

    public ExerciseModuleMuxRAdapter(List<ExamModel> data, Context mContext) {
        this.data = data;
        this.mContext = mContext;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public CoursesModel getCoursesModel() {
        return coursesModel;
    }

    public void setCoursesModel(CoursesModel coursesModel) {
        this.coursesModel = coursesModel;
    }

    public void setCallBackInterfaceView(BackInterface.CallBackInterfaceView callBackInterfaceView) {
        this.callBackInterfaceView = callBackInterfaceView;
    }

    public void setCallBackInterfaceInt(BackInterface.CallBackIntBoolean callBackInterfaceInt) {
        this.callBackInterfaceInt = callBackInterfaceInt;
    }

    public void setData(List<ExamModel> data) {
        this.data = data;
    }

    @NonNull
    @Override
    public ExerciseModuleMuxRAdapter.ViewHolderList onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_exercise_module, viewGroup, false);
        return new ExerciseModuleMuxRAdapter.ViewHolderList(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ExerciseModuleMuxRAdapter.ViewHolderList holderList, final int position) {
        // coursesModel is read without a null check, so setCoursesModel must run before the first
        // bind.
        holderList.tvExamName.setText(coursesModel.getCourseName() + " " + data.get(position).getExamName());
        holderList.tvExeFinalScore.setText(StringUtils.clearnZero(data.get(position).getExamTopScore()) + mContext.getString(R.string.str_Adapter5));
        holderList.tvExeFinalScore.setTextColor(ContextCompat.getColor(mContext, R.color.main6));
        holderList.tvExamScoreTotal.setText(mContext.getString(R.string.str_Adapter7) + " " + data.get(position).getTotalScore() + " " + mContext.getString(R.string.str_Adapter5));
        // Reset to the default start label on every bind, because the holder may be recycled from
        // a row that showed the other label.
        holderList.tvExeStart.setText(mContext.getString(R.string.str_test3));

        String hintStr = "";
        boolean isShowFinalScore;

        // Branches on the exam status string, which must not be null because a switch on a String
        // dereferences it. Inside each case the status field refines the choice. Only case 2 shows
        // the final score, and cases 1 and 3 disable both buttons.
        switch (data.get(position).getExamStatus()) {
            case "0":
                // Example: exam status 0 with status 2 gets the str_Adapter8 hint in main6 and the
                // str_test3 label. Any other status gets str_Adapter9 in main5 and the str_test4
                // label.
                if (TextUtils.equals(data.get(position).getStatus(), "2")) {
                    hintStr = mContext.getString(R.string.str_Adapter8);
                    holderList.tvExeState.setTextColor(ContextCompat.getColor(mContext, R.color.main6));
                    holderList.tvExeStart.setText(mContext.getString(R.string.str_test3));
                    holderList.tvExeStart.setEnabled(true);
                    holderList.tvExeLastResult.setEnabled(false);
                } else {
                    hintStr = mContext.getString(R.string.str_Adapter9);
                    holderList.tvExeState.setTextColor(ContextCompat.getColor(mContext, R.color.main5));
                    holderList.tvExeStart.setText(mContext.getString(R.string.str_test4));
                    holderList.tvExeStart.setEnabled(true);
                    holderList.tvExeLastResult.setEnabled(false);
                }
                isShowFinalScore = false;
                break;
            case "1":
                hintStr = mContext.getString(R.string.str_Adapter10);
                holderList.tvExeState.setTextColor(ContextCompat.getColor(mContext, R.color.colorTestAnsCardNo));
                holderList.tvExeStart.setEnabled(false);
                holderList.tvExeLastResult.setEnabled(false);
                isShowFinalScore = false;
                break;
            // Status 0 or 1 enables the last-result button, with a main6 or main5 tint
            // respectively. Any other status leaves the hint empty and keeps that button disabled.
            case "2":
                if (TextUtils.equals(data.get(position).getStatus(), "0")) {
                    hintStr = mContext.getString(R.string.str_Adapter11);
                    holderList.tvExeState.setTextColor(ContextCompat.getColor(mContext, R.color.main6));
                    holderList.tvExeFinalScore.setTextColor(ContextCompat.getColor(mContext, R.color.main6));
                    holderList.tvExeStart.setEnabled(true);
                    holderList.tvExeLastResult.setEnabled(true);
                } else if (TextUtils.equals(data.get(position).getStatus(), "1")) {
                    hintStr = mContext.getString(R.string.str_Adapter12);
                    holderList.tvExeState.setTextColor(ContextCompat.getColor(mContext, R.color.main5));
                    holderList.tvExeFinalScore.setTextColor(ContextCompat.getColor(mContext, R.color.main5));
                    holderList.tvExeStart.setEnabled(true);
                    holderList.tvExeLastResult.setEnabled(true);
                } else {
                    holderList.tvExeState.setTextColor(ContextCompat.getColor(mContext, R.color.main5));
                    holderList.tvExeFinalScore.setTextColor(ContextCompat.getColor(mContext, R.color.main5));
                    holderList.tvExeStart.setEnabled(true);
                    holderList.tvExeLastResult.setEnabled(false);
                }
                isShowFinalScore = true;
                break;
            case "3":
                hintStr = mContext.getString(R.string.str_Adapter10);
                holderList.tvExeState.setTextColor(ContextCompat.getColor(mContext, R.color.main6));
                holderList.tvExeStart.setEnabled(false);
                holderList.tvExeLastResult.setEnabled(false);
                isShowFinalScore = false;
                break;
            // An unlisted exam status leaves the hint empty and does not touch the colors or
            // enabled flags set by a previous bind.
            default:
                isShowFinalScore = false;
                break;
        }

        // The energy cost appears only when the stored user_vip_type is not 1 and the isShowEnergy
        // preference is true. This method never hides the energy layout.
        int userVflag = (int) MySPUtilsName.getSP("user_vip_type", 0);
        if (userVflag != 1) {

            boolean isShowEnergy = (boolean) MySPUtilsName.getSP("isShowEnergy", false);
            if (isShowEnergy) {
                holderList.tvEnergy.setText(data.get(position).getUseEnergyNum()+"");
                holderList.layoutUseEnergy.setVisibility(View.VISIBLE);
            }
        }


        //状态
        holderList.tvExeState.setText(hintStr.toString().trim());

        // Scored rows show the current score line and the str_Adapter15 button text. Other rows
        // hide that line and use str_Adapter40 in the auxiliary hint color.
        if (isShowFinalScore) {
            holderList.tvExeNowScore.setVisibility(View.VISIBLE);
            holderList.tvExeNowScore.setText(mContext.getString(R.string.str_Adapter39) + "  " + StringUtils.clearnZero(data.get(position).getFinalScoreNew()) + mContext.getString(R.string.str_Adapter5));
            holderList.tvExeLastResult.setText(mContext.getString(R.string.str_Adapter15));
            holderList.tvExeLastResult.setTextColor(ContextCompat.getColor(mContext, R.color.login1));
        } else {
            holderList.tvExeNowScore.setVisibility(View.GONE);
            holderList.tvExeLastResult.setText(mContext.getString(R.string.str_Adapter40));
            holderList.tvExeLastResult.setTextColor(ContextCompat.getColor(mContext, R.color.colorAuxiliaryHintText));
        }

        //名称
        holderList.tvExamName.setTextSize(TypedValue.COMPLEX_UNIT_PX, holderList.defaultNameSize);
        //动态监听行数
        holderList.tvExamName.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                holderList.tvExamName.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                //判断行数
                int lineCount = holderList.tvExamName.getLineCount();
                if (lineCount > 1) {
                    // A name that wraps, for example to 2 lines, drops to 12 scaled pixels through
                    // the float setTextSize overload.
                    holderList.tvExamName.setTextSize(12L);
                }
            }
        });

        // Copied to a final local so that both anonymous listeners can capture it.
        final boolean isShow = isShowFinalScore;
        holderList.tvExeLastResult.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Skips the click when AntiShake.check reports it for this view id.
                if (AntiShake.check(v.getId())) return;

                if (null != callBackInterfaceView) {
                    if (isShow) {
                        // Opens the result only for a scored row that has a submit date and an
                        // exam time other than the string 0.
                        if (!TextUtils.isEmpty(data.get(position).getSSubmitDate()) &&
                                !TextUtils.equals(data.get(position).getSExamTime(), "0")) {
                            callBackInterfaceView.backView(position);
                        }
                    }
                }
            }
        });

        // Both listeners capture the bind-time position, so any data change must be followed by a
        // rebind for the index to stay correct.
        holderList.tvExeStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (AntiShake.check(v.getId())) return;

                if (null != callBackInterfaceInt) {
                    callBackInterfaceInt.callBack(position, isShow);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Returns 0 for a null list, and also when size throws, because the exception is
        // swallowed.
        try {
            if (null != data) {
                return data.size();
            }
        } catch (Exception e) {

        }
        return 0;
    }

    /**
     * Holds the row views bound by ButterKnife in the constructor, plus the original name text
     * size used to undo the shrink in onBindViewHolder.
     */
    static class ViewHolderList extends RecyclerView.ViewHolder {

        @BindView(R.id.tvExamName)
        TextView tvExamName;
        @BindView(R.id.tvExamScoreTotal)
        TextView tvExamScoreTotal;
        @BindView(R.id.tvExeFinalScore)
        TextView tvExeFinalScore;
        @BindView(R.id.tvExeState)
        TextView tvExeState;
        @BindView(R.id.tvExeNowScore)
        TextView tvExeNowScore;
        @BindView(R.id.tvExeLastResult)
        TextView tvExeLastResult;
        @BindView(R.id.imvUseEnergy)
        ImageView imvUseEnergy;
        @BindView(R.id.tv_energy)
        TextView tvEnergy;
        @BindView(R.id.layoutUseEnergy)
        LinearLayout layoutUseEnergy;
        @BindView(R.id.tvExeStart)
        TextView tvExeStart;
        @BindView(R.id.lineAll)
        LinearLayout lineAll;
        float defaultNameSize;

        public ViewHolderList(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // getTextSize returns pixels, which matches the COMPLEX_UNIT_PX reset on bind. It is
            // read here, before any bind can shrink it.
            defaultNameSize = tvExamName.getTextSize();
        }
    }
}

/*
 * Centred popup showing a number and a title that closes itself when a countdown ends. init builds
 * it lazily and does nothing for a destroyed activity. showPop restarts the ExamTimeUtils timer on
 * each show, and the timer's callback calls dismiss when it reports the end. The setters and
 * isShowing use the bound views and the popup directly, so init must have run first.
 */
package com.lemon.sxkt.pop;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lemon.sxkt.R;
import com.lemon.sxkt.interfac.BackInterface;
import com.lemon.sxkt.util.ActivityUtils;
import com.lemon.sxkt.util.CrashUtils;
import com.lemon.sxkt.util.timer.ExamTimeUtils;

public class PopIntegral {

    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    private View contentView;
    private Activity activity;
    private ExamTimeUtils examTimeUtils;
    private PopupWindow mPop;

    public PopIntegral(Activity activity) {
        this.activity = activity;
    }

    public PopupWindow getPop() {
        return mPop;
    }

    public void init() {
        // Nothing is built for a destroyed activity, so mPop stays null.
        if (ActivityUtils.isDestroy(activity)) {
            return;
        }
        if (mPop == null) {
            contentView = LayoutInflater.from(activity).inflate(R.layout.pop_integral, null);
            mPop = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);//设置popwindow弹出窗体动画效果
            mPop.setAnimationStyle(R.style.DialogAnimationFade);
            mPop.setFocusable(false);
            mPop.setBackgroundDrawable(new ColorDrawable(0x00000000));//需要设置个透明背景,点击其它区域可以隐藏popwindow
            mPop.setOutsideTouchable(true);//触摸其它区域可以隐藏popwindow
            activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
            ButterKnife.bind(this, contentView);
            // The timer is created only together with the popup, so one timer serves every show.
            examTimeUtils = new ExamTimeUtils();
        }
    }


    public boolean isShowing() {
        return mPop.isShowing();
    }


    public void dismiss() {
        try {
            // The destroyed check and the catch keep a late timer callback from failing after the
            // activity has gone. Errors are passed to CrashUtils.
            if (ActivityUtils.isDestroy(activity)) {
                return;
            }
            if (mPop != null) {
                mPop.dismiss();
            }

        } catch (Exception e) {
            e.printStackTrace();
            CrashUtils.putCrash(e);
        }

    }

    /**
     * 设置数字
     *
     * @param num
     */
    public void setTvNum(String num) {
        tvNum.setText(num);
    }


    public void setTvTitle(String title) {
        tvTitle.setText(title);
    }

    public void showPop(View view) {

        if (ActivityUtils.isDestroy(activity)) {
            return;
        }

        // A popup that is still up is closed and its timer paused before it is shown again. A
        // failing pause is printed and reported but does not stop the new show.
        if (mPop.isShowing()) {
            mPop.dismiss();
            try {
                examTimeUtils.pause();
            } catch (Exception e) {
                e.printStackTrace();
                CrashUtils.putCrash(e);
            }
        }
        try {
            mPop.showAtLocation(view, Gravity.CENTER, 0, 0);
            // Each show runs reset, setmMax(3) and startTime in the same order, so repeated shows
            // all use the same limit of 3.
            examTimeUtils.reset();
            examTimeUtils.setmMax(3);
            // 计时结束后自动关闭弹窗
            examTimeUtils.startTime(new BackInterface.BackIntAndBoolean() {
                @Override
                public void back(int time, boolean isOver) {
                    // Only the call that reports isOver closes the popup; all other ticks are
                    // ignored.
                    if (isOver) {
                        dismiss();
                    }
                }
            });
        } catch (Exception e) {
            // Errors from showing or starting the timer are only printed here, not sent to
            // CrashUtils.
            e.printStackTrace();
        }


    }


}

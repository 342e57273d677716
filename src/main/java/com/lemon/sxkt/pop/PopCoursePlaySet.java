/*
 * Drop-down dialog with a title, a hint and two buttons whose actions the caller supplies. The
 * constructor builds and binds the popup right away, so the setters work on a new instance. Each
 * button runs its callback only after the AntiShake check and never closes the popup itself;
 * closing is left to disPop.
 */
package com.lemon.sxkt.pop;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lemon.sxkt.R;
import com.lemon.sxkt.interfac.AntiShake;
import com.lemon.sxkt.interfac.BackInterface;
import com.lemon.sxkt.util.CommonUtil;
import com.lemon.sxkt.util.CrashUtils;

public class PopCoursePlaySet {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_hint)
    TextView tvHint;
    @BindView(R.id.tv_btn_left)
    TextView tvBtnLeft;
    @BindView(R.id.tv_btn_right)
    TextView tvBtnRight;


    private View contentView;
    private PopupWindow mTermPop;
    private Activity activity;

    public PopCoursePlaySet(Activity activity) {
        this.activity = activity;
        init();
    }

    /**
     * Not guarded: calling it again inflates a fresh layout, builds a new popup and rebinds the
     * fields, which drops any listeners and texts set earlier.
     */
    public void init() {
        contentView = LayoutInflater.from(activity).inflate(R.layout.pop_course_play_set, null);
        // getDimension returns pixels as a float, which is cast down to int. The width spans the
        // parent.
        mTermPop = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, (int) activity.getResources().getDimension(R.dimen.dp_238), true);//设置popwindow弹出窗体动画效果
        mTermPop.setAnimationStyle(R.style.TermPopAnim);
        // Unlike the other popups in this package, this one keeps the focus requested in the
        // constructor.
        mTermPop.setFocusable(true);
        mTermPop.setBackgroundDrawable(new ColorDrawable(0x00000000));//需要设置个透明背景,点击其它区域可以隐藏popwindow
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        ButterKnife.bind(this, contentView);
    }

    /**
     * Each call replaces the button's current listener. The anonymous listener captures the
     * callback, so the callback must be non-null by the time the button is clicked.
     */
    public void setLeftClick(BackInterface.CallBackInterface back){
        tvBtnLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AntiShake.check(v.getId())) {
                    return;
                }
                back.callBackFunction();
            }
        });
    }
    public void setRightClick(BackInterface.CallBackInterface back){
            tvBtnRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (AntiShake.check(v.getId())) {
                        return;
                    }
                    back.callBackFunction();
                }
            });

    }
    public void setLeftBtnText(String text){
        tvBtnLeft.setText(text);
    }

    public void setRightBtnText(String text){
        tvBtnRight.setText(text);
    }
    /**
     * When CommonUtil.strIsEmpty judges the title or hint empty, that text view is set to GONE and
     * frees its space. Otherwise the view is made visible and given the text.
     */
    public void showPop(View view, String title, String hint) {
        if (CommonUtil.strIsEmpty(title)){
            tvTitle.setVisibility(View.GONE);
        }else {
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(title);
        }

        if (CommonUtil.strIsEmpty(hint)){
            tvHint.setVisibility(View.GONE);
        }else {
            tvHint.setVisibility(View.VISIBLE);
            tvHint.setText(hint);
        }

        try {
            // The anchor's height is passed as the x offset and 0 as the y offset. A 96-pixel-tall
            // anchor therefore shifts the popup 96 pixels right of the anchor's left edge,
            // directly below it.
            mTermPop.showAsDropDown(view, view.getHeight(), 0);
        } catch (Exception e) {
            // Failures are printed and reported through CrashUtils.putCrash instead of being
            // thrown.
            e.printStackTrace();
            CrashUtils.putCrash(e);
        }
    }

    public void disPop() {
        mTermPop.dismiss();
    }
}

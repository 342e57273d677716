/*
 * Compound panel with a title, a hint and two buttons, inflated from pop_course_play_set and bound
 * through ButterKnife. Callers set the button texts and click callbacks, then call reset to show
 * or hide the title and hint. Each button skips its callback whenever AntiShake.check returns true
 * for its id. The view keeps no state beyond its bound views.
 */
package com.lemon.sxkt.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lemon.sxkt.R;
import com.lemon.sxkt.interfac.AntiShake;
import com.lemon.sxkt.interfac.BackInterface;
import com.lemon.sxkt.util.CommonUtil;

public class ViewPlaySet extends LinearLayout {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_hint)
    TextView tvHint;
    @BindView(R.id.tv_btn_left)
    TextView tvBtnLeft;
    @BindView(R.id.tv_btn_right)
    TextView tvBtnRight;

    private View view;

    public ViewPlaySet(Context context) {
        super(context);
        initView(context);
    }

    public ViewPlaySet(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        view = mInflater.inflate(R.layout.pop_course_play_set, this);
        ButterKnife.bind(this, view);
    }

    /**
     * Each call replaces the earlier listener; the callback runs from the click handler on the UI
     * thread.
     */
    public void setLeftClick(BackInterface.CallBackInterface back) {
        tvBtnLeft.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AntiShake.check(v.getId())) {
                    return;
                }
                back.callBackFunction();
            }
        });
    }

    /**
     * Mirrors setLeftClick for the right button, with the same AntiShake guard.
     */
    public void setRightClick(BackInterface.CallBackInterface back) {
        tvBtnRight.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AntiShake.check(v.getId())) {
                    return;
                }
                back.callBackFunction();
            }
        });
    }

    public void setLeftBtnText(String text) {
        tvBtnLeft.setText(text);
    }

    public void setRightBtnText(String text) {
        tvBtnRight.setText(text);
    }

    /**
     * A title or hint that CommonUtil.strIsEmpty reports as empty hides its text view with GONE,
     * so stale text from an earlier call never stays on screen. Otherwise the view is shown and
     * its text replaced; e.g. reset("Play", "") shows the title and hides the hint.
     */
    public void reset(String title, String hint) {
        if (CommonUtil.strIsEmpty(title)) {
            tvTitle.setVisibility(GONE);
        } else {
            tvTitle.setVisibility(VISIBLE);
            tvTitle.setText(title);
        }
        if (CommonUtil.strIsEmpty(hint)) {
            tvHint.setVisibility(GONE);
        } else {
            tvHint.setVisibility(VISIBLE);
            tvHint.setText(hint);
        }
    }
}

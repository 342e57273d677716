/*
 * Bottom bar of a question screen that switches between a single action button with tips and a
 * final group of two buttons. showLast picks which group is visible, showTestMistake restyles the
 * second final button and reveals the first, and the three setCall methods wire each button to a
 * BackInterface callback.
 */
package com.lemon.sxkt.view.test;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lemon.sxkt.R;
import com.lemon.sxkt.app.MyApplication;
import com.lemon.sxkt.interfac.AntiShake;
import com.lemon.sxkt.interfac.BackInterface;

public class ViewTestBottom extends LinearLayout {
    View  view;
    @BindView(R.id.tvTestHints)
    TextView tvTestHints;
    @BindView(R.id.tvTestBottom)
    TextView tvTestBottom;
    @BindView(R.id.layoutLast)
    LinearLayout layoutLast;
    @BindView(R.id.tvTestBottomLast)
    TextView tvTestBottomLast;
    @BindView(R.id.tvTestBottomStart)
    TextView tvTestBottomStart;
    @BindView(R.id.layoutTips)
    LinearLayout layoutTips;
    public ViewTestBottom(Context context) {
        super(context);
        initView(context);
    }

    public ViewTestBottom(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        view = inflater.inflate(R.layout.view_test_bottom, this);
        ButterKnife.bind(this, view);
    }

    /**
     * Exactly one group is visible: the last layout, or the bottom button together with the tips
     * layout.
     */
    public void showLast(boolean isLast) {
        tvTestBottom.setVisibility(isLast ? GONE : VISIBLE);
        layoutTips.setVisibility(isLast ? GONE : VISIBLE);
        layoutLast.setVisibility(isLast ? VISIBLE : GONE);
    }

    /**
     * Sets tvTestBottom, the button that setCallBack listens to.
     */
    public void setStartText(String str) {
        tvTestBottom.setText(str.toString());
    }

    /**
     * Sets tvTestBottomStart, the button whose text setCallRedo reads on click.
     */
    public void setlastText(String str) {
        tvTestBottomStart.setText(str.toString());
    }


    /**
     * With show true, tvTestBottomLast appears and tvTestBottomStart gets a mipmap background with
     * #424242 text; with false, the gradient background and white text.
     */
    public void showTestMistake(boolean show) {
        tvTestBottomLast.setVisibility(show ? VISIBLE : GONE);
        tvTestBottomStart.setBackgroundResource(show? R.mipmap.test_do_re: R.drawable.top_exam_gradient);
        tvTestBottomStart.setTextColor(Color.parseColor(show? "#424242": "#FFFFFF"));

    }

    public void setCallLast(final BackInterface.CallBackInterface callBack) {
        tvTestBottomLast.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AntiShake.check(v.getId()))  return;//判断是否多次点击
                if (callBack!=null) {
                    callBack.callBackFunction();
                }
            }
        });
    }

    /**
     * Reports a fixed action name instead of the visible label when the button text matches
     * str_test4 or str_test5, so the receiver gets the same string whatever those resources hold;
     * any other text is passed through as shown.
     */
    public void setCallRedo(final BackInterface.CallBackInterfaceStr callBack) {
        tvTestBottomStart.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AntiShake.check(v.getId()))  return;//判断是否多次点击
                // A null callback makes the tap do nothing.
                if (callBack!=null) {
                    if (tvTestBottomStart.getText().toString().equals(MyApplication.myApplication.getString(R.string.str_test4))) {
                        callBack.backStr("继续做题");
                    } else if (tvTestBottomStart.getText().toString().equals(MyApplication.myApplication.getString(R.string.str_test5))) {
                        callBack.backStr("重新做题");
                    } else {
                        callBack.backStr(tvTestBottomStart.getText().toString());
                    }
                }
            }
        });
    }

    public void setCallBack(final BackInterface.CallBackInterface callBack) {
        tvTestBottom.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AntiShake.check(v.getId()))  return;//判断是否多次点击
                if (callBack!=null) {
                    callBack.callBackFunction();
                }
            }
        });
    }
}

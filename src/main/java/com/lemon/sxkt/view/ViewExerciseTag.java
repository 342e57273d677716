/*
 * Compound header for an exercise item. It inflates view_exercise_tag into itself, binds its views
 * with ButterKnife, and exposes setters for the number, total, type and time text, plus visibility
 * switches and two click hooks. Callers push text and visibility into it directly, and it keeps no
 * state beyond the bound views. Both click hooks skip the supplied callback whenever
 * AntiShake.check returns true for the clicked view's id.
 */
package com.lemon.sxkt.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lemon.sxkt.R;
import com.lemon.sxkt.interfac.AntiShake;
import com.lemon.sxkt.interfac.BackInterface;

public class ViewExerciseTag extends LinearLayout {

    @BindView(R.id.txt_num)
    TextView txtNum;
    @BindView(R.id.txt_sum)
    TextView txtSum;
    @BindView(R.id.line_num)
    LinearLayout lineNum;
    @BindView(R.id.img_src)
    ImageView imgSrc;
    @BindView(R.id.ling_img_src)
    LinearLayout lingImgSrc;

    @BindView(R.id.txt_time)
    TextView txtTime;
    @BindView(R.id.line_time)
    LinearLayout lineTime;
    @BindView(R.id.txt_type)
    TextView txtType;
    @BindView(R.id.tv_refresh_item)
    TextView tvReDo;

    private View view;

    public ViewExerciseTag(Context context) {
        super(context);
        initView(context);
    }

    public ViewExerciseTag(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        view = mInflater.inflate(R.layout.view_exercise_tag, this);
        ButterKnife.bind(this, view);
    }

    /**
     * Also makes the time row visible; nothing in this class hides it again.
     */
    public void setTxtTime(String time) {
        txtTime.setText(time);
        lineTime.setVisibility(View.VISIBLE);
    }

    public void setTxtType(String time) {
        txtType.setText(time);
    }

    public void setTxtSum(String s) {
        txtSum.setText(s);
    }

    public void setTxtNum(String s) {
        txtNum.setText(s);
    }

    /**
     * The listener is set on the lingImgSrc layout; showImgSrc only changes imgSrc's visibility,
     * so it leaves this listener in place.
     */
    public void setCallSrc(BackInterface.CallBackInterface callBackInterface) {
        lingImgSrc.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap is ignored when AntiShake.check reports true for this id.
                if (AntiShake.check(v.getId())) {
                    return;
                }
                callBackInterface.callBackFunction();
            }
        });
    }

    /**
     * Each call replaces the previous listener; the anonymous class captures the given callback.
     */
    public void setCallReDo(BackInterface.CallBackInterface callBackInterface) {
        tvReDo.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AntiShake.check(v.getId())) {
                    return;
                }
                callBackInterface.callBackFunction();
            }
        });
    }

    /**
     * Hiding uses INVISIBLE rather than GONE, so the button keeps its space in the layout.
     */
    public void setShowReDo(boolean b) {
        if (b) {
            tvReDo.setVisibility(View.VISIBLE);
        } else {
            tvReDo.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Unlike setShowReDo, hiding here uses GONE, so the layout closes the gap.
     */
    public void showImgSrc(boolean isShow) {
        if (isShow) {
            imgSrc.setVisibility(View.VISIBLE);
        } else {
            imgSrc.setVisibility(View.GONE);
        }
    }
}

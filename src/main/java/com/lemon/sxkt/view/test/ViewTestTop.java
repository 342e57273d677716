/*
 * Custom title bar: inflates a layout into this LinearLayout and lets a screen set the title text
 * and color, show or hide the left back area and the right-hand area, and attach click callbacks
 * to them. initView runs from each constructor, so every setter can rely on the bound child views.
 * setStatebarHegiht pushes the bar's content below the status bar by giving lineAll a top margin
 * equal to the status-bar height. Each click handler passes through AntiShake.check before it
 * reaches the supplied callback.
 */
package com.lemon.sxkt.view.test;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.lang.reflect.Field;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lemon.sxkt.R;
import com.lemon.sxkt.interfac.AntiShake;
import com.lemon.sxkt.interfac.BackInterface;
import com.lemon.sxkt.util.CrashUtils;
import com.lemon.sxkt.util.LogUtil;

public class ViewTestTop extends LinearLayout {

    /**
     * Holds what inflate returns; because the layout is attached to this, that is this view
     * itself, which ButterKnife then searches.
     */
    View view;
    @BindView(R.id.layoutBack)
    LinearLayout layoutBack;
    @BindView(R.id.imbBack)
    ImageButton imbBack;
    @BindView(R.id.layoutSub)
    RelativeLayout layoutSub;
    @BindView(R.id.imbSub)
    ImageButton imbSub;
    @BindView(R.id.tvSub)
    TextView tvSub;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.lineAll)
    LinearLayout lineAll;

    public ViewTestTop(Context context) {
        super(context);
        initView(context);
    }

    public ViewTestTop(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        view = inflater.inflate(R.layout.view_test_top, this);
        ButterKnife.bind(this, view);
    }

    public void setStatebarHegiht() {
        Class<?> c = null;
        Object obj = null;
        Field field = null;
        int x = 0, sbar = 0;
        try {
            // Reads the platform's internal dimen resource id for status_bar_height by reflection
            // and resolves it to pixels. Any failure along the way is logged and leaves sbar at 0,
            // so the top margin set below becomes 0.
            c = Class.forName("com.android.internal.R$dimen");
            obj = c.newInstance();
            field = c.getField("status_bar_height");
            x = Integer.parseInt(field.get(obj).toString());
            sbar = getResources().getDimensionPixelSize(x);
        } catch (Exception e1) {
            e1.printStackTrace();
            CrashUtils.putCrash(e1);
        }
        LogUtil.LOGE("状态栏高度",sbar);
        // The cast needs lineAll's params to be LinearLayout.LayoutParams, which holds only while
        // its parent is a LinearLayout; setting the params back makes the new top margin take
        // effect.
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) lineAll.getLayoutParams();
        linearParams.setMargins(0, sbar, 0, 0);
        lineAll.setLayoutParams(linearParams);
    }

    /**
     * @return void    返回类型
     * @Title: setTitle
     * @Description: 描述 设置标题
     * @param title
     */
    public void setTitle(String title) {
        // title must be non-null, since toString is called on it; surrounding whitespace is
        // trimmed before display.
        tvTitle.setText(title.toString().trim());
    }

    /**
     * @return void    返回类型
     * @Title: setTitleColor
     * @Description: 描述 设置标题的字体颜色
     * @param color
     */
    public void setTitleColor(int color) {
        tvTitle.setTextColor(color);
    }

    /**
     * @return void
     * @Title: showLeftBack
     * @Description: 描述 显示或隐藏左侧返回模块
     */
    public void showLeftBack(boolean flag) {
        // INVISIBLE rather than GONE keeps the back area's space, so hiding it does not shift the
        // other children.
        layoutBack.setVisibility(flag ? VISIBLE : INVISIBLE);
    }

    /**
     * @return void
     * @Title: setImbSub
     * @Description: 描述 用于设置menu的显示情况
     */
    public void setImbSub(int resouceId) {
        // Also makes layoutSub visible, since showTvSub(false) may have left it INVISIBLE.
        layoutSub.setVisibility(VISIBLE);
        imbSub.setVisibility(VISIBLE);
        imbSub.setBackgroundResource(resouceId);
    }

    /**
     * @param content
     * @return void
     * @Title: setTvSub
     * @Description: 描述 设置右边显示的文字内容
     */
    public void setTvSub(String content) {
        tvSub.setText(content.toString().trim());
    }

    /**
     * @param flag
     * @return void
     * @Title: showTvSub
     * @Description: 描述 显示右边标签
     */
    public void showTvSub(boolean flag) {
        // Toggles the container together with the text, so showing the text also brings back
        // layoutSub if it was hidden.
        layoutSub.setVisibility(flag ? VISIBLE : INVISIBLE);
        tvSub.setVisibility(flag ? VISIBLE : INVISIBLE);
    }

    /**
     * @param color
     * @return void
     * @Title: setTvSubColor
     * @Description: 描述 设置右边的字体颜色
     */
    public void setTvSubColor(int color) {
        tvSub.setTextColor(color);
    }

    /**
     * @return void
     * @Title: setCallBack
     * @Description: 描述 返回键的回调接口
     */
    public void setCallBack(final BackInterface.CallBackInterface callBack) {
        // Both the back container and its button get the same handler, so a tap on either reaches
        // callBack. A click is dropped when AntiShake.check returns true for the clicked view's
        // id, and a null callBack makes clicks do nothing.
        layoutBack.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View clickedView) {
                if (AntiShake.check(clickedView.getId())) {
                    return;
                }
                if (callBack != null) {
                    callBack.callBackFunction();
                }
            }
        });
        imbBack.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View clickedView) {
                if (AntiShake.check(clickedView.getId())) {
                    return;
                }
                if (callBack != null) {
                    callBack.callBackFunction();
                }
            }
        });
    }

    /**
     * @return void
     * @Title: setCallSub
     * @Description: 描述 设置右边模块的点击回调
     */
    public void setCallSub(final BackInterface.CallBackInterface callSub) {
        // The right side follows the same pattern: container, icon and text all route to callSub,
        // each filtered by AntiShake.check on its own id.
        layoutSub.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View clickedView) {
                if (AntiShake.check(clickedView.getId())) {
                    return;
                }
                if (callSub != null) {
                    callSub.callBackFunction();
                }
            }
        });
        imbSub.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View clickedView) {
                if (AntiShake.check(clickedView.getId())) {
                    return;
                }
                if (callSub != null) {
                    callSub.callBackFunction();
                }
            }
        });
        tvSub.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View clickedView) {
                if (AntiShake.check(clickedView.getId())) {
                    return;
                }
                if (callSub != null) {
                    callSub.callBackFunction();
                }
            }
        });
    }

}

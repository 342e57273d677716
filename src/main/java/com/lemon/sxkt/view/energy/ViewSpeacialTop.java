/*
 * Provides a top bar, inflated from R.layout.view_special_top, whose contents come from stored
 * preferences and from calls by the host. setStatebarHegiht moves the bar below the status bar
 * with a top margin, and setCallFinish sends both back controls to one callback. reSetID and
 * reSetEnergy redraw the badge, the energy text and the points text from stored values. None of
 * these run on their own; the host calls each one when its data changes.
 */
package com.lemon.sxkt.view.energy;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lemon.sxkt.R;
import com.lemon.sxkt.interfac.AntiShake;
import com.lemon.sxkt.interfac.BackInterface;
import com.lemon.sxkt.tag.MySPUtilsName;
import com.lemon.sxkt.util.CrashUtils;
import com.lemon.sxkt.util.LogUtil;

public class ViewSpeacialTop extends LinearLayout {
    private View view;

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.img_id)
    TextView imgId;
    @BindView(R.id.tv_energy)
    TextView tvEnergy;
    @BindView(R.id.lineID)
    LinearLayout lineID;
    @BindView(R.id.tv_integral)
    TextView tvIntegral;
    @BindView(R.id.lineIntegral)
    LinearLayout lineIntegral;
    @BindView(R.id.reyAll)
    RelativeLayout reyAll;
    @BindView(R.id.imb_play_back)
    TextView imbPlayBack;
    @BindView(R.id.lineLeft)
    LinearLayout lineLeft;

    public ViewSpeacialTop(Context context) {
        super(context);
        initView(context);
    }

    public ViewSpeacialTop(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        view = inflater.inflate(R.layout.view_special_top, this);

        ButterKnife.bind(this, view);

    }

    /**
     * Looks up the platform's internal status_bar_height dimen id by reflection and converts it to
     * pixels. Any failure is printed, reported through CrashUtils and leaves the height at 0, so
     * the bar then gets no top offset.
     */
    public void setStatebarHegiht() {
        int statusBarHeight = 0;
        try {
            Class<?> clazz = Class.forName("com.android.internal.R$dimen");
            Object object = clazz.newInstance();
            int height = Integer.parseInt(clazz.getField("status_bar_height").get(object).toString());
            statusBarHeight = getResources().getDimensionPixelSize(height);
        } catch (Exception e) {
            e.printStackTrace();
            CrashUtils.putCrash(e);
        }
        LogUtil.LOGE("状态栏高度", statusBarHeight);
        // The cast assumes reyAll sits inside a LinearLayout. setMargins also sets the left, right
        // and bottom margins to 0, replacing any margins from the layout.
        LayoutParams params = (LayoutParams) reyAll.getLayoutParams();
        params.setMargins(0, statusBarHeight, 0, 0);
        reyAll.setLayoutParams(params);
    }

    /**
     * lineLeft and imbPlayBack both call the same callback, each guarded by AntiShake.check on its
     * own id. Calling this again replaces both listeners.
     */
    public void setCallFinish(BackInterface.CallBackInterface callBackInterface) {
        lineLeft.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AntiShake.check(v.getId())) {
                    return;
                }
                callBackInterface.callBackFunction();
            }
        });

        if (imbPlayBack != null) {
            imbPlayBack.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (AntiShake.check(v.getId())) {
                        return;
                    }
                    callBackInterface.callBackFunction();
                }
            });
        }
    }

    public void setBgColor(int color) {
        reyAll.setBackgroundColor(color);
    }

    public void showBack(boolean show) {
        if (show) {
            lineLeft.setVisibility(VISIBLE);
        } else {
            lineLeft.setVisibility(GONE);
        }
    }

    /**
     * Only stored types 0 and 2 change anything: 0 shows icon_me_6, 2 shows icon_me_2, and both
     * show "my_power" with a default of 0. Type 1 or any other value leaves the badge and energy
     * text unchanged. The preference is read again for each check.
     */
    public void reSetID() {
        if ((int) MySPUtilsName.getSP("user_vip_type", 0) != 1) {
            if ((int) MySPUtilsName.getSP("user_vip_type", 0) == 0) {
                imgId.setBackgroundResource(R.mipmap.icon_me_6);
                tvEnergy.setText(String.valueOf(MySPUtilsName.getSP("my_power", 0)));
            } else if ((int) MySPUtilsName.getSP("user_vip_type", 0) == 2) {
                imgId.setBackgroundResource(R.mipmap.icon_me_2);
                tvEnergy.setText(String.valueOf(MySPUtilsName.getSP("my_power", 0)));
            }
        }
    }

    public void reSetEnergy() {
        // Fills tvIntegral, not tvEnergy, from the "my_integral" preference; the energy text is
        // set only by reSetID.
        tvIntegral.setText(String.valueOf(MySPUtilsName.getSP("my_integral", "")));
    }

}

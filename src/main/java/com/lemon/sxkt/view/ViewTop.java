/*
 * Builds a reusable title bar. It inflates view_top into itself and binds its child views, then
 * callers fill in text, colors, icons, visibility and click callbacks for its left, center and
 * right areas. It also shows an energy badge whose visibility and background depend on values read
 * through MySPUtilsName, and it can push the bar down by the status bar height. Every setter
 * dereferences bound fields, so they may be called only after a constructor has finished initView.
 */
package com.lemon.sxkt.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lemon.sxkt.R;
import com.lemon.sxkt.app.MyApplication;
import com.lemon.sxkt.interfac.AntiShake;
import com.lemon.sxkt.interfac.BackInterface;
import com.lemon.sxkt.tag.MySPUtilsName;
import com.lemon.sxkt.util.CrashUtils;
import com.lemon.sxkt.util.LogUtil;

import java.lang.reflect.Field;

public class ViewTop extends LinearLayout {
    // 整体界面，可以设置颜色
    @BindView(R.id.reyAll)
    RelativeLayout reyAll;

    @BindView(R.id.layoutAll)
    LinearLayout layoutAll;

    // 左侧文字
    @BindView(R.id.title)
    TextView title;

    // 中心区域
    @BindView(R.id.lineCenter)
    RelativeLayout lineCenter;

    // 右侧区域
    @BindView(R.id.subTitle)
    TextView subTitle;

    @BindView(R.id.subImg)
    TextView subImg;

    // 左侧区域
    @BindView(R.id.lineLeft)
    LinearLayout lineLeft;

    // 右侧区域
    @BindView(R.id.lineRight)
    LinearLayout lineRight;

    @BindView(R.id.imvTitleIcon)
    ImageView imvTitleIcon;
    @BindView(R.id.imb_play_back)
    ImageButton imbPlayBack;

    @BindView(R.id.tv_power)
    TextView tvPower;
    @BindView(R.id.line_power)
    LinearLayout linePower;
    @BindView(R.id.image_vip)
    ImageView imageVip;

    private View view;

    public ViewTop(Context context) {
        super(context);
        initView(context);
    }

    @SuppressLint("Recycle")
    public ViewTop(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // When a root is given, inflate returns that root, so view refers to this layout itself.
        view = inflater.inflate(R.layout.view_top, this);

        ButterKnife.bind(this, view);
    }

    /**
     * Colors both the outer RelativeLayout and the inner LinearLayout so the two layers show the
     * same color.
     */
    public void setBgColor(int bgColor) {

        reyAll.setBackgroundColor(bgColor);

        layoutAll.setBackgroundColor(bgColor);
    }

    /**
     * 顶部状态栏高度处理
     */
    public void setStatebarHegiht() {
        int result = 0;
        try {
            // Reads the platform's internal status_bar_height dimension id by reflection; if any
            // step throws, the exception is reported and result stays 0, so no top margin is
            // added.
            Class<?> c = Class.forName("com.android.internal.R$dimen");
            Object obj = c.newInstance();
            Field field = c.getField("status_bar_height");
            int x = Integer.parseInt(field.get(obj).toString());
            result = getResources().getDimensionPixelSize(x);
        } catch (Exception e1) {
            e1.printStackTrace();
            CrashUtils.putCrash(e1);
        }
        LogUtil.LOGE("状态栏高度", result);

        // The cast requires reyAll's parent to give it LinearLayout params, or it throws
        // ClassCastException; setMargins(0, result, 0, 0) also replaces any side or bottom margins
        // set in the layout.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) reyAll.getLayoutParams();
        layoutParams.setMargins(0, result, 0, 0);
        reyAll.setLayoutParams(layoutParams);
    }

    // 设置中心布局是否允许点击
    public void setCenterEnable(boolean enable_) {
        lineCenter.setEnabled(enable_);
    }

    // 中间内容设置
    public void showTitleIcon(boolean show) {

        // GONE removes the icon from layout, unlike INVISIBLE, so it takes no space while hidden.
        if (show) {
            imvTitleIcon.setVisibility(VISIBLE);
        } else {
            imvTitleIcon.setVisibility(GONE);
        }
    }

    public void setTitleIcon(Drawable img) {
        imvTitleIcon.setBackground(img);
    }

    public void setTitle(String str) {
        // A null title is shown as empty text and logged instead of being passed to setText.
        if (str==null){
            title.setText("");
            LogUtil.LOGE("标题设置为空");
        }else {
            title.setText(str);
        }
    }

    public void setTitleColor(int color) {
        title.setTextColor(color);
    }

    public void setTitleSize(int size) {
        // Size is taken in sp, so 18 becomes 18 sp scaled by the user's font setting.
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }

    public void setSubTitle(String str) {
        subTitle.setText(str);
    }

    public void setSubTitleColor(int color) {
        subTitle.setTextColor(color);
    }

    public void setSubTitleSize(float size) {
        // setTextSize(float) also uses sp, so both title size setters share a unit; this overload
        // accepts fractional sizes.
        subTitle.setTextSize(size);
    }

    public void setLineSubBg(int res) {
        // Although the argument is named res, it is used as a color value, not a resource id.
        lineRight.setBackgroundColor(res);
    }

    public void setSubImg(int res) {
        // Also makes subImg visible; showSubTitle(true) is what hides it again.
        subImg.setBackgroundResource(res);
        subImg.setVisibility(VISIBLE);
    }

    public void setSubImgParem(LinearLayout.LayoutParams layoutParams) {
        subImg.setLayoutParams(layoutParams);
    }

    public void setCallFinish(BackInterface.CallBackInterface callBackInterface) {
        // The left area and the back button both route to the same callback, and clicks for which
        // AntiShake.check returns true for the clicked view's id are dropped. The callback is
        // called without a null check, so it must be non-null when a click arrives; calling this
        // again replaces both listeners.
        lineLeft.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                if (AntiShake.check(v.getId())) return;
                callBackInterface.callBackFunction();
            }
        });
        if (imbPlayBack != null) {
            imbPlayBack.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (AntiShake.check(v.getId())) return;
                    callBackInterface.callBackFunction();
                }
            });
        }
    }


    public void setCallCenter(BackInterface.CallBackInterface callBackInterface) {

        // Same click filtering as setCallFinish; a new call replaces the previous center listener.
        lineCenter.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                if (AntiShake.check(v.getId())) return;
                callBackInterface.callBackFunction();
            }
        });
    }

    public void setCallSub(BackInterface.CallBackInterface callBackInterface) {
        // Same click filtering as setCallFinish; a new call replaces the previous right-area
        // listener.
        lineRight.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                if (AntiShake.check(v.getId())) return;
                callBackInterface.callBackFunction();
            }
        });

    }

    public void showLeft(boolean show) {
        if (show) {

            lineLeft.setVisibility(VISIBLE);
        } else {
            // INVISIBLE hides the area but keeps its space in the layout, unlike GONE.
            lineLeft.setVisibility(INVISIBLE);
        }
    }

    public void showRight(boolean show) {
        if (show) {
            lineRight.setVisibility(VISIBLE);
        } else {
            lineRight.setVisibility(INVISIBLE);
        }
    }

    public void showSubTitle(boolean show) {
        // true shows the text and hides the image; false hides only the text and leaves subImg as
        // it was.
        if (show) {
            // 显示文字
            subImg.setVisibility(GONE);
            subTitle.setVisibility(VISIBLE);

        } else {
            subTitle.setVisibility(GONE);

        }
    }

    /**
     * 能量显示
     */
    public void showEnergyNew(Object count) {
        // Unlike showEnergy, this shows the badge without checking the isShowEnergy or islogin
        // flags; count goes through String.valueOf, so null is shown as "null".
        linePower.setVisibility(VISIBLE);
        tvPower.setText(String.valueOf(count));

        // user_vip_type 1 and 2 both get the rounded background and the VIP icon, and 0 gets a
        // transparent background and no icon. Any other value leaves the previous background and
        // icon unchanged. The stored value must unbox to int, or the cast throws.
        if ((int) MySPUtilsName.getSP("user_vip_type", 0) == 1) {
            linePower.setBackgroundResource(R.drawable.shape_round_learn3);


            imageVip.setVisibility(VISIBLE);
        } else if ((int) MySPUtilsName.getSP("user_vip_type", 0) == 0) {
            linePower.setBackgroundColor(ContextCompat.getColor(MyApplication.myApplication, R.color.transparent));
            imageVip.setVisibility(GONE);
        } else if ((int) MySPUtilsName.getSP("user_vip_type", 0) == 2) {
            linePower.setBackgroundResource(R.drawable.shape_round_learn3);
            imageVip.setVisibility(VISIBLE);
        }
    }


    /**
     * 显示能量
     */
    public void showEnergy(Object count) {
        // Both flags must be true; otherwise the method returns with linePower's visibility and
        // text untouched, so a badge shown earlier stays visible.
        if (!(boolean) MySPUtilsName.getSP("isShowEnergy", false)) {
            return;
        }

        if (!(boolean) MySPUtilsName.getSP("islogin", false)) {
            return;
        }

        linePower.setVisibility(VISIBLE);
        tvPower.setText(String.valueOf(count));


        if ((int) MySPUtilsName.getSP("user_vip_type", 0) == 1) {
            linePower.setBackgroundResource(R.drawable.shape_round_learn3);


            imageVip.setVisibility(VISIBLE);
        } else if ((int) MySPUtilsName.getSP("user_vip_type", 0) == 0) {
            linePower.setBackgroundColor(ContextCompat.getColor(MyApplication.myApplication, R.color.transparent));
            imageVip.setVisibility(GONE);
        } else if ((int) MySPUtilsName.getSP("user_vip_type", 0) == 2) {
            linePower.setBackgroundResource(R.drawable.shape_round_learn3);
            imageVip.setVisibility(VISIBLE);
        }
    }

    /**
     * 显示能量fragment
     */
    public void showEnergyFragment(Object count) {
        // Same gating and VIP branching as showEnergy; only the background drawable differs,
        // shape_round_learn4 instead of shape_round_learn3.
        if (!(boolean) MySPUtilsName.getSP("isShowEnergy", false)) {
            return;
        }

        if (!(boolean) MySPUtilsName.getSP("islogin", false)) {
            return;
        }

        linePower.setVisibility(VISIBLE);
        tvPower.setText(String.valueOf(count));


        if ((int) MySPUtilsName.getSP("user_vip_type", 0) == 1) {
            linePower.setBackgroundResource(R.drawable.shape_round_learn4);


            imageVip.setVisibility(VISIBLE);
        } else if ((int) MySPUtilsName.getSP("user_vip_type", 0) == 0) {
            linePower.setBackgroundColor(ContextCompat.getColor(MyApplication.myApplication, R.color.transparent));
            imageVip.setVisibility(GONE);
        } else if ((int) MySPUtilsName.getSP("user_vip_type", 0) == 2) {
            linePower.setBackgroundResource(R.drawable.shape_round_learn4);
            imageVip.setVisibility(VISIBLE);
        }
    }

    public void setBackImg(int res) {
        imbPlayBack.setBackgroundResource(res);
    }

    public void setBackImg(Drawable res) {
        imbPlayBack.setBackground(res);
    }

    /**
     * 显示积分图标
     */
    @SuppressLint("ResourceAsColor")
    public void showIntegral() {
        lineRight.setVisibility(VISIBLE);
        subImg.setVisibility(VISIBLE);

        // Size is a multiple of the main_1h dimension in pixels, truncated after multiplying: with
        // main_1h at 2.5 px the image is 55 by 10 px. The right margin of 10 is raw pixels and is
        // not scaled by density.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int) (22 * getResources().getDimension(R.dimen.main_1h)), (int) (4 * getResources().getDimension(R.dimen.main_1h)));
        params.setMargins(0, 0, 10, 0);

        subImg.setLayoutParams(params);
        subImg.setBackgroundResource(R.mipmap.icon_integral10);
    }

    /**
     * 显示扫描图标
     */
    @SuppressLint("ResourceAsColor")
    public void showSaomiao() {
        lineRight.setVisibility(VISIBLE);
        subImg.setVisibility(VISIBLE);

        // Same as showIntegral but square, 22 by 22 units of main_1h, for example 55 by 55 px at
        // 2.5 px per unit.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int) (22 * getResources().getDimension(R.dimen.main_1h)), (int) (22 * getResources().getDimension(R.dimen.main_1h)));
        params.setMargins(0, 0, 10, 0);

        subImg.setLayoutParams(params);
        subImg.setBackgroundResource(R.mipmap.ic_saomiao);
    }

}

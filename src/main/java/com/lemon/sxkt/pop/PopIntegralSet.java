/*
 * Small menu anchored at the window's top-right corner with two entries, record and rule. The
 * callback is fixed at construction, and init must run before any show. A click that passes the
 * AntiShake check hands the clicked entry's resource id to the callback and then closes the menu.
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
import butterknife.OnClick;

import com.lemon.sxkt.R;
import com.lemon.sxkt.interfac.AntiShake;
import com.lemon.sxkt.interfac.BackInterface;
import com.lemon.sxkt.util.CrashUtils;

public class PopIntegralSet {
    @BindView(R.id.tv_rule)
    TextView tvRule;
    @BindView(R.id.tv_record)
    TextView tvRecord;
    private View contentView;
    private Activity activity;
    private PopupWindow mPop;
    private BackInterface.CallBackInterfaceInt callBackInterfaceInt;

    public PopIntegralSet(Activity activity, BackInterface.CallBackInterfaceInt callBackInterfaceInt) {
        this.callBackInterfaceInt = callBackInterfaceInt;
        this.activity = activity;
    }

    public PopupWindow getPop() {
        return mPop;
    }

    /**
     * No null guard, so each call builds a new popup and rebinds the views, replacing the previous
     * popup.
     */
    public void init() {
        contentView = LayoutInflater.from(activity).inflate(R.layout.pop_integral_set, null);
        mPop = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);//设置popwindow弹出窗体动画效果
        mPop.setAnimationStyle(R.style.QQPopAnim);
        mPop.setFocusable(false);
        mPop.setBackgroundDrawable(new ColorDrawable(0x00000000));//需要设置个透明背景,点击其它区域可以隐藏popwindow
        mPop.setOutsideTouchable(true);//触摸其它区域可以隐藏popwindow
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        ButterKnife.bind(this, contentView);
    }


    public boolean isShowing() {
        return mPop.isShowing();
    }


    public void dismiss() {
        mPop.dismiss();
    }

    public void showPop(View view) {
        try {
            // With TOP|RIGHT gravity and an x offset of 0, the menu sits flush against the right
            // edge, pushed down by the anchor's height.
            mPop.showAtLocation(view, Gravity.TOP | Gravity.RIGHT, 0, view.getHeight());
        } catch (Exception e) {
            e.printStackTrace();
            CrashUtils.putCrash(e);
        }
    }

    public void showPop(View view, int h) {
        try {
            // The extra h is added to the anchor's height. A 120-pixel anchor with h of 40 places
            // the menu 160 pixels from the top.
            mPop.showAtLocation(view, Gravity.TOP | Gravity.RIGHT, 0, view.getHeight() + h);
        } catch (Exception e) {
            e.printStackTrace();
            CrashUtils.putCrash(e);
        }
    }


    @OnClick({R.id.tv_record, R.id.tv_rule})
    public void onViewClicked(View view) {
        if (AntiShake.check(view.getId())) {
            return;
        }
        // The callback receives R.id.tv_record or R.id.tv_rule itself, so callers compare against
        // those ids. The callback runs before the menu closes.
        switch (view.getId()) {
            case R.id.tv_record:
                callBackInterfaceInt.backInt(R.id.tv_record);
                mPop.dismiss();
                break;
            case R.id.tv_rule:
                callBackInterfaceInt.backInt(R.id.tv_rule);
                mPop.dismiss();
                break;
        }
    }
}

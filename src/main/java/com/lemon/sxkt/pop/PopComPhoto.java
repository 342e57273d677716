/*
 * Bottom popup offering three choices, camera, photo and voice, that reports the chosen one to a
 * caller-set callback as a number and then closes. init builds the window once and binds the three
 * rows through ButterKnife. It must run before showPop or isShowing, which use the popup without a
 * null check. Clicks arrive through the binding class and pass the AntiShake repeat check; they
 * are dropped when no callback is set.
 */
package com.lemon.sxkt.pop;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lemon.sxkt.R;
import com.lemon.sxkt.interfac.AntiShake;
import com.lemon.sxkt.interfac.BackInterface;

public class PopComPhoto {


    @BindView(R.id.lineCamera)
    LinearLayout lineCamera;
    @BindView(R.id.lineVoice)
    LinearLayout lineVoice;
    @BindView(R.id.linePhoto)
    LinearLayout linePhoto;
    private View contentView;
    private Activity activity;
    private PopupWindow mPop;
    private BackInterface.CallBackInterfaceInt backInterfaceInt;

    public void setBackInterfaceInt(BackInterface.CallBackInterfaceInt backInterfaceInt) {
        this.backInterfaceInt = backInterfaceInt;
    }

    public PopComPhoto(Activity activity) {
        this.activity = activity;
    }

    public PopupWindow getPop() {
        return mPop;
    }

    /**
     * Guarded by the null check, so repeated calls keep the first popup and binding instead of
     * inflating again.
     */
    public void init() {
        if (mPop == null) {
            contentView = LayoutInflater.from(activity).inflate(R.layout.pop_com_camera, null);
            mPop = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);//设置popwindow弹出窗体动画效果
            mPop.setAnimationStyle(R.style.picker_view_slide_anim);
            // Overrides the focusable true passed to the constructor, so the popup ends up not
            // taking focus.
            mPop.setFocusable(false);
            mPop.setBackgroundDrawable(new ColorDrawable(0x00000000));//需要设置个透明背景,点击其它区域可以隐藏popwindow
            mPop.setOutsideTouchable(true);//触摸其它区域可以隐藏popwindow
            // Changes the host activity's window, not the popup: the layout resizes for the
            // keyboard and the keyboard starts hidden.
            activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
            ButterKnife.bind(this, contentView);
        }
    }


    public boolean isShowing() {
        return mPop.isShowing();
    }


    public void dismiss() {
        if (mPop != null) {
            mPop.dismiss();
        }
    }

    public void showPop(View view) {

        // PopupWindow's show calls return without effect while the popup is already showing, so it
        // is closed first to be shown again against the new anchor.
        if (mPop.isShowing()) {
            dismiss();
        }

        try {
            mPop.showAtLocation(view, Gravity.BOTTOM, 0, 0);

        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    @OnClick({R.id.lineCamera, R.id.linePhoto,R.id.lineVoice})
    public void onViewClicked(View view) {
        // Keyed on the view id, so each row is throttled on its own.
        if (AntiShake.check(view.getId())) {
            return;
        }
        if (backInterfaceInt == null)
            return;
        switch (view.getId()) {
            // Camera maps to 2, photo to 1 and voice to 3. The popup closes after the callback
            // returns.
            case R.id.lineCamera:
                backInterfaceInt.backInt(2);
                dismiss();
                break;
            case R.id.linePhoto:
                backInterfaceInt.backInt(1);
                dismiss();
                break;
            case R.id.lineVoice:
                backInterfaceInt.backInt(3);
                dismiss();
                break;

        }
    }
}

package com.lemon.sxkt.util;

import android.app.Activity;
import android.os.Handler;
import android.widget.ImageView;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.lemon.sxkt.R;

/**
 * Wraps one KProgressHUD bound to one Activity. Each tip reuses the same dialog and swaps its view
 * and label.
 */
public class HUDUtil {

	public static final boolean IS_HUD_USER_PRIMARY = false;

	/**
	 * Milliseconds before a tip shown without a duration hides itself and runs its callback.
	 */
	private static int DEFAULT_DURATION = 2000;
	private KProgressHUD hud;
	private Activity mContext;
	private Handler mHandler;

	/**
	 * Leaves mContext and hud null, so isLiving() makes the guarded methods return early.
	 */
	public HUDUtil() {
	}

	private HUDUtil(Activity context) {
		mContext = context;
		this.hud = KProgressHUD.create(mContext)
				.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
	}

	public static HUDUtil init(Activity context) {
		return new HUDUtil(context);
	}

	/**
	 * Gate for every show/hide call, so nothing touches a null or finishing Activity.
	 */
	private boolean isLiving() {

		if (mContext == null) {
			LogUtil.LOGE("wisely", "activity == null");
			return false;
		}
		if (mContext.isFinishing()) {
			LogUtil.LOGE("wisely", "activity is finishing");
			return false;
		}
		if (hud == null) {
			LogUtil.LOGE("wisely", "hud == null");

			return false;
		}
		return true;
	}

	/**
	 * 显示HUD View
	 * 
	 * @return {@link HUDUtil}
	 */
	public synchronized HUDUtil showHUD() {

		if (!isLiving()) {
			return this;
		}

		try{
			cancelScheduledDismiss();
			if (mContext != null && hud != null && !mContext.isFinishing()
					&& hud.isShowing()) {
				hud.dismiss();
			}
			setDefault();
			hud.show();
		}catch (Exception e){
			e.printStackTrace();
			CrashUtils.putCrash(e);
		}catch (Throwable e){

		}

		return this;
	}

	/**
	 * 显示HUD View
	 * 
	 * @param s
	 * @return {@link HUDUtil}
	 */
	public synchronized HUDUtil showHUD(String s) {

		if (!isLiving()) {
			return this;
		}

		if (mContext != null && hud != null && !mContext.isFinishing()
				&& hud.isShowing()) {
			hud.dismiss();
		}
		cancelScheduledDismiss();
		setDefault();

		setLabel(s);

		hud.show();

		return this;
	}

	/**
	 * 显示异常
	 * 
	 * @param textId 提示文字
	 * @return {@link HUDUtil}
	 */
	public synchronized HUDUtil showErrorTip(int textId) {
		return showErrorTip(mContext.getResources().getString(textId),
				DEFAULT_DURATION, null);
	}

	/**
	 * 显示异常
	 * 
	 * @param s 提示文字
	 * @return {@link HUDUtil}
	 */
	public synchronized HUDUtil showErrorTip(String s) {
		return showErrorTip(s, DEFAULT_DURATION, null);
	}

	/**
	 * 显示异常
	 * 
	 * @param s 提示文字
	 * @param back 回调
	 * @return {@link HUDUtil}
	 */
	public synchronized HUDUtil showErrorTip(String s, CallBack back) {
		return showErrorTip(s, DEFAULT_DURATION, back);
	}

	/**
	 * 显示异常
	 * 
	 * @param s 提示文字
	 * @param duration 持续时间
	 * @param back 回调
	 * @return {@link HUDUtil}
	 */
	public synchronized HUDUtil showErrorTip(String s, int duration, CallBack back) {
		// Resets to the spinner first, then showTip swaps in the error icon on the same dialog.
		showHUD();
		return showTip(R.mipmap.ic_error_circle, s, duration, back);
	}

	public synchronized HUDUtil showInfoTip(String s) {
		return showInfoTip(s, DEFAULT_DURATION, null);
	}

	public synchronized HUDUtil showInfoTip(String s, CallBack back) {
		return showInfoTip(s, DEFAULT_DURATION, back);
	}

	/**
	 * 显示提示
	 * 
	 * @param s 提示文字
	 * @param duration 持续时间
	 * @param back 回调
	 * @return {@link HUDUtil}
	 */
	public synchronized HUDUtil showInfoTip(String s, int duration,
			CallBack back) {
		showHUD();
		return showTip(R.mipmap.ic_info, s, duration, back);
	}

	public synchronized HUDUtil showDoneTip(int textId) {
		return showDoneTip(mContext.getString(textId), DEFAULT_DURATION, null);
	}

	public synchronized HUDUtil showDoneTip(String s) {
		return showDoneTip(s, DEFAULT_DURATION, null);
	}

	public synchronized HUDUtil showDeveloper() {
		showHUD();
		showTip(R.mipmap.ic_smile, "功能开发中...", DEFAULT_DURATION, null);
		return this;
	}

	public synchronized HUDUtil showDoneTip(String s, CallBack back) {
		return showDoneTip(s, DEFAULT_DURATION, back);
	}

	/**
	 * 显示成功提示
	 * 
	 * @param s 提示文字
	 * @param duration 持续时间
	 * @param back 回调
	 * @return {@link HUDUtil}
	 */
	public synchronized HUDUtil showDoneTip(String s, int duration,
			CallBack back) {
		showHUD();
		return showTip(R.mipmap.ic_check_circle, s, duration, back);
	}

	public synchronized HUDUtil showTip(int resId, String s,
			int duration, CallBack back) {
		if (!isLiving()) {
			return this;
		}
		// A fresh ImageView each call replaces the current custom view.
		ImageView iv = new ImageView(mContext);

		iv.setImageResource(resId);

		hud.setCustomView(iv).setLabel(s);

		// With duration <= 0 the tip stays until hidden(), and back is not called.
		if (duration > 0) {
			scheduleDismiss(duration, back);
		}

		LogUtil.LOGE("加载loading showTip");

		// No-op if showHUD already made the dialog visible.
		show();

		return this;
	}

	/**
	 * 隐藏
	 *
	 * @return {@link HUDUtil}
	 */
	public synchronized HUDUtil hiddenDelay() {
		hiddenDelay(DEFAULT_DURATION, null);
		return this;
	}

	/**
	 * 隐藏
	 *
	 * @return {@link HUDUtil}
	 */
	public synchronized HUDUtil hiddenDelay(CallBack back) {
		hiddenDelay(DEFAULT_DURATION, back);
		return this;
	}

	/**
	 * 隐藏
	 *
	 * @return {@link HUDUtil}
	 */
	public synchronized HUDUtil hiddenDelay(int duration, CallBack back) {

		if (!isLiving()) {
			return this;
		}
		if (hud != null) {
			// Nothing is scheduled when the dialog is hidden, so back is not called in that case.
			if (hud.isShowing())
				scheduleDismiss(duration, back);
		}

		return this;
	}

	/**
	 * 隐藏
	 * 
	 * @return {@link HUDUtil}
	 */
	public synchronized HUDUtil hidden() {

		if (!isLiving()) {
			return this;
		}
		if (mContext != null && hud != null && !mContext.isFinishing()
				&& hud.isShowing()) {
			hud.dismiss();
		}

		return this;
	}

	/**
	 * 显示
	 * 
	 * @return {@link HUDUtil}
	 */
	public synchronized HUDUtil show() {

		if (!isLiving()) {
			return this;
		}

		LogUtil.LOGE("加载loading" + mContext.getClass().getName());

		if (hud.isShowing())
			return this;

		hud.show();

		return this;
	}

	/**
	 * 设置返回键是否取消
	 * 
	 * @param cancel true 可以取消
	 */
	public synchronized void setCancel(boolean cancel) {

		hud.setCancellable(cancel);
	}

	/**
	 * 隐藏HUD
	 * @param millis 时间
	 * @param callBack 回调
	 */
	private synchronized void scheduleDismiss(int millis, final CallBack callBack) {

		try {
			// The Handler is created on first use and binds to the calling thread's Looper.
			// Without one it throws, the exception is swallowed, and nothing is scheduled.
			if (mHandler == null)
				mHandler = new Handler();
			mHandler.removeCallbacksAndMessages(null);
			mHandler.postDelayed(new Runnable() {
				@Override
				public void run() {
					if (mContext != null && hud != null
							&& !mContext.isFinishing())
						hud.dismiss();
					// Runs even when the Activity is finishing; only the dismiss is skipped.
					if (callBack != null)
						callBack.onCall();
				}
			}, millis);
		} catch (Exception ignored) {
		}
	}

	private void cancelScheduledDismiss() {
		if (mHandler != null)
			mHandler.removeCallbacksAndMessages(null);
	}

	/**
	 * 主色调
	 * @param userPrimary
	 * @return {@link HUDUtil}
	 */
	public HUDUtil isPrimary(boolean userPrimary) {

		if (userPrimary)
			hud.setWindowColor(mContext.getResources().getColor(
					R.color.colorPrimary));
		return this;
	}

	/**
	 * 设置动画速度
	 * 
	 * @param coe 速度系数
	 * @return {@link HUDUtil}
	 */
	public HUDUtil setAnimationSpeed(int coe) {

		hud.setAnimationSpeed(coe);
		return this;
	}

	/**
	 * 设置窗口透明度
	 * 
	 * @param amount 值 0 到1
	 * @return {@link HUDUtil}
	 */
	public HUDUtil setDimAmount(float amount) {
		// Values outside 0..1 are silently ignored.
		if (amount < 0 || amount > 1)
			return this;
		hud.setDimAmount(amount);
		return this;
	}

	/**
	 * 设置是否是模态窗口
	 * 
	 * @param style true 时背景变暗
	 * @return {@link HUDUtil}
	 */
	public HUDUtil isModel(boolean style) {
		if (style)
			hud.setDimAmount(0.5f);
		return this;
	}

	/**
	 * 设置提示内容
	 * 
	 * @param label 提示内容
	 * @return {@link HUDUtil}
	 */
	public synchronized HUDUtil setLabel(String label) {
		hud.setLabel(label);
		return this;
	}

	/**
	 * 恢复默认
	 * 
	 * @return {@link HUDUtil}
	 */
	public synchronized HUDUtil setDefault() {
		if (mContext != null && hud != null && !mContext.isFinishing())
			hud.dismiss();

		// Window colour and cancellable are applied only when the dialog is recreated here.
		if (hud == null) {
			this.hud = KProgressHUD.create(mContext).setStyle(
					KProgressHUD.Style.SPIN_INDETERMINATE);

			hud.setWindowColor(mContext.getResources().getColor(
					R.color.kprogresshud_default_color));

			setCancel(true);
		}
		return this;
	}

	public interface CallBack {
		void onCall();
	}
}

/*
 * Activity that WeChat calls back into after a login or payment request. It extends the Umeng
 * callback activity and also hands each intent to its own IWXAPI, turning auth responses into
 * WXLoginEvent posts on the default EventBus. A shared-preference flag "wx_pay" gates the Umeng
 * path: while it is true, the handleIntent override skips the base class, and onResp resets it to
 * false before finishing. On Android 8.0 it clears the requested screen orientation by reflection
 * for translucent or floating themes. EventBus registration happens in onCreate and is undone in
 * onDestroy.
 */
package com.lemon.sxkt.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Bundle;

import com.lemon.sxkt.event.AppEvent;
import com.lemon.sxkt.event.user.WXLoginEvent;
import com.lemon.sxkt.tag.MySPUtilsName;
import com.lemon.sxkt.util.Constants;
import com.lemon.sxkt.util.CrashUtils;
import com.lemon.sxkt.util.GsonUtils;
import com.lemon.sxkt.util.LogUtil;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.weixin.view.WXCallbackActivity;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class WXEntryActivity extends WXCallbackActivity implements IWXAPIEventHandler {
    private IWXAPI wxapi;
    public EventBus mBus;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try{
            // On API 26, a translucent or floating activity that requests a fixed orientation
            // fails, so the orientation is cleared before super.onCreate applies the window.
            if ((Build.VERSION.SDK_INT == Build.VERSION_CODES.O)&& isTranslucentOrFloating()) {
                boolean result = fixOrientation();
                LogUtil.LOGE("onCreate fixOrientation when Oreo, result = " + result);
            }
            super.onCreate(savedInstanceState);
            wxapi = WXAPIFactory.createWXAPI(this, Constants.WX_APP_ID, true);
            wxapi.handleIntent(getIntent(), this);
            EventBus.getDefault().register(this);

        }catch (Exception e){
            e.printStackTrace();
            CrashUtils.putCrash(e);
        }
    }

    private boolean isTranslucentOrFloating() {
        boolean isTranslucentOrFloating = false;
        try {
            // Reads the hidden Window styleable array so that the theme's window attributes can be
            // passed to the hidden ActivityInfo.isTranslucentOrFloating.
            int[] styleableRes = (int[]) Class.forName("com.android.internal.R$styleable").getField("Window").get(null);
            final TypedArray ta = obtainStyledAttributes(styleableRes);
            try {
                Method m = ActivityInfo.class.getMethod("isTranslucentOrFloating", TypedArray.class);
                m.setAccessible(true);
                isTranslucentOrFloating = (boolean) m.invoke(null, ta);
                m.setAccessible(false);
            } finally {
                // Recycled in finally so the TypedArray is released even when the reflective call
                // throws.
                ta.recycle();
            }
        } catch (Exception e) {
            e.printStackTrace();
            CrashUtils.putCrash(e);
        }
        return isTranslucentOrFloating;
    }

    private boolean fixOrientation() {
        try {
            // Edits Activity's private ActivityInfo in place. The method returns true only when
            // that write succeeded.
            Field field = Activity.class.getDeclaredField("mActivityInfo");
            field.setAccessible(true);
            ActivityInfo o = (ActivityInfo) field.get(this);
            o.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
            field.setAccessible(false);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            CrashUtils.putCrash(e);
        }
        return false;
    }

    @Override
    protected void handleIntent(Intent intent) {
        // A missing flag reads as false, so the Umeng handling runs unless a payment has set the
        // flag.
        boolean isPay=(boolean)MySPUtilsName.getSP("wx_pay",false);
        if(!isPay){//执行微信支付 此处不能继续执行
            super.handleIntent(intent);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        try{
        // setIntent makes later getIntent calls return this new intent instead of the launching
        // one.
        setIntent(intent);
        wxapi.handleIntent(intent, this);
        }catch (Exception e){
            e.printStackTrace();
            CrashUtils.putCrash(e);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try{
            EventBus.getDefault().unregister(this);
        }catch (Exception e){
            e.printStackTrace();
            CrashUtils.putCrash(e);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        setVisible(true);
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Subscribe
    public void onEventMainThread(AppEvent event) {

    }

    @Override
    public void onResp(BaseResp resp) {
        try{
            LogUtil.LOGE("微信登陆的返回:   "+GsonUtils.getCommonGson().toJson(resp));
            // Only auth responses with these three codes post a login event; anything else posts
            // nothing but still clears the flag and closes.
            switch (resp.errCode) {
                case BaseResp.ErrCode.ERR_AUTH_DENIED:
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    //用户拒绝授权或者用户取消
                    if (resp instanceof SendAuth.Resp) {
                        // The event carries the auth code even on denial or cancel, with the
                        // success flag false.
                        EventBus.getDefault().post(new WXLoginEvent(false,((SendAuth.Resp) resp).code));
                    }
                    break;
                case BaseResp.ErrCode.ERR_OK:
                    //用户同意
                    if (resp instanceof SendAuth.Resp) {
                        EventBus.getDefault().post(new WXLoginEvent(true,((SendAuth.Resp) resp).code));
                    }
                    break;
            }
            // The flag is cleared for every response type and error code, so the next callback
            // goes through the Umeng path again.
            MySPUtilsName.saveSP("wx_pay",false);
        }catch (Exception e){
            e.printStackTrace();
            CrashUtils.putCrash(e);
        }
        // Outside the try, so the activity closes even when handling the response throws.
        finish();
    }
}

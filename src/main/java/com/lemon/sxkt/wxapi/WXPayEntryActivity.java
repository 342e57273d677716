/*
 * Hands WeChat's pay answer to the rest of the app. onCreate, and onNewIntent when the screen is
 * reused, both give the intent to the SDK, which calls back onResp. A pay-type response is posted
 * on the default EventBus as a WXPayEvent.
 */
package com.lemon.sxkt.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.lemon.sxkt.event.user.WXPayEvent;
import com.lemon.sxkt.util.Constants;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * 微信支付结果：WeChat starts this screen (the SDK's fixed name) with the pay answer, which is
 * handed on as WXPayEvent to the screen that asked to pay (RechargeActivity).
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI wxapi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The third argument turns on the SDK's signature check.
        wxapi = WXAPIFactory.createWXAPI(this, Constants.WX_APP_ID, true);
        wxapi.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent in step with the newest answer, since the activity is reused rather than
        // created again.
        setIntent(intent);
        wxapi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            EventBus.getDefault().post(new WXPayEvent(resp));
        }
        // Runs for every response type, so the screen closes even when nothing was posted.
        finish();
    }
}

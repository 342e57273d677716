/*
 * Wraps the WeChat Open SDK to start an in-app payment. init creates the IWXAPI and registers the
 * app ID. getInstallWeixin checks the supported API level of the installed WeChat app. pullUpPay
 * fills a PayReq from a prepay id and signature supplied by the caller, plus a nonce and timestamp
 * made here. init must run before the other instance methods, because wxapi stays null until then.
 */
package com.lemon.sxkt.wxUtil;

import android.content.Context;

import com.lemon.sxkt.R;
import com.lemon.sxkt.util.Constants;
import com.lemon.sxkt.util.LogUtil;
import com.lemon.sxkt.util.Utils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Date;
import java.util.UUID;

public class WeiXinUtil {
    private IWXAPI wxapi;
    private Context context;

    public WeiXinUtil(Context context) {
        this.context=context;
    }

    public void init(){
        // The same Constants.WX_APP_ID is used for creation, registration and req.appId, so all
        // three must agree.
        wxapi = WXAPIFactory.createWXAPI(context, Constants.WX_APP_ID,true);
        wxapi.registerApp(Constants.WX_APP_ID);
    }

    /**
     * 判断是否安装微信
     */
    public boolean getInstallWeixin(){
        // 支持微信支付所需的最低 SDK 版本
        if(wxapi.getWXAppSupportAPI() >= 570425345){
            return true;
        }else{
            // Besides returning false, this shows a toast, so callers need not show their own
            // message.
            Utils.showToast(context.getResources().getString(R.string.wxpay_not_installed));
            return false;
        }
    }

    /**
     * 拉起微信支付
     */
    public void pullUpPay(String prepay_id,String sign) {
        PayReq req = new PayReq();
        //商户appId
        req.appId = Constants.WX_APP_ID;
        // 微信支付分配的商户号
        req.partnerId = Constants.get_wx_partnerId();
        // 预支付订单
        req.prepayId = prepay_id;
        // 扩展字段
        req.packageValue = "Sign=WXPay";
        // 随机字符串
        req.nonceStr = getNonceStr();
        //时间戳  商户生成从1970年1月1日00:00:00至今的秒数,即当前的时间,且最终需要转换成字符串
        req.timeStamp = String.valueOf(getTimeStamp());
        // 签名
        req.sign = sign;
        // sendReq only hands the request to WeChat; the payment result comes back later through
        // the SDK's event handler, not from this method.
        wxapi.sendReq(req);
        LogUtil.LOGE("拉起微信支付");
    }


    /**
     * 生成从1970年1月1日00:00:00至今的秒数,即当前的时间
     */
    public static long getTimeStamp() {
        // Integer division truncates milliseconds to whole seconds, e.g. 5999 ms gives 5.
        return new Date().getTime()/1000;
    }

    /**
     * 生成随机字符串，即微信开发平台文档中说明的随机串
     */
    public static String getNonceStr() {
        // A UUID string is 36 characters with four hyphens, so removing them leaves 32 hex
        // characters.
        return UUID.randomUUID().toString().replace("-", "");
    }
}

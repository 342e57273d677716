/*
 * Holds app-wide identifiers and file names used by other classes. The partner ID is private and
 * can be read only through get_wx_partnerId.
 */
package com.lemon.sxkt.util;

/**
 * App常量
 */
public class Constants {
    // 微信开放平台应用ID（登录、支付、分享）
    public static final String WX_APP_ID = "wx_sxkt_app";
    // 微信支付商户号
    private static final String WX_PARTNER_ID = "sxkt_wx_partner";
    // QQ互联应用ID
    public static final String TENCENT_APP_ID = "sxkt_qq_app";
    // 三方登录时上报的应用类型
    public static final String APP_TYPE = "android";
    // 更新下载的安装包名
    public static final String APK_NAME = "sxkt.apk";
    // 本地数据库
    public static final String DATABASE_NAME = "sxkt.db";
    public static final String DATABASE_CACHE_NAME = "sxkt_cache.db";
    // 表情点击类型：大图表情
    public static final int EMOTICON_CLICK_BIGIMAGE = 2;

    public static String get_wx_partnerId() {
        return WX_PARTNER_ID;
    }
}

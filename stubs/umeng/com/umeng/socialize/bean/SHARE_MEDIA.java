/*
 * A plain stand-in for Umeng share (SHARE_MEDIA) for this project: the platforms the app names,
 * each with the word the share board shows for it.
 */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    SINA("新浪微博"),
    WEIXIN("微信"),
    WEIXIN_CIRCLE("微信朋友圈"),
    WEIXIN_FAVORITE("微信收藏"),
    QQ("QQ"),
    QZONE("QQ空间"),
    TENCENT("腾讯微博"),
    ALIPAY("支付宝"),
    YIXIN("易信"),
    YIXIN_CIRCLE("易信朋友圈");

    private final String showWord;

    SHARE_MEDIA(String showWord) {
        this.showWord = showWord;
    }

    /** The platform's name as the share board shows it. */
    public String getShowWord() {
        return showWord;
    }
}

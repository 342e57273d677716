/*
 * A plain stand-in for Umeng share (UMShareConfig) for this project: holds the share options the
 * app sets; there is no platform here that reads them.
 */
package com.umeng.socialize;

public class UMShareConfig {
    private boolean needAuthOnGetUserInfo;
    private boolean openShareEditActivity;
    private int sinaAuthType;
    private int facebookAuthType;
    private int linkedInFriendScope;

    public UMShareConfig isNeedAuthOnGetUserInfo(boolean need) {
        this.needAuthOnGetUserInfo = need;
        return this;
    }

    public UMShareConfig isOpenShareEditActivity(boolean open) {
        this.openShareEditActivity = open;
        return this;
    }

    public UMShareConfig setSinaAuthType(int type) {
        this.sinaAuthType = type;
        return this;
    }

    public UMShareConfig setFacebookAuthType(int type) {
        this.facebookAuthType = type;
        return this;
    }

    public UMShareConfig setShareToLinkedInFriendScope(int scope) {
        this.linkedInFriendScope = scope;
        return this;
    }
}

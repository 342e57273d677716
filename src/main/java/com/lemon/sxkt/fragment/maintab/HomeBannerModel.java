/*
 * Describes one banner item whose image comes either from a network address or from a local
 * drawable resource, and which constructor runs decides which. The type field records the choice,
 * so display code can read url or drawableId accordingly.
 */
package com.lemon.sxkt.fragment.maintab;

import com.stx.xhb.xbanner.entity.SimpleBannerInfo;

public class HomeBannerModel extends SimpleBannerInfo {
    private String url = "";
    /**
     * -1 means no drawable was given, which is the case when built from a url.
     */
    private int drawableId = -1;
    //图片是线上加载还是本地加载
    private ImaType type = ImaType.NET_URL;

    public HomeBannerModel(String url) {
        this.url = url;
        type = ImaType.NET_URL;
    }

    /**
     * url stays "" here, so getXBannerUrl returns an empty string for resource-based items.
     */
    public HomeBannerModel(int drawableId) {
        this.drawableId = drawableId;
        type = ImaType.BASE_RESOURCE;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public Object getXBannerUrl() {
        return url;
    }

    public int getDrawableId() {
        return drawableId;
    }

    public void setDrawableId(int drawableId) {
        this.drawableId = drawableId;
    }

    public ImaType getType() {
        return type;
    }

    public void setType(ImaType type) {
        this.type = type;
    }

    public enum ImaType {
        BASE_RESOURCE,
        NET_URL
    }
}

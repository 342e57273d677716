/*
 * Read-only pair linking an uploaded image's local path to its server address.
 */
package com.lemon.sxkt.bean.energy;

import java.io.Serializable;

/**
 * 上传图片后的地址对照：org_url 为本地路径，img 为服务器地址。
 */
public class PhotoUrlBean implements Serializable {
    private String img;//服务器图片地址
    private String org_url;//本地原路径

    public String getImg() {
        return img;
    }

    public String getOrg_url() {
        return org_url;
    }
}

/*
 * Describes one app release as delivered in JSON, with Gson's @SerializedName tying each field to
 * a key of the same name. Only getters exist, so values arrive through deserialization.
 */
package com.lemon.sxkt.bean.user;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class VersionInfos implements Serializable {

    /**
     * versionId : 50
     * versionCode : 50
     * versionName : 2.7.5.5
     * remark : 课程检索优化,课程列表刷新优化,课件二维码弹窗能力
     * isPublish : 1
     * type : 0
     */

    /**
     * versionCode : 108
     * versionName : 2.8.1.8
     * remark : 暂无更新
     * isPublish : 1
     * isForce : 1
     */

    @SerializedName("versionId")
    private int versionId;
    /**
     * Held as a String, so ordering versions needs numeric parsing: as strings, "108" sorts before
     * "50".
     */
    @SerializedName("versionCode")
    private String versionCode;
    @SerializedName("versionName")
    private String versionName;
    @SerializedName("url")
    private String url;
    @SerializedName("remark")
    private String remark;
    /**
     * Keys missing from the JSON leave these ints at 0. Per the notes, that means not published,
     * no upgrade dialog and no forced update.
     */
    @SerializedName("isPublish")
    private int isPublish;   //  0否 1是        是否是线上版本(测试版本不会升级)
    @SerializedName("isForce")
    private int isForce;    //      0 不弹出/1 弹出                                   是否弹出升级提示框
    @SerializedName("type")
    private int type;    //0 不强制更新        1 强制更新(带升级框)   2强制更新(不带升级框)(h5引导)   是否强制更新

    public int getVersionId() {
        return versionId;
    }

    public String getVersionName() {
        return versionName;
    }

    public String getVersionCode() {
        return versionCode;
    }

    public String getRemark() {
        return remark;
    }

    public String getUrl() {
        return url;
    }

    public int getIsPublish() {
        return isPublish;
    }

    public int getIsForce() {
        return isForce;
    }

    public int getType() {
        return type;
    }
}

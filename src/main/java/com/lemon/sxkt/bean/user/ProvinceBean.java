/*
 * Holds one province entry: its name, id and two service addresses, url and urlExam, read through
 * getters only.
 */
package com.lemon.sxkt.bean.user;

import java.io.Serializable;

/**
 * 省份及其服务地址。
 */
public class ProvinceBean implements Serializable {
    private String name;
    private String pid;//省份 id
    private String url;
    private String urlExam;//接口地址

    public String getName() {
        return name;
    }

    public String getPid() {
        return pid;
    }

    public String getUrl() {
        return url;
    }

    public String getUrlExam() {
        return urlExam;
    }
}

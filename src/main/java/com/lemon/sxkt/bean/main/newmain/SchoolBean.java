/*
 * Holds one school's record: id, code, name, remark, display and default flags, province and city
 * ids, and an app icon URL. It also holds the school's list of PlansBean levels, and every field
 * is read through getters only.
 */
package com.lemon.sxkt.bean.main.newmain;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * item的实体类
 */
public class SchoolBean implements Serializable {
    private long schoolId;
    private String schoolCode;
    private String schoolName;
    private String remark;
    private int isShow;
    private int provinceId;
    private long cityId;
    private int isDefault;
    private String appIconUrl;

    /**
     * Starts empty; getLevelInfoList drops the underscore from the field name and returns this
     * same list, not a copy.
     */
    private List<PlansBean> _levelInfoList = new ArrayList<>();

    public List<PlansBean> getLevelInfoList() {
        return _levelInfoList;
    }

    public long getSchoolId() {
        return schoolId;
    }

    public String getSchoolCode() {
        return schoolCode;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public String getRemark() {
        return remark;
    }

    public int getIsShow() {
        return isShow;
    }

    public int getProvinceId() {
        return provinceId;
    }

    public long getCityId() {
        return cityId;
    }

    public int getIsDefault() {
        return isDefault;
    }

    public String getAppIconUrl() {
        return appIconUrl;
    }
}

/*
 * Groups majors under one business type, keeping the type id, code and name with a list of
 * MajorsBean.
 */
package com.lemon.sxkt.bean.main.newmain;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * item的实体类
 */
public class PlansBean implements Serializable {
    private long typeId;
    private String BusinessType;
    private String BusinessTypeName;

    public long getTypeId() {
        return typeId;
    }

    public String getBusinessType() {
        return BusinessType;
    }

    public String getBusinessTypeName() {
        return BusinessTypeName;
    }

    public List<MajorsBean> getMajorInfoList() {
        return majorInfoList;
    }

    /**
     * Starts as an empty list and has no setter; the getter returns this same list.
     */
    private List<MajorsBean> majorInfoList = new ArrayList<>();

}

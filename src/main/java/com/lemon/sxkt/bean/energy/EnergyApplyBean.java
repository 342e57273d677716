/*
 * Groups the data for an energy application: a daily learn time and a last save time kept as
 * strings, a list of base info entries and a list of remark entries. Both lists start as null, and
 * the getters return the stored reference, so callers must check for null, and edits to a returned
 * list change this object.
 */
package com.lemon.sxkt.bean.energy;

import java.io.Serializable;
import java.util.List;

public class EnergyApplyBean implements Serializable {

    private String dailyLearnTime;
    private String lastSaveTime;
    private List<EnergyBaseInfoListBean> baseInfoList;
    private List<EnergyRemarkListBean> remarkList;

    public List<EnergyBaseInfoListBean> getBaseInfoList() {
        return baseInfoList;
    }

    public void setBaseInfoList(List<EnergyBaseInfoListBean> baseInfoList) {
        this.baseInfoList = baseInfoList;
    }

    public List<EnergyRemarkListBean> getRemarkList() {
        return remarkList;
    }

    public void setRemarkList(List<EnergyRemarkListBean> remarkList) {
        this.remarkList = remarkList;
    }

    public String getLastSaveTime() {
        return lastSaveTime;
    }

    public void setLastSaveTime(String lastSaveTime) {
        this.lastSaveTime = lastSaveTime;
    }

    public String getDailyLearnTime() {
        return dailyLearnTime;
    }

    public void setDailyLearnTime(String dailyLearnTime) {
        this.dailyLearnTime = dailyLearnTime;
    }
}

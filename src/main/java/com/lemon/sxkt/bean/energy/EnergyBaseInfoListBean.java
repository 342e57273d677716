/*
 * Describes one base entry of an energy application, with its id, required time, title, energy
 * amount and remark, each read and written through plain accessors.
 */
package com.lemon.sxkt.bean.energy;

import java.io.Serializable;

public class EnergyBaseInfoListBean implements Serializable {
    /**
     * A long, unlike the int fields, so ids beyond the int range still fit.
     */
    private long baseId;
    private int needTime;
    private String title;
    private int applyEnergy;
    private String remark;
    /**
     * Starts at 0; the setter takes any int, so nothing limits it to two values.
     */
    private int _isExchanged = 0;

    public int get_isExchanged() {
        return _isExchanged;
    }

    public void set_isExchanged(int _isExchanged) {
        this._isExchanged = _isExchanged;
    }

    public long getBaseId() {
        return baseId;
    }

    public void setBaseId(long baseId) {
        this.baseId = baseId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getNeedTime() {
        return needTime;
    }

    public void setNeedTime(int needTime) {
        this.needTime = needTime;
    }

    public int getApplyEnergy() {
        return applyEnergy;
    }

    public void setApplyEnergy(int applyEnergy) {
        this.applyEnergy = applyEnergy;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}

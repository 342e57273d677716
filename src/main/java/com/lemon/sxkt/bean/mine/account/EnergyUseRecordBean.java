/*
 * Holds one energy-use entry: the time as a string, stored exactly as set and never parsed, plus
 * an integer amount; no value is checked.
 */
package com.lemon.sxkt.bean.mine.account;

import java.io.Serializable;

public class EnergyUseRecordBean implements Serializable {
    private String useEnergyTime;
    private int useEnergyNum;

    public String getUseEnergyTime() {
        return useEnergyTime;
    }

    public void setUseEnergyTime(String useEnergyTime) {
        this.useEnergyTime = useEnergyTime;
    }

    public int getUseEnergyNum() {
        return useEnergyNum;
    }

    public void setUseEnergyNum(int useEnergyNum) {
        this.useEnergyNum = useEnergyNum;
    }
}

/*
 * Carries a user's sign-in streak, membership level and remaining energy, the values returned
 * after a sign-in. Each field has a plain getter and setter with no checks, so ranges are whatever
 * the filler supplies.
 */
package com.lemon.sxkt.bean.user;

import java.io.Serializable;

public class UserEnergyBean implements Serializable {

    /**
     * signInContinuityDays : 2
     * vipType : 1
     * energyNum : 10000
     */

    //	能量值相关    签到后，会返回最新连续签到天数与连续签到获得的能量值
    private int signInContinuityDays;//	连续签到天数
    /**
     * Unset, this reads 0, the ordinary-member code.
     */
    private int vipType;//	当前用户vip会员类型    0：普通会员  1：vip会员(只开通vip，则每天固定获得3杯能量值)  2：超级vip(开通超级vip，则能量值视连续签到天数而定)
    private int energyNum;//	当前用户剩余能量值

    public int getVipType() {
        return vipType;
    }

    public void setVipType(int vipType) {
        this.vipType = vipType;
    }

    public int getSignInContinuityDays() {
        return signInContinuityDays;
    }

    public void setSignInContinuityDays(int signInContinuityDays) {
        this.signInContinuityDays = signInContinuityDays;
    }

    public int getEnergyNum() {
        return energyNum;
    }

    public void setEnergyNum(int energyNum) {
        this.energyNum = energyNum;
    }
}

/*
 * Holds the result of an e-book check: a progress status code, the total energy needed and whether
 * online payment is possible, with plain accessors.
 */
package com.lemon.sxkt.bean.learn;

import java.io.Serializable;

public class EBookCheckBean implements Serializable {
    /**
     * A status code whose values are not defined here; it is 0 unless set.
     */
    private int potionStatus;//进度状态
    private int totalNeedEnergy;//总计需要能量
    /**
     * Reached through isOnlinePay and setOnlinePay, and false by default.
     */
    private boolean isOnlinePay = false;//是否可以在线支付

    public int getPotionStatus() {
        return potionStatus;
    }

    public void setPotionStatus(int potionStatus) {
        this.potionStatus = potionStatus;
    }

    public int getTotalNeedEnergy() {
        return totalNeedEnergy;
    }

    public void setTotalNeedEnergy(int totalNeedEnergy) {
        this.totalNeedEnergy = totalNeedEnergy;
    }

    public boolean isOnlinePay() {
        return isOnlinePay;
    }

    public void setOnlinePay(boolean onlinePay) {
        isOnlinePay = onlinePay;
    }
}

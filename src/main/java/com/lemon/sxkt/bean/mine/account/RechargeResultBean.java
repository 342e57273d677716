/*
 * Pairs a free-text remark with the remaining energy balance as an int; both values are stored and
 * returned unchanged, with no checks.
 */
package com.lemon.sxkt.bean.mine.account;

import java.io.Serializable;

public class RechargeResultBean implements Serializable {
    private String remark;
    private int residualEnergy;

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getResidualEnergy() {
        return residualEnergy;
    }

    public void setResidualEnergy(int residualEnergy) {
        this.residualEnergy = residualEnergy;
    }
}

/*
 * Carries a remaining energy balance together with a list of recharge entries, each with a time,
 * type, name and integer amount. The outer bean only holds the list; it never counts, sorts or
 * totals the entries, so the balance and the list stay independent of each other. Implementing
 * Serializable on both the outer and the nested class lets a filled instance, list included, pass
 * through Java serialization.
 */
package com.lemon.sxkt.bean.mine.account;

import java.io.Serializable;
import java.util.List;

public class RechargeRecordBean implements Serializable {
    private int residualEnergy;
    /**
     * Stays null until setRechargeRecords is called, so callers must check for null before
     * iterating; an empty list and a missing list are different states.
     */
    private List<RechargeRecordsBean> rechargeRecords;

    public int getResidualEnergy() {
        return residualEnergy;
    }

    public void setResidualEnergy(int residualEnergy) {
        this.residualEnergy = residualEnergy;
    }

    public List<RechargeRecordsBean> getRechargeRecords() {
        return rechargeRecords;
    }

    public void setRechargeRecords(List<RechargeRecordsBean> rechargeRecords) {
        this.rechargeRecords = rechargeRecords;
    }

    /**
     * Declared static, so entries can be created without an outer RechargeRecordBean instance.
     */
    public static class RechargeRecordsBean implements Serializable {
        private String energyRechargeTime;
        private String energyRechargeType;
        private String energyRechargeName;
        /**
         * Plain int amount; no sign or range rule is applied here.
         */
        private int energyRechargeNum;

        public String getEnergyRechargeTime() {
            return energyRechargeTime;
        }

        public void setEnergyRechargeTime(String energyRechargeTime) {
            this.energyRechargeTime = energyRechargeTime;
        }

        public String getEnergyRechargeType() {
            return energyRechargeType;
        }

        public void setEnergyRechargeType(String energyRechargeType) {
            this.energyRechargeType = energyRechargeType;
        }

        public String getEnergyRechargeName() {
            return energyRechargeName;
        }

        public void setEnergyRechargeName(String energyRechargeName) {
            this.energyRechargeName = energyRechargeName;
        }

        public int getEnergyRechargeNum() {
            return energyRechargeNum;
        }

        public void setEnergyRechargeNum(int energyRechargeNum) {
            this.energyRechargeNum = energyRechargeNum;
        }
    }
}

/*
 * Holds an energy summary: remaining, used today, total used and VIP energy as ints defaulting to
 * 0, plus a per-source breakdown bean and a list of energy entries. Each value is stored as given.
 * No method derives one figure from another, so a caller cannot assume that, for example, total
 * used includes today's usage unless the data source ensures it. The two nested static classes are
 * also Serializable, so a full instance, breakdown and list included, can pass through Java
 * serialization.
 */
package com.lemon.sxkt.bean.power;

import java.io.Serializable;
import java.util.List;

/**
 * description： 能量明细
 */

public class PowerTotalMode implements Serializable {
    private int residualEnergy = 0; // 剩余能量
    private int usedEnergyToday = 0; // 今日使用
    private int usedEnergy = 0;  // 累计使用
    /**
     * Null until setEnergyUseBase is called, unlike the int fields, which default to 0; check it
     * before reading its values.
     */
    private EnergyUseBaseBean energyUseBase;
    /**
     * Null until set, so an absent list differs from an empty one.
     */
    private List<EnergyListBean> energyList;
    private int vipEnergy = 0; // vip能量值

    public int getVipEnergy() {
        return vipEnergy;
    }

    public void setVipEnergy(int vipEnergy) {
        this.vipEnergy = vipEnergy;
    }

    public int getUsedEnergyToday() {
        return usedEnergyToday;
    }

    public void setUsedEnergyToday(int usedEnergyToday) {
        this.usedEnergyToday = usedEnergyToday;
    }

    public int getResidualEnergy() {
        return residualEnergy;
    }

    public void setResidualEnergy(int residualEnergy) {
        this.residualEnergy = residualEnergy;
    }

    public EnergyUseBaseBean getEnergyUseBase() {
        return energyUseBase;
    }

    public void setEnergyUseBase(EnergyUseBaseBean energyUseBase) {
        this.energyUseBase = energyUseBase;
    }

    public int getUsedEnergy() {
        return usedEnergy;
    }

    public void setUsedEnergy(int usedEnergy) {
        this.usedEnergy = usedEnergy;
    }

    public List<EnergyListBean> getEnergyList() {
        return energyList;
    }

    public void setEnergyList(List<EnergyListBean> energyList) {
        this.energyList = energyList;
    }

    /**
     * Breakdown of energy by category, each an int defaulting to 0. The class is static, so it is
     * created without an outer instance.
     */
    public static class EnergyUseBaseBean implements Serializable {
        private int progress;
        private int ispace;
        private int test;
        private int bbs;
        private int meeting;
        private int exam;
        private int exercises;
        /**
         * A stored value in its own right; nothing here sums the other category fields into it.
         */
        private int schooltotalEnergy;

        public int getSchooltotalEnergy() {
            return schooltotalEnergy;
        }

        public void setSchooltotalEnergy(int schooltotalEnergy) {
            this.schooltotalEnergy = schooltotalEnergy;
        }

        public int getProgress() {
            return progress;
        }

        public void setProgress(int progress) {
            this.progress = progress;
        }

        public int getIspace() {
            return ispace;
        }

        public void setIspace(int ispace) {
            this.ispace = ispace;
        }

        public int getTest() {
            return test;
        }

        public void setTest(int test) {
            this.test = test;
        }

        public int getBbs() {
            return bbs;
        }

        public void setBbs(int bbs) {
            this.bbs = bbs;
        }

        public int getMeeting() {
            return meeting;
        }

        public void setMeeting(int meeting) {
            this.meeting = meeting;
        }

        public int getExam() {
            return exam;
        }

        public void setExam(int exam) {
            this.exam = exam;
        }

        public int getExercises() {
            return exercises;
        }

        public void setExercises(int exercises) {
            this.exercises = exercises;
        }
    }

    /**
     * One energy entry: a type string, an integer amount, a title and a remark, each kept as set
     * without checks. Nothing parses energyType into a fixed set of values.
     */
    public static class EnergyListBean implements Serializable {
        private String energyType;
        private int energyNum;
        private String energyTitle;
        private String energyRemark;

        public String getEnergyType() {
            return energyType;
        }

        public void setEnergyType(String energyType) {
            this.energyType = energyType;
        }

        public int getEnergyNum() {
            return energyNum;
        }

        public void setEnergyNum(int energyNum) {
            this.energyNum = energyNum;
        }

        public String getEnergyTitle() {
            return energyTitle;
        }

        public void setEnergyTitle(String energyTitle) {
            this.energyTitle = energyTitle;
        }

        public String getEnergyRemark() {
            return energyRemark;
        }

        public void setEnergyRemark(String energyRemark) {
            this.energyRemark = energyRemark;
        }
    }

}

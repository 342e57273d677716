/*
 * Holds a list of explanation strings and a list of recharge options. Each option has an item
 * code, a pay amount, an energy count, a given energy count and an item name. Neither list is
 * copied or checked, and each stays null until its setter runs.
 */
package com.lemon.sxkt.bean.mine.account;

import java.io.Serializable;
import java.util.List;

public class RechargerBean implements Serializable {
    private List<String> listExplain;
    private List<ListPfebiBean> listPfebi;

    public List<String> getListExplain() {
        return listExplain;
    }

    public void setListExplain(List<String> listExplain) {
        this.listExplain = listExplain;
    }

    public List<ListPfebiBean> getListPfebi() {
        return listPfebi;
    }

    public void setListPfebi(List<ListPfebiBean> listPfebi) {
        this.listPfebi = listPfebi;
    }

    /**
     * Declared without static, so it is an inner class: every instance is bound to an enclosing
     * RechargerBean, and creating one from outside needs an outer instance, as in outer.new
     * ListPfebiBean().
     */
    public class ListPfebiBean implements Serializable {
        private int standardItemCode;
        /**
         * Declared double, while setPay takes an int that Java widens on assignment; setPay(30)
         * therefore stores 30.0, and values set through it are always whole numbers.
         */
        private double pay;
        private int energyNum;
        /**
         * A separate count from energyNum; nothing here adds the two together.
         */
        private int giveEnergyNum;
        private String standardItemName;

        public int getStandardItemCode() {
            return standardItemCode;
        }

        public void setStandardItemCode(int standardItemCode) {
            this.standardItemCode = standardItemCode;
        }

        public double getPay() {
            return pay;
        }

        public void setPay(int pay) {
            this.pay = pay;
        }

        public int getEnergyNum() {
            return energyNum;
        }

        public void setEnergyNum(int energyNum) {
            this.energyNum = energyNum;
        }

        public int getGiveEnergyNum() {
            return giveEnergyNum;
        }

        public void setGiveEnergyNum(int giveEnergyNum) {
            this.giveEnergyNum = giveEnergyNum;
        }

        public String getStandardItemName() {
            return standardItemName;
        }

        public void setStandardItemName(String standardItemName) {
            this.standardItemName = standardItemName;
        }
    }
}

/*
 * Carries one integer, nNeedEnergy, through its getter and setter; it starts at 0 until set.
 */
package com.lemon.sxkt.bean.talk;

import java.io.Serializable;

public class DiscussExpendEnergyBean implements Serializable {

    public int getNNeedEnergy() {
        return nNeedEnergy;
    }

    public void setNNeedEnergy(int nNeedEnergy) {
        this.nNeedEnergy = nNeedEnergy;
    }

    private int nNeedEnergy;
}

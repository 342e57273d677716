/*
 * Holds a user's sign-in state as plain fields with getters and setters: counters for consecutive
 * and total sign-in days, available energy, two flags, and two lists of nested entries. The nested
 * SignInDayListBean carries one day string per entry. SignInMessageListBean pairs a
 * consecutive-day count with an energy amount, as described for the reward list below. No method
 * computes or checks anything; each accessor reads or writes exactly one field.
 */
package com.lemon.sxkt.bean.sign;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class SignBean implements Serializable {

    private boolean sameDayIsSignIn;
    /**
     * 签到连续天数
     */
    private int signInContinuityDays;
    /**
     * 签到总天数
     */
    private int signInDays;
    /**
     * 可用能量数量
     */
    private int availableEnergy;
    /**
     * 是否可以领取额外签到能量
     */
    private boolean isReceive;
    /**
     * 签到日期列表
     */
    private List<SignInDayListBean> signInDayList;
    /**
     * 连续签到 获取能量奖励列表
     */
    private List<SignInMessageListBean> signInMessageList;

    public boolean isSameDayIsSignIn() {
        return sameDayIsSignIn;
    }

    public void setSameDayIsSignIn(boolean sameDayIsSignIn) {
        this.sameDayIsSignIn = sameDayIsSignIn;
    }

    public int getSignInContinuityDays() {
        return signInContinuityDays;
    }

    public void setSignInContinuityDays(int signInContinuityDays) {
        this.signInContinuityDays = signInContinuityDays;
    }

    public int getSignInDays() {
        return signInDays;
    }

    public void setSignInDays(int signInDays) {
        this.signInDays = signInDays;
    }

    public int getAvailableEnergy() {
        return availableEnergy;
    }

    public void setAvailableEnergy(int availableEnergy) {
        this.availableEnergy = availableEnergy;
    }

    /**
     * The accessor name repeats "Is" because the field itself is already named isReceive, so
     * callers use isIsReceive and setIsReceive.
     */
    public boolean isIsReceive() {
        return isReceive;
    }

    public void setIsReceive(boolean isReceive) {
        this.isReceive = isReceive;
    }

    public List<SignInDayListBean> getSignInDayList() {
        return signInDayList;
    }

    public void setSignInDayList(List<SignInDayListBean> signInDayList) {
        this.signInDayList = signInDayList;
    }

    public List<SignInMessageListBean> getSignInMessageList() {
        return signInMessageList;
    }

    public void setSignInMessageList(List<SignInMessageListBean> signInMessageList) {
        this.signInMessageList = signInMessageList;
    }

    /**
     * Has no no-arg constructor, so every entry must be created with its day string; setDay can
     * replace that string later.
     */
    public static class SignInDayListBean {

        public SignInDayListBean(String day) {
            this.day = day;
        }

        private String day;

        public String getDay() {
            return day;
        }

        public void setDay(String day) {
            this.day = day;
        }
    }

    public static class SignInMessageListBean {
        /**
         * The annotation fixes the Gson JSON key to signInContinuityDays, so renaming this field
         * would not change the key it reads or writes.
         */
        @SerializedName(value = "signInContinuityDays")
        private int signInContinuityDays;
        private int signInContinuityEnergy;

        public int getSignInContinuityDays() {
            return signInContinuityDays;
        }

        public void setSignInContinuityDays(int signInContinuityDays) {
            this.signInContinuityDays = signInContinuityDays;
        }

        public int getSignInContinuityEnergy() {
            return signInContinuityEnergy;
        }

        public void setSignInContinuityEnergy(int signInContinuityEnergy) {
            this.signInContinuityEnergy = signInContinuityEnergy;
        }
    }
}

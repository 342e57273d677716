/*
 * Holds per-user feature switches as ints, where 1 shows a screen element such as a payment
 * channel, the term report, energy info or attendance, and 1 on stopAutoPlay stops course
 * autoplay. Each field has a plain getter and setter with no validation, so values other than 0
 * and 1 pass through unchanged.
 */
package com.lemon.sxkt.bean.user;

import java.io.Serializable;

public class UserPowerTypeBean implements Serializable {
    /**
     * ShowPayMeg : 1
     * ShowAlipay : 1
     *
     * ShowTermReport	是否显示学期报告入口    不存在或0都是隐藏，1是显示
     * ShowAnnualPayment	是否显示年报支付    不存在或0都是隐藏，1是显示
     * ShowPayForEnergy	是否显示充值入口    不存在或0都是隐藏，1是显示
     * StudentAttend	是否显示出勤    不存在或0都是隐藏，1是显示
     * ShowEnergyInfo	是否显示能量值信息    不存在或0都是隐藏，1是显示
     * stopAutoPlay(停止课程自动播放)    不存在或0都是不停止，1是停止
     * isStopAutoPlay	是否停止课程自动播放。0:不停止 1:停止
     *
     * isUseApplyEnergy	是否启动应用能量值(0:不启用  开启时显示应用页面能量等级图标)
     *
     * ShowAlipay  支付宝支付通道  0：不显示  1：显示
     */

    private int showPayMeg;//是否显示支付提示信息
    /**
     * Fields left unfilled read 0, which the notes define as hidden or not stopped, so an absent
     * switch and an explicit 0 behave alike.
     */
    private int ShowAlipay;//支付宝支付通道  0：不显示  1：显示
    private int ShowTermReport;//是否显示学期报告入口 不存在或0都是隐藏，1是显示
    private int ShowAnnualPayment;//是否显示年报支付 不存在或0都是隐藏，1是显示
    private int ShowPayForEnergy;//是否显示充值入口 不存在或0都是隐藏，1是显示
    private int StudentAttend;//是否显示出勤 不存在或0都是隐藏，1是显示
    private int ShowEnergyInfo;//是否显示能量值信息 不存在或0都是隐藏，1是显示
    private int stopAutoPlay;//是否停止课程自动播放 不存在或0都是不停止，1是停止
    private int useApplyEnergy;//是否启用应用能量值(0:不启用  开启时显示应用页面能量等级图标)

    public int getUseApplyEnergy() {
        return useApplyEnergy;
    }

    public void setUseApplyEnergy(int useApplyEnergy) {
        this.useApplyEnergy = useApplyEnergy;
    }

    public int getShowPayMeg() {
        return showPayMeg;
    }

    public void setShowPayMeg(int showPayMeg) {
        this.showPayMeg = showPayMeg;
    }

    public int getShowAlipay() {
        return ShowAlipay;
    }

    /**
     * The parameter differs from the capitalized field only in case, and Java names are
     * case-sensitive, so this assignment writes the field without needing this. The same holds for
     * the setters below that assign capitalized fields.
     */
    public void setShowAlipay(int showAlipay) {
        ShowAlipay = showAlipay;
    }

    public int getShowTermReport() {
        return ShowTermReport;
    }

    public void setShowTermReport(int showTermReport) {
        ShowTermReport = showTermReport;
    }

    public int getShowAnnualPayment() {
        return ShowAnnualPayment;
    }

    public void setShowAnnualPayment(int showAnnualPayment) {
        ShowAnnualPayment = showAnnualPayment;
    }

    public int getShowPayForEnergy() {
        return ShowPayForEnergy;
    }

    public void setShowPayForEnergy(int showPayForEnergy) {
        ShowPayForEnergy = showPayForEnergy;
    }

    public int getStudentAttend() {
        return StudentAttend;
    }

    public void setStudentAttend(int studentAttend) {
        StudentAttend = studentAttend;
    }

    public int getShowEnergyInfo() {
        return ShowEnergyInfo;
    }

    public void setShowEnergyInfo(int showEnergyInfo) {
        ShowEnergyInfo = showEnergyInfo;
    }

    public int getStopAutoPlay() {
        return stopAutoPlay;
    }

    public void setStopAutoPlay(int stopAutoPlay) {
        this.stopAutoPlay = stopAutoPlay;
    }
}

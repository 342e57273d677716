/*
 * Describes one module in a course detail view: its type code, name and remark, weight, score and
 * score explanation, discussion board id, completion and option status codes, energy needs and
 * payment amount. The values are independent fields with accessors and no logic.
 */
package com.lemon.sxkt.bean.learn;

import java.io.Serializable;

public class NewCourseDetailBean implements Serializable {


    private int typeRatio;//模块权重
    private String taskScoreExplain;//答疑说明
    private String typeName; //模块名称
    private boolean status; //豆子可解锁状态
    private long boardId; //讨论版id
    private String typeRemark;//模块描述
    /**
     * Stored as an int rather than a boolean, so callers compare it against codes instead of
     * testing true or false.
     */
    private int isFinish;//是否完成
    private String typeCode; //模块code
    /**
     * The accessors are named getNeedEnergy and setNeedEnergy rather than after the field, so a
     * search for the field name finds only the field.
     */
    private int needEnergyNum;//是否需要能量豆
    private int residualEnergy;//剩余能量数
    /**
     * Kept as a string, unlike residualEnergy, so arithmetic between the two needs parsing first.
     */
    private String totalNeedEnergy;//总共需要能量
    /**
     * Stored as a double, with no currency or rounding handling in this class.
     */
    private double needPayMoney;//需要支付的金额
    private String typeScore;//模块得分
    /**
     * 0 unless set; this class defines no allowed values for it.
     */
    private int optionStatus;//模块状态


    public int getOptionStatus() {
        return optionStatus;
    }

    public void setOptionStatus(int optionStatus) {
        this.optionStatus = optionStatus;
    }

    public String getTypeScore() {
        return typeScore;
    }

    public void setTypeScore(String typeScore) {
        this.typeScore = typeScore;
    }


    public String getTaskScoreExplain() {
        return taskScoreExplain;
    }

    public void setTaskScoreExplain(String taskScoreExplain) {
        this.taskScoreExplain = taskScoreExplain;
    }

    public String getTypeCode() {
        return typeCode;
    }

    public void setTypeCode(String typeCode) {
        this.typeCode = typeCode;
    }


    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getTypeRemark() {
        return typeRemark;
    }

    public void setTypeRemark(String typeRemark) {
        this.typeRemark = typeRemark;
    }

    public int getTypeRatio() {
        return typeRatio;
    }

    public void setTypeRatio(int typeRatio) {
        this.typeRatio = typeRatio;
    }


    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public long getBoardId() {
        return boardId;
    }

    public void setBoardId(long boardId) {
        this.boardId = boardId;
    }

    public int getIsFinish() {
        return isFinish;
    }

    public void setIsFinish(int isFinish) {
        this.isFinish = isFinish;
    }

    public int getResidualEnergy() {
        return residualEnergy;
    }

    public void setResidualEnergy(int residualEnergy) {
        this.residualEnergy = residualEnergy;
    }

    public String getTotalNeedEnergy() {
        return totalNeedEnergy;
    }

    public void setTotalNeedEnergy(String totalNeedEnergy) {
        this.totalNeedEnergy = totalNeedEnergy;
    }

    public double getNeedPayMoney() {
        return needPayMoney;
    }

    public void setNeedPayMoney(double needPayMoney) {
        this.needPayMoney = needPayMoney;
    }

    public int getNeedEnergy() {
        return needEnergyNum;
    }

    public void setNeedEnergy(int needEnergy) {
        this.needEnergyNum = needEnergy;
    }
}

/*
 * Read-only daily points task: name, points per completion, points earned, cap, completion flag
 * and remark.
 */
package com.lemon.sxkt.bean.me;

import java.io.Serializable;

/**
 * 积分每日任务。
 */
public class IntegralTaskBean implements Serializable {
    private String pointName;
    private int pointNum;//单次积分
    private int donePoint;//已得积分
    private int maxPoint;//积分上限，-1 无上限
    private int isDone;//0 待完成
    private String remark;

    public String getPointName() {
        return pointName;
    }

    public int getPointNum() {
        return pointNum;
    }

    public int getDonePoint() {
        return donePoint;
    }

    public int getMaxPoint() {
        // Since every count exceeds -1, callers must check for the no-cap value before comparing
        // donePoint with this.
        return maxPoint;
    }

    public int getIsDone() {
        return isDone;
    }

    public String getRemark() {
        return remark;
    }
}

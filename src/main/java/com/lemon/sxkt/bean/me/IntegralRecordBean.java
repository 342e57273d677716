/*
 * Read-only points history entry: name, amount, creation time and remark.
 */
package com.lemon.sxkt.bean.me;

import java.io.Serializable;

/**
 * 积分明细。
 */
public class IntegralRecordBean implements Serializable {
    private String pointName;
    /**
     * An int amount, while the name, time and remark are strings.
     */
    private int pointsNum;
    private String createTime;
    private String remark;

    public String getPointName() {
        return pointName;
    }

    public int getPointsNum() {
        return pointsNum;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getRemark() {
        return remark;
    }
}

/*
 * Holds one energy activity: its name, a rule title with the rule lines as a list of strings, and
 * a count of unused tickets.
 */
package com.lemon.sxkt.bean.power;

import java.io.Serializable;
import java.util.List;

/**
 * 能量活动（喜报）。
 */
public class GoodNewsBean implements Serializable {
    private String activityName;
    private String titleRemark;//规则标题
    private List<String> listRemark;//规则内容
    private int unusedTicketNum;//未使用券数

    public String getActivityName() {
        return activityName;
    }

    public String getTitleRemark() {
        return titleRemark;
    }

    public List<String> getListRemark() {
        return listRemark;
    }

    public int getUnusedTicketNum() {
        return unusedTicketNum;
    }

    /**
     * This is the only setter, so a caller can update the ticket count in place while the other
     * fields stay as they were received.
     */
    public void setUnusedTicketNum(int unusedTicketNum) {
        this.unusedTicketNum = unusedTicketNum;
    }
}

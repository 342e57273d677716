/*
 * Holds an item name and a small item id together. The constructor takes the name first, the
 * reverse of the field order, so argument order matters when building one.
 */
package com.lemon.sxkt.event.learn;

/**
 * 发起获取考试小题的event
 */

public class GetExaminationInfoChildEvent {

    /**
     * Any long, including zero or negative, is stored unchecked.
     */
    private long smallItemID;
    private String itemName;

    public GetExaminationInfoChildEvent(String itemName, long smallItemID) {
        this.itemName = itemName;
        this.smallItemID = smallItemID;
    }

    public long getSmallItemID() {
        return smallItemID;
    }

    public void setSmallItemID(long smallItemID) {
        this.smallItemID = smallItemID;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }
}

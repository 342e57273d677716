/*
 * Carries a single long small item id, set by the constructor and changeable through the setter
 * without validation.
 */
package com.lemon.sxkt.event.learn;

/**
 * 发起获取考试信息的event
 */

public class GetExaminationInfoEvent {

    private long smallItemId;

    public GetExaminationInfoEvent(long smallItemId) {
        this.smallItemId = smallItemId;
    }

    public long getSmallItemId() {
        return smallItemId;
    }

    public void setSmallItemId(long smallItemId) {
        this.smallItemId = smallItemId;
    }
}

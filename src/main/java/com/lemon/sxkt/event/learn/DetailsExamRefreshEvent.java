/*
 * Carries only a long course id, fixed at construction since no setter exists.
 */
package com.lemon.sxkt.event.learn;

import java.io.Serializable;

/**
 * 详情页刷新考试的event
 */

public class DetailsExamRefreshEvent implements Serializable {
    private long courseId;

    public DetailsExamRefreshEvent(long courseId) {
        this.courseId = courseId;
    }

    public long getCourseId() {
        return courseId;
    }
}

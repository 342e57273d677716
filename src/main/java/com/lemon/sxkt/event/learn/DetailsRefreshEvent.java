/*
 * Carries one long course id, set once in the constructor and read-only afterward.
 */
package com.lemon.sxkt.event.learn;

import java.io.Serializable;

public class DetailsRefreshEvent implements Serializable {

    private long courseId;

    public DetailsRefreshEvent(long courseId) {
        this.courseId = courseId;
    }

    public long getCourseId() {
        return courseId;
    }
}

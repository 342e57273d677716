/*
 * Carries one CourseDetailBean from sender to receiver. The constructor sets it, and the getter
 * and setter read or replace that same reference without copying it.
 */
package com.lemon.sxkt.event.help;

import com.lemon.sxkt.bean.main.CourseDetailBean;

import java.io.Serializable;

/**
 * 重新听直播的event
 */

public class HelpOldPlayEvent implements Serializable {

    /**
     * Null is accepted because neither the constructor nor the setter checks it.
     */
    private CourseDetailBean courseDetailBean;

    public HelpOldPlayEvent(CourseDetailBean courseDetailBean) {
        this.courseDetailBean = courseDetailBean;
    }

    public CourseDetailBean getCourseDetailBean() {
        return courseDetailBean;
    }

    public void setCourseDetailBean(CourseDetailBean courseDetailBean) {
        this.courseDetailBean = courseDetailBean;
    }
}

/*
 * Wraps one CourseDetailBean, stored at construction and exposed through a getter with no setter,
 * so the stored reference cannot be swapped afterwards.
 */
package com.lemon.sxkt.event.course;

import com.lemon.sxkt.bean.main.CourseDetailBean;

import java.io.Serializable;

public class CourseMainPlayEvent implements Serializable {
    private CourseDetailBean courseDetailBean;

    public CourseDetailBean getCourseDetailBean() {
        return courseDetailBean;
    }

    public CourseMainPlayEvent(CourseDetailBean courseDetailBean) {
        this.courseDetailBean = courseDetailBean;
    }
}

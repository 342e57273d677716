/*
 * Wraps a single CoursesModel reference. The constructor fills it, and the accessor pair reads or
 * swaps it, keeping the same object the caller passed.
 */
package com.lemon.sxkt.event.learn;

import com.lemon.sxkt.bean.learn.CoursesModel;

public class CourseDetailsEvent {

    private CoursesModel coursesModel;

    public CourseDetailsEvent(CoursesModel coursesModel) {
        this.coursesModel = coursesModel;
    }

    public CoursesModel getCoursesModel() {
        return coursesModel;
    }

    public void setCoursesModel(CoursesModel coursesModel) {
        this.coursesModel = coursesModel;
    }
}

/*
 * Holds one CoursesModel reference set at construction and replaceable by the setter. The field
 * keeps the caller's own object, so later changes to that model are seen on read.
 */
package com.lemon.sxkt.event.learn;

import com.lemon.sxkt.bean.learn.CoursesModel;

import java.io.Serializable;

/**
 * 请求网络结束的event
 */

public class CourseDetailsHttpEvent implements Serializable {

    private CoursesModel coursesModel;

    public CourseDetailsHttpEvent(CoursesModel coursesModel) {
        this.coursesModel = coursesModel;
    }

    public CoursesModel getCoursesModel() {
        return coursesModel;
    }

    public void setCoursesModel(CoursesModel coursesModel) {
        this.coursesModel = coursesModel;
    }
}

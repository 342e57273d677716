/*
 * Wraps one CoursesModel reference in the same shape as CourseDetailsHttpEvent. Being a distinct
 * type lets a receiver tell the two apart even though they hold identical data.
 */
package com.lemon.sxkt.event.learn;

import com.lemon.sxkt.bean.learn.CoursesModel;

import java.io.Serializable;

/**
 * 请求网络结束的event
 */

public class LazyLearningCourseDetailsHttpEvent implements Serializable {

    private CoursesModel coursesModel;

    public LazyLearningCourseDetailsHttpEvent(CoursesModel coursesModel) {
        this.coursesModel = coursesModel;
    }

    public CoursesModel getCoursesModel() {
        return coursesModel;
    }

    public void setCoursesModel(CoursesModel coursesModel) {
        this.coursesModel = coursesModel;
    }
}

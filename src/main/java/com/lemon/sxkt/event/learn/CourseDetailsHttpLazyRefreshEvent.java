/*
 * Pairs a CoursesModel with an int refresh type so a receiver gets both in one object. The two
 * fields are independent, and each has its own getter and setter.
 */
package com.lemon.sxkt.event.learn;

import com.lemon.sxkt.bean.learn.CoursesModel;

public class CourseDetailsHttpLazyRefreshEvent {
    private CoursesModel coursesModel;
    /**
     * Any int is stored as given with no range check, so each value's meaning rests with whoever
     * reads it.
     */
    private int mRefreshType;

    public CourseDetailsHttpLazyRefreshEvent(CoursesModel coursesModel,int mRefreshType) {
        this.coursesModel = coursesModel;
        this.mRefreshType = mRefreshType;
    }

    public CoursesModel getCoursesModel() {
        return coursesModel;
    }

    public void setCoursesModel(CoursesModel coursesModel) {
        this.coursesModel = coursesModel;
    }

    public int getmRefreshType() {
        return mRefreshType;
    }

    public void setmRefreshType(int mRefreshType) {
        this.mRefreshType = mRefreshType;
    }
}

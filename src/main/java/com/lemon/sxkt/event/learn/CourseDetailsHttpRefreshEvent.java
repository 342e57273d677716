/*
 * Bundles a CoursesModel and an int refresh type in the same shape as the lazy variant. Keeping
 * them separate types lets receivers tell the two apart.
 */
package com.lemon.sxkt.event.learn;

import com.lemon.sxkt.bean.learn.CoursesModel;

public class CourseDetailsHttpRefreshEvent {
    private CoursesModel coursesModel;
    /**
     * Stored unchecked, so zero, negative or unknown values all pass through unchanged.
     */
    private int mRefreshType;

    public CourseDetailsHttpRefreshEvent(CoursesModel coursesModel,int mRefreshType) {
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
